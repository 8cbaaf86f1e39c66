package uk.co.peldaria.mail.allemailaccess.utils

import android.content.Context

/**
 * The user's profile as shown in the drawer header: name and photo (a Base64 PNG).
 */
class PrefManager(context: Context) {
    private val prefs = context.getSharedPreferences("user_profile", Context.MODE_PRIVATE)

    fun getUserName(): String? = prefs.getString(KEY_USER_NAME, null)

    fun setUserName(name: String) = prefs.edit().putString(KEY_USER_NAME, name).apply()

    fun getProfileImage(): String? = prefs.getString(KEY_PROFILE_IMAGE, null)

    fun setProfileImage(base64: String) = prefs.edit().putString(KEY_PROFILE_IMAGE, base64).apply()

    private companion object {
        const val KEY_USER_NAME = "user_name"
        const val KEY_PROFILE_IMAGE = "profile_image"
    }
}
