package com.evnelia.api

import android.content.Context
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Network entry of the ringtone module; RingtoneActivity hands it the context when it starts.
 */
object RetrofitInstance {

    @JvmStatic
    var appContext: Context? = null
        private set

    /** Address of the ringtone server's list API, a setting pointed at this machine. */
    @JvmStatic
    var baseUrl = "http://127.0.0.1:8080/ringtone/api/"

    @JvmStatic
    fun initialize(context: Context) {
        appContext = context.applicationContext
    }

    /** Built on each use, so a changed baseUrl takes effect for the next request. */
    val api: RingtoneApi
        get() = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RingtoneApi::class.java)
}
