package com.github.lanvotor.update

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.PackageInfoCompat
import com.github.lanvotor.R
import com.github.lanvotor.helper.AdConfig
import com.github.lanvotor.utils.AdUtils

/**
 * Once remote config is in: when it names a newer version code ("update_version_code") than the
 * installed one, offers the store page. The listener learns whether the app goes on as usual (true,
 * also when there is nothing to update) or the user left for the store (false).
 */
object UpdateDialog {

    fun interface UpdateListener {
        fun onResult(appOpen: Boolean)
    }

    fun show(activity: AppCompatActivity, listener: UpdateListener) {
        val latest = AdConfig.getInstance(activity).getInt("update_version_code")
        val installed = PackageInfoCompat.getLongVersionCode(
            activity.packageManager.getPackageInfo(activity.packageName, 0)
        )
        if (latest <= installed || !AdUtils.isActivityAlive(activity)) {
            listener.onResult(true)
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.zaltetor_update_title)
            .setMessage(R.string.zaltetor_update_message)
            .setCancelable(false)
            .setPositiveButton(R.string.zaltetor_update_now) { _, _ ->
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                    )
                )
                listener.onResult(false)
            }
            .setNegativeButton(R.string.zaltetor_update_later) { _, _ -> listener.onResult(true) }
            .show()
    }
}
