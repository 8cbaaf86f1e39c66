package com.dorririo.mails.imapapi.fragment

import adapters.MailListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorririo.R
import com.dorririo.databinding.MailFragmentImapBinding
import com.dorririo.general.model.CategoryModel
import com.dorririo.general.ui.BaseFragment
import dialog.VerifyErrorModel

/**
 * The IMAP/SMTP account screen: the sign-in form (email and password) until an account is signed
 * in, then its mail by folder with paging, swipe-delete and opening a mail.
 */
class ImapFragment : BaseFragment() {

    private val viewModel: ImapViewModel by viewModels()
    private lateinit var binding: MailFragmentImapBinding
    private var which: String? = null
    private var category = CategoryModel.Imap.INBOX
    private var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        which = arguments?.getString("which")
        // An account opened from the home signs in at once; without one the form shows.
        viewModel.attemptSignIn(arguments?.getString("email"), arguments?.getString("password"), which)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MailFragmentImapBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setFragment(this)
        binding.setViewModel(viewModel)

        val adapter = MailListAdapter({ mail, position ->
            // The IMAP detail finds the mail (and its attachments) by its position in the folder.
            findNavController().navigate(
                R.id.action_imapFragment_to_detailFragment, bundleOf(
                    "to" to mail.recipientList, "from" to mail.sender, "userName" to mail.senderName,
                    "email" to viewModel.email.value, "password" to viewModel.password.value,
                    "subject" to mail.subject, "content" to mail.body, "date" to mail.date,
                    "mesgId" to position.toString(), "which" to "other"
                )
            )
        }) { _, position ->
            // Reloads the first page with the mail at this position deleted on the server.
            page = 0
            viewModel.loadMails(position)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val count = adapter.itemCount
                // A full last page means the folder may hold more: load the next one.
                if (viewModel.progress.value != true && last == count - 1 && count == (page + 1) * PAGE_SIZE) {
                    page++
                    viewModel.loadCategory(category, page, false)
                }
            }
        })
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
            selectCategory(category)
        }
        val categories = CategoryModel.Imap.values()
        binding.bottomBar.setItems(categories.map { getString(it.titleRes) }) { selectCategory(categories[it]) }

        viewModel.mails.observe(viewLifecycleOwner) { adapter.setMails(it) }
        viewModel.hasError.observe(viewLifecycleOwner) { if (it) showErrorDialog() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back from a mail, the folder is read again (the mail may have been deleted there).
        if (viewModel.mails.value != null) selectCategory(category)
    }

    private fun selectCategory(selected: CategoryModel.Imap) {
        category = selected
        page = 0
        viewModel.loadCategory(selected, 0)
    }

    fun attemptLogin() {
        viewModel.hasError.value = false
        viewModel.attemptSignIn(binding.emailField.text?.toString(), binding.passwordField.text?.toString(), which)
    }

    /** Shows the sign-in form, with the given address filled in. */
    fun showAddAccountDialog(email: String?) {
        binding.emailField.setText(email)
        binding.passwordField.setText("")
        viewModel.showEmpty.value = true
    }

    fun showErrorDialog() {
        viewModel.hasError.value = false
        VerifyErrorModel().show(childFragmentManager, "verify_error")
    }

    /** Closes the form back to the signed-in account's mail, or leaves the screen. */
    fun navigateBack() {
        if (viewModel.mails.value != null && viewModel.showEmpty.value == true) {
            viewModel.showEmpty.value = false
        } else {
            findNavController().popBackStack()
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
