/*
 * Reads the app's icon and label from its ApplicationInfo, and marks or checks Intents with a
 * b_custom_intent extra.
 */
package com.utils

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable

object AppInfo {

    @JvmStatic
    fun getAppIcon(context: Context): Drawable {
        return context.packageManager.getApplicationIcon(context.applicationInfo)
    }

    @JvmStatic
    fun getAppLabel(context: Context): String {
        val ai = context.applicationInfo
        val stringId = ai.labelRes
        // A labelRes of 0 means the label is not a resource, so the raw nonLocalizedLabel is used;
        // every '#' is then removed, e.g. "My#App" becomes "MyApp".
        val label: String = if (stringId == 0) ai.nonLocalizedLabel.toString() else context.getString(stringId)
        return label.replace("#", "")
    }

    @JvmStatic
    fun isCustomIntent(intentGet: Intent?) =
        intentGet?.let {
            // A null intent or a missing extra both give false.
            it.hasExtra("b_custom_intent") && it.getBooleanExtra("b_custom_intent", false)
        } ?: false

    @JvmStatic
    fun markCustomIntent(intent: Intent?) {
        // Also writes false and -1 to the module extras, overwriting any values the intent already
        // held.
        intent?.putExtra("b_custom_intent", true)
        intent?.putExtra("b_open_module_intent", false)
        intent?.putExtra("b_module_int", -1)
    }
}
