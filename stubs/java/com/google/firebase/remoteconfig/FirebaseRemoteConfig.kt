// Stand-in for Firebase Remote Config (not served here): no server can be reached, so every value
// comes from the in-app defaults given to setDefaultsAsync, with the real sources and fallbacks
// (a key without a default reads as false / 0 / "" with source STATIC). fetchAndActivate completes
// at once, successfully, with nothing new activated.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class FirebaseRemoteConfigValue internal constructor(private val value: Any?, val source: Int) {
    fun asString(): String = value?.toString() ?: ""
    fun asBoolean(): Boolean = asString().lowercase() in setOf("1", "true", "t", "yes", "y", "on")
    fun asLong(): Long = asString().toDoubleOrNull()?.toLong() ?: 0L
    fun asDouble(): Double = asString().toDoubleOrNull() ?: 0.0
}

class FirebaseRemoteConfigSettings private constructor(
    val minimumFetchIntervalInSeconds: Long,
    val fetchTimeoutInSeconds: Long,
) {
    class Builder {
        private var minimumFetchInterval = 43200L
        private var fetchTimeout = 60L

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { minimumFetchInterval = seconds }
        fun setFetchTimeoutInSeconds(seconds: Long): Builder = apply { fetchTimeout = seconds }
        fun build() = FirebaseRemoteConfigSettings(minimumFetchInterval, fetchTimeout)
    }
}

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()

class FirebaseRemoteConfig private constructor() {
    private val defaults = mutableMapOf<String, Any?>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings) {
        this.settings = settings
    }

    fun setDefaultsAsync(values: Map<String, Any?>) {
        defaults.putAll(values)
    }

    /** Nothing can be fetched, so the active values stay the defaults: the result is false. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = defaults.keys.associateWith { getValue(it) }

    fun getValue(key: String): FirebaseRemoteConfigValue =
        if (defaults.containsKey(key)) FirebaseRemoteConfigValue(defaults[key], VALUE_SOURCE_DEFAULT)
        else FirebaseRemoteConfigValue(null, VALUE_SOURCE_STATIC)

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()
    fun getDouble(key: String): Double = getValue(key).asDouble()
    fun getLong(key: String): Long = getValue(key).asLong()
    fun getString(key: String): String = getValue(key).asString()

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
