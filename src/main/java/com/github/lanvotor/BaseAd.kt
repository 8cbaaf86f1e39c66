package com.github.lanvotor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import app.ads.core.AdPrefsTracker
import app.ads.core.Logger
import com.github.lanvotor.helper.AdConfig
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Base of every ad: bound to the activity it was built for, it follows the app's activities
 * (registered on construction, unregistered when that activity is destroyed) and offers the config
 * checks and timing the ads share.
 */
abstract class BaseAd(private val activity: Activity) : Application.ActivityLifecycleCallbacks {

    /** Time of the last request or response, the start of the next [elapsedSince]. */
    protected var lastAdTime: Long = System.currentTimeMillis()

    init {
        activity.application.registerActivityLifecycleCallbacks(this)
    }

    protected fun activity(): Activity = activity

    protected fun adConfig(): AdConfig = AdConfig.getInstance(activity.applicationContext)

    protected fun adPrefs(): AdPrefsTracker = AdPrefsTracker.obtain(activity.applicationContext)

    protected fun tag(): String = "ZALTETOR_${javaClass.simpleName}"

    /**
     * Milliseconds since [lastAdTime], logged as the event [eventName] with the time in "time",
     * e.g. "ad_loaded_inters" once the network answers.
     */
    protected fun elapsedSince(eventName: String): Long {
        val time = System.currentTimeMillis() - lastAdTime
        Firebase.analytics.logEvent(eventName, bundleOf("time" to time))
        return time
    }

    /** Whether the config flag [enableKey] turns this placement on; logs under [logTag] when not. */
    protected fun isEnabled(enableKey: String, logTag: String): Boolean {
        val enabled = adConfig().getBoolean(enableKey)
        if (!enabled) Logger.warn("$enableKey is false", logTag)
        return enabled
    }

    /**
     * Whether the placement is switched off for good: its flag is false as fetched from the
     * server. A flag that is off only by the local defaults does not block (a fetch may still
     * turn it on).
     */
    protected fun isBlocked(enableKey: String): Boolean =
        adConfig().getValue(enableKey).source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE &&
            !adConfig().getBoolean(enableKey)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (activity === this.activity) {
            activity.application.unregisterActivityLifecycleCallbacks(this)
        }
    }
}
