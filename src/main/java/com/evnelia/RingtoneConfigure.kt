/*
 * Holds the ringtone module's ad configuration: it passes the name "ringtone", the given callbacks
 * and key configs to ConfigurationWithAds, and adds screen options that RingtoneActivity reads.
 * The object travels inside the launch Intent as a Serializable extra, so options set before
 * RingtoneActivity.launch are the ones the activity sees.
 */
package com.evnelia

import com.github.lanvotor.module.ConfigurationWithAds
import com.github.lanvotor.module.KeyConfigs
import com.github.lanvotor.module.KeyConfigsNative

class RingtoneConfigure(
    callback: ConfigurationWithAds.Callback?,
    configs: KeyConfigs?,
    callbackForNative: ConfigurationWithAds.CallbackForNative?,
    keyConfigsNative: KeyConfigsNative?,
    callbackForOnResume: ConfigurationWithAds.CallbackForOnResume?
) : ConfigurationWithAds(
    "ringtone",
    callback,
    configs,
    callbackForNative,
    keyConfigsNative,
    null,
    null,
    null,
    callbackForOnResume
) {
    /**
     * Read once by RingtoneActivity; true gives the dark toolbar title and skips the back arrow in
     * setupActionBar.
     */
    var isDarkModeEnabled: Boolean = true

    /**
     * NATIVE makes RingtoneActivity load a native footer ad; any other value loads the bottom ad.
     */
    private var homeAdType = HomeAdType.NATIVE
    private var boostedCategory: HashSet<String>? = null
    fun setHomeAdType(type: HomeAdType) {
        homeAdType = type
    }

    /** Whether the module may offer its own premium option; the hub turns it off. */
    private var premiumEnabled = true
    fun setPremiumEnabled(enabled: Boolean) {
        premiumEnabled = enabled
    }

    fun getBoostedCategory(): HashSet<String>? {
        return boostedCategory
    }

    fun getHomeAdType(): HomeAdType {
        return homeAdType
    }
}
