/*
 * Shows one mail message passed in through fragment arguments and lets the user download its
 * attachments, delete it or reply. onCreate copies the arguments into fields, onCreateView builds
 * the ViewModel and the data binding, and onViewCreated hands the fields to DetailViewModel, which
 * fills its LiveData and starts loading attachments. Taps on the observed attachment list go
 * through download, which picks an Outlook load by position or a direct save of the item,
 * depending on which.
 */
package com.dorririo.general.ui.detail

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.mail.model.AttachmentInfo
import resources.ResourceIds
import adapters.AttachmentAdapter
import com.dorririo.databinding.MailFragmentDetailBinding
import com.dorririo.general.ui.BaseFragment
import com.utils.PermissionUtil
import dialogs.DialogUtil
import gmail.GmailManager

class DetailFragment : BaseFragment() {
    lateinit var detailViewModel: DetailViewModel
    lateinit var binding: MailFragmentDetailBinding
    /**
     * These lateinit fields are set only inside the arguments block of onCreate, and onViewCreated
     * reads them, so the fragment relies on arguments being present.
     */
    private lateinit var to: ArrayList<String>
    private lateinit var from: String
    private lateinit var userName: String
    private lateinit var email: String
    private lateinit var password: String
    private lateinit var content: String
    private lateinit var date: String
    private lateinit var subject: String
    private lateinit var iconUrl: String
    private lateinit var mesgId: String
    private lateinit var threadId: String
    private lateinit var which: String
    private var accessToken: String? = null
    private var gmailRepo : GmailManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            to = bundle.getStringArrayList("to") ?: arrayListOf()
            from = bundle.getString("from") ?: ""
            userName = bundle.getString("userName") ?: ""
            email = bundle.getString("email") ?: ""
            subject = bundle.getString("subject") ?: ""
            content = bundle.getString("content") ?: ""
            date = bundle.getString("date") ?: ""
            mesgId = bundle.getString("mesgId") ?: ""
            threadId = bundle.getString("threadId") ?: ""
            // A missing source defaults to "other", which the ViewModel handles through IMAP for
            // both the attachment fetch and deletion.
            which = bundle.getString("which") ?: "other"
            password = bundle.getString("password") ?: ""
            iconUrl = bundle.getString("iconUrl") ?: ""
            // The token stays nullable instead of defaulting to an empty string. When it is null,
            // setDetailInfo falls through to the IMAP attachment fetch and saveAttachment returns
            // without loading.
            accessToken = bundle.getString("accessToken")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        detailViewModel =
            ViewModelProvider(this)[DetailViewModel::class.java]

        // The fragment itself is bound into the layout alongside the ViewModel. The included
        // mailToMe binding gets its own lifecycle owner and ViewModel so that its LiveData
        // expressions update as well.
        binding = MailFragmentDetailBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@DetailFragment
            viewModel = detailViewModel
            fragment = this@DetailFragment

            mailToMe.apply {
                lifecycleOwner = this@DetailFragment
                viewModel = detailViewModel
            }
        }
        gmailRepo = context?.let { GmailManager(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after the binding exists, so the LiveData it fills are already observed. It
        // also starts the attachment fetch, whose result arrives through attachments.
        detailViewModel.setDetailInfo(to, from, userName, content, date, subject, iconUrl, mesgId, which, email, password, accessToken)

        val adapter = AttachmentAdapter { listItem, position ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                PermissionUtil.requestPermissions(activity, { download(position, listItem) },
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                download(position, listItem)
            }
        }
        binding.attachmentList.adapter = adapter
        detailViewModel.attachments.observe(viewLifecycleOwner, adapter::submitList)
    }

    private fun download(pos: Int, listItem: AttachmentInfo) {
        // Outlook attachments are loaded again from the service by message id and list position
        // using the token. Other sources pass the list item itself to saveFile.
        if (which == "outlook") {
            detailViewModel.saveAttachment(accessToken, mesgId, pos)
        } else {
            detailViewModel.saveFile(listItem)
        }
    }

    fun btnDeleteClick() {
        DialogUtil.showConfirm(activity) { confirmed ->
            if (confirmed) {
                // Deletion needs a folder id from the Gmail category data; if that value is
                // missing or has no id, nothing is deleted.
                gmailRepo?.getCategoryData()?.value?.let { categoryModel ->
                    categoryModel.id?.let { folderId ->
                        detailViewModel.deleteMail(folderId)
                    }
                }
                // This runs on every confirmation, so the screen closes even when no folder id was
                // found and nothing was deleted.
                findNavController().popBackStack()
            }
        }
    }

    fun btnReplyClick() {
        // Replies from the account held in the ViewModel's email to the sender in its from
        // LiveData. The original subject, date and message id are carried to the send screen.
        navigateToSend(
            ResourceIds.actionSend,
            which,
            sAccount = detailViewModel.email.value,
            sAccountPass = password,
            to = detailViewModel.from.value, // Reply to sender
            subject = subject,
            date = date,
            messageId = mesgId,
            accessToken = accessToken
        )
    }

}
