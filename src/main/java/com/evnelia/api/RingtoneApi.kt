package com.evnelia.api

import com.evnelia.data.model.CategoryModel
import com.evnelia.data.model.RingtoneModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The ringtone server: the categories, and the ringtones of one category.
 */
interface RingtoneApi {
    @GET("categories.json")
    fun getCategories(): Call<List<CategoryModel>>

    @GET("ringtones/{categoryId}.json")
    fun getRingtones(@Path("categoryId") categoryId: String): Call<List<RingtoneModel>>
}
