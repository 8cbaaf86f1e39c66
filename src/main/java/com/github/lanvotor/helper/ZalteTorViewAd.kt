package com.github.lanvotor.helper

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.github.lanvotor.BaseAd
import com.github.lanvotor.R
import com.github.lanvotor.callbacks.ZaltetorAdListener
import com.github.lanvotor.model.AdType
import com.github.lanvotor.utils.AdUtils
import listeners.LoadTimeListener
import app.ads.core.Logger
import app.ads.core.UiHelper

/**
 * Base class for view-based ads (e.g., banners, native ads).
 *
 * :: ZalteTorViewAd ::
 * This abstract class extends [BaseAd] and provides a structure for handling
 * view-based ads, such as banners and native ads. It includes methods for
 * loading, showing, and managing ads, as well as logging and error handling.
 *
 * @param B The concrete ad type returned by [showAd].
 * @property enableKey The key used to enable or disable the ad.
 * @property container The LinearLayout container where the ad will be displayed.
 * @property listener The listener told of the user's clicks on the ad.
 * @property adaptiveSize Flag indicating whether the ad size should be adaptive.
 * @property withBackground Flag indicating whether to use a background for the ad.
 * @property timeListener Listener for tracking ad load time.
 * @property adType The type of the ad (e.g., BANNER, NATIVE_XL).
 */
