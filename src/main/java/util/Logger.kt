package util

import android.net.Uri
import android.util.Log

/**
 * Log helpers of the ringtone helpers, and the path of a download address.
 */
object Logger {
    private const val TAG = "Ringtone"

    @JvmStatic
    fun logInfo(message: String) {
        Log.i(TAG, message)
    }

    /** [report] also writes the stack of the call, to find where the error came from. */
    @JvmStatic
    fun logError(message: String, report: Boolean) {
        if (report) Log.e(TAG, message, Throwable()) else Log.e(TAG, message)
    }

    /** The path part of [url], or null when it has none. */
    @JvmStatic
    fun extractPath(url: String): String? = Uri.parse(url).path
}
