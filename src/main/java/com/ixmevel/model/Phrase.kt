/*
 * Holds a phrase, its per-language map, a favourite flag and a language pair; both languages
 * default to "en".
 */
package com.ixmevel.model

import androidx.annotation.Keep

@Keep
data class Phrase(
    var phrase: String,
    var phraseMap: HashMap<String, String>,
    var isFav: Boolean = false,
    var srcLng : String = "en",
    var targetLng : String = "en",
    var favorites: List<Favorite>? = ArrayList()
)
