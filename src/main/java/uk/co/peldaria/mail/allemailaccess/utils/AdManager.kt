package uk.co.peldaria.mail.allemailaccess.utils

import ads.ViewAdHelper
import android.content.Context
import com.github.lanvotor.helper.AdConfig
import com.github.lanvotor.utils.AdUtils

/**
 * The hub's ad placements: a banner for the main screen and the modules, a native ad for the exit
 * dialog (both shown only while ads are allowed), and where the premium screen is offered.
 */
object AdManager {

    fun getMainAdHelper(context: Context): ViewAdHelper =
        ViewAdHelper(native = false, allowed = AdUtils.canShowAds(context))

    fun getExitAdHelper(context: Context): ViewAdHelper =
        ViewAdHelper(native = true, allowed = AdUtils.canShowAds(context))

    /** "app_open", "exit" or anything else (no placement), from the config string "premium_placement". */
    fun getPremiumPlacement(context: Context): String =
        AdConfig.getInstance(context.applicationContext).getString("premium_placement")
}
