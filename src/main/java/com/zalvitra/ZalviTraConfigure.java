package com.zalvitra;

import com.github.lanvotor.module.ConfigurationWithAds;
import com.github.lanvotor.module.KeyConfigs;

import java.io.Serializable;

/**
 * Serializable configuration for the colour call screen ("color_call") module: the internal
 * callback and its key names, and the callback again as the popup that unlocks ad-marked screens
 * when it offers one; the other ad slots stay empty.
 */
public class ZalviTraConfigure extends ConfigurationWithAds implements Serializable {
    public ZalviTraConfigure(Callback callback, KeyConfigs configs) {
        super("color_call", callback, configs, null, null,
            callback instanceof CallbackForPopup ? (CallbackForPopup) callback : null, null, null, null);
    }
}
