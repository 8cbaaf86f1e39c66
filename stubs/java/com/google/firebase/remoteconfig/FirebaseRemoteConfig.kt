// Stand-in for Firebase Remote Config (not served here): no server can be reached, so every value
// comes from the in-app defaults given to setDefaultsAsync, with the real sources and fallbacks
// (a key without a default reads as false / 0 / "" with source STATIC).
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

class FirebaseRemoteConfigValue internal constructor(private val value: Any?, val source: Int) {
    fun asString(): String = value?.toString() ?: ""
    fun asBoolean(): Boolean = asString().lowercase() in setOf("1", "true", "t", "yes", "y", "on")
    fun asLong(): Long = asString().toDoubleOrNull()?.toLong() ?: 0L
    fun asDouble(): Double = asString().toDoubleOrNull() ?: 0.0
}

class FirebaseRemoteConfig private constructor() {
    private val defaults = mutableMapOf<String, Any?>()

    fun setDefaultsAsync(values: Map<String, Any?>) {
        defaults.putAll(values)
    }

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
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
