package com.dorririo.mails.outlook.fragment

import adapters.MailListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dorririo.R
import com.dorririo.databinding.MailOutlookFragmentBinding
import com.dorririo.general.model.CategoryModel
import com.dorririo.general.ui.BaseFragment

/**
 * The Outlook account screen: the header signs in (MSAL single account), then the mail of the
 * folder chosen in the bottom bar, with swipe-delete and opening a mail.
 */
class OutlookFragment : BaseFragment() {

    private val viewModel: OutlookViewModel by viewModels()
    private lateinit var binding: MailOutlookFragmentBinding
    private var category = CategoryModel.Outlook.INBOX

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allEmailActivity?.configure?.outlookConfig?.let { viewModel.start(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MailOutlookFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setFragment(this)
        binding.setViewModel(viewModel)
        if (viewModel.title.value == null) viewModel.title.value = getString(R.string.mail_provider_outlook)

        val adapter = MailListAdapter({ mail, _ ->
            viewModel.service.markAsRead(mail.messageId)
            findNavController().navigate(
                R.id.action_outlookFragment_to_detailFragment, bundleOf(
                    "to" to mail.recipientList, "from" to mail.sender, "userName" to mail.senderName,
                    "email" to viewModel.email.value, "subject" to mail.subject, "content" to mail.body,
                    "date" to mail.date, "mesgId" to mail.messageId, "which" to "outlook",
                    "accessToken" to viewModel.accessToken
                )
            )
        }) { mail, _ -> viewModel.delete(mail) }
        binding.mailList.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
            viewModel.loadCategory(category)
        }
        binding.sidebarButton.setOnClickListener { findNavController().popBackStack() }
        val categories = CategoryModel.Outlook.values()
        binding.bottomBar.setItems(categories.map { getString(it.titleRes) }) {
            category = categories[it]
            viewModel.loadCategory(category)
        }

        viewModel.mails.observe(viewLifecycleOwner) { adapter.setMails(it) }
        viewModel.error.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.error.value = null
                Toast.makeText(requireContext(), it.messageStringRes, Toast.LENGTH_SHORT).show()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back from a mail, the folder is read again (the mail may have been deleted there).
        if (viewModel.mails.value != null) viewModel.loadCategory(category)
    }

    /** Signs in to Outlook, with the given account suggested (null: any account). */
    fun selectAccount(account: String?) {
        viewModel.signIn(requireActivity(), account)
    }
}
