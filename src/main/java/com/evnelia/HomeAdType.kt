package com.evnelia

/**
 * Ad shown on the ringtone module's home screen: a native ad, or a banner.
 */
enum class HomeAdType {
    NATIVE,
    BANNER
}
