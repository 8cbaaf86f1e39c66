package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dorririo.databinding.MailVerifyErrorDialogBinding

/**
 * The dialog shown when a mail sign-in fails: what to check, and OK to dismiss it.
 */
class VerifyErrorModel : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MailVerifyErrorDialogBinding.inflate(inflater, container, false)
        binding.setDialogModel(this)
        binding.executePendingBindings()
        return binding.root
    }
}
