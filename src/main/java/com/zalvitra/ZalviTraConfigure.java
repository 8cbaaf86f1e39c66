package com.zalvitra;

import com.github.lanvotor.module.ConfigurationWithAds;
import com.github.lanvotor.module.KeyConfigs;

import java.io.Serializable;

/**
 * Serializable configuration for the colour call screen ("color_call") module: only the internal
 * callback and its key names are passed, the other ad slots stay empty.
 */
public class ZalviTraConfigure extends ConfigurationWithAds implements Serializable {
    public ZalviTraConfigure(Callback callback, KeyConfigs configs) {
        super("color_call", callback, configs);
    }
}
