package dialogs

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Base of the library's dialogs: applies the constructor's cancelable flag and tells the callback
 * when the dialog is dismissed, unless it goes away because the app is exiting.
 */
abstract class BaseDialogFragment(private val cancelable: Boolean) : DialogFragment() {

    /** Set by a subclass that is closing the app, so the dismiss callback is not run. */
    var exiting = false

    private var callback: Runnable? = null

    fun setCallback(callback: Runnable?) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = cancelable
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!exiting) callback?.run()
    }
}
