// Stand-in for the ad network's banner / native loader (the network is not served here): load puts
// PlaceholderAd's plain view into the container, or hides the container when ads are not allowed.
package ads

import android.app.Activity
import android.view.View
import android.widget.LinearLayout

class ViewAdHelper(private val native: Boolean, private val allowed: Boolean) {

    fun load(activity: Activity, container: LinearLayout) {
        container.removeAllViews()
        if (!allowed) {
            container.visibility = View.GONE
            return
        }
        container.addView(PlaceholderAd.view(activity, native))
        container.visibility = View.VISIBLE
    }
}
