/*
 * Sets up the AdMost SDK for an activity and wires its remote config into PrefsHelper. initAdMost
 * first registers a consent callback if none is present. It then builds the AdMost configuration
 * with HTTPS and optional debug UI warnings. Init starts with an AdMostInitCallback that later
 * calls applyRemoteConfig, which adds an AdMostRemoteConfigSource to the helper.
 */
package com.github.zaltetor.admost.helper

import admost.sdk.base.AdMost
import admost.sdk.base.AdMostConfiguration
import admost.sdk.base.AdMostRemoteConfig

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.j_2

import com.github.lanvotor.helper.PrefsHelper
import com.github.lanvotor.utils.AdUtils

import consent.ConsentManager
import consent.MediationCallback

object ZaltetorAdmostConfig {

    /**
     * The consent dialog result is passed to AdMost as whether ads may be requested; forceShow,
     * the fragment manager and the trigger listener are ignored.
     */
    private var mCallBack: MediationCallback = object : MediationCallback {
        override fun showDialogFromMediation(
            activity: AppCompatActivity,
            runnable: Runnable?,
            canShowDialog: Boolean,
            forceShow: Boolean,
            fragmentManager: j_2?,
            triggerListener: (AppCompatActivity, Runnable?) -> Unit
        ) {
            ConsentManager.showConsentDialog(activity, runnable, canShowDialog) {
                AdMost.getInstance().setCanRequestAds(it)
            }
        }
    }

    fun initAdMost(
        activity: Activity,
        appId: String,
        runnable: Runnable? = null,
        showUIWarnings: Boolean = false
    ) {

        // Registers only when no callback is set, so an existing one is not replaced on repeated
        // calls.
        if (ConsentManager.currentCallback() == null) {
            ConsentManager.registerCallback(mCallBack)
        }

        val isDebug = AdUtils.isTestMode(activity)

        // Test builds use a fixed AdMost app id instead of the configured one
        val appKey = if (isDebug) "YOUR_ADMOST_TEST_APP_ID" else PrefsHelper.getInstance(activity).resolveAppId(appId)
        val configBuilder = AdMostConfiguration.Builder(activity, appKey)

        configBuilder.setUseHttps()

        if (showUIWarnings) {
            // Warnings are turned on only for test-mode builds, even when requested.
            configBuilder.showUIWarningsForDebuggableBuild(isDebug)
        }

        val prefsHelper = PrefsHelper.getInstance(activity)
        AdMost.getInstance().init(configBuilder.build(), AdMostInitCallback(prefsHelper, runnable))
    }

    @JvmStatic
    fun applyRemoteConfig(config: ZaltetorAdmostConfig, prefsHelper: PrefsHelper, remoteConfig: AdMostRemoteConfig?) {
        config.registerRemoteConfig(prefsHelper, remoteConfig!!)
    }

    private fun registerRemoteConfig(prefsHelper: PrefsHelper, remoteConfig: AdMostRemoteConfig) {
        val source = AdMostRemoteConfigSource(remoteConfig)
        prefsHelper.addConfigSource(source)
    }

}
