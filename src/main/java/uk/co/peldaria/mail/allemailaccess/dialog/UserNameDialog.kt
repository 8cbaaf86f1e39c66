/*
 * Loads the stored user name into the shared profile layout and hides its email and phone views.
 * On Save it writes a non-blank name back to preferences and signals the activity-scoped
 * SharedViewModel.
 */
package uk.co.peldaria.mail.allemailaccess.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import uk.co.peldaria.mail.allemailaccess.R
import uk.co.peldaria.mail.allemailaccess.databinding.UserProfileLayoutBinding
import uk.co.peldaria.mail.allemailaccess.utils.PrefManager
import uk.co.peldaria.mail.allemailaccess.viewmodel.SharedViewModel

/** Edits the user name shown in the drawer header. */
class UserNameDialog : DialogFragment() {
    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val prefManager = PrefManager(requireContext())
        val binding = UserProfileLayoutBinding.inflate(layoutInflater)
        binding.nameInput.setText(prefManager.getUserName())
        binding.tvEmail.visibility = View.GONE
        binding.tvPhone.visibility = View.GONE
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.user_name_title)
            .setView(binding.root)
            .setPositiveButton(R.string.save) { _, _ ->
                val name = binding.nameInput.text.toString().trim()
                // The input is trimmed first, so a name of only spaces becomes empty and nothing
                // is saved; the old name stays.
                if (name.isNotEmpty()) {
                    prefManager.setUserName(name)
                    // The signal goes through the activity's view model, so screens outside this
                    // dialog can reread the name.
                    sharedViewModel.notifyProfileChanged()
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
