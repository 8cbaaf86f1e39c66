package com.github.lanvotor.inters

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.github.lanvotor.R
import com.github.lanvotor.helper.AdConfig
import com.github.lanvotor.utils.AdUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * AdLoadingDialog
 *
 * Shows a non-cancelable loading dialog over an AppCompatActivity,
 * waits for a delay, then runs the listener and dismisses itself.
 */
class AdLoadingDialog : DialogFragment() {

    private var listener: () -> Unit = {}
    private var delayMillis: Long = 500L

    private fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zaltetor_ad_loading, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog cannot be dismissed by back or outside touch, so the listener always runs
        // after the delay unless the fragment is destroyed.
        setCancelable(false)
        // Tying the coroutine to the fragment lifecycle cancels the delay and listener if the
        // dialog is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(delayMillis)
            listener.invoke()
            // State-loss dismissal avoids an exception when the activity has already saved its
            // state.
            dismissAllowingStateLoss()
        }
    }

    companion object {

        /**
         * Creates and shows the ad loading dialog.
         *
         * @param activity The activity hosting the dialog.
         * @param listener The listener to handle events after showing the dialog.
         * @return The dialog fragment instance.
         */
        fun createAndShow(activity: Activity?, listener: () -> Unit): AdLoadingDialog {
            val dialog = AdLoadingDialog()

            // The returned dialog is never shown and its listener never runs when the activity is
            // not alive.
            if (!AdUtils.isActivityAlive(activity)) return dialog // skip if the activity is not usable

            dialog.setListener(listener)
            // A non-AppCompat activity gets no dialog and the listener is never invoked.
            if (activity != null && AdUtils.isActivityAlive(activity) && activity is AppCompatActivity) {
                val warningTime = AdConfig.getInstance(activity).getInt("adwarning_time")
                // A negative time skips the dialog and runs the listener at once; zero keeps the
                // default 500 ms delay.
                if (warningTime < 0) {
                    // negative time: run the listener right away
                    listener.invoke()
                } else {
                    if (warningTime > 0) {
                        dialog.delayMillis = warningTime.toLong()
                    }
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    transaction.add(dialog, dialog.tag)
                    transaction.commitAllowingStateLoss()

                }
            }
            return dialog
        }
        
    }

}
