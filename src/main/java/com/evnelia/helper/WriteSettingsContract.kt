/*
 * An activity-result contract that opens the system screen where the user lets this app modify
 * system settings and, once it returns, reports whether that permission is now granted.
 */
package com.evnelia.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

class WriteSettingsContract(private val context: Context) : ActivityResultContract<Int?, Boolean>() {

    override fun createIntent(context: Context, input: Int?): Intent {
        return Intent(
            Settings.ACTION_MANAGE_WRITE_SETTINGS,
            Uri.parse("package:${context.packageName}")
        )
    }

    /**
     * The result code and intent are ignored; the answer comes from checking the permission with
     * the constructor's context.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return Settings.System.canWrite(context)
    }
}
