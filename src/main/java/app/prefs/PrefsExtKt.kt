/*
 * Opens a preference store by wrapping name in a new NamedPreferenceStore.
 */
package app.prefs

import app.namedstore.NamedPreferenceStore
import app.store.PreferenceStore

fun PreferencesProvider.openPreferences(name: String?): PreferenceStore {
    return NamedPreferenceStore(name)
}
