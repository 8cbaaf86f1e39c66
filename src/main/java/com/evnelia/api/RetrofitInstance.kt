package com.evnelia.api

import android.content.Context

/**
 * Network entry of the ringtone module; RingtoneActivity hands it the context when it starts.
 */
object RetrofitInstance {

    @JvmStatic
    var appContext: Context? = null
        private set

    @JvmStatic
    fun initialize(context: Context) {
        appContext = context.applicationContext
    }
}
