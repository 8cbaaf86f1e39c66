/*
 * Shows the device app list and lets the user save or unsave each app in a database. The device
 * apps are loaded first, and when they arrive the adapter gets them and the progress bar is
 * hidden. Only after that are the saved apps observed, so saved state is applied to rows that
 * already exist. Each row tap records its position and then inserts or deletes the app. The
 * database's next emission is passed back to the adapter with that position.
 */
package uk.co.peldaria.mail.allemailaccess.ui.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import sa.TutorialImages
import uk.co.peldaria.mail.allemailaccess.activity.MainActivity
import uk.co.peldaria.mail.allemailaccess.data.DeviceAppModel
import uk.co.peldaria.mail.allemailaccess.data.room.AppDbModel
import uk.co.peldaria.mail.allemailaccess.data.room.AppDbViewModel
import uk.co.peldaria.mail.allemailaccess.databinding.FragmentAppListBinding
import uk.co.peldaria.mail.allemailaccess.ui.BaseViewBindingFragment

class DeviceAppListFragment : BaseViewBindingFragment<FragmentAppListBinding>(FragmentAppListBinding::inflate) {

    private val dbViewModel: AppDbViewModel by viewModels()
    private val deviceAppViewModel: DeviceAppListViewModel by viewModels()
    private lateinit var deviceAdapter: DeviceAppAdapter
    /**
     * This flag is reset on every view creation, so the first saved-apps emission after the view
     * is rebuilt goes to setSavedApps and not to updateList.
     */
    private var firstLoad = true
    /**
     * This stays -1 until a row is tapped, so database emissions after the first one are ignored
     * until then.
     */
    private var selectedIndex = -1

    private fun subscribeDbViewModel() {
        dbViewModel.getSavedApps().observe(viewLifecycleOwner) {
            if (it != null) {
                val deviceAppList = it.map { dbmodel -> dbmodel.deviceAppModel }
                // The first emission sets the saved apps; later ones update from the last touched position
                if (firstLoad) {
                    firstLoad = false
                    deviceAdapter.setSavedApps(deviceAppList)
                } else {
                    if (selectedIndex != -1) {
                        deviceAdapter.updateList(deviceAppList, selectedIndex)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setupActionBarUp(TutorialImages.actionBarUpIcon)
        firstLoad = true
        deviceAdapter = DeviceAppAdapter { model: DeviceAppModel, isCheck: Boolean, position: Int ->
            selectedIndex = position
            // When isCheck is true the saved app is deleted, otherwise it is inserted, and the
            // resulting database change returns through subscribeDbViewModel together with
            // selectedIndex.
            if (isCheck) dbViewModel.delete(model)
            else dbViewModel.insert(AppDbModel(model))
        }
        val splitDecor = DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(resources.getDrawable(TutorialImages.listDivider, null))
        }
        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = deviceAdapter
            addItemDecoration(splitDecor)
        }

        deviceAppViewModel.getDeviceApps().observe(viewLifecycleOwner) {
            if (it != null) {
                deviceAdapter.submitList(it)
                binding.progressBar.visibility = View.GONE
                // This runs on each non-null device-list emission, so each such emission adds
                // another observer on the saved apps.
                subscribeDbViewModel()
            }
        }
    }
}
