/*
 * Holds one saved translation: source and target text and their languages.
 */
package com.ixmevel.model

import androidx.annotation.Keep

@Keep
data class Favorite(
    val src: String,
    val target: String,
    val srcLng: String,
    val targetLng: String
)
