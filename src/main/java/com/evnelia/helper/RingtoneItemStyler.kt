/*
 * Styles one row of a ringtone list from three inputs: day or night mode, whether the row is the
 * selected one, and whether it is a favorite. Each call sets the play button, the row background
 * and the favorite icon outright.
 */
package com.evnelia.helper

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnelia.R

object RingtoneItemStyler {
    fun applyItemStyle(
        isNightMode:Boolean,
        textRingtone: TextView,
        imageMore: ImageView,
        imagePlayStop: ImageView,
        position: Int,
        selectedPosition: Int,
        layoutCategory: ConstraintLayout,
        imageFav: ImageView,
        isFavorite:Boolean
    ) {
        // Text colour and the more icon are set only in day mode; in night mode these views keep
        // what they already show.
        if (!isNightMode) {
            textRingtone.setTextColor(Color.parseColor("#0D2238"))
            imageMore.setImageResource(R.drawable.ic_more)
        }
        // The selected (playing) row shows the pause icon in night mode and the stop icon in day
        // mode; unselected rows show a play icon.
        imagePlayStop.setBackgroundResource(
            if (position == selectedPosition)
                if (isNightMode)
                    R.drawable.ic_pause_stroke
                else
                    R.drawable.ic_stop_ringtone
            else
                if (isNightMode)
                    R.drawable.ic_play_ring
                else
                    R.drawable.ic_play_stroke
        )
        // The selected row gets the same highlight drawable in both modes; other rows get a colour
        // resource for the mode.
        layoutCategory.setBackgroundResource(
            if (position == selectedPosition)
                R.drawable.ringtone_play_bg
            else
                if (isNightMode)
                    R.color.dark_gray_stroke_bg
                else
                    R.color.trans_back_stroke
        )
        // Depends on isFavorite and the mode only, not on selection: a night-mode favorite shows
        // ic_like, a day-mode one ic_like_selected.
        imageFav.setBackgroundResource(
            if (isFavorite)
                if (isNightMode) R.drawable.ic_like else R.drawable.ic_like_selected
            else
                if (isNightMode) R.drawable.ic_unlike else R.drawable.ic_unlike_selected
        )
    }
}
