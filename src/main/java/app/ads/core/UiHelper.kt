/*
 * Holds view helpers that recolour drawables by their concrete type, put a font span on text,
 * judge how dark a colour is, and detach a view. The drawable and text helpers do nothing when
 * AdUtils.canShowAds says no.
 */
package app.ads.core

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.github.lanvotor.ZalteTorFonts
import com.github.lanvotor.ZalteTorColors
import com.github.lanvotor.utils.AdUtils

object UiHelper {

    fun tintDrawable(
        context: Context?,
        drawableRes: Int,
        colorRes: Int,
        isSelected: Boolean = false,
        isAd: Boolean = true
    ): Drawable? {
        // Returns null before any resource lookup. Past this check, context is dereferenced with
        // !!.
        if (!AdUtils.canShowAds(context)) return null

        val drawable = ContextCompat.getDrawable(context!!, drawableRes)

        // Color resolution (0 -> default color); a missing resource keeps the raw value
        val colorInt = try {
            // A colorRes of 0 picks the library default. If the lookup throws NotFoundException,
            // colorRes itself is used as the colour int, so a raw ARGB value passed here is
            // applied as-is.
            if (colorRes != 0) {
                ContextCompat.getColor(context, colorRes)
            } else {
                ContextCompat.getColor(context, ZalteTorColors.DEFAULT_COLOR)
            }
        } catch (_: Resources.NotFoundException) {
            colorRes
        }

        drawable?.mutate() // avoid affecting other views sharing the drawable

        when (drawable) {
            // VectorDrawable — color filter
            is VectorDrawable -> {
                // SRC_ATOP keeps the vector's own alpha shape and replaces only its colour.
                val filter = PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_ATOP)
                drawable.colorFilter = filter
            }

            // GradientDrawable — stroke + optional solid fill
            is GradientDrawable -> {
                // The 3-pixel stroke is always set. The solid fill is added only when isAd is
                // false.
                drawable.setStroke(3, colorInt)
                if (!isAd) {
                    drawable.setColor(colorInt)
                }
            }

            // LayerDrawable — [background, icon]
            is LayerDrawable -> {
                // Layer 0 is expected to be a GradientDrawable. If it is not, bg is null and only
                // the icon layer is coloured.
                val bg = drawable.getDrawable(0) as? GradientDrawable
                val icon = drawable.getDrawable(1)

                // In both branches the stroke width is 2. Drawables of any other type are returned
                // with no colour change.
                if (isSelected) {
                    // Selected: fill the bg with color, icon -> black
                    bg?.let {
                        it.setColor(colorInt)
                        it.setStroke(2, colorInt)
                    }

                    icon?.let {
                        DrawableCompat.setTint(it, Color.BLACK)
                    }
                } else {
                    // Unselected: stroke on the bg only when isAd, icon tinted with the color
                    bg?.let {
                        if (isAd) {
                            it.setStroke(2, colorInt)
                        }
                    }

                    icon?.let {
                        DrawableCompat.setTint(it, colorInt)
                    }
                }
            }
        }

        return drawable
    }

    /**
     * Weighs the channels 0.299/0.587/0.114 and divides by 255 to get brightness from 0 to 1, then
     * subtracts it from 1. White gives 0 and black gives 1. Pure red gives 0.701, so a threshold
     * of 0.5 returns true.
     */
    fun isContrastEnough(color: Int, threshold: Double): Boolean =
        1 - ((0.299 * Color.red(color)) + (0.587 * Color.green(color)) + (0.114 * Color.blue(color))) / 255 >= threshold

    fun styleText(context: Context?, text: String?, fontId: Int = ZalteTorFonts.DEFAULT_FONT): SpannableString {
        val spannableString = SpannableString(text)
        // For empty text, when ads can't be shown, or when the font fails to load, the text comes
        // back without any span.
        if (text.isNullOrEmpty() || !AdUtils.canShowAds(context)) return spannableString

        val font = ResourcesCompat.getFont(context!!, fontId) ?: return spannableString
        // On API 28 and above the loaded font is applied. Below that a bold style is used and
        // fontId has no effect on the result.
        val span: Any = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypefaceSpanFactory.createSpan(font)
        } else {
            StyleSpan(Typeface.BOLD)
        }
        // With INCLUSIVE_INCLUSIVE, text inserted at either end also takes the span.
        spannableString.setSpan(span, 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableString
    }

    fun View.removeFromParent() {
        if (parent == null) return
        // Only a ViewGroup parent removes the view. Any other kind of parent leaves it attached.
        if (parent is ViewGroup) {
            (parent as ViewGroup).removeView(this)
        }
    }
}
