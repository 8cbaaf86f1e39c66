package com.github.lanvotor.callbacks

/** Told of the user's clicks on an ad. */
fun interface ZaltetorAdListener {
    fun onAdClicked()
}
