/*
 * Stores ad revenue totals, an app-open count, an average user time and several "sent" flags in
 * one private SharedPreferences file, so the values persist across launches. The shared instance
 * comes from obtain. Each flag is read by an is... method and set by the matching mark... method.
 * Revenue is added up as a Float, and the per-threshold and per-interstitial flags use keys built
 * from their arguments. Every write goes through apply, so the save to disk happens in the
 * background after the call returns.
 */
package app.ads.core

import android.content.Context

class AdPrefsTracker(context: Context) {

    private val prefs = context.getSharedPreferences("core_pref_tracker", Context.MODE_PRIVATE)

    /**
     * Each getter returns 0 or false when its key has never been written.
     */
    fun getHomeEventRevenue(): Float = prefs.getFloat(homeEventRevenueKey, 0f)

    fun getAppOpenCount(): Int = prefs.getInt(appOpenCountKey, 0)

    fun getAverageUserTime(): Long = prefs.getLong(averageUserTimeKey, 0L)

    fun getCumulativeRevenue(): Float {
        val cumulativeRevenue: Float = prefs.getFloat(cumulativeRevenueKey, 0f)
        Logger.verbose("get revenue $cumulativeRevenue", "Revenue_")
        return cumulativeRevenue
    }

    /**
     * A count that was never stored reads as 0, so the first call stores 1.
     */
    fun incrementAppOpenCount() {
        val count = getAppOpenCount()
        prefs.edit().putInt(appOpenCountKey, count + 1).apply()
    }

    fun isAverageUserTimeSent(): Boolean = prefs.getBoolean(averageUserTimeSentKey, false)

    fun isCumulativeRevenueSent(revenueValue: Double): Boolean =
        prefs.getBoolean(cumulativeRevenueSentKey(revenueValue), false)

    fun isHomeFirstEventSent(): Boolean = prefs.getBoolean(homeFirstEventSentKey, false)

    fun isInterstitialEventSent(index: Int, eventName: String): Boolean =
        prefs.getBoolean(interstitialEventKey(index, eventName), false)

    fun setAverageUserTime(seconds: Long) =
        prefs.edit().putLong(averageUserTimeKey, seconds).apply()

    fun markAverageUserTimeSent() =
        prefs.edit().putBoolean(averageUserTimeSentKey, true).apply()

    fun saveHomeEventRevenue(amount: Float) {
        Logger.verbose("sent home event > currentCumulativeRevenue : $amount", "Revenue_")
        prefs.edit().putFloat(homeEventRevenueKey, amount).apply()
    }

    fun addCumulativeRevenue(amount: Double) {
        val currentValue = getCumulativeRevenue()
        // The Double is narrowed to Float before adding, so the total keeps only Float precision.
        // For example, a stored 0.5 plus 0.25 saves 0.75.
        val newValue: Float = currentValue + amount.toFloat()
        Logger.verbose("save revenue $newValue", "Revenue_")
        prefs.edit().putFloat(cumulativeRevenueKey, newValue).apply()
    }

    fun markCumulativeRevenueSent(revenueValue: Double) =
        prefs.edit().putBoolean(cumulativeRevenueSentKey(revenueValue), true).apply()

    fun markInterstitialEventSent(index: Int, eventName: String) =
        prefs.edit().putBoolean(interstitialEventKey(index, eventName), true).apply()

    fun markHomeFirstEventSent() {
        // Returns early when the flag is already set, so a repeat call skips the write.
        if (isHomeFirstEventSent()) return
        prefs.edit().putBoolean(homeFirstEventSentKey, true).apply()
    }

    private val appOpenCountKey = "app_open_count"
    private val cumulativeRevenueKey = "adjust_cumulative_revenue_new"
    private val averageUserTimeSentKey = "average_user_time_event_sent"
    private val averageUserTimeKey = "average_user_time_event"
    private val homeEventRevenueKey = "adjust_home_event_sent_revenue"
    private val homeFirstEventSentKey = "adjust_home_first_event_sent"

    /**
     * The key embeds the Double's string form: 1.0 gives "adjust_cumulative_revenue_sent_1.0".
     * Each distinct revenue value therefore gets its own flag.
     */
    private fun cumulativeRevenueSentKey(revenueValue: Double) = "adjust_cumulative_revenue_sent_$revenueValue"

    /**
     * Each pair of index and event name gets its own flag, e.g. 3 and "home" give
     * "adjust_3_inters_event_sent_home".
     */
    private fun interstitialEventKey(index: Int, eventName: String) = "adjust_${index}_inters_event_sent_$eventName"

    companion object {

        @Volatile private var INSTANCE: AdPrefsTracker? = null

        @JvmStatic
        fun obtain(context: Context): AdPrefsTracker = synchronized(this) {
            if (INSTANCE == null) {
                INSTANCE = AdPrefsTracker(context)
            }
            INSTANCE!!
        }
    }
}