abstract class ZalteTorViewAd<B : ZalteTorViewAd<B>>(
    activity: Activity, private val enableKey: String?,
    private var container: LinearLayout?, private val listener: ZaltetorAdListener?,
    private val adaptiveSize: Boolean, private val withBackground: Boolean,
    private val timeListener: LoadTimeListener?,
    private val adType: AdType,
) : BaseAd(activity) {

    private var responded = false
    private var autoRefreshed = false
    private var loadTime = 0.0

    private var bTimeReported = false
    private var adView: View? = null

    /**
     * Any type other than BANNER, including NATIVE_XL, uses the native tag.
     */
    private val sTAG: String = if (adType === AdType.BANNER) "BANNER_" else "NATIVE_"
    private val logTag = sTAG + activity.javaClass.simpleName

    private val statusStream: MutableLiveData<Status> = MutableLiveData(Status())

    data class Status(private val hiddenLayout: Boolean = false, private val anyResponse: Boolean = false)

    /**
     * Protected abstract method to be implemented by subclasses for pre-load actions.
     */
    protected abstract fun onPreLoad()

    /**
     * Protected method to check if an ad is cached.
     *
     * @return True if the ad is cached, otherwise false.
     */
    protected fun isCached(): Boolean {
        return hasCachedAd(enableKey, logTag)
    }

    /**
     * Protected method to get the type of the ad.
     *
     * @return The type of the ad.
     */
    protected fun getAdType(): AdType {
        return adType
    }

    /**
     * Protected method to get the log tag for the ad.
     *
     * @return The log tag for the ad.
     */
    protected fun getLogTag(): String {
        return logTag
    }

    /**
     * Protected abstract method to be implemented by subclasses for load request actions.
     */
    protected abstract fun onLoadRequest()

    /**
     * Protected method to report when an ad has been clicked.
     */
    protected fun onAdClicked() {
        logMessage("ad clicked")
        listener?.onAdClicked()
    }

    /**
     * Protected method to report ad error.
     */
    protected fun onAdError(error: String) {
        val rType = adType.name.lowercase()
        val eventName = "ad_error_$rType"
        val timePassed = logTimedEvent(eventName)
        responded = true
        setContainerVisibility(View.GONE)
        logEvent("error : $error , $eventName timePassed : $timePassed")
    }

    protected fun getAdView(): View? {
        return adView
    }

    protected fun setAdView(adView: View?) {
        this.adView = adView
        // Setting the view immediately attaches it through loadAd, so the view must be ready
        // before this call.
        loadAd(getActivity(), container)
    }

    /**
     * Protected method to set the visibility of the container.
     *
     * @param visibility The visibility state (e.g., View.GONE, View.VISIBLE).
     */
    protected fun setContainerVisibility(visibility: Int) {
        // A non-GONE visibility leaves the stream untouched; only hiding publishes a status.
        if (visibility == View.GONE) { // if gone, inform stream
            val adView = adView
            if (adView != null && adView.parent != null) {
                // An ad view that is still attached first publishes a shown status, then the
                // hidden status right after, so observers see both transitions in order.
                statusStream.value = Status(false, true)
            }
            statusStream.value = Status(true, true)
        }
        container?.visibility = visibility
    }

    /**
     * Protected method to report ad load time.
     *
     * @param lTime The load time of the ad.
     */
    protected open fun setLoadTime(lTime: Double) {
        loadTime = lTime
    }

    private fun logEvent(text: String) {
        Logger.error(text, logTag)
    }

    private fun logMessage(text: String) {
        Logger.warn(text, logTag)
    }

    /**
     * Protected method to track the event when an ad is loaded.
     */
    protected fun onAdLoaded(network: String) {
        val rType = adType.name.lowercase()
        val eventName = "ad_loaded_$rType"
        // notify the subclass before the container visibility changes
        onPreLoad()
        val timePassed = logTimedEvent(eventName)
        setRequestTime(System.currentTimeMillis())
        responded = true
        // A loaded ad stays hidden when ads have been disabled in the config in the meantime.
        val visibility = if (getConfig().isAdsEnabled) View.VISIBLE else View.GONE
        setContainerVisibility(visibility)
        logEvent("loaded : $network , $eventName timePassed : $timePassed")
    }

    /**
     * Method to load the ad into the specified container.
     *
     * @param activity The activity hosting the ad.
     * @param v The LinearLayout container where the ad will be loaded.
     */
    private fun loadAd(activity: Activity, v: LinearLayout?) {
        // A finishing or destroyed activity makes this a no-op, leaving the container as it is.
        if (!AdUtils.isActivityAlive(activity)) return
        if (enableKey == null) {
            // skip if null
            Logger.error(
                AdUtils.AdErrors.NULL_ENABLE_KEY.errorMessage(), logTag
            )
            return
        }
        // hide the container when the ad is not allowed
        if (!isCached() && shouldSkip(enableKey) || !getConfig().isAdsEnabled) {
            setContainerVisibility(View.GONE)
            return
        }
        // The container is replaced only after the checks pass, so a skipped load keeps the
        // previous container.
        this.container = v
        prepare(activity)

        if (container != null) {
            adView?.let {
                UiHelper.removeFromParent(it)
            }
            attachAdView()
        }

    }

    /**
     * Show the ad.
     *
     * @return This ad instance.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun showAd(): B {
        if (enableKey == null) {
            // skip if null
            Logger.error(
                AdUtils.AdErrors.NULL_ENABLE_KEY.errorMessage(), logTag
            )
            return this as B
        }
        // hide the container when the ad is not allowed
        if (!isCached() && shouldSkip(enableKey) || !getConfig().isAdsEnabled) {
            setContainerVisibility(View.GONE)
            return this as B
        }

        // The view is attached before the request so the layout exists when the subclass callbacks
        // fire.
        attachAdView()
        setRequestTime(System.currentTimeMillis())
        onLoadRequest()
        return this as B
    }

    fun refreshIfHidden(activity: Activity, container: LinearLayout?) {
        // Auto-refresh once if enabled
        val refreshBanners = getConfig().getBoolean("refresh_failed_banners_once")
        // The shadowing flag is true only once after any response, so the error-driven refresh
        // below happens at most once per instance.
        val responded = responded && !autoRefreshed
        // The refresh needs a container that has already been hidden, which onAdError does by
        // setting it to GONE.
        if (responded && container != null) {
            if (container.visibility == View.GONE && refreshBanners) {
                autoRefreshed = true
                logMessage("Autorefreshing after ERROR")
                showAd()
            }
        }
        // loadAd runs even after an auto-refresh, so the container passed here replaces the stored
        // one and the ad view is reattached into it.
        loadAd(activity, container)
    }

    private fun attachAdView() {
        // A root is created only for an empty container; a container holding any child reuses its
        // first child, and a non-LinearLayout child yields a null root.
        val adRoot: LinearLayout? = if (container != null && container?.childCount == 0) {
            // attach once
            val v = createAdRoot(adType, withBackground)
            if (withBackground) v.setBackgroundResource(R.drawable.zaltetor_background)
            container?.removeAllViews()
            container?.addView(v)
            v as LinearLayout?
        } else {
            // already attached, reuse the existing root
            container?.getChildAt(0) as? LinearLayout
        }

        adView?.let { adView ->
            // add ad view to ad root
            UiHelper.removeFromParent(adView)
            adRoot?.removeAllViews()
            adRoot?.addView(adView)

            // process sizing here again
            if (adType === AdType.BANNER || adType === AdType.NATIVE_XL) {
                val height =
                    if ((adaptiveSize || useAdaptiveSize()) && adType === AdType.BANNER) {
                        getActivity().resources.getDimensionPixelSize(R.dimen.zaltetor_banner_height)
                    } else ViewGroup.LayoutParams.WRAP_CONTENT

                adRoot?.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height
                )
            }

            // report the load time once
            if (loadTime > 0 && !bTimeReported) {
                // The load time is in milliseconds, so 2500.0 is reported as 2.5 seconds.
                val seconds = loadTime / 1000
                getAnalytics().trackLoadTime(seconds)
                timeListener?.onLoadTime(loadTime, seconds)
                bTimeReported = true
            }

            // report the layout as shown
            statusStream.value = Status(false, true)
        }

        // nothing attached after a response: drop the empty root
        if (adRoot != null && adRoot.childCount == 0 && responded) {
            UiHelper.removeFromParent(adRoot)
            adRoot.removeAllViews()
            statusStream.value = Status(true, true)
        }
    }

    @Suppress("kotlin:S1610")
    abstract class Builder<T : Builder<T>>(private val activity: Activity) {

        private var container: LinearLayout? = null
        private var label: String? = null

        private var forceShow: Boolean = false

        /**
         * This is never assigned, so it stays null for every builder.
         */
        protected val listener: ZaltetorAdListener? = null

        /**
         * @return The container where the ad would be placed
         */
        protected fun getContainer(): LinearLayout? {
            return container
        }

        /**
         * @see [setLabel]
         */
        protected fun getLabel(): String? {
            return label
        }

        /**
         * Set the label of this ad
         * @param label Ad Identifier
         */
        protected fun setLabel(label: String?) {
            this.label = label
        }

        /**
         * Set the force show flag
         */
        @Suppress("UNCHECKED_CAST")
        fun setForceShow(forceShow: Boolean): T {
            this.forceShow = forceShow
            return this as T
        }

        protected fun getForceShow(): Boolean {
            return forceShow
        }

        protected fun getActivity(): Activity {
            return activity
        }

    }

    /**
     * Companion object for the [ZalteTorViewAd] class.
     */
    companion object {
        private var GLOBAL_FLAG = true

        /**
         * Gets the value of the global flag.
         *
         * @return The value of the global flag.
         */
        fun getGlobalFlag(): Boolean {
            return GLOBAL_FLAG
        }

        /**
         * Sets the value of the global flag.
         *
         * @param value The new value of the global flag.
         */
        fun setGlobalFlag(value: Boolean) {
            GLOBAL_FLAG = value
        }
    }
}
