// Stand-in for the ad network's setup API for interstitials (the network is not served here): while
// the condition holds, it builds the same placeholder interstitial as IntersLoader for the zone named
// by remote config; otherwise it builds none.
package adsetup

import android.app.Activity
import ads.IntersLoader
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

object IntersConfig {

    class Builder(activity: Activity) : PlacementBuilder(activity) {

        /** Builds the interstitial and starts loading it; there is none while the condition is false. */
        fun build(): ZalteTorInters? =
            if (condition) IntersLoader.Builder(activity).keys(enableKey, zoneKey).tag(tag).build() else null
    }
}
