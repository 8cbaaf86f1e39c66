/*
 * RecyclerView adapter listing stored app records. setItems replaces the whole list and redraws
 * every row. Each bound row shows the app's icon, name, and last-click date and time, and a tap on
 * the row passes its record to onAppClicked.
 */
package uk.co.peldaria.mail.allemailaccess.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import java.text.SimpleDateFormat
import java.util.Locale
import uk.co.peldaria.mail.allemailaccess.data.room.AppDbModel
import uk.co.peldaria.mail.allemailaccess.databinding.ItemAppBinding

class AppListAdapter(
    private val context: Context,
    private val onAppClicked: (AppDbModel) -> Unit,
) : RecyclerView.Adapter<AppListAdapter.ViewHolder>() {

    private var items: List<AppDbModel> = emptyList()
    /**
     * Lazy, so each formatter is built on first bind using the device locale current at that
     * moment.
     */
    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) }
    private val timeFormat by lazy { SimpleDateFormat("HH:mm:ss", Locale.getDefault()) }
    inner class ViewHolder(val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemAppBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            val item = items[position]
            // An appIcon string that parses as an integer is loaded as that resource id. A null or
            // non-numeric string falls through to the installed app's icon, and the image is left
            // unchanged when neither source gives one.
            item.deviceAppModel.appIcon?.toIntOrNull()?.let {
                iconImage.load(it) {
                    crossfade(true)
                    transformations(RoundedCornersTransformation(8f))
                }
            } ?: item.deviceAppModel.getAppIconIfInstalled(context)?.let { icon ->
                iconImage.load(icon) {
                    crossfade(true)
                    transformations(RoundedCornersTransformation(8f))
                }
            }
            titleText.text = item.deviceAppModel.appName
            // Zero marks an app never clicked and shows dashes. Any other value is treated as
            // epoch milliseconds, split into a yyyy-MM-dd date and an HH:mm:ss time.
            if (item.lastClickedTime != 0L) {
                subtitleText.text = dateFormat.format(item.lastClickedTime)
                detailText.text = timeFormat.format(item.lastClickedTime)
            } else {
                subtitleText.text = "--"
                detailText.text = "--"
            }

            root.setOnClickListener { onAppClicked.invoke(item) }
        }
    }

    override fun getItemCount(): Int = items.size

    fun setItems(newList: List<AppDbModel>) {
        items = newList
        notifyDataSetChanged()
    }
}
