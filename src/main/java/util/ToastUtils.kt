package util

import android.content.Context
import android.widget.Toast

/**
 * Short toasts from a string resource or a text; a null context shows nothing.
 */
object ToastUtils {
    @JvmStatic
    fun show(context: Context?, resId: Int) {
        context ?: return
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToastText(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
