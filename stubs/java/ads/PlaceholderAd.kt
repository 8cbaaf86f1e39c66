// Stand-in for the ad network's creatives (the network is not served here): a full-screen ad is a
// plain dialog with a solid background, the word "Ad" and a close button; a banner or native ad is a
// solid strip with the word "Ad".
package ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

object PlaceholderAd {

    /** Shows the full-screen ad; [onShown] once it is up, [onClosed] once closed (button or back). */
    fun showFullScreen(activity: Activity, onShown: () -> Unit, onClosed: () -> Unit) {
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val root = FrameLayout(activity)
        root.setBackgroundColor(Color.parseColor("#37474F"))
        root.addView(
            TextView(activity).apply {
                text = "Ad"
                textSize = 48f
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
            },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        root.addView(
            Button(activity).apply {
                text = "Close"
                setOnClickListener { dialog.dismiss() }
            },
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END
            )
        )
        dialog.setContentView(root)
        dialog.setOnShowListener { onShown() }
        dialog.setOnDismissListener { onClosed() }
        dialog.show()
    }

    /** A banner (50 dp) or native (200 dp) placeholder, full width. */
    fun view(context: Context, native: Boolean): View {
        val height = ((if (native) 200 else 50) * context.resources.displayMetrics.density).toInt()
        return TextView(context).apply {
            text = "Ad"
            textSize = if (native) 32f else 18f
            setTextColor(Color.parseColor("#212121"))
            setBackgroundColor(Color.parseColor(if (native) "#90CAF9" else "#FFCA28"))
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
    }
}
