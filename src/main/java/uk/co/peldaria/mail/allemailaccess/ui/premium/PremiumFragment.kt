package uk.co.peldaria.mail.allemailaccess.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import uk.co.peldaria.mail.allemailaccess.databinding.FragmentSubsBinding
import uk.co.peldaria.mail.allemailaccess.viewmodel.SharedViewModel

/** The premium screen (premiumFragment); leaving it reports a subscription status change. */
class PremiumFragment : Fragment() {
    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSubsBinding.inflate(inflater, container, false).root

    override fun onDestroy() {
        super.onDestroy()
        sharedViewModel.notifySubsStatusChanged()
    }
}
