/*
 * Shares the app through the system chooser as plain text that holds its store link.
 */
package uk.co.peldaria.mail.allemailaccess.utils

import android.app.Activity
import android.content.Intent
import uk.co.peldaria.mail.allemailaccess.R

object ShareHelper {
    /** Opens the share chooser with the app's store link. */
    fun shareApp(activity: Activity) {
        // Built from the running package name, so the link names the installed package.
        val link = "https://play.google.com/store/apps/details?id=${activity.packageName}"
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
            putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text, link))
        }
        // Wrapped in a chooser titled with the share menu label, so the user picks a target each
        // time.
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.menu_share)))
    }
}
