package log

import android.util.Log

/**
 * Error log of the ringtone module.
 */
object Logger {
    private const val TAG = "Ringtone"

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }
}
