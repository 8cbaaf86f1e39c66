/*
 * Keeps one shared Gson and a per-PreferenceStore map whose getValue falls back to it.
 */
package hu.valnerio.krate.gson

import prefs.PreferenceStore
import com.google.gson.Gson

val defaultGson = Gson()
val gsonInstances = mutableMapOf<PreferenceStore, Gson>().withDefault { defaultGson }
