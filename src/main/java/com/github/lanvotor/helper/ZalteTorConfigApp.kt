/*
 * Starts Firebase, installs a defaults map in Remote Config, fetches and activates remote values,
 * and then runs whatever update check is waiting for that fetch. byDefaults must run first: it
 * stores the map in the companion's shared defaults, which AdConfig getters fall back to, and it
 * registers the AdConfig singleton as ModuleAds.keyChecker. isRemoteConfigCompleted queues the
 * update dialog and runs it at once if the fetch has already finished; otherwise the fetch
 * listener runs it. In debug mode a finished fetch also logs and saves a table comparing defaults
 * with fetched values.
 */
package com.github.lanvotor.helper

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.analytics
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.github.lanvotor.module.ModuleAds
import com.github.lanvotor.update.DebugRcDialog
import com.github.lanvotor.update.UpdateDialog
import com.github.lanvotor.utils.AdUtils
import com.google.android.gms.tasks.RuntimeExecutionException
import app.ads.core.Logger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import java.io.File
import java.util.TreeSet

class ZalteTorConfigApp(private val appContext: Context) {

    /**
     * Splits the text into 3900-character chunks and logs each one. For 8000 characters the loop
     * runs i = 0..2, giving 0-3900, 3900-7800 and 7800-8000, with the last chunk taken by the end
     * check.
     */
    private fun logLongText(message: String) {
        val maxLogSize: Int = 3900
        for (i in 0..message.length / maxLogSize) {
            val start = i * maxLogSize
            val end = (i + 1) * maxLogSize
            if (end >= message.length) {
                Logger.debug(message.substring(start))
            } else {
                Logger.debug(message.substring(start, end))
            }
        }
    }

    /**
     * Builds a padded table of every default key with its default value, marks keys whose active
     * value came from a fetch, logs it in chunks and overwrites a cache file named after the
     * package.
     */
    private fun logConfigReport() {
        if (defaults == null) {
            Logger.warn("Default values empty!")
            return
        }

        // 1. Categorization trackers
        val abTestKeys = HashSet<String>()
        // Holds keys from both Remote Config and the defaults map, and is used only to size the
        // key column.
        val knownBuiltInKeys = HashSet<String>()

        // 2. Collect all possible keys to calculate formatting width
        val currentRemoteMetadata = Firebase.remoteConfig.all

        currentRemoteMetadata.forEach { (key, value) ->
            // Mark keys whose value source is 2
            if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
                abTestKeys.add(key)
            }
        }

        // Gather all recognized keys from all sources
        knownBuiltInKeys.addAll(Firebase.remoteConfig.all.keys)
        knownBuiltInKeys.addAll(defaults?.keys ?: emptySet())


        var maxKeyLength = 0
        for (key in knownBuiltInKeys) {
            if (key.length >= maxKeyLength) {
                // Width is one more than the longest key seen so far, leaving a space before the
                // colon. A later key as long as the width so far raises it too.
                maxKeyLength = key.length + 1
            }
        }

        val sbAbTestReport = StringBuilder()
        val sbKnownBuiltInReport = StringBuilder()
        val sbUnknownKeysReport = StringBuilder()

        // --- Start with fixed 'defaults' keys map ---
        val sortedDefaultKeys = TreeSet<String>(defaults?.keys)

        // Only keys in the defaults map get a row, in sorted order; keys found only remotely widen
        // the column but are not listed.
        for (key in sortedDefaultKeys) {
            val defaultValue = defaults?.get(key)
            val isAbTest = abTestKeys.contains(key)

            val remoteVal: String
            val prefix: String

            if (isAbTest) {
                // Value currently reported by the registered key checker
                remoteVal = ModuleAds.keyChecker?.getValue(key)?.asString() ?: ""
                prefix = "▣ "
            } else {
                remoteVal = ""
                prefix = "▢ "
            }

            // A fetched value counts as different only when it is non-empty and unequal to the
            // default's toString, so a default of 5 and a remote "5" match.
            val hasDifferentValue = remoteVal.isNotEmpty() && defaultValue?.toString() != remoteVal

            val builder = StringBuilder()
            builder.append("\n")
            builder.append(prefix)
            builder.append(String.format("%-${maxKeyLength}s", key))
            builder.append(": ")
            builder.append(String.format("%s", defaultValue))

            if (hasDifferentValue) {
                builder.append(String.format("\t\t(%s) ******", remoteVal))
            }

            // Keys that were not fetched go to the first section, fetched keys that differ from
            // their default go to the second, and fetched keys equal to their default go to the
            // third.
            if (!isAbTest) {
                sbKnownBuiltInReport.append(builder)
            } else if (hasDifferentValue) {
                sbAbTestReport.append(builder)
            } else {
                sbUnknownKeysReport.append(builder)
            }
        }

