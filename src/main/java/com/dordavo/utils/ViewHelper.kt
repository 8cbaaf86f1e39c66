package com.dordavo.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.Toast
import androidx.cardview.widget.CardView
import java.io.File
import java.io.FileOutputStream

object ViewHelper {

    /** Draws the card into a PNG in the app's files and hands back its path. */
    fun captureCard(card: CardView, activity: Activity, onSaved: (String) -> Unit) {
        val bitmap = Bitmap.createBitmap(card.width.coerceAtLeast(1), card.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        card.draw(Canvas(bitmap))
        val file = File(activity.filesDir, "custom_edge_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        onSaved(file.absolutePath)
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Shows the colours as a left-to-right gradient. */
    fun setGradient(imageView: ImageView, colors: IntArray) {
        imageView.setImageDrawable(GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors))
    }
}
