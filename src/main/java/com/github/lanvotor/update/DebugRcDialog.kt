package com.github.lanvotor.update

import android.graphics.Typeface
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.github.lanvotor.R
import java.io.File

/**
 * Debug builds: shows the remote-config report that ZalteTorConfigApp wrote to the cache file
 * named after the package, then hands on to the listener. Without a report it hands on at once.
 */
object DebugRcDialog {

    fun show(activity: AppCompatActivity, listener: UpdateDialog.UpdateListener) {
        val report = File(activity.cacheDir, activity.packageName)
        if (!report.exists()) {
            listener.onResult(true)
            return
        }
        val text = TextView(activity).apply {
            typeface = Typeface.MONOSPACE
            textSize = 10f
            text = report.readText()
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.zaltetor_debug_rc_title)
            .setView(ScrollView(activity).apply { addView(text) })
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener.onResult(true) }
            .show()
    }
}
