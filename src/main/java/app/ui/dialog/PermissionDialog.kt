/*
 * Shows a dialog that offers to allow something, and calls an OnAllowListener only when the user
 * chooses allow. Factory.create is the way to attach a listener, because setListener is private.
 * The layout binding lives only between onCreateView and onDestroyView. onViewCreated restyles the
 * dialog for light mode, wires the two clickable texts and sets the window background.
 */
package app.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evnelia.R
import com.evnelia.RingtoneActivity
import com.evnelia.databinding.RingtonePermissionDialogBinding

class PermissionDialog : DialogFragment() {

    // Valid only between onCreateView and onDestroyView.
    private var _binding: RingtonePermissionDialogBinding? = null
    private val binding get() = _binding!!

    private var listener: OnAllowListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RingtonePermissionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast needs a RingtoneActivity host, and the colours change only when dark mode is
        // off.
        if (!(activity as RingtoneActivity).isDarkModeEnabled()) {
            binding.permissionIcon.setImageResource(R.drawable.permission_icon)
            binding.bodyText.setTextColor(Color.parseColor("#0D2238"))
            binding.permissionMessage.setTextColor(Color.parseColor("#848796"))
            binding.dialogTitle.setTextColor(Color.parseColor("#0D2238"))
        }
        binding.dialogTitle.setOnClickListener {
            onAllowClicked()
        }
        // The message text works as the deny control: it closes the dialog without calling the
        // listener.
        binding.permissionMessage.setOnClickListener {
            onDenyClicked()
        }

        // The !! relies on the fragment being shown as a dialog, so that its dialog exists by now.
        val window = dialog!!.window
        window?.setBackgroundDrawableResource(R.drawable.permission_dialog_bg)
    }

    private fun onDenyClicked() {
        dismissAllowingStateLoss()
    }

    private fun onAllowClicked() {
        // The listener runs before the dismiss, so it still sees the dialog attached.
        listener?.onAllow()
        dismissAllowingStateLoss()
    }

    /**
     * Private, so the factory's apply block is the only place a listener is set.
     */
    private fun setListener(listener: OnAllowListener) {
        this.listener = listener
    }

    interface OnAllowListener {
        fun onAllow()
    }

    companion object Factory {
        fun create(onAllowClickListener: OnAllowListener) = PermissionDialog().apply {
            setListener(onAllowClickListener)
        }
    }
}
