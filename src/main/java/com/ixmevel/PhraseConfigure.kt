/*
 * Extends ConfigurationWithAds under the module tag "phrase" and passes the ad callbacks and key
 * configs straight through. It adds the category key cat and homeAdType, which PhraseActivity
 * reads to choose a native or a bottom ad.
 */
package com.ixmevel

import com.github.lanvotor.module.ConfigurationWithAds
import com.github.lanvotor.module.KeyConfigs
import com.github.lanvotor.module.KeyConfigsNative

class PhraseConfigure(callback: ConfigurationWithAds.Callback?,
                      keyConfigs: KeyConfigs?,
                      cfn: ConfigurationWithAds.CallbackForNative?,
                      kcn: KeyConfigsNative?,
                      onResume: ConfigurationWithAds.CallbackForOnResume?,
) : ConfigurationWithAds(moduleTag = "phrase",
    callback = callback,
    keyConfigs = keyConfigs,
    cfn = cfn,
    keyConfigsNative = kcn,
    resume = onResume
) {
    var cat = "allPhrases"
    var homeAdType: HomeAdType = HomeAdType.NATIVE
    val homeTitle: Int? = null
}
