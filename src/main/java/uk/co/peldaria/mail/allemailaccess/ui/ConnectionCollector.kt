/*
 * Collects connectivity states for a fragment. Each value is stored in the fragment's connected
 * flag and logged, and a false value shows a NoConnectionDialog on the hosting activity's fragment
 * manager.
 */
package uk.co.peldaria.mail.allemailaccess.ui

import kotlinx.coroutines.flow.FlowCollector
import uk.co.peldaria.mail.allemailaccess.dialog.NoConnectionDialog
import uk.co.peldaria.mail.allemailaccess.utils.logDebug

internal class ConnectionCollector(private val fragment: BaseViewBindingFragment<*>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleConnectionState(value)
    }

    private fun handleConnectionState(connected: Boolean) {
        fragment.setConnected(connected)
        logDebug("BaseViewBindingFragment isConnected:$connected")
        if (!connected) {
            val fm = fragment.activity?.supportFragmentManager
            // The activity is null while the fragment is detached, and then no dialog is shown.
            if (fm != null) {
                NoConnectionDialog().show(
                    fm,
                    "no_connection_dialog"
                )
            }
        }
    }
}
