package com.ixmevel

/**
 * Ad shown on the phrase module's home screen: a native ad, or a banner.
 */
enum class HomeAdType {
    NATIVE,
    BANNER
}
