/*
 * Reports an ad impression to Firebase Analytics, and on request sends the same data under three
 * extra event names.
 */
package app.ads.core

import android.os.Bundle

import com.github.lanvotor.module.ModuleAds

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

abstract class FirebaseRevenueEvents {
    companion object {

        fun logAdImpression(impressionRevenue: Double, adCpm: Double, customEventFlag: Boolean = false) {
            val bundle = Bundle()

            // Zero or negative revenue sends no event at all.
            if (impressionRevenue > 0.0 ) {
                val firebaseMultiplier =
                    ModuleAds.keyChecker?.getDouble("firebase_revenue_multiplier") ?: 1.0
                // A missing keyChecker or key gives 1.0, and a stored 0.0 is also replaced by 1.0
                // so the value is never zeroed. For example, a multiplier of 2.0 with adCpm 0.8
                // sends a value of 1.6.
                val multiplierRate: Double = if (firebaseMultiplier != 0.0) firebaseMultiplier else 1.0

                Logger.debug("firebase cpm event multiplier:$multiplierRate")

                bundle.putDouble("cpm", impressionRevenue)
                bundle.putString("currency", "USD")
                bundle.putDouble("value", adCpm * multiplierRate)

                Firebase.analytics.logEvent("ad_impression", bundle)

                if (customEventFlag) {
                    // These three events reuse the same bundle, so they carry the same cpm,
                    // currency and value as ad_impression.
                    Firebase.analytics.logEvent("in_app_purchase", bundle)
                    Firebase.analytics.logEvent("purchase", bundle)
                    Firebase.analytics.logEvent("in_app_purchase_from_library", bundle)
                }
            }
        }
    }
}
