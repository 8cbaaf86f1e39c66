package app.ads.core

import android.util.Log

object Logger {
    @JvmStatic
    fun debug(message: String, prefix: String = "") {
        // Every tag starts with "ZALTETOR_", so a call with no prefix logs under "ZALTETOR_".
        Log.d("ZALTETOR_$prefix", message)
    }

    @JvmStatic
    fun error(message: String, prefix: String = "") {
        Log.e("ZALTETOR_$prefix", message)
    }

    @JvmStatic
    fun verbose(message: String, prefix: String = "") {
        Log.v("ZALTETOR_$prefix", message)
    }

    @JvmStatic
    fun warn(message: String, prefix: String = "") {
        Log.w("ZALTETOR_$prefix", message)
    }

    @JvmStatic
    fun info(message: String, prefix: String = "") {
        Log.i("ZALTETOR_$prefix", message)
    }

    /** A line about an analytics or attribution event that was sent. */
    @JvmStatic
    fun event(message: String, prefix: String = "") {
        Log.i("ZALTETOR_$prefix", message)
    }

    /** A line worth noticing in normal use, above info. */
    @JvmStatic
    fun notice(message: String, prefix: String = "") {
        Log.w("ZALTETOR_$prefix", message)
    }
}
