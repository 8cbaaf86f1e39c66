package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * Uses the default shared preferences when no [name] is given,
 * otherwise the private preferences file with that name.
 * */
abstract class BasePreferences(
    context: Context,
    name: String? = null
) : PreferencesProvider {

    /**
     * Chosen once at construction. A null name means the app-wide default file, and any other name
     * means a private file of that name.
     */
    private val prefs: SharedPreferences = if (name == null) {
        PreferenceManager.getDefaultSharedPreferences(context)
    } else {
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    override fun getPreferences(): SharedPreferences = prefs

}