        // The header dashes are padded to the key column plus the two-character prefix, so the bar
        // lines up with the rows.
        var text = "\n" +
                "-|-KEY".padEnd(maxKeyLength + 2, '-') +
                String.format("%s", "|-default (remote if different)-") +
                "${sbKnownBuiltInReport}\n" +
                "${sbAbTestReport}\n" +
                "${sbUnknownKeysReport}\n" +
                "------------------\n"

        logLongText(text)

        // The file is rewritten on every report, so it holds only the latest table.
        val reportFile = File(appContext.cacheDir, appContext.packageName)
        reportFile.writeText(text)
    }

    /**
     * Must run before any AdConfig getter relies on defaults, since the map is assigned here
     * before the fetch starts.
     */
    fun byDefaults(byDefaults: Map<String, Any>) {

        ModuleAds.keyChecker = AdConfig.getInstance(appContext)
        FirebaseApp.initializeApp(appContext)

        val debugMode = AdUtils.isDebugMode(appContext)
        val remoteCon = Firebase.remoteConfig

        defaults = byDefaults

        remoteCon.setConfigSettingsAsync(
            remoteConfigSettings {
                // A fetch within an hour of the last successful one is served from cache, and a
                // fetch that runs past 10 seconds fails and takes the failure branch.
                setMinimumFetchIntervalInSeconds(3600L)
                setFetchTimeoutInSeconds(10L)
            })


        remoteCon.setDefaultsAsync(byDefaults)

        val analytics = Firebase.analytics
        analytics.logEvent("remote_config_load_started", null)

        remoteCon.fetchAndActivate().addOnCompleteListener { result ->
            isFetched = true
            try {
                if (result.isSuccessful) {
                    Logger.debug("Config params updated: ${result.result}")
                    if (debugMode) logConfigReport()
                } else {
                    Logger.error("Config params failed : ${result.exception}")
                }

                // Measured from loadStartTime, which is the companion's load time unless
                // isRemoteConfigCompleted reset it first.
                val time = System.currentTimeMillis() - loadStartTime
                Firebase.analytics
                    .logEvent("remote_config_loaded", bundleOf("time" to time))

            } catch (e: RuntimeExecutionException) {
                e.printStackTrace()

                val time = System.currentTimeMillis() - loadStartTime
                Firebase.analytics
                    .logEvent("remote_config_loading_error", bundleOf("time" to time))

                Logger.error("error : ${e.message} or no internet connection")
            }

            // Runs the check queued by isRemoteConfigCompleted, if there is one, and clears it so
            // it cannot run twice.
            pendingAction?.run()
            pendingAction = null
        }
    }

    companion object {
        /**
         * Stays null until byDefaults runs; both AdConfig and the report read the map from here.
         */
        var defaults: Map<String, Any?>? = null
        private var pendingAction: Runnable? = null
        private var isFetched = false

        private var loadStartTime = System.currentTimeMillis()

        /**
         * Only the latest listener is kept, so a second call before the fetch finishes replaces
         * the first queued check. The call also resets loadStartTime, so the timing events measure
         * from here.
         */
        fun isRemoteConfigCompleted(activity: AppCompatActivity, listener: UpdateDialog.UpdateListener) {

            loadStartTime = System.currentTimeMillis()

            pendingAction = Runnable {
                showUpdateWhenReady(activity, listener)
            }
            if (isFetched) {
                pendingAction?.run()
                pendingAction = null
            }
        }

        /**
         * In debug mode DebugRcDialog is shown first, and the update dialog follows once it
         * reports a result, whatever the value of appOpen.
         */
        private fun showUpdateWhenReady(activity: AppCompatActivity, listener: UpdateDialog.UpdateListener) {
            if (AdUtils.isDebugMode(activity)) {
                DebugRcDialog.show(activity, object : UpdateDialog.UpdateListener {
                    override fun onResult(appOpen: Boolean) {
                        UpdateDialog.show(activity, listener)
                    }
                })
            } else {
                UpdateDialog.show(activity, listener)
            }
        }

    }

}
