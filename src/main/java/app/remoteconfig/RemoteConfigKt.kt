/*
 * Remote configuration helpers: one returns the shared FirebaseRemoteConfig instance, and the
 * other builds RemoteConfigSettings by running a block on a new Builder.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import firebase.AnalyticsKeys
import settings.RemoteConfigSettings

fun AnalyticsKeys.getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: RemoteConfigSettings.Builder.() -> Unit): RemoteConfigSettings {
    val builder = RemoteConfigSettings.Builder()
    builder.init()
    return builder.build()
}
