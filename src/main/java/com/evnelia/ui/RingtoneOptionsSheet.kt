package com.evnelia.ui

import android.Manifest
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.ContactsPrivacyDialog
import com.evnelia.R
import com.evnelia.RingtoneActivity
import com.evnelia.data.model.RingtoneModel
import com.evnelia.databinding.LayoutRingtoneOptionsBinding
import com.evnelia.databinding.RingtoneItemBottomBinding
import com.evnelia.helper.MyRingtoneManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * What can be done with one ringtone: set it as the ringtone, notification sound or alarm, set it
 * for a contact, or share it. The chosen action runs after the module's interstitial.
 */
class RingtoneOptionsSheet : BottomSheetDialogFragment() {

    private class Option(val label: Int, val icon: Int, val action: (RingtoneActivity) -> Unit)

    private var _binding: LayoutRingtoneOptionsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutRingtoneOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val ringtone = RingtoneModel(args.getString(ARG_NAME)!!, args.getString(ARG_URL)!!)
        val isNightMode = (requireActivity() as RingtoneActivity).isDarkModeEnabled()
        if (!isNightMode) binding.root.setBackgroundColor(Color.WHITE)

        val options = listOf(
            Option(R.string.ringtone_option_ringtone, R.drawable.ringtone_option_ringtone) {
                it.checkAndSetRingtone(RingtoneManager.TYPE_RINGTONE, ringtone)
            },
            Option(R.string.ringtone_option_notification, R.drawable.ringtone_option_notification) {
                it.checkAndSetRingtone(RingtoneManager.TYPE_NOTIFICATION, ringtone)
            },
            Option(R.string.ringtone_option_alarm, R.drawable.ringtone_option_alarm) {
                it.checkAndSetRingtone(RingtoneManager.TYPE_ALARM, ringtone)
            },
            Option(R.string.ringtone_option_contact, R.drawable.ringtone_option_contact) {
                setForContact(it, ringtone)
            },
            Option(R.string.ringtone_option_share, R.drawable.ringtone_option_share) {
                MyRingtoneManager.downloadAndShare(it, ringtone)
            }
        )
        binding.optionsList.layoutManager = LinearLayoutManager(context)
        binding.optionsList.adapter = OptionsAdapter(options, isNightMode) { option ->
            val activity = requireActivity() as RingtoneActivity
            dismiss()
            activity.runAfterAd { option.action(activity) }
        }
    }

    /** The privacy notice first (unless contacts may be read already), then the permissions. */
    private fun setForContact(activity: RingtoneActivity, ringtone: RingtoneModel) {
        ContactsPrivacyDialog.showIfNeeded(activity, object : ContactsPrivacyDialog.DismissListener {
            override fun onDismiss(allowed: Boolean) {
                if (!allowed) return
                activity.curRingtoneModel = ringtone
                activity.setShowOnResume(false)
                activity.requestContactPermissions.launch(
                    arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                )
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private class OptionsAdapter(
        private val options: List<Option>,
        private val isNightMode: Boolean,
        private val onClick: (Option) -> Unit
    ) : RecyclerView.Adapter<OptionsAdapter.Holder>() {

        class Holder(val binding: RingtoneItemBottomBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(RingtoneItemBottomBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = options.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val option = options[position]
            holder.binding.firstIcon.setImageResource(option.icon)
            holder.binding.label.setText(option.label)
            if (!isNightMode) holder.binding.label.setTextColor(Color.parseColor("#0D2238"))
            holder.binding.container.setOnClickListener { onClick(option) }
        }
    }

    companion object {
        const val TAG = "ringtone_options"
        private const val ARG_NAME = "ringtoneName"
        private const val ARG_URL = "ringtoneUrl"

        fun newInstance(ringtone: RingtoneModel) = RingtoneOptionsSheet().apply {
            arguments = bundleOf(ARG_NAME to ringtone.ringtoneName, ARG_URL to ringtone.ringtoneUrl)
        }
    }
}
