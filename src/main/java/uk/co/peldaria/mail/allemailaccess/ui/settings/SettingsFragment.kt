/*
 * Builds the settings screen. Four cards open the premium screen, the share chooser, the rate
 * dialog shown at once without launch counting, and the licence list. A switch mirrors and toggles
 * the static notification. The binding exists from onCreateView to onDestroyView, and
 * onViewCreated wires every listener. After each change request the switch is set again from the
 * stored state rather than left at the tapped value.
 */
package uk.co.peldaria.mail.allemailaccess.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.github.lanvotor.staticnotif.StaticNotification
import com.utils.AboutLibsHelper
import uk.co.peldaria.mail.allemailaccess.R
import uk.co.peldaria.mail.allemailaccess.databinding.FragmentSettingsBinding
import uk.co.peldaria.mail.allemailaccess.utils.AppInstallChecker
import uk.co.peldaria.mail.allemailaccess.utils.ShareHelper

/**
 * The settings screen (settingsFragment): premium, share, rate and open-source licences, and the
 * switch for the static notification.
 */
class SettingsFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment holds no views once
     * its view is gone.
     */
    private var _binding: FragmentSettingsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSettingsBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Wires nothing when the binding is already gone.
        val binding = _binding ?: return
        val activity = requireActivity()
        binding.cardFirst.setOnClickListener { findNavController().navigate(R.id.premiumFragment) }
        binding.cardSecond.setOnClickListener { ShareHelper.shareApp(activity) }
        // showNow with cancelable true shows the dialog at once with no launch counting, and back
        // or a tap outside closes it.
        binding.cardThird.setOnClickListener { AppInstallChecker.rateDialog().showNow(activity, true) }
        binding.cardFourth.setOnClickListener { AboutLibsHelper.show(activity) }

        val switch = binding.switchCompat
        // Set before the listener is attached, so this first assignment sends no change request.
        switch.isChecked = StaticNotification.isNotifEnabled(activity)
        switch.setOnCheckedChangeListener { _, isChecked ->
            // Turning it on may ask for the notification permission; once that is answered the
            // switch shows what was stored.
            StaticNotification.changeNotifStatus(activity, isChecked) {
                switch.isChecked = StaticNotification.isNotifEnabled(activity)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
