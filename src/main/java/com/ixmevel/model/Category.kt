package com.ixmevel.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keep stops shrinking from renaming fields that the JSON converter maps by name.
 */
@Keep
@Entity(tableName = "category")
data class Category(
    val category: String,
    val categoryMap: HashMap<String, String>,
    // Phrases in the category (a list of Phrase objects)
    val phrases: List<Phrase>,
    val mode: String,
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
)
