package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.model.UserAccount
import com.dorririo.databinding.MailUserItemBinding

/**
 * The saved accounts in the home drawer: a tap opens the account, the delete icon removes it.
 */
class UserListAdapter(
    private val onClick: (UserAccount) -> Unit,
    private val onDelete: (UserAccount) -> Unit
) : RecyclerView.Adapter<UserListAdapter.Holder>() {

    class Holder(val binding: MailUserItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var users: MutableList<UserAccount> = mutableListOf()

    fun setUsers(list: MutableList<UserAccount>) {
        users = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(MailUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = users.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val user = users[position]
        holder.binding.setItem(user)
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { onClick(user) }
        holder.binding.avatarImage.setOnClickListener { onDelete(user) }
    }
}
