/*
 * Provides a serializable base for configuring a module's ads, and its constructor registers the
 * supplied callbacks in the shared ModuleAds object. Each construction overwrites those
 * registrations, so every instance forwards to whichever callbacks were registered last. Before
 * forwarding to ModuleAds, most request methods look up an enable flag named in KeyConfigs or
 * KeyConfigsNative through ModuleAds.keyChecker. When a flag is off, interstitial requests still
 * run the caller's runnable. Banner, native and skippable requests just return.
 */
package com.github.lanvotor.module

import util.BooleanConsumer
import android.app.Activity
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.ads.core.Logger
import java.io.Serializable

/**
 * The callbacks are only handed to ModuleAds in init and are not kept on the instance. moduleTag
 * and the key configs are kept, to build the default ad key and to name the flags to check.
 */
abstract class ConfigurationWithAds(
    private val moduleTag: String,
    callback: Callback?,
    private val keyConfigs: KeyConfigs?,
    cfn: CallbackForNative? = null,
    private val keyConfigsNative: KeyConfigsNative? = null,
    popup: CallbackForPopup? = null,
    cfln: CallbackForListNative? = null,
    private val keyConfigsListNative: KeyConfigsNative? = null,
    resume: CallbackForOnResume? = null,
    skippable: CallbackForSkippable? = null
) : Serializable {
    /**
     * ModuleAds.callback points at this implementation, which receives interstitial requests with
     * the ad key already resolved.
     */
    interface Callback : Serializable {
        fun displayInterstitial(runnable: Runnable?, key: String, isCold: Boolean)

        fun loadBottom(act: Activity, bottomLayout: LinearLayout)

        fun loadTop(act: Activity, topLayout: LinearLayout)
    }

    interface CallbackForNative : Serializable {
        fun loadNative(act: Activity, layout: LinearLayout)
    }

    interface CallbackForListNative : Serializable {
        fun showListNative(act: Activity, layout: LinearLayout, numberOfItems: Int)
    }

    interface CallbackForOnResume : Serializable {
        fun showOnResume(isColdResume: Boolean)
    }

    interface CallbackForSkippable : Serializable

    /**
     * This interface has no methods. All that matters here is whether one is passed, because a
     * non-null popup sets hasPopupCallback.
     */
    interface CallbackForPopup : Serializable

    /**
     * When this is false, the two-argument showPopup reports true at once and never reaches
     * ModuleAds.
     */
    var hasPopupCallback: Boolean = false

    // Named arguments make these delegate to the primary constructor with its defaults
    constructor(
        moduleTag: String,
        callback: Callback?,
        configs: KeyConfigs?
    ) : this(moduleTag = moduleTag, callback = callback, keyConfigs = configs)

    /**
     * Passes everything except skippable, which keeps its null default.
     */
    constructor(
        moduleTag: String,
        callback: Callback?,
        configs: KeyConfigs?,
        cfn: CallbackForNative?,
        nativeConfigs: KeyConfigsNative?,
        popup: CallbackForPopup?,
        cfln: CallbackForListNative?,
        listNativeConfigs: KeyConfigsNative?,
        resume: CallbackForOnResume?
    ) : this(
        moduleTag = moduleTag,
        callback = callback,
        keyConfigs = configs,
        cfn = cfn,
        keyConfigsNative = nativeConfigs,
        popup = popup,
        cfln = cfln,
        keyConfigsListNative = listNativeConfigs,
        resume = resume
    )

    /**
     * The assignments happen even when a value is null, so building a second configuration clears
     * or replaces the callbacks the first one registered.
     */
    init {
        hasPopupCallback = popup != null

        ModuleAds.callback = callback

        ModuleAds.nativeCallback = cfn

        ModuleAds.listNativeCallback = cfln

        ModuleAds.setPopupCallback(popup)
        ModuleAds.onResumeCallback = resume
        ModuleAds.setSkippableCallback(skippable)
    }

    fun displayOne(isCold: Boolean = false) {
        displayOne(null, null, isCold)
    }

    /**
     * This goes straight to ModuleAds without a consumer and, unlike the two-argument form, does
     * not check hasPopupCallback.
     */
    fun showPopup(act: Activity) {
        ModuleAds.showPopup(act, null)
    }

    fun displayOne(runnable: Runnable?, isCold: Boolean = false) {
        displayOne(runnable, null, isCold)
    }

    /**
     * Example: for an instance built without a popup callback, showPopup(act, c) calls
     * c.accept(true) and shows nothing.
     */
    fun showPopup(act: Activity, callback: BooleanConsumer?) {
        if (!hasPopupCallback) {
            callback?.accept(true)
            return
        }
        ModuleAds.showPopup(act, callback)
    }

    fun displayOne(adKey: String? = null, isCold: Boolean = false) {
        displayOne(null, adKey, isCold)
    }

    /**
     * Function to display interstitial ad
     */
    fun displayOne(
        runnable: Runnable?,
        adKey: String? = null,
        isCold: Boolean = false
    ) {
        // Example: moduleTag "home" gives "m_home_inters" unless the caller passes its own key.
        val defaultAdKey = "m_${moduleTag}_inters"
        val adKey = adKey ?: defaultAdKey
        // A disabled flag still runs the runnable, so code that waits on the ad's completion
        // carries on.
        if (!isKeyEnabled(keyConfigs?.intersEnableKey, "INTERS")) {
            runnable?.run()
            return
        }

        ModuleAds.displayInterstitial(runnable, adKey, isCold)
    }

    /**
     * enableKey names a flag looked up in the AdConfig; a null name or a missing keyChecker
     * counts as enabled.
     */
    private fun isKeyEnabled(
        enableKey: String?,
        tag: String
    ): Boolean {
        val checker = ModuleAds.keyChecker ?: return true

        if (enableKey != null) {
            // Only a false value blocks. The warning prefix is built from tag, so "TOP" logs under
            // "TOP_LIBxx".
            val statusCheck = checker.getBoolean(enableKey)
            if (!statusCheck) {
                Logger.warn(
                    message = "$enableKey is false, so won't display",
                    prefix = "${tag}_LIBxx"
                )
                return false
            }
        }
        return true
    }

    /**
     * A disabled banner gives the caller no signal: the method returns and this code does not
     * touch the layout.
     */
    fun loadBottom(act: Activity, bottomLayout: LinearLayout) {
        if (!isKeyEnabled(keyConfigs?.bottomEnableKey, "BOTTOM")) {
            return
        }

        ModuleAds.loadBottom(act, bottomLayout)
    }

    fun loadNative(act: Activity, topLayout: LinearLayout) {
        // This checks the flag from keyConfigsNative, not keyConfigs, so native ads are switched
        // separately from banners.
        if (!isKeyEnabled(keyConfigsNative?.nativeEnableKey, "NATIVE")) {
            return
        }

        ModuleAds.loadNative(act, topLayout)
    }

    fun loadTop(act: Activity, topLayout: LinearLayout) {
        if (!isKeyEnabled(keyConfigs?.topEnableKey, "TOP")) {
            return
        }

        ModuleAds.loadTop(act, topLayout)
    }

    fun pauseResumeSkippableAd(activity: AppCompatActivity, layout: LinearLayout, pause: Boolean) {
        // This checks the interstitial enable flag, the same one showSkippableAd and displayOne
        // check.
        if (!isKeyEnabled(keyConfigs?.intersEnableKey, "SKIPPABLE")) {
            return
        }

        ModuleAds.pauseResumeSkippableAd(
            activity,
            layout,
            pause,
        )
    }

    fun showListNative(act: Activity, topLayout: LinearLayout, numberOfItems: Int) {
        // Uses keyConfigsListNative, so list natives have their own flag apart from the single
        // native ad.
        if (!isKeyEnabled(keyConfigsListNative?.nativeEnableKey, "LISTNATIVE")) {
            return
        }

        ModuleAds.showListNative(act, topLayout, numberOfItems)
    }

    /**
     * A warm resume (true) reaches the callback as isColdResume false, and the other way round.
     */
    fun showOnResume(isWarm: Boolean) {
        // No enable flag is checked, so every call reaches ModuleAds.
        ModuleAds.showOnResume(isWarm)
    }

    fun showSkippableAd(activity: AppCompatActivity, layout: LinearLayout) {
        if (!isKeyEnabled(keyConfigs?.intersEnableKey, "SKIPPABLE")) {
            return
        }

        ModuleAds.showSkippableAd(
            activity,
            layout,
        )
    }
}
