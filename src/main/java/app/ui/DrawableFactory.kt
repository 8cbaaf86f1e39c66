/*
 * Builds drawables for bar items: a tinted copy of an icon resource, a two-state color list keyed
 * on the selected state, and a rectangle with equal rounded corners that can be filled with a
 * faded color and outlined. The icon is mutated and copied before tinting, so the tint stays off
 * other drawables loaded from the same resource.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat

internal object DrawableFactory {

    internal fun getIconDrawable(context: Context, @DrawableRes id: Int, stateList: ColorStateList):
    Drawable {
        val drawable = ContextCompat.getDrawable(context, id).copyDrawable()
        val iconDrawable = DrawableCompat.r(drawable)
        DrawableCompat.setTintList(iconDrawable, stateList)

        return iconDrawable
    }

    internal fun createColorStateList(@ColorInt select: Int, @ColorInt normal: Int): ColorStateList {
        // A ColorStateList uses the first state that matches, so selected views get select and all
        // other views get normal.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(-android.R.attr.state_selected)
        )

        val colors = intArrayOf(
            select,
            normal
        )

        return ColorStateList(states, colors)
    }

    internal fun createRoundedDrawable(@ColorInt color: Int,
                                       fill: Boolean = true,
                                       stroke: Boolean = false,
                                       roundness: Float,
                                       alpha: Float): Drawable {
        val shapeDrawable = GradientDrawable()
        // There are eight values, an x and a y radius for each of the four corners, and all of
        // them equal roundness.
        val cornerRadius = FloatArray(8) { roundness }
        shapeDrawable.shape = GradientDrawable.RECTANGLE
        shapeDrawable.cornerRadii = cornerRadius

        if (fill) {
            // alpha is scaled to 0..255; for example, 0.5 becomes 127 after truncation.
            shapeDrawable.setColor(ColorUtils.k(color, (255 * alpha).toInt()))
        }

        if (stroke) {
            shapeDrawable.setStroke(2.dp, color)
        }

        return shapeDrawable
    }

    private fun Drawable?.copyDrawable(): Drawable {
        return this?.mutate()?.constantState?.newDrawable() ?: throw IllegalStateException("Cannot " +
            "clone existing drawable")
    }

}
