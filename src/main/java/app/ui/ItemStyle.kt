/*
 * Picks a drawing style for each bar item style value. The drawable the chosen subclass creates is
 * wrapped in a state list and registered only for the selected state, so unselected items get no
 * drawable from it.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import github.com.st235.lib_expandablebottombar.ExpandableBottomBar

internal abstract class ItemStyle {

    companion object {

        fun forStyle(style: ExpandableBottomBar.ItemStyle): ItemStyle {
            // The when has no else branch, so every new style value needs a matching case here.
            return when (style) {
                ExpandableBottomBar.ItemStyle.NORMAL -> NormalItemStyle()
                ExpandableBottomBar.ItemStyle.OUTLINE -> OutlineItemStyle()
                ExpandableBottomBar.ItemStyle.STROKE -> StrokeItemStyle()
            }
        }

    }

    protected abstract fun createDrawable(
        @ColorInt color: Int,
        @Dimension size: Float,
        @Dimension strokeWidth: Float
    ): Drawable

    fun createStateDrawable(
        @ColorInt color: Int,
        @Dimension size: Float,
        @Dimension strokeWidth: Float
    ): Drawable {
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected),
                createDrawable(color, size, strokeWidth))
        }
    }

}
