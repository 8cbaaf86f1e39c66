package com.evnelia.data.model

/**
 * A ringtone category of the catalogue, shown as a tile on the home screen.
 */
data class CategoryModel(
    val categoryId: String,
    val categoryName: String
)
