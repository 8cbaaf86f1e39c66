package com.dorririo

import androidx.annotation.RawRes
import java.io.Serializable

/**
 * Settings the hub hands to the all-email module through the "all_email_configure" extra.
 */
class AllEmailConfigure : Serializable {

    /** MSAL configuration (a raw JSON resource) for signing in one Outlook account. */
    @RawRes
    private var outlookConfigSingleAccount: Int = 0

    fun setOutlookConfigSingleAccount(@RawRes config: Int) {
        outlookConfigSingleAccount = config
    }

    val outlookConfig: Int
        get() = outlookConfigSingleAccount
}
