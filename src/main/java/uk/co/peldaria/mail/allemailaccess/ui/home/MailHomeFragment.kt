/*
 * Lists the saved apps from the database in the top recycler, shows the empty text when there are
 * none, and opens the installed-app picker from the card. Tapping a saved app launches it and
 * writes back its raised click count and time.
 */
package uk.co.peldaria.mail.allemailaccess.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import uk.co.peldaria.mail.allemailaccess.R
import uk.co.peldaria.mail.allemailaccess.data.room.AppDbModel
import uk.co.peldaria.mail.allemailaccess.data.room.AppDbViewModel
import uk.co.peldaria.mail.allemailaccess.databinding.FragmentHomeBinding

/** The hub's home screen (nav_home): the saved apps, and the card that opens the installed-app picker. */
class MailHomeFragment : Fragment() {
    private var _binding: FragmentHomeBinding? = null
    private val dbViewModel: AppDbViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHomeBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding!!
        val appAdapter = AppListAdapter(requireContext()) { openApp(it) }
        binding.recyclerViewTop.adapter = appAdapter
        // Observed with the view's lifecycle, so the observer ends with the view and a rebuilt
        // view gets a new one.
        dbViewModel.getSavedApps().observe(viewLifecycleOwner) { apps ->
            appAdapter.setItems(apps)
            binding.emptyText.isVisible = apps.isEmpty()
        }
        binding.cardView.setOnClickListener { findNavController().navigate(R.id.deviceAppListFragment) }
    }

    /** Opens the saved app through its launch intent and records the click. */
    private fun openApp(model: AppDbModel) {
        // An app with no launch intent, such as one since uninstalled, is neither counted nor
        // opened.
        val launch = requireContext().packageManager.getLaunchIntentForPackage(model.packageName) ?: return
        model.clickCount++
        model.lastClickedTime = System.currentTimeMillis()
        // The row is changed in place and written on the IO thread; the launch does not wait for
        // the write.
        dbViewModel.update(model)
        startActivity(launch)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
