// Stand-in for the ad network's interstitial loader (the network is not served here): a request for
// the zone named by remote config succeeds at once, and showing puts up PlaceholderAd's full-screen
// ad, whose close ends the ad through the library's callbacks.
package ads

import android.app.Activity
import com.github.lanvotor.helper.AdConfig
import com.github.lanvotor.inters.ZalteTorInters

class IntersLoader private constructor(
    config: Config,
    private val zoneId: String,
) : ZalteTorInters(config) {

    private var ready = false

    override fun requestAd() {
        logMessage("request zone '$zoneId'")
        ready = true
        onAdLoaded("placeholder")
    }

    override val isAdReady: Boolean
        get() = ready

    override fun showAd(key: String?) {
        ready = false
        PlaceholderAd.showFullScreen(activity(), ::onAdShown, ::onAdDismissed)
    }

    private fun start(): ZalteTorInters = loadAndWait()

    class Builder(activity: Activity) : ZalteTorInters.Builder<Builder>(activity) {
        private var zoneKey = ""
        private var adConfig = AdConfig.getInstance(activity.applicationContext)

        /** [enableKey]: the config flag that turns the placement on; [zoneKey]: the config string holding the zone id. */
        fun keys(enableKey: String, zoneKey: String): Builder {
            this.zoneKey = zoneKey
            return withEnableKey(enableKey)
        }

        fun tag(tag: String): Builder = withTag(tag)

        fun config(adConfig: AdConfig): Builder {
            this.adConfig = adConfig
            return this
        }

        /** Builds the interstitial and starts loading it. */
        fun build(): ZalteTorInters = IntersLoader(config, adConfig.getString(zoneKey)).start()
    }
}
