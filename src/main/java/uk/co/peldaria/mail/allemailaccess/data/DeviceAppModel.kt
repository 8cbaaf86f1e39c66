package uk.co.peldaria.mail.allemailaccess.data

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/** An app installed on the device, as the picker lists it and a saved row stores it (as JSON). */
data class DeviceAppModel(
    val appName: String,
    val packageName: String,
    val appIcon: String? = null,
) {
    fun getAppIconIfInstalled(context: Context): Drawable? = try {
        context.packageManager.getApplicationIcon(packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
