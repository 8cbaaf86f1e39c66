package com.notifcleaner

import com.github.lanvotor.module.ConfigurationWithAds
import com.github.lanvotor.module.KeyConfigs

/**
 * Sent through an Intent extra, so everything it holds must stay serializable. Only the internal
 * callback and its key names are passed; the other ad slots stay empty.
 */
class NotifCleanerConfigure(
    callback: ConfigurationWithAds.Callback?,
    configs: KeyConfigs?
) : ConfigurationWithAds("notif_cleaner", callback, configs)
