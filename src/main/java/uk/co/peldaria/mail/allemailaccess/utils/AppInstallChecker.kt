package uk.co.peldaria.mail.allemailaccess.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.welrotro.databinding.RDialogRateBinding
import rate.RateListener
import uk.co.peldaria.mail.allemailaccess.R

/**
 * Rate prompt and connectivity check.
 */
object AppInstallChecker {

    private const val PREFS = "rate_dialog"

    /** Ratings from this many stars up send the user to the store page. */
    private const val STORE_RATING = 4f

    fun rateDialog() = RateDialog()

    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Builds and shows the rate dialog. The listener hears exactly once how it ended.
     */
    class RateDialog {
        private var listener: RateListener? = null

        fun listener(listener: RateListener) = apply { this.listener = listener }

        /** Shows the dialog at once; [cancelable] lets back or a tap outside close it. */
        fun showNow(activity: Activity, cancelable: Boolean) {
            display(activity, cancelable, null)
        }

        /**
         * Counts the calls under [key] and shows the dialog on the [firstShow]th call and every
         * [interval]th call after it, until the user has rated once. When it is not shown, the
         * listener hears onRated(0f, false) at once.
         */
        fun show(activity: Activity, key: String, firstShow: Int, interval: Int) {
            val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val count = prefs.getInt(key, 0) + 1
            prefs.edit().putInt(key, count).apply()
            val due = count >= firstShow && (count - firstShow) % interval == 0
            if (due && !prefs.getBoolean(ratedKey(key), false)) {
                display(activity, true, key)
            } else {
                listener?.onRated(0f, false)
            }
        }

        private fun ratedKey(key: String) = key + "_rated"

        private fun display(activity: Activity, cancelable: Boolean, key: String?) {
            val binding = RDialogRateBinding.inflate(activity.layoutInflater)
            val dialog = AlertDialog.Builder(activity)
                .setView(binding.root)
                .setCancelable(cancelable)
                .create()
            var answered = false
            binding.ratingBar.setOnRatingChangeListener { bar, _ ->
                answered = true
                dialog.dismiss()
                if (key != null) {
                    activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                        .putBoolean(ratedKey(key), true).apply()
                }
                if (bar.rating >= STORE_RATING) {
                    openStorePage(activity)
                } else {
                    Toast.makeText(activity, R.string.rate_thanks, Toast.LENGTH_SHORT).show()
                }
                listener?.onRated(bar.rating, true)
            }
            binding.footerText.setOnClickListener { dialog.dismiss() }
            dialog.setOnDismissListener {
                if (!answered) listener?.onRated(0f, false)
            }
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }

        private fun openStorePage(activity: Activity) {
            val packageName = activity.packageName
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                )
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }
    }
}
