package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.mail.model.AttachmentInfo
import com.dorririo.databinding.MailItemAttachmentBinding

/**
 * Attachment rows (kind icon, name, size, downloaded state); a tap hands the attachment and its
 * position to [onClick].
 */
class AttachmentAdapter(
    private val onClick: (AttachmentInfo, Int) -> Unit = { _, _ -> }
) : ListAdapter<AttachmentInfo, AttachmentAdapter.Holder>(Diff) {

    class Holder(val binding: MailItemAttachmentBinding) : RecyclerView.ViewHolder(binding.root)

    private object Diff : DiffUtil.ItemCallback<AttachmentInfo>() {
        override fun areItemsTheSame(oldItem: AttachmentInfo, newItem: AttachmentInfo) = oldItem === newItem
        override fun areContentsTheSame(oldItem: AttachmentInfo, newItem: AttachmentInfo) = oldItem == newItem
    }

    fun setItems(items: List<AttachmentInfo>) = submitList(ArrayList(items))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(MailItemAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.setAttachment(item)
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { onClick(item, holder.bindingAdapterPosition) }
    }
}
