package com.dordavo.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Drags an indicator along its container (of the given width) and reports its position as a fraction
 * of that width.
 */
class IndicatorTouchListener(private val width: Int, private val onRatio: (Float) -> Unit) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val left = (view.x + event.x - view.width / 2f).coerceIn(0f, (width - view.width).coerceAtLeast(0).toFloat())
                view.x = left
                if (width > 0) onRatio(left / width)
            }
        }
        return true
    }
}
