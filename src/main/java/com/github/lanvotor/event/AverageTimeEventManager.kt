/*
 * Counts down a configurable interval of time in the app and reports a named event once, carrying
 * the cumulative revenue, to a single listener. The app is expected to share one instance through
 * getOrCreate and to call start and stop as the app comes and goes. On stop, the seconds still
 * left are saved, and the next timer built uses that saved time in place of the configured
 * interval. After the event fires, a persisted flag makes start, stop and setListener do nothing
 * further.
 */
package com.github.lanvotor.event

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import com.github.lanvotor.helper.AdConfig
import app.ads.core.AdPrefsTracker
import java.util.concurrent.TimeUnit

class AverageTimeEventManager(context: Context) {

    /**
     * Resolved on first use. It holds the persisted remaining time, the sent flag and the
     * cumulative revenue that the timer and the public calls all read.
     */
    private val corePrefHelper by lazy { AdPrefsTracker.obtain(context) }

    private val adConfig = AdConfig.getInstance(context)

    interface EventListener {
        fun onEvent(name: String, eventRevenue: Double)
    }

    private var listener: EventListener? = null

    /**
     * Updated on every tick, so stop can save only whole seconds. For example, 45 900 ms left is
     * saved as 45.
     */
    private var remainingSeconds = 0L

    private var timer: CountDownTimer? = null
    private var timerRunning = false

    /**
     * Builds a timer without starting it. Nothing counts down until start is called.
     */
    init {
        createTimer(0)
    }

    /**
     * remainingMillis is time already spent, which shortens the countdown. For example, a 45 s
     * saved time and 5000 passed in gives a 40 s timer.
     */
    private fun createTimer(remainingMillis: Long) {
        // Configured interval (60 s when unset); a saved remaining time replaces it
        val timePerEvent = adConfig.getInt("average_user_time_interval").let {
            val seconds = if (it == 0) 60L else it.toLong()
            TimeUnit.SECONDS.toMillis(seconds)
        }.let {
            val timePerEventNew = TimeUnit.SECONDS.toMillis(corePrefHelper.getAverageUserTime())
            if (timePerEventNew == 0L) it else timePerEventNew
        }
        // With no event name configured, the method returns before any timer is assigned.
        val eventName = adConfig.getString("average_user_time_event").takeIf { it.isNotBlank() } ?: return
        timer = object : CountDownTimer(timePerEvent - remainingMillis, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // The flag turns true only on the first tick; a start call before that tick
                // cancels this timer and builds a new one.
                timerRunning = true
                remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                Log.d("AverageTimeEvent_", "onTick: $remainingSeconds")
            }

            override fun onFinish() {
                // The flag is marked before the listener is called, so the event is reported at
                // most once even across instances and restarts.
                if (!corePrefHelper.isAverageUserTimeSent()) {
                    corePrefHelper.markAverageUserTimeSent()
                    listener?.onEvent(eventName, corePrefHelper.getCumulativeRevenue().toDouble())
                }
            }
        }
    }

    /**
     * Saves the remaining seconds only while the event is still unsent. Clearing the flag lets a
     * later start build a fresh timer.
     */
    fun stop() {
        if (!corePrefHelper.isAverageUserTimeSent()) {
            corePrefHelper.setAverageUserTime(remainingSeconds)
            Log.d("AverageTimeEvent_", "stop timer")
        }
        timer?.cancel()
        timer = null
        timerRunning = false
    }

    /**
     * After the event has been sent, a new listener is ignored.
     */
    fun setListener(listener: EventListener) {
        if (!corePrefHelper.isAverageUserTimeSent()) {
            this.listener = listener
        }
    }

    fun start(remainingMillis: Long = 0) {
        if (!corePrefHelper.isAverageUserTimeSent()) {
            if (!timerRunning) {
                Log.d("AverageTimeEvent_", "startTimer")
                timer?.cancel()
                createTimer(remainingMillis)
                timer?.start()
            }
        }
    }

    companion object {

        /**
         * Creation goes through the synchronized getOrCreate, so concurrent callers get the same
         * instance.
         */
        private var instance: AverageTimeEventManager? = null

        @Synchronized
        fun getOrCreate(context: Context): AverageTimeEventManager =
            instance ?: AverageTimeEventManager(context).also { instance = it }
    }
}
