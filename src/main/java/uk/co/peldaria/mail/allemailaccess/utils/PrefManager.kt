package uk.co.peldaria.mail.allemailaccess.utils

import android.content.Context
import uk.co.peldaria.mail.allemailaccess.R

/**
 * The user's profile as shown in the drawer header: name and photo (a Base64 PNG).
 */
class PrefManager(context: Context) {
    private val prefs = context.getSharedPreferences("user_profile", Context.MODE_PRIVATE)
    private val defaultName = context.getString(R.string.default_user_name)

    /** The stored name, or a placeholder until the user sets one. */
    fun getUserName(): String? = prefs.getString(KEY_USER_NAME, defaultName)

    fun setUserName(name: String) = prefs.edit().putString(KEY_USER_NAME, name).apply()

    fun getProfileImage(): String? = prefs.getString(KEY_PROFILE_IMAGE, null)

    fun setProfileImage(base64: String) = prefs.edit().putString(KEY_PROFILE_IMAGE, base64).apply()

    private companion object {
        const val KEY_USER_NAME = "user_name"
        const val KEY_PROFILE_IMAGE = "profile_image"
    }
}
