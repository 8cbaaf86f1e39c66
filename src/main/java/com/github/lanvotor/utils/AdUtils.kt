package com.github.lanvotor.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import com.github.lanvotor.helper.AdConfig

/**
 * Shared checks for the ad library: whether ads may show, whether an activity can still host one,
 * and how to move on to the next screen.
 */
object AdUtils {

    enum class AdErrors(private val text: String) {
        NULL_ENABLE_KEY("enable key is null"),
        INIT_FAILED("ad sdk init failed");

        fun message(): String = text
    }

    /** Ads may show while the user has not bought them off. */
    @JvmStatic
    fun canShowAds(context: Context?): Boolean =
        context != null && AdConfig.getInstance(context.applicationContext).isAdsEnabled

    /** A debuggable build counts as debug mode. */
    @JvmStatic
    fun isDebugMode(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    /** Whether a gated action (the hidden messenger's translate) may go on in this activity. */
    @JvmStatic
    fun canContinue(activity: Activity?): Boolean = isActivityAlive(activity)

    @JvmStatic
    fun isSameActivity(first: Activity, second: Activity): Boolean = first === second

    /** Starts the next screen, when there is one and the activity can still start it. */
    @JvmStatic
    fun openIntent(activity: Activity, intent: Intent?) {
        if (intent == null || !isActivityAlive(activity)) return
        activity.startActivity(intent)
    }
}
