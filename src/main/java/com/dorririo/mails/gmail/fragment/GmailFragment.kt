package com.dorririo.mails.gmail.fragment

import adapters.MailListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dorririo.R
import com.dorririo.databinding.MailGmailFragmentBinding
import com.dorririo.general.model.CategoryModel
import com.dorririo.general.ui.BaseFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import launcher.ActivityLauncher

/**
 * The Gmail account screen: signs in to Google (or takes the account already signed in), then
 * lists its mail by category, with swipe-delete, refresh and opening a mail.
 */
class GmailFragment : BaseFragment() {

    private val viewModel: GmailViewModel by viewModels()
    private lateinit var binding: MailGmailFragmentBinding
    private lateinit var launcher: ActivityLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launcher = ActivityLauncher(this) { viewModel.refreshAccount() }
        if (savedInstanceState != null) return
        if (GoogleSignIn.getLastSignedInAccount(requireContext()) != null) viewModel.refreshAccount()
        else viewModel.signInAccount(requireActivity(), launcher)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MailGmailFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setFragment(this)
        binding.setViewModel(viewModel)

        val adapter = MailListAdapter({ mail, _ ->
            viewModel.openMail(mail.messageId)
            findNavController().navigate(
                R.id.action_gmailFragment_to_detailFragment, bundleOf(
                    "to" to mail.recipientList, "from" to mail.sender, "userName" to mail.senderName,
                    "email" to viewModel.email.value, "subject" to mail.subject, "content" to mail.body,
                    "date" to mail.date, "mesgId" to mail.messageId, "which" to "gmail"
                )
            )
        }) { mail, _ -> viewModel.deleteMail(mail) }
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
            viewModel.selectCategory(viewModel.getCategory(), true, true)
        }
        val categories = CategoryModel.Gmail.values()
        binding.bottomBar.setItems(categories.map { getString(it.titleRes) }) {
            viewModel.selectCategory(categories[it], true, true)
        }
        viewModel.mails.observe(viewLifecycleOwner) { adapter.setMails(it) }
        return binding.root
    }

    /** Writes a mail from the signed-in account: to [email], or to no one yet when null. */
    fun replyTo(email: String?) {
        if (viewModel.email.value == null) {
            // Nobody is signed in: the header and the compose button sign in first.
            viewModel.signInAccount(requireActivity(), launcher)
            return
        }
        findNavController().navigate(
            R.id.action_gmailFragment_to_sendFragment,
            bundleOf("from" to email, "email" to viewModel.email.value, "which" to "gmail")
        )
    }

    fun signOut() {
        viewModel.signOutAccount()
    }
}
