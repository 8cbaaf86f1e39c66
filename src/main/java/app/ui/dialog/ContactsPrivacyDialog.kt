/*
 * Asks the user in a bottom sheet about contacts access and reports the answer through a
 * DismissListener. Callers use Launcher.showIfNeeded. If READ_CONTACTS is already granted, it
 * reports true at once and shows nothing. Otherwise it builds the sheet and attaches the listener
 * before showing it. A click on either bound view reports whether that view was the allow button,
 * and any cancel reports false.
 */
package app.ui.dialog

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnelia.R
import com.evnelia.RingtoneActivity
import com.evnelia.ViewIds
import com.evnelia.databinding.RingtonePrivacyDialogBinding
import com.utils.AppInfo

class ContactsPrivacyDialog : BottomSheetDialogFragment(), View.OnClickListener {

    interface DismissListener {
        fun onDismiss(allowed: Boolean)
    }

    private var _binding: RingtonePrivacyDialogBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    /**
     * Null until setDismissListener runs, and every report is skipped while it is null.
     */
    private var dismissListener: DismissListener? = null

    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = RingtonePrivacyDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.privacyIcon.setOnClickListener(this)
        binding.dialogTitle.setOnClickListener(this)
        // The app label fills the format argument of the body string.
        if (activity != null) {
            val appName = AppInfo.getAppLabel(requireActivity())
            binding.privacyBody.text = getString(R.string.contacts_privacy_body, appName)
        }

        // The cast needs a RingtoneActivity host. The light colours are applied only when dark
        // mode is off, and otherwise the layout's own look stays.
        if (!(activity as RingtoneActivity).isDarkModeEnabled()) {
            binding.root.setBackgroundResource(R.drawable.contacts_privacy_bg)
            binding.privacyIcon.setImageResource(R.drawable.contacts_privacy_icon)
            binding.actionText.setTextColor(Color.parseColor("#0D2238"))
            binding.privacyBody.setTextColor(Color.parseColor("#0D2238"))
            binding.dialogTitle.setBackgroundResource(R.drawable.contacts_allow_button_bg)
            binding.dialogTitle.setTextColor(Color.WHITE)
        }
    }

    override fun getTheme(): Int {
        return R.style.ContactsPrivacyDialogTheme
    }

    override fun onClick(v: View) {
        // Both clickable views end up here, and only a view whose id equals ViewIds.allowButton
        // counts as consent.
        val allowed = v.id == ViewIds.allowButton
        dismissListener?.onDismiss(allowed)
        // Allowing state loss lets the sheet close even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    /** Swiping the sheet away, back or a tap outside is a refusal too. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissListener?.onDismiss(false)
    }

    companion object Launcher {
        fun showIfNeeded(
            activity: FragmentActivity?,
            dismissListener: DismissListener
        ) {
            if (activity == null) return
            // The permission check runs first, so a user who has already granted it never sees the
            // sheet.
            val granted = activity.checkSelfPermission(Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED
            if (granted) {
                dismissListener.onDismiss(true)
                return
            }

            val fragment = ContactsPrivacyDialog()
            fragment.setDismissListener(dismissListener)
            // The tag is read from a fragment that is not yet added, so it is null here.
            fragment.show(activity.supportFragmentManager, fragment.tag)
        }
    }
}
