package com.ixmevel.repo

import com.ixmevel.R
import com.ixmevel.model.Country

/**
 * The languages the phrase book offers (the phrase server's data has each of them), with their
 * names and flags. Right-to-left languages are shown but not spoken.
 */
object CountryRepository {
    val countries = listOf(
        Country("en", R.string.ph_lang_en, R.drawable.ph_flag_en),
        Country("es", R.string.ph_lang_es, R.drawable.ph_flag_es),
        Country("fr", R.string.ph_lang_fr, R.drawable.ph_flag_fr),
        Country("de", R.string.ph_lang_de, R.drawable.ph_flag_de),
        Country("ar", R.string.ph_lang_ar, R.drawable.ph_flag_ar),
    )

    val languageCodes = countries.map { it.lng }

    val rtlLanguageCodes = listOf("ar")
}
