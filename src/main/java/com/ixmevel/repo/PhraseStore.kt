/*
 * Persists phrase-translation settings in a Preferences DataStore: the source and target Country
 * (kept as Gson JSON strings), a download timestamp and a tutorial flag. Each setting is read as a
 * Flow that maps the stored preferences and falls back to a default when the key is absent. Each
 * setting with a setter is written by a suspend edit. The companion hands out one cached instance.
 */
package com.ixmevel.repo

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.ixmevel.model.Country
import kotlinx.coroutines.flow.map
import java.util.Locale

class PhraseStore(private val context: Context) {
    private val preferencesName = "ph_phrase_preferences"
    /**
     * All flows and edits below read and write the store named by preferencesName through this
     * delegate.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = preferencesName)

    private val sourceLngKey = stringPreferencesKey("source_lng")
    private val targetLngKey = stringPreferencesKey("target_lng")
    private val downloadedTimestampKey = longPreferencesKey("phrase_downloaded_timestamp")
    private val tutorialShownKey = booleanPreferencesKey("tutorial_shown")

    /**
     * The default source is the device language if CountryRepository.languageCodes lists it and it
     * is not "en", otherwise "es"; e.g. device "fr" (listed) gives "fr", device "en" gives "es". A
     * stored JSON value always wins over the default.
     */
    val srcCountryFlow = context.dataStore.data.map { preferences ->
        val defaultLanguage = if (CountryRepository.languageCodes.contains(Locale.getDefault().language) && Locale.getDefault().language != "en") {
            Locale.getDefault().language // 默认源语言，如果是支持的语言，否则才用es
        } else {
            "es"
        }

        val defaultCountry = CountryRepository.countries.find { it.lng == defaultLanguage }
        if (preferences[sourceLngKey] !== null) {
            Gson().fromJson(preferences[sourceLngKey], Country::class.java)
        } else {
            defaultCountry!!
        }
    }

    /**
     * Emits 0L until updateDownloadedTimestamp has written a value.
     */
    val downloadedTimestampFlow = context.dataStore.data.map { preferences ->
        preferences[downloadedTimestampKey] ?: 0L
    }

    val tutorialShownFlow = context.dataStore.data.map { preferences ->
        preferences[tutorialShownKey] ?: false
    }

    /**
     * Target defaults to the country whose lng is "en" unless a JSON value is stored.
     */
    val targetCountryFlow = context.dataStore.data.map { preferences ->
        val defaultCountry = CountryRepository.countries.find { it.lng == "en" }
        if (preferences[targetLngKey] !== null) {
            Gson().fromJson(preferences[targetLngKey], Country::class.java)
        } else {
            defaultCountry!!
        }
    }

    /**
     * Stores wall-clock milliseconds, read back through downloadedTimestampFlow.
     */
    suspend fun updateDownloadedTimestamp() {
        context.dataStore.edit { preferences ->
            preferences[downloadedTimestampKey] = System.currentTimeMillis()
        }
    }

    /**
     * The whole Country is serialised so srcCountryFlow can rebuild it with Gson.
     */
    suspend fun updateSrcLng(country: Country) {
        context.dataStore.edit { preferences ->
            preferences[sourceLngKey] = Gson().toJson(country)
        }
    }

    suspend fun updateTargetLng(country: Country) {
        context.dataStore.edit { preferences ->
            preferences[targetLngKey] = Gson().toJson(country)
        }
    }

    companion object {
        @Volatile
        private var instance: PhraseStore? = null

        /**
         * Synchronizing makes the check and creation atomic, so concurrent callers share one
         * instance; only the first caller's context is kept.
         */
        @Synchronized
        fun getOrCreate(context: Context): PhraseStore {
            if (instance == null) {
                instance = PhraseStore(context)
            }
            return instance!!
        }
    }


}
