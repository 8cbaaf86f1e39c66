/*
 * Pairs a language code with title and flag resource ids. The companion extensions look the code
 * up in CountryRepository.countries and fall back to default resources when no entry matches.
 */
package com.ixmevel.model

import res.DrawableRes
import res.StringRes
import androidx.annotation.Keep
import com.ixmevel.repo.CountryRepository

@Keep
data class Country(
    val lng: String,
    val title: Int,
    val flag: Int,
) {
    companion object {
        fun Country.getFlagOf(): Int =
            CountryRepository.countries.firstOrNull { it.lng == this.lng }?.flag
                ?: DrawableRes.DEFAULT_FLAG

        fun Country.getTitleOf(): Int =
            CountryRepository.countries.firstOrNull { it.lng == this.lng }?.title
                ?: StringRes.DEFAULT_TITLE
    }
}
