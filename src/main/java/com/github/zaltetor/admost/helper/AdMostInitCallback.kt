/*
 * Reacts to AdMost SDK initialization: on success it applies remote config to the interstitial
 * counter limit and the preferences helper, then both success and failure run the optional
 * continuation.
 */
package com.github.zaltetor.admost.helper

import admost.sdk.base.AdMostRemoteConfig
import admost.sdk.listener.AdMostInitListener

import com.github.lanvotor.helper.PrefsHelper
import com.github.lanvotor.inters.ZalteTorInters
import com.github.lanvotor.utils.AdUtils

import logging.logError
import logging.logInfo

class AdMostInitCallback(
    private val prefsHelper: PrefsHelper,
    private val runnable: Runnable?
) :
    AdMostInitListener {

    override fun onInitCompleted() {
        logInfo("ADMOST ---->> onInitCompleted")
        val remoteConfig = AdMostRemoteConfig.getInstance()

        // -1 comes back when the key is absent, so the global limit changes only if remote config
        // sets it.
        val counterLimit = remoteConfig.getLong("global_counter_limit", -1)
        if (counterLimit != -1L) {
            ZalteTorInters.setGlobalCounterLimit(counterLimit.toInt())
        }

        ZaltetorAdmostConfig.applyRemoteConfig(ZaltetorAdmostConfig, prefsHelper, remoteConfig)

        runnable?.run()
    }

    override fun onInitFailed(errorCode: Int) {
        logError("ADMOST --->>>> ${AdUtils.AdErrors.INIT_FAILED.description()}: $errorCode")
        runnable?.run()
    }
}
