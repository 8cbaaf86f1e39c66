package uk.co.peldaria.mail.allemailaccess

import android.app.Application
import android.content.Context
import com.github.lanvotor.helper.AdConfig
import com.github.lanvotor.module.KeyConfigs
import com.github.lanvotor.module.KeyConfigsNative

/**
 * The application: holds the ad keys that every feature module is configured with.
 */
class HighMailApp : Application() {

    companion object {
        /** Names of the remote flags that switch the modules' interstitial, top and bottom ads. */
        fun getModuleAdConfig(): KeyConfigs =
            KeyConfigs("module_inters_enabled", "module_top_enabled", "module_bottom_enabled")

        /** Name of the remote flag that switches the native ads inside the modules' lists. */
        fun getListNativeConfig(): KeyConfigsNative = KeyConfigsNative("module_list_native_enabled")

        /** The config the interstitials read their keys from. */
        fun getIntersConfig(context: Context): AdConfig = AdConfig.getInstance(context.applicationContext)

        /** Ads are shown only while the user has not bought them off. */
        fun getAdState(context: Context): Boolean = getIntersConfig(context).isAdsEnabled
    }
}
