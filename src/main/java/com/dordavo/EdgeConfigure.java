/*
 * Configuration for the "edge" module that hands its name, callbacks and key configs to
 * ConfigurationWithAds, passing null for four of the parent's parameters, and adds a public
 * light-mode flag that defaults to false.
 */
package com.dordavo;

import com.github.lanvotor.module.ConfigurationWithAds;
import com.github.lanvotor.module.KeyConfigs;

import java.io.Serializable;

public class EdgeConfigure extends ConfigurationWithAds implements Serializable {
    public boolean isLightMode = false;
    public EdgeConfigure(Callback callbackInternal, KeyConfigs configs, CallbackForOnResume callbackForOnResume) {
        // Delegates with a null popup callback, so this constructor never registers a popup
        // handler.
        this(callbackInternal,configs, null,callbackForOnResume);
    }

    public EdgeConfigure(Callback callbackInternal, KeyConfigs configs, CallbackForPopup callbackForPopup, CallbackForOnResume callbackForOnResume) {
        super("edge", callbackInternal, configs,
                null,
                null,
                callbackForPopup,
                null,
                null,
                callbackForOnResume);
    }
}
