package com.ixrimex.notif

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Runs the listener's database work off the thread that delivers the notifications. */
object CoroutineHelper {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    fun launch(block: Runnable) {
        scope.launch { block.run() }
    }
}
