/*
 * Animates this group's next layout changes with an AutoTransition lasting duration milliseconds.
 */
package app.ui

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.ViewGroup

fun ViewGroup.delayTransition(duration: Long) {
    val transition = AutoTransition()
    transition.duration = duration
    TransitionManager.beginDelayedTransition(this, transition)
}
