/*
 * Builds an alert dialog around the no-connection layout, with its message set from resources.
 */
package uk.co.peldaria.mail.allemailaccess.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import uk.co.peldaria.mail.allemailaccess.R
import uk.co.peldaria.mail.allemailaccess.databinding.DialogNoConnectionBinding

/** Tells the user that there is no internet connection. */
class NoConnectionDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogNoConnectionBinding.inflate(layoutInflater)
        binding.messageText.setText(R.string.no_connection_message)
        // OK has a null listener, so it only dismisses the dialog; the dialog is rebuilt through
        // onCreateDialog when the fragment is recreated.
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
