/*
 * Drives the load-and-show cycle of a full-screen ad, whether interstitial, rewarded or app-open,
 * while subclasses supply requestAd, isAdReady and showAd and report back through the protected
 * onAd* callbacks. loadAd resets the responded and failedToLoad flags, and the callbacks set them
 * again; loadAndWait guards a pending request with a countdown timer that ends early once a
 * response arrives. displayOneInternal counts clicks per tag and tries to show only when a click
 * falls on the configured frequency; other clicks just run the after-ad action. The after-ad
 * action and a pending intent are each run once, through runAfterAd or onTimeout. The companion's
 * session count, limit and ads-enabled flag are shared by every instance.
 */
package com.github.lanvotor.inters

import functional.StringConsumer
import functional.TimeoutProvider
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.children
import app.ads.core.AdPrefsTracker
import app.ads.core.Logger
import com.github.lanvotor.BaseAd
import com.github.lanvotor.R
import com.github.lanvotor.callbacks.ZaltetorAdListener
import com.github.lanvotor.helper.AdConfig
import com.github.lanvotor.utils.AdUtils
import adcallbacks.AdSettings
import adcallbacks.LoadCallback
import adcallbacks.RevenueCallback
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import java.util.concurrent.TimeUnit

abstract class ZalteTorInters(
    private val param: Config,
    adSettings: AdSettings? = null,
    private val rewarded: Boolean = false,
    private val appOpen: Boolean = false,
    private val overlayEnabled: Boolean = false,
) : BaseAd(param.activity) {

    /**
     * Ticks once a second so that it can see a response soon after it arrives; its onFinish either
     * extends the wait or ends it.
     */
    private class LoadCountdownTimer(
        millis: Long,
        private val inters: ZalteTorInters,
    ) : CountDownTimer(millis, 1000L) {

        override fun onFinish() {
            val tillMillis = inters.resolveTimeout()
            inters.logWarning("onFinish: $tillMillis")
            // The timeout is read again in case the config now gives a longer one: with
            // timeoutMillis 15000 and a resolved 20000, a new 5000 ms timer starts and
            // timeoutMillis becomes 20000.
            if (inters.timeoutMillis < tillMillis) {
                val left = tillMillis - inters.timeoutMillis
                inters.timeoutMillis = tillMillis
                inters.startTimer(left)
                inters.logWarning("onFinish: timer will be restarted")
                return
            }
            // Reached on a real timeout or via onTick once a response arrived; only a timeout
            // reports a failed load here, as a response has reported its own result. A pending
            // next intent is then handled by onTimeout, which shows the ad or opens the intent.
            if (!inters.responded) inters.onLoadFinished(false)
            if (inters.nextIntent != null) {
                inters.onTimeoutRunnable.run()
            }
        }

        /**
         * Polls responded on each tick and, once it is set, ends the wait early by calling
         * onFinish directly and then cancelling.
         */
        override fun onTick(millisUntilFinished: Long) {
            if (inters.responded) {
                onFinish()
                cancel()
                inters.logDebug("inters loaded, intersFailedToLoad: ${inters.failedToLoad}")
            }
            inters.logDebug(
                "countdown while loading : ${
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                }"
            )
        }
    }

    /**
     * Set by onAdShown and consumed by onActivityResumed, so the first resume after the ad closes
     * does not open the pending intent a second time.
     */
    private var shownFullscreen = false
    private var afterAdAction: Runnable? = null
    private var lastDisplayTime: Long = 0
    private var loaded = false
    private var externalLoadListener: LoadCallback? = null
    private var nextIntent: Intent? = null
    /**
     * Shared by the timer's onFinish and by setNextAction, where it becomes the after-ad action.
     */
    private val onTimeoutRunnable = Runnable {
        onTimeout()
    }
    private val adjustEventStore: AdPrefsTracker =
        AdPrefsTracker.obtain(param.activity)
    /**
     * True only between a pause and the next resume of the host activity.
     */
    private var pausedByAd = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set by onAdLoaded and by onAdError, and reset by loadAd; the timer and displayOneInternal
     * read it to tell whether a load is still pending.
     */
    private var responded = false
    private var failedToLoad = false
    protected val intersLogTag = "INTERS_${activity().javaClass.simpleName}"
    private val rewardedLogTag = "REWARDED_${activity().javaClass.simpleName}"
    /**
     * Every log call uses this tag: the REWARDED_ or INTERS_ prefix followed by the host
     * activity's class name.
     */
    private val logTag = if (rewarded) rewardedLogTag else intersLogTag
    private var reloadAllowed = true
    private val redirectTag = "afterAdRedirecting"
    /**
     * Per-tag counters: displayCounts holds clicks, valueCounts holds display attempts, and
     * frequencyCounts holds due slots that passed without a show.
     */
    private val displayCounts = hashMapOf<String, Int>()
    private val valueCounts = hashMapOf<String, Int>()
    private val frequencyCounts = hashMapOf<String, Int>()
    /**
     * This is the first wait used by loadAndWait; the timer raises it when the resolved timeout
     * grows.
     */
    private var timeoutMillis: Long = resolveTimeout()
    private var pendingTag: String? = null
    /**
     * The most recently resumed activity, which hosts the loading dialog when it is set.
     */
    private var currentActivity: Activity? = null
    private val excludedKeys = listOf("onboarding_inters", "zaltetor_tutorial_inters")

    fun setReloadAllowed(allowed: Boolean) {
        reloadAllowed = allowed
    }

    /**
     * Process-wide state: sessionCount counts non-rewarded displays, and onAdShown turns
     * adsEnabled off for every instance.
     */
    companion object {
        private var sessionCount = 0
        private var sessionLimit = 9999
        private var adsEnabled = true
        private var adjustListener: StringConsumer? = null
        val isAdsEnabled get() = adsEnabled

        fun setAdjustListener(listener: StringConsumer?) {
            adjustListener = listener
        }

        fun setAdsEnabled(isEnabled: Boolean) {
            adsEnabled = isEnabled
        }

        fun setSessionLimit(sessionLimit: Int) {
            Companion.sessionLimit = sessionLimit
        }
    }

    /**
     * Displays the ad on a user action, respecting the display frequency.
     *
     */
    @JvmOverloads
    fun displayOne(
        afterAd: Runnable? = null,
        key: String? = null,
    ) = displayOneInternal(null, afterAd, key)

    /**
     * A click is due when (displayCount - frequencyCount) % frequencyValue == 0. With frequency 3
     * and no first-click flag, clicks 1, 2 and 3 give 1, 2 and 3, so the third click is due. If
     * that click cannot show, frequencyCount becomes 1, and click 4 gives (4-1)%3 == 0, so the
     * slot carries over to it.
     */
    fun displayOneInternal(
        tag: String?,
        afterAd: Runnable?,
        key: String? = null,
    ) {
        // A call within 750 ms of the last accepted one returns without running afterAd or storing
        // it.
        if (System.currentTimeMillis() - lastDisplayTime < 750) {
            logError("too many displayOne() called. Request blocked by us")
            return
        }

        // The click event is sent only for plain interstitials whose key is not in excludedKeys,
        // and only when analytics are not skipped.
        if (!param.skipAnalytics && key !in excludedKeys && !appOpen && !rewarded) {
            Logger.event("menu_action_click_inters event sent")
            Firebase.analytics.logEvent(
                "menu_action_click_inters",
                bundleOf("ads_enabled" to adConfig().isAdsEnabled)
            )
        }

        lastDisplayTime = System.currentTimeMillis()

        val config = AdConfig.getInstance(activity())
        // Replaces any pending after-ad action, including onTimeoutRunnable set by setNextAction.
        afterAdAction = afterAd
        val freqKey = tag ?: ""
        // A zero means no value, so the subclass override comes first, then the config int stored
        // under the tag, then 1, which makes every click due.
        val frequencyValue = getFrequencyFor(freqKey).takeIf {
            it != 0
        } ?: config.getInt(freqKey).takeIf {
            it != 0
        } ?: 1
        val shouldDisplayAtFirstClick = config.getBoolean("display_when_first_click")
        // With display_when_first_click the count starts from -1, so the first click gives 0 and
        // is due whatever the frequency.
        val displayCount = (displayCounts[freqKey] ?: if (shouldDisplayAtFirstClick) -1 else 0) + 1
        val frequencyCount = frequencyCounts[freqKey] ?: 0
        val markSlotUsed = Runnable {
            incrementFrequencyKey(freqKey, frequencyCount)
        }

        displayCounts[freqKey] = displayCount
        logMessage("inters loaded but freq: ($displayCount - $frequencyCount) / $frequencyValue  responsed:$responded failed:$failedToLoad")
        if ((displayCount - frequencyCount) % frequencyValue == 0) {
            // When no response has come yet, the slot is carried over and the user continues. When
            // the load failed, the slot is carried over, the user continues and a new load starts.
            if (!responded) {
                markSlotUsed.run()
                runAfterAd()
            } else if (!failedToLoad) {
                val valueCount = valueCounts[freqKey] ?: 0
                valueCounts[freqKey] = valueCount + 1
                // markSlotUsed is passed along so that a refused display carries the slot over,
                // while a real show leaves it consumed.
                checkAndDisplay(key, markSlotUsed)
            } else {
                markSlotUsed.run()
                runAfterAd()
                loadAd()
            }
        } else {
            runAfterAd()
        }
    }

    private fun incrementFrequencyKey(key: String, frequencyCount: Int) {
        frequencyCounts[key] = frequencyCount + 1
    }

    /**
     * Returning 0 defers to the config value or to 1.
     */
    open fun getFrequencyFor(key: String): Int = 0

    /**
     * loadAd returns true when it finished without sending a request, so the timer runs only while
     * a request is outstanding.
     */
    protected fun loadAndWait(): ZalteTorInters {
        val finished = loadAd()
        if (!finished) {
            startTimer(timeoutMillis)
        }

        return this
    }

    /**
     * A positive config int under "<enableKey>_timeout" comes first and is used as milliseconds;
     * otherwise the provider's value is used, and otherwise the 15000 ms default.
     */
    fun resolveTimeout(): Long {
        val timeoutProvider = param.timeoutProvider
        val timeout = adConfig().getInt("${param.enableKey}_timeout")
        if (timeout > 0) return timeout.toLong()
        return timeoutProvider?.get() ?: getDefaultTimeout()
    }

    open fun getDefaultTimeout() = 15_000L

    private fun triggerOverlay() {
        if (appOpen) return
        if (!overlayEnabled) return
        // The overlay is added one second after the show starts, and only for non-app-open ads
        // with the overlay enabled.
        Handler(Looper.getMainLooper()).postDelayed({ addOverlayView() }, 1000)
    }

    private fun startTimer(left: Long) {
        logError("startTimer:$left")
        val timer = LoadCountdownTimer(left, this)
        timer.start()
        // The reference is kept so that cancelTimer and runAfterAd can stop the timer.
        countDownTimer = timer
    }

    /**
     * Rewarded ads ignore the limit; other ads may show while sessionCount is below sessionLimit,
     * which defaults to 9999.
     */
    private val sessionLimitMet get() = rewarded || sessionCount < sessionLimit

    private fun checkAndDisplay(key: String?, afterShowAction: Runnable? = Runnable { doNothing() }) {
        // Each refusal sets failedToLoad and runs the after-ad action. The session-limit case does
        // not run afterShowAction, so there the slot stays consumed.
        if (!sessionLimitMet) {
            logMessage("Couldn't display, Session limit ($sessionLimit) has been reached")
            failedToLoad = true
            runAfterAd()
        } else if (!isAdReady) {
            logMessage("Couldn't display, ad hasn't loaded yet")
            failedToLoad = true
            afterShowAction?.run()
            runAfterAd()
        } else if (!isEnabledForPlacement) {
            logMessage("Couldn't display, disabled")
            failedToLoad = true
            afterShowAction?.run()
            runAfterAd()
        } else {
            // A rewarded ad shows at once, with no session count and no loading dialog. Any other
            // ad adds to sessionCount before showing, either directly or from the dialog's
            // callback.
            if (rewarded) {
                logMessage("Will display. isRewarded:true Limit: $sessionCount / $sessionLimit")
                showAd(key)
                triggerOverlay()
            } else {
                sessionCount++
                logMessage("Will display. disableLoadingAnim:${param.disableLoadingAnim} Limit: $sessionCount / $sessionLimit")
                if (param.disableLoadingAnim) {
                    showAd(key)
                    triggerOverlay()
                } else {
                    AdLoadingDialog.createAndShow(currentActivity ?: activity()) {
                        showAd(key)
                        triggerOverlay()
                    }
                }
            }
        }
    }

    private fun doNothing() {}

    /**
     * Chooses the event list: a plain interstitial uses inters_adjust_event, an app-open ad uses
     * app_open_adjust_event and a rewarded ad uses rewarded_adjust_event; a blank list sends
     * nothing.
     */
    private fun sendAdjustEvent() {
        val eventList = adConfig().getString("inters_adjust_event")
        val eventListAppOpen = adConfig().getString("app_open_adjust_event")
        val eventListRewarded = adConfig().getString("rewarded_adjust_event")
        val eventName = if (appOpen || rewarded || eventList.isNullOrBlank()) {
            if (appOpen && !eventListAppOpen.isNullOrBlank()) {
                eventListAppOpen
            } else if (rewarded && !eventListRewarded.isNullOrBlank()) {
                eventListRewarded
            } else null
        } else eventList

        if (eventName == null || eventName.isBlank()) return

        // The list is split on underscores, and each show sends at most the first event not yet
        // marked at its index. For "a_b_c", successive shows send a, then b, then c, and after
        // that nothing.
        val events = eventName.split("_").filter { it.isNotBlank() }
        for (index in events.indices) {
            val event = events[index]
            val isAdjustEventSent = adjustEventStore.isInterstitialEventSent(index, event)
            if (!isAdjustEventSent) {
                adjustListener?.accept(event)
                adjustEventStore.markInterstitialEventSent(index, event)
                Logger.info("checkAndSendAdjustEvent: $index : $event")
                return
            }
        }
    }

    /**
     * This label goes into the elapsedSince keys and the log lines.
     */
    private val adType get() = if (rewarded) "rewarded" else if (appOpen) "app_open" else "inters"

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private val isEnabledForPlacement get() = isEnabled(param.enableKey, intersLogTag)

    /**
     * param.loadCallback hears every result, while the external listener hears only plain
     * interstitials hosted in an AppCompatActivity.
     */
    private fun onLoadFinished(loaded: Boolean) {
        logWarning("finished loading")
        param.loadCallback?.onResult(loaded)
        if (activity() is AppCompatActivity && !rewarded && !appOpen) {
            externalLoadListener?.onResult(loaded)
        }
        // This assigns the field, not the parameter, so loaded marks that some load has finished,
        // whether it succeeded or failed.
        this.loaded = true
    }

    /**
     * Returns true when failure was reported synchronously and false when requestAd was called, in
     * which case the result arrives through onAdLoaded or onAdError. The flags are cleared first
     * so that an earlier result is not counted again.
     */
    private fun loadAd(): Boolean {
        responded = false
        failedToLoad = false
        logDebug("load()")
        // Check Enable Key
        val enableKey = param.enableKey
        if (enableKey == null) {
            logError(AdUtils.AdErrors.NULL_ENABLE_KEY.message())
            onLoadFinished(false)
            return true
        }

        // A request is sent only if the placement passes this check, ads are enabled in the
        // config, the session limit is not reached and reloading is allowed.
        if (isEnabledForPlacement || !isBlocked(enableKey)) {
            if (adConfig().isAdsEnabled) {
                if (sessionLimitMet) {
                    if (reloadAllowed) {
                        lastAdTime = System.currentTimeMillis()
						requestAd()
                    } else {
                        logMessage("don't reload after dismiss inters")
                        onLoadFinished(false)
                        return true
                    }
                } else {
                    logMessage("Limit reached, dont load more")
                    onLoadFinished(false)
                    return true
                }
            } else {
                onLoadFinished(false)
                return true
            }
        } else {
            onLoadFinished(false)
            return true
        }
        return false
    }

    // region Callbacks
    protected abstract fun requestAd()

    protected abstract val isAdReady: Boolean
    protected abstract fun showAd(key: String?)

    /**
     * Setting responded lets the running timer end at its next tick.
     */
    protected fun onAdLoaded(network: String) {
        val timePassed = elapsedSince("ad_loaded_$adType")
        lastAdTime = System.currentTimeMillis()
        responded = true
        onLoadFinished(true)
        logMessage("loaded: $network / $adType time passed : $timePassed")
    }

    /**
     * The overlay fills the decor view and carries redirectTag so that removeOverlayView can find
     * it; if there is no window or inflater, nothing is added.
     */
    private fun addOverlayView() {
        val decorView = activity().window?.decorView as ViewGroup?
        val inflater = activity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val childView = inflater?.inflate(R.layout.view_overlay, null)
        childView?.tag = redirectTag
        decorView?.addView(childView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun scheduleOverlayRemoval() {
        if (appOpen) return
        if (!overlayEnabled) return
        // Removal waits 400 ms and uses the same app-open and overlay guards as triggerOverlay.
        Handler(Looper.getMainLooper()).postDelayed({ removeOverlayView() }, 400)
    }

    private fun removeOverlayView() {
        val decorView = activity().window?.decorView as ViewGroup?
        // Copied to a list so that removing a view does not skip the next child
        decorView?.children?.toList()?.forEach {
            if (it.tag == redirectTag) {
                decorView.removeView(it)
            }
        }
    }

    private fun onTimeout() {
        // Shows only when a load succeeded; otherwise the user is sent on to the pending intent,
        // and the intent and the after-ad action are dropped so neither is run again.
        if (!failedToLoad && responded) {
            cancelTimer()
            checkAndDisplay(pendingTag)
            // A refused display sets failedToLoad and has already scheduled the overlay's removal.
            if (!failedToLoad) triggerOverlay()
        } else {
            AdUtils.openIntent(activity(), nextIntent)
            nextIntent = null
            afterAdAction = null
        }
    }

    /**
     * The after-ad action runs before the flags change, so the user is not held back by a failed
     * load. Since responded is then true, the timer's onFinish does not report the failure a
     * second time.
     */
    protected fun onAdError(error: String) {
        val timePassed = elapsedSince("ad_error_$adType")
        runAfterAd()
        responded = true
        failedToLoad = true
        onLoadFinished(false)
        logError("adError: $error, $adType time passed : $timePassed")
    }

    /**
     * With an intent pending, the user is sent there and no reload starts. Otherwise the after-ad
     * action runs and a new load begins, subject to reloadAllowed.
     */
    protected fun onAdDismissed() {
        logMessage("onAdDismissedFullScreenContent")
        nextIntent?.let {
            AdUtils.openIntent(activity(), it)
            nextIntent = null
            scheduleOverlayRemoval()
            return
        }
        runAfterAd()
        this.loadAd()
    }

    protected fun onAdShown() {
        logMessage("onAdShowedFullScreenContent / $adType time passed : ${elapsedSince("ad_showed_$adType")}")
        sendAdjustEvent()
        shownFullscreen = true
        // This turns ads off in the companion for every instance once any full-screen ad has
        // shown.
        Companion.adsEnabled = false
    }

    /**
     * Called when a user clicks on the ad.
     *
     */
    protected fun onAdClicked() {
        logWarning("adClicked")
        param.listener?.onAdClicked()
    }

    /**
     * Adds the ad revenue to the cumulative total and notifies the revenue callback.
     *
     */
    protected open fun onRevenue(amount: Double) {
        // Only positive amounts count: 2500.0 gives 2.5, which is added to the cumulative total
        // and passed on with the raw amount.
        if (amount > 0) {
            val valueMicros = amount / 1000
            adPrefs().addCumulativeRevenue(valueMicros)
            param.revenueCallback?.onRevenue(amount, valueMicros)
        }
    }

    /**
     * Clearing the action makes it run once; if it is onTimeoutRunnable, this leads into
     * onTimeout.
     */
    private fun runAfterAd() {
        logDebug("runAfterAd()")
        afterAdAction?.run()
        afterAdAction = null
        if (nextIntent != null) countDownTimer?.cancel()
        scheduleOverlayRemoval()
    }

    /**
     * Only a pause of the host activity sets pausedByAd, but the timer is cancelled whenever any
     * activity pauses.
     */
    override fun onActivityPaused(activity: Activity) {
        logDebug("adPause : currentactivity : $activity / activity : ${activity()}")
        if (AdUtils.isSameActivity(activity(), activity)) {
            pausedByAd = true
        }
        cancelTimer()
    }

    /**
     * If a load has already finished, runAfterAd triggers onTimeout at once, which shows the ad or
     * opens the intent; otherwise the timer or a callback does it later.
     */
    fun setNextAction(intent: Intent, tag: String?) {
        nextIntent = intent
        pendingTag = tag
        // The pending intent becomes the after-ad action, so navigation happens through
        // runAfterAd once the ad ends or fails.
        afterAdAction = onTimeoutRunnable
        if (loaded) runAfterAd()
    }

    /**
     * After a pause of the host activity, a pending intent is opened unless a full-screen ad
     * caused the pause; a pending after-ad action is run instead when there is no intent.
     */
    override fun onActivityResumed(activity: Activity) {
        Log.v(tag(), "adResume : currentactivity : $activity / activity : ${activity()}")
        currentActivity = activity

        if (AdUtils.isSameActivity(
                activity(),
                activity
            ) && pausedByAd && nextIntent != null
        ) {
            if (shownFullscreen) {
                shownFullscreen = false
                return
            }
            logWarning("activityPaused && nextClass != null => displayOne:")
            AdUtils.openIntent(activity(), nextIntent)
        } else if (AdUtils.isSameActivity(
                activity(),
                activity
            ) && afterAdAction != null && pausedByAd
        ) {
            logWarning("activityPaused && afterAdRun != null => displayOne:")
            runAfterAd()
        }

        if (AdUtils.isSameActivity(activity(), activity)) {
            pausedByAd = false
        }
    }
    // endregion

    // region Logging
    private fun logError(log: String) {
        Logger.error(log, logTag)
    }

    private fun logDebug(log: String) {
        Logger.verbose(log, logTag)
    }

    private fun logWarning(log: String) {
        Logger.warn(log, logTag)
    }

    /**
     * This listener is consulted only for plain interstitials hosted in an AppCompatActivity.
     */
    fun setExternalLoadListener(listener: LoadCallback?) {
        externalLoadListener = listener
    }

    protected fun logMessage(log: String) {
        Logger.debug(log, logTag)
    }
    // endregion

    protected val adTag: String
        get() = param.adTag ?: ""

    /**
     * enableKey, adTag and revenueCallback are mutable so that Builder can set them after
     * construction.
     */
    class Config(
        val activity: Activity,
        var enableKey: String = "",
        val timeoutProvider: TimeoutProvider? = null,
        var adTag: String? = "",
        val loadCallback: LoadCallback? = null,
        val listener: ZaltetorAdListener? = null,
        var revenueCallback: RevenueCallback? = null,
        val disableLoadingAnim: Boolean = false,
        val skipAnalytics: Boolean = false,
    )

    /**
     * Each with* method changes the shared config and returns this cast to T, so a subclass
     * builder keeps its own type when calls are chained.
     */
    @Suppress("UNCHECKED_CAST")
    abstract class Builder<T : Builder<T>>(private val activity: Activity) {
        protected var config = Config(activity)
            private set

        fun withEnableKey(enableKey: String): T = apply { config.enableKey = enableKey } as T
        fun withCallback(callback: RevenueCallback?): T = apply { config.revenueCallback = callback } as T
        fun withTag(tag: String): T = apply { config.adTag = tag } as T
    }
}
