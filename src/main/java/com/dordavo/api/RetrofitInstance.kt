package com.dordavo.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {

    /** Address of the wallpaper server, pointed at this machine; a change takes effect on the next call. */
    @JvmStatic
    var baseUrl = "http://127.0.0.1:8080/"

    private var client: Pair<String, WallpaperApi>? = null

    val api: WallpaperApi
        @Synchronized get() {
            val current = client
            if (current != null && current.first == baseUrl) return current.second
            val created = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WallpaperApi::class.java)
            client = Pair(baseUrl, created)
            return created
        }
}
