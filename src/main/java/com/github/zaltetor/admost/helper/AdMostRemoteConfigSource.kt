/*
 * Adapts AdMost remote config to the PrefsHelper.ConfigSource lookups, returning null for
 * parameters the remote config does not define. The boolean and numeric getters each read the key
 * twice with different defaults. getString passes a missing key through as null via its null
 * default.
 */
package com.github.zaltetor.admost.helper

import admost.sdk.base.AdMostRemoteConfig

import com.github.lanvotor.helper.PrefsHelper

class AdMostRemoteConfigSource(
        private val remoteConfig: AdMostRemoteConfig
) : PrefsHelper.ConfigSource {

    // A value counts as set only when both defaults give the same result
    override fun getBoolean(paramName: String): Boolean? {
        val defaultFirstValue = false
        val defaultSecondValue = true
        val firstBool = remoteConfig.getBoolean(paramName, defaultFirstValue)
        val secondBool = remoteConfig.getBoolean(paramName, defaultSecondValue)
        return if (firstBool == secondBool) firstBool else null
    }

    /**
     * Example: a key absent from remote config reads as 1 and then 10, so null is returned; a
     * stored 5 reads as 5 both times and is returned as 5. Longs are narrowed to Int.
     */
    override fun getInt(paramName: String): Int? {
        val defaultFirstValue = 1L
        val defaultSecondValue = 10L
        val firstBool = remoteConfig.getLong(paramName, defaultFirstValue)
        val secondBool = remoteConfig.getLong(paramName, defaultSecondValue)
        return if (firstBool == secondBool) firstBool.toInt() else null
    }

    override fun getDouble(paramName: String): Double? {
        val defaultFirstValue = 1.0
        val defaultSecondValue = 10.0
        val firstBool = remoteConfig.getDouble(paramName, defaultFirstValue)
        val secondBool = remoteConfig.getDouble(paramName, defaultSecondValue)
        return if (firstBool == secondBool) firstBool else null
    }

    override fun getString(paramName: String): String? {
        val firstBool = remoteConfig.getString(paramName, null)
        return firstBool
    }

    override fun getName(): String {
        return "AdMost"
    }
}
