/*
 * Holds the one enable key checked before a native ad loads.
 */
package com.github.lanvotor.module

import java.io.Serializable

class KeyConfigsNative(
    val nativeEnableKey: String
) : Serializable
