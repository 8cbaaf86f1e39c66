package com.github.lanvotor.tutorial

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Design parameters of the tutorial screens.
 */
object DesignParams {

    /**
     * One tutorial page: its picture, title and description. A null [backgroundColor] keeps the
     * layout's background; [centerCrop] makes the picture fill its box instead of fitting in it.
     */
    data class TutParams(
        @DrawableRes val image: Int,
        @StringRes val title: Int,
        @StringRes val description: Int,
        @ColorRes val backgroundColor: Int? = null,
        val centerCrop: Boolean = false,
    )
}
