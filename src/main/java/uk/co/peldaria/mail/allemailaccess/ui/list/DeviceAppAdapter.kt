package uk.co.peldaria.mail.allemailaccess.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uk.co.peldaria.mail.allemailaccess.R
import uk.co.peldaria.mail.allemailaccess.data.DeviceAppModel
import uk.co.peldaria.mail.allemailaccess.databinding.ItemDeviceInstalledAppBinding

/**
 * The installed apps, each with a tick when it is saved. A tap hands over the app, whether it
 * was ticked before the tap, and its position.
 */
class DeviceAppAdapter(
    private val onAppTapped: (DeviceAppModel, Boolean, Int) -> Unit,
) : ListAdapter<DeviceAppModel, DeviceAppAdapter.ViewHolder>(DIFF) {

    private var savedPackages: Set<String> = emptySet()

    inner class ViewHolder(val binding: ItemDeviceInstalledAppBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemDeviceInstalledAppBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            val item = getItem(position)
            val isCheck = item.packageName in savedPackages
            iconImage.setImageDrawable(item.getAppIconIfInstalled(root.context))
            nameText.text = item.appName
            statusIcon.setImageResource(if (isCheck) R.drawable.device_app_checked else R.drawable.device_app_unchecked)
            root.setOnClickListener { onAppTapped(item, isCheck, holder.bindingAdapterPosition) }
        }
    }

    /** The saved apps when the list first loads: every row's tick is redrawn. */
    fun setSavedApps(savedApps: List<DeviceAppModel>) {
        savedPackages = savedApps.map { it.packageName }.toSet()
        notifyDataSetChanged()
    }

    /** The saved apps after the row at [position] was tapped: only that row is redrawn. */
    fun updateList(savedApps: List<DeviceAppModel>, position: Int) {
        savedPackages = savedApps.map { it.packageName }.toSet()
        notifyItemChanged(position)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<DeviceAppModel>() {
            override fun areItemsTheSame(oldItem: DeviceAppModel, newItem: DeviceAppModel) =
                oldItem.packageName == newItem.packageName

            override fun areContentsTheSame(oldItem: DeviceAppModel, newItem: DeviceAppModel) = oldItem == newItem
        }
    }
}
