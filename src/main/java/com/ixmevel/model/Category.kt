package com.ixmevel.model

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming fields that the JSON converter maps by name.
 */
@Keep
data class Category(
    val category: String,
    val categoryMap: HashMap<String, String>,
    // Phrases in the category (a list of Phrase objects)
    val phrases: List<Phrase>,
    val mode: String,
    val id: Int = 0,
)
