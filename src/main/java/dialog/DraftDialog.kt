package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.dorririo.R

/**
 * Asked when compose closes: the callback gets true for Save (as draft), false for Discard.
 */
object DraftDialog {
    fun show(activity: Activity?, callback: (Boolean) -> Unit) {
        activity ?: return
        AlertDialog.Builder(activity)
            .setMessage(R.string.mail_save_draft)
            .setPositiveButton(R.string.mail_save) { _, _ -> callback(true) }
            .setNegativeButton(R.string.mail_discard) { _, _ -> callback(false) }
            .setCancelable(false)
            .show()
    }
}
