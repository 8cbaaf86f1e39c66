/*
 * A singleton holds the callbacks and the AdConfig flag source that ConfigurationWithAds
 * registers, and passes each request to the matching callback. If no callback is registered,
 * banner, native, list and resume requests do nothing, while interstitial requests still run the
 * caller's runnable.
 */
package com.github.lanvotor.module

import util.BooleanConsumer
import android.app.Activity
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.github.lanvotor.helper.AdConfig
import java.io.Serializable

object ModuleAds : Serializable {
    /**
     * ConfigurationWithAds.isKeyEnabled reads this. While it is null, every flag counts as
     * enabled.
     */
    var keyChecker: AdConfig? = null

    var callback: ConfigurationWithAds.Callback? = null

    var nativeCallback: ConfigurationWithAds.CallbackForNative? = null

    var listNativeCallback: ConfigurationWithAds.CallbackForListNative? = null

    var onResumeCallback: ConfigurationWithAds.CallbackForOnResume? = null

    fun displayInterstitial(runnable: Runnable?, adKey: String, isCold: Boolean) {
        // The elvis branch runs only when callback is null. A non-null callback returns Unit, so
        // the runnable is left for that callback to run.
        callback?.displayInterstitial(runnable, adKey, isCold) ?: runnable?.run()
    }

    fun setSkippableCallback(callback: ConfigurationWithAds.CallbackForSkippable?) {
    }

    fun showSkippableAd(activity: AppCompatActivity, layout: LinearLayout) {
    }

    fun pauseResumeSkippableAd(activity: AppCompatActivity, layout: LinearLayout, pause: Boolean) {
    }

    fun setPopupCallback(callback: ConfigurationWithAds.CallbackForPopup?) {
    }

    /** The popup ad is the interstitial stand-in; the consumer learns it was shown. */
    fun showPopup(act: Activity, callback: BooleanConsumer?) {
        // The consumer gets true whenever this runnable runs, whether from the callback or from
        // the fallback when no callback is set. It is never given false here.
        displayInterstitial({ callback?.accept(true) }, "popup", false)
    }

    fun loadBottom(act: Activity, bottomLayout: LinearLayout) {
        callback?.loadBottom(act, bottomLayout)
    }

    fun loadNative(act: Activity, bottomLayout: LinearLayout) {
        nativeCallback?.loadNative(act, bottomLayout)
    }

    fun loadTop(act: Activity, topLayout: LinearLayout) {
        callback?.loadTop(act, topLayout)
    }

    fun showListNative(act: Activity, linearLayout: LinearLayout, numberOfItems: Int) {
        listNativeCallback?.showListNative(act, linearLayout, numberOfItems)
    }

    fun showOnResume(isWarm: Boolean) {
        onResumeCallback?.showOnResume(!isWarm)
    }
}
