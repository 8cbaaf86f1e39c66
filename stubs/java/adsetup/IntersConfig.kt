// Stand-in for the ad network's setup API for interstitials (the network is not served here): the
// built interstitial requests the zone named by remote config, succeeding at once while the
// condition holds (failing otherwise), and shows PlaceholderAd's full-screen ad, whose close ends
// the ad through the library's callbacks.
package adsetup

import android.app.Activity
import ads.PlaceholderAd
import com.github.lanvotor.helper.AdConfig
import com.github.lanvotor.inters.ZalteTorInters

/** The setup calls every placement builder shares; each returns this builder. */
abstract class PlacementBuilder(protected val activity: Activity) {
    protected var enableKey = ""
    protected var zoneKey = ""
    protected var condition = true
    protected var tag = ""

    /** [enableKey]: the config flag that turns the placement on; [zoneKey]: the config string holding the zone id. */
    fun setRemoteKeys(enableKey: String, zoneKey: String): PlacementBuilder {
        this.enableKey = enableKey
        this.zoneKey = zoneKey
        return this
    }

    /** Ads are requested only while [condition] is true. */
    fun setCondition(condition: Boolean): PlacementBuilder {
        this.condition = condition
        return this
    }

    fun setTag(tag: String): PlacementBuilder {
        this.tag = tag
        return this
    }
}

class IntersConfig private constructor(
    config: Config,
    private val zoneId: String,
    private val condition: Boolean,
) : ZalteTorInters(config) {

    private var ready = false

    override fun requestAd() {
        if (!condition) {
            onAdError("condition is false")
            return
        }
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

    class Builder(activity: Activity) : PlacementBuilder(activity) {

        /** Builds the interstitial and starts loading it. */
        fun build(): ZalteTorInters {
            val zoneId = AdConfig.getInstance(activity.applicationContext).getString2(zoneKey)
            return IntersConfig(Config(activity, enableKey = enableKey, adTag = tag), zoneId, condition).start()
        }
    }
}
