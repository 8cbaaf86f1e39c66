package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.dorririo.R

/**
 * The mail screens' confirm dialog: the callback gets true for Delete, false for Cancel.
 */
object DialogUtil {
    fun showConfirm(activity: Activity?, callback: (Boolean) -> Unit) {
        activity ?: return
        AlertDialog.Builder(activity)
            .setMessage(R.string.mail_delete_confirm)
            .setPositiveButton(R.string.mail_delete) { _, _ -> callback(true) }
            .setNegativeButton(R.string.mail_cancel) { _, _ -> callback(false) }
            .setCancelable(false)
            .show()
    }
}
