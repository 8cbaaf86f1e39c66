package uk.co.peldaria.mail.allemailaccess

import android.app.Application
import android.content.Context
import com.github.lanvotor.helper.AdConfig
import com.github.lanvotor.helper.ZalteTorConfigApp
import com.github.lanvotor.module.KeyConfigs
import com.github.lanvotor.module.KeyConfigsNative

/**
 * The application: holds the ad keys that every feature module is configured with.
 */
class HighMailApp : Application() {

    override fun onCreate() {
        super.onCreate()
        ZalteTorConfigApp(this).byDefaults(AD_DEFAULTS)
    }

    companion object {
        /** The in-app values of the remote ad switches, used until a fetched value replaces one. */
        private val AD_DEFAULTS: Map<String, Any> = mapOf(
            "inters_enabled" to true,
            "inters_zone_id" to "main_inters_zone",
            "tutorial_inters_enabled" to true,
            "main_inters_freq" to 2,
            "display_when_first_click" to false,
            "adwarning_time" to 0,
            "exit_native_enabled" to true,
            "our_apps_enabled" to false,
            "premium_placement" to "",
            "static_notif_show_case" to "main",
            "module_inters_enabled" to true,
            "module_top_enabled" to true,
            "module_bottom_enabled" to true,
            "module_list_native_enabled" to true,
        )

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
