/*
 * Sets up an app-open interstitial whose fallback load timeout is 30 seconds instead of the base
 * 15 seconds.
 */
package com.github.lanvotor.inters

abstract class ExtendedTimeoutInters(
	private val config: Config
) : ZalteTorInters(
	param = config,
	adSettings = null,
	rewarded = false,
	appOpen = true
) {
	override fun getDefaultTimeout() = 30_000L
}
