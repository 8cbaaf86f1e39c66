package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mail.model.MailMessage
import com.dorririo.databinding.MailItemLayoutBinding

/**
 * Mail rows: a tap on the row opens the mail, swiping it aside shows the delete button.
 */
class MailListAdapter(
    private val onOpen: (MailMessage, Int) -> Unit,
    private val onDelete: (MailMessage, Int) -> Unit
) : RecyclerView.Adapter<MailListAdapter.Holder>() {

    class Holder(val binding: MailItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    private var mails: List<MailMessage> = emptyList()

    fun setMails(list: List<MailMessage>) {
        mails = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(MailItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = mails.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val mail = mails[position]
        holder.binding.setMail(mail)
        holder.binding.executePendingBindings()
        holder.binding.swipeLayout.close()
        holder.binding.rootLayout.setOnClickListener { onOpen(mail, holder.bindingAdapterPosition) }
        holder.binding.stateIcon.setOnClickListener {
            holder.binding.swipeLayout.close()
            onDelete(mail, holder.bindingAdapterPosition)
        }
    }
}
