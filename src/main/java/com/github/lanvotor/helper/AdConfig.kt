/*
 * Resolves typed ad configuration values for a key by asking registered ConfigSource objects in
 * the order they were added, then Firebase Remote Config, then the app-wide defaults map held by
 * ZalteTorConfigApp. One shared instance is built lazily per process, and it also keeps a
 * persisted ads-enabled flag in shared preferences. In debug mode no sources are accepted, so
 * every lookup reaches Remote Config, and a matching entry in the defaults map wins over the
 * remote value.
 */
package com.github.lanvotor.helper

import android.content.Context
import android.util.Log
import com.github.lanvotor.utils.AdUtils
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.remoteConfig

class AdConfig private constructor(appContext: Context) {

    private val logTag = "ZALTETOR_"

    /**
     * Read once at construction; it decides both whether sources may be registered and which value
     * the getters return.
     */
    private val debugMode = AdUtils.isDebugMode(appContext)
    private val prefs = appContext.getSharedPreferences("premium_ads_enabled", Context.MODE_PRIVATE)
    /**
     * Starts as true when nothing has been stored yet; after that the flag lives in memory, so
     * reads skip the preferences file.
     */
    private var adsEnabled = prefs.getBoolean("ads_enabled", true)

    /**
     * Each getter returns null for a key the source does not supply, which lets the lookup fall
     * through to the next source.
     */
    interface ConfigSource {
        fun getBooleanOrNull(key: String): Boolean?
        fun getDoubleOrNull(key: String): Double?
        fun getIntOrNull(key: String): Int?
        fun getString(key: String): String?
        val sourceName: String
    }

    val isAdsEnabled get() = adsEnabled

    private val seenKeys = mutableSetOf<String>()
    private val sources: MutableList<ConfigSource> = mutableListOf()

    /**
     * Sources are deduplicated by sourceName, so a second source with a name already seen is
     * dropped even if it is a different object; the order of accepted calls sets lookup
     * precedence.
     */
    fun addSource(source: ConfigSource) {
        if (debugMode) return
        if (seenKeys.contains(source.sourceName)) return
        seenKeys.add(source.sourceName)
        sources.add(source)
    }

    fun getBoolean(key: String): Boolean {

        // Registered sources take precedence over remote config values
        sources.forEach {
            val bool = it.getBooleanOrNull(key)
            if(bool != null) {
                Log.d(logTag, "$key : $bool (from:${it.sourceName})")
                return bool
            }
        }

        val remote = Firebase.remoteConfig.getBoolean(key)
        val isStatic = getValue(key).source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC
        Log.d(logTag, "$key : $remote")

        // Otherwise the local default, if one is set, replaces the remote value
        if(!debugMode && !isStatic) return remote
        // Reached in debug mode, or when Remote Config reports the static source, meaning neither
        // a fetched value nor an in-app default exists for the key. A stored default must be a
        // Boolean or the cast throws, and a missing key keeps the remote value.
        return ZalteTorConfigApp.defaults?.get(key)?.let { it as Boolean } ?: remote
    }

    fun getDouble(key: String): Double {

        sources.forEach {
            val value = it.getDoubleOrNull(key)
            if(value != null) {
                Log.d(logTag, "$key : $value (from:${it.sourceName})")
                return value
            }
        }

        val remote = Firebase.remoteConfig.getDouble(key)
        val isStatic = getValue(key).source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC
        Log.d(logTag, "$key : $remote")

        if(!debugMode && !isStatic) return remote
        return ZalteTorConfigApp.defaults?.get(key)?.let { it as Double } ?: remote
    }

    fun getInt(key: String): Int {

        sources.forEach {
            val value = it.getIntOrNull(key)
            if(value != null) {
                Log.d(logTag, "$key : $value (from:${it.sourceName})")
                return value
            }
        }

        // Remote Config returns integers as Long, and toInt keeps only the low 32 bits, so
        // 4294967297 becomes 1.
        val remote = Firebase.remoteConfig.getLong(key).toInt()
        val isStatic = getValue(key).source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC
        Log.d(logTag, "$key : $remote")


        if(!debugMode && !isStatic) return remote
        // This cast needs the default stored as an Int, so a Long entry in the map would throw.
        return ZalteTorConfigApp.defaults?.get(key)?.let { it as Int } ?: remote
    }

    fun getString(key: String): String {

        sources.forEach {
            val value = it.getString(key)
            if(value != null) {
                Log.d(logTag, "$key : $value (from:${it.sourceName})")
                return value
            }
        }

        val remote = Firebase.remoteConfig.getString(key)
        val isStatic = getValue(key).source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC
        Log.d(logTag, "$key : $remote")

        if(!debugMode && !isStatic) return remote
        return ZalteTorConfigApp.defaults?.get(key)?.let { it as String } ?: remote
    }

    /**
     * Each getter calls this after reading its value, only to learn where that value came from.
     */
    fun getValue(key: String): FirebaseRemoteConfigValue {
        return Firebase.remoteConfig.getValue(key)
    }

    /**
     * An unchanged value returns before touching preferences; apply writes asynchronously while
     * the in-memory flag changes at once.
     */
    fun setAdsEnabled(enabled: Boolean) {
        if(adsEnabled == enabled) return
        prefs.edit().putBoolean("ads_enabled", enabled).apply()
        adsEnabled = enabled
    }

    companion object {
        @Volatile
        private var instance: AdConfig? = null

        /**
         * With double-checked locking, the volatile read skips the lock once the instance exists,
         * and the second check inside synchronized stops two threads from both constructing one.
         * Later calls ignore their context argument.
         */
        fun getInstance(appContext: Context): AdConfig {
            return instance ?: synchronized(this) {
                instance ?: AdConfig(appContext).also { instance = it }
            }
        }
    }

}
