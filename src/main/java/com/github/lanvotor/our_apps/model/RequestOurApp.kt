/*
 * Pairs a link with a list of apps, which is empty when omitted.
 */
package com.github.lanvotor.our_apps.model

import androidx.annotation.Keep

@Keep
data class RequestOurApp(
    val link: String,
    val apps: List<OurApp> = emptyList()
)
