/*
 * Composes and sends a mail through one of three back ends chosen by the which argument ("gmail",
 * "outlook" or "other"). The form fields and the picked attachments go to SendViewModel. Arguments
 * read in onCreate decide the back end and whether sendMail sends a new message or a reply. The
 * fragment passes itself as SendListener, so results come back through onSend and onError.
 * Attachments from two pickers are copied to files and collected in one shared list, which every
 * send, reply and draft call receives. Closing asks through DraftDialog whether to save a draft,
 * then navigates back.
 */
package com.dorririo.general.ui.send

import adapters.AttachmentAdapter
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import com.dorririo.databinding.MailSendFragmentBinding
import com.dorririo.general.model.Error
import com.dorririo.general.ui.BaseFragment
import dialog.DraftDialog
import listener.SendListener
import app.mail.model.AttachmentInfo
import res.MenuRes
import res.ResourceIds
import res.StringRes
import util.FileTypeDetector
import util.ToastUtils
import java.io.File

class SendFragment : BaseFragment(), SendListener {
    private lateinit var vm: SendViewModel
    private lateinit var binding: MailSendFragmentBinding
    private var email: String? = null
    private var password = ""
    private var accessTokenOutlook: String? = null
    internal var which: String? = null
    private var from: String? = null

    private var body: String? = null
    private var mesgId: String? = null
    private var subject: String? = null
    private var threadId: String? = null
    /**
     * Both picker callbacks and every send, reply and draft call share this list. It only grows,
     * so picking again appends to it rather than replacing it.
     */
    private val attachments = ArrayList<AttachmentInfo>()
    /**
     * Assigned in setUpAttachmentPicker during onCreateView. Before that it is null, and the
     * guarded launches in showAttachMenu do nothing.
     */
    private var contentPicker: ActivityResultLauncher<Intent>? = null

    private fun replyGmailMail() {
        // When the subject argument is null, the text of ccEdit is used as the subject. threadId
        // and mesgId from the arguments are passed as given, and either may be null.
        val toesList = getToesList()
        vm.replyGmail(
            toesList,
            subject ?: binding.ccEdit.text.toString(),
            binding.toEdit.text.toString(),
            attachments,
            threadId,
            mesgId,
            this
        )
    }

    private fun replyImapMail() {
        val toesList = getToesList()
        vm.replyImapMail(
            email,
            password,
            toesList,
            binding.ccEdit.text.toString(),
            binding.toEdit.text.toString(),
            attachments,
            this
        )
    }

    private fun replyOutlookMail() {
        // Without an access token nothing reaches the view model, and the user sees only the
        // send-failed toast.
        if (accessTokenOutlook != null) {
            val toesList = getToesList()
            // mesgId is forced non-null here, so this path needs a mesgId argument.
            vm.replyOutlook(
                accessTokenOutlook!!,
                binding.ccEdit.text.toString(),
                binding.toEdit.text.toString(),
                toesList,
                attachments,
                this,
                mesgId!!
            )
        } else ToastUtils.show(activity, StringRes.sendFailed)
    }

    private fun getToesList(): ArrayList<String> {
        val recipientsText = binding.subjectEdit.text.toString()
        val split = recipientsText.split(",")
        val toesList = ArrayList<String>()
        for (to in split) {
            if (to.contains("@")) toesList.add(to)
        }
        return toesList
    }

    private fun sendGmailMail() {
        val toesList = getToesList()
        // The flag passed after mesgId is true when a body argument was supplied.
        vm.sendGmailMail(
            toesList,
            binding.ccEdit.text.toString(),
            binding.toEdit.text.toString(),
            attachments,
            mesgId,
            body != null,
            this
        )
    }

    private fun sendImapMail() {
        val toesList = getToesList()
        vm.sendImapMail(
            email,
            password,
            toesList,
            binding.ccEdit.text.toString(),
            binding.toEdit.text.toString(),
            attachments,
            this
        )
    }

    private fun sendOutlookMail() {
        if (accessTokenOutlook != null) {
            val subjectText = binding.ccEdit.text.toString()
            val bodyText = binding.toEdit.text.toString()
            val toesList = getToesList()
            vm.sendOutlookMail(accessTokenOutlook!!, subjectText, bodyText, toesList, attachments, this)
        } else ToastUtils.show(activity, StringRes.sendFailed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All launch arguments are read once. A missing password or from becomes an empty string,
        // and the rest stay null. A null body is what sendMail treats as a new message.
        arguments?.let {
            email = it.getString("email")
            password = it.getString("password") ?: ""
            which = it.getString("which")
            accessTokenOutlook = it.getString("accessToken")
            from = it.getString("from") ?: ""
            mesgId = it.getString("mesgId")
            subject = it.getString("subject")
            threadId = it.getString("threadId")
            body = it.getString("body")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The view model is created before inflation so it can be set as a binding variable.
        // setFrom receives the email argument.
        vm = ViewModelProvider(this).get(SendViewModel::class.java)
        vm.setFrom(email)
        binding = MailSendFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@SendFragment
            fragment = this@SendFragment
            viewModel = vm
        }
        // subjectEdit is prefilled with the from argument, and getToesList reads recipients from
        // this same field.
        binding.subjectEdit.setText(from)
        binding.fromEdit.setText(email)
        binding.toEdit.setText(body)
        // When arguments were present, from is never null because onCreate defaults it to an empty
        // string. In that case the subject argument alone decides whether the subject field is
        // filled and locked.
        if (from != null && subject != null) {
            binding.ccEdit.setText(subject)
            binding.ccEdit.isEnabled = false
        }
        binding.closeButton.setOnClickListener {
            // goBack runs whatever the dialog answer is. A draft is requested only for "outlook"
            // and "gmail", so "other" accounts close without saving one.
            DraftDialog.show(activity) { result ->
                if (result) {
                    when (which) {
                        "outlook" -> {
                            createOutlookDraft()
                        }
                        "gmail" -> {
                            createGmailDraft()
                        }
                    }
                }
                goBack()
            }
        }
        // Registration happens during view creation, which is before the fragment starts, as
        // registerForActivityResult requires.
        setUpAttachmentPicker()
        return binding.root
    }

    private fun setUpAttachmentPicker() {
        val adapter = AttachmentAdapter()
        binding.attachmentList.adapter = adapter

        // This launcher handles the ACTION_GET_CONTENT intent used for audio and documents.
        // Several chosen items arrive as ClipData, and a single item arrives as the data Uri.
        contentPicker = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val pickedFiles = ArrayList<File>()
                activity?.let {
                    val clipData: ClipData? = result.data?.clipData
                    if (clipData != null) {
                        // Handle multiple pick
                        val count = clipData.itemCount
                        for (i in 0 until count) {
                            val imageUri = clipData.getItemAt(i).uri
                            // Each item gets a name from the current time plus its index, e.g.
                            // "1234(0)" and "1234(1)", so items copied in the same millisecond get
                            // distinct names.
                            val path = FileTypeDetector.copyUriToFile(it, imageUri!!, "${System.currentTimeMillis()}($i)")
                            pickedFiles.add(File(path))
                        }
                    } else {
                        // Handle single pick
                        val imageUri = result.data?.data
                        // A single pick uses the helper's default naming. If no Uri came back,
                        // nothing is added.
                        val path = imageUri?.let { uri ->
                            FileTypeDetector.copyUriToFile(it, uri)
                        }
                        path?.let { pickedFiles.add(File(it)) }
                    }

                    pickedFiles.forEach { file ->
                        val size = FileTypeDetector.sizeOf(file)
                        val type = FileTypeDetector.detectType(file.name)
                        val attachment = AttachmentInfo(file.name, size, false,
                            null, file, type)
                        attachments.add(attachment)
                    }
                    // The adapter receives the whole accumulated list, not only the newly picked
                    // files.
                    adapter.setItems(attachments)
                }
            }
        }
    }

    /**
     * This launcher is registered as a property initializer, so it exists before the fragment
     * starts. Image and video picks return a list of Uris, which may be empty on cancel; in that
     * case nothing is added.
     */
    private val pickMultipleMedia =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
            val pickedFiles = ArrayList<File>()
            activity?.let {
                for (i in 0 until uris.size) {
                    val imageUri = uris.getOrNull(i)
                    val path = imageUri?.let { uri ->
                        FileTypeDetector.copyUriToFile(it, uri, "${System.currentTimeMillis()}($i)")
                    }
                    path?.let { pickedFiles.add(File(it)) }
                }
                pickedFiles.forEach { file ->
                    val size = FileTypeDetector.sizeOf(file)
                    val type = FileTypeDetector.detectType(file.name)
                    val attachment = AttachmentInfo(file.name, size, false,
                        null, file, type)
                    attachments.add(attachment)
                }
                (binding.attachmentList.adapter as? AttachmentAdapter)?.setItems(attachments)
            }
        }

    /**
     * Returns early when the fragment is not added, because findNavController needs an attached
     * fragment. It pops only while the send screen is current, so a second call cannot pop the
     * screen underneath.
     */
    internal fun goBack() {
        if (!isAdded) return
        val currentDestination: NavDestination? = findNavController().currentDestination
        if (currentDestination != null && currentDestination.id == ResourceIds.sendDestination) {
            findNavController().popBackStack()
        }
    }

    /**
     * Receives results from the view model calls that were given this fragment as listener. A
     * false result still navigates back, only without the sent toast.
     */
    override fun onSend(sent: Boolean) {
        if (sent) ToastUtils.show(activity, StringRes.sent)
        goBack()
    }

    /**
     * Errors only show a toast and leave the form open for another attempt.
     */
    override fun onError(error: Error) {
        ToastUtils.show(activity, error.messageStringRes)
    }

    private fun createGmailDraft() {
        val toesList = getToesList()
        vm.createGmailDraft(
            toesList,
            binding.ccEdit.text.toString(),
            binding.toEdit.text.toString(),
            attachments,
            this
        )
    }

    private fun createOutlookDraft() {
        // Without a token no draft is made and the send-failed toast is shown; the close handler
        // still navigates back afterwards.
        accessTokenOutlook?.let { token ->
            val toesList = getToesList()
            val subjectText = binding.ccEdit.text.toString()
            vm.createOutlookDraft(
                accessToken = token,
                subject = subjectText,
                body = binding.toEdit.text.toString(),
                to = toesList,
                attachments = attachments,
                listener = this
            )
        } ?: ToastUtils.show(activity, StringRes.sendFailed)
    }

    fun sendMail() {
        val toesList = getToesList()
        // An empty recipient list stops here before any back end is chosen. A which value that is
        // null or unknown matches no branch and does nothing.
        if (toesList.isEmpty()) {
            ToastUtils.show(activity, StringRes.noRecipients)
            return
        }

        // isNew is true when no body argument was passed; for "other" and "outlook" it selects
        // send over reply.
        val isNew = body == null
        when (which) {
            "other" -> {
                if (isNew) {
                    sendImapMail()
                } else {
                    replyImapMail()
                }
            }
            "gmail" -> {
                // A Gmail reply is chosen only when there is a message id and no body. Every other
                // combination goes to sendGmailMail: e.g. body=null with mesgId="m1" replies,
                // while body="hi" with mesgId=null sends.
                if (body != null && mesgId != null) {
                    sendGmailMail()
                } else if (body == null && mesgId != null) {
                    replyGmailMail()
                } else {
                    sendGmailMail()
                }
            }
            "outlook" -> {
                if (isNew) {
                    sendOutlookMail()
                } else {
                    replyOutlookMail()
                }
            }
        }
    }

    /**
     * Image and video use the photo picker through pickMultipleMedia. Audio and documents use the
     * GET_CONTENT intent, which allows multiple selection and is handled by contentPicker.
     */
    fun showAttachMenu() {
        activity?.let { activityContext ->
            val anchor = binding.attachButton
            val popup = PopupMenu(activityContext, anchor)
            popup.menuInflater.inflate(MenuRes.attachMenu, popup.menu)
            popup.setOnMenuItemClickListener { item ->
                val id = item.itemId
                // The intent is built on every click but launched only for audio and documents,
                // where its type sets the MIME filter.
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                when {
                    id == ResourceIds.attachImage -> {
                        pickMultipleMedia.launch(
                            PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                .build()
                        )
                    }
                    id == ResourceIds.attachVideo -> {
                        pickMultipleMedia.launch(
                            PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly)
                                .build()
                        )
                    }
                    id == ResourceIds.attachAudio -> {
                        intent.type = "audio/*"
                        contentPicker?.launch(intent)
                    }
                    id == ResourceIds.attachDocument -> {
                        intent.type = "application/*"
                        contentPicker?.launch(intent)
                    }
                }
                // Returning true marks the click as handled, even for ids that match no branch.
                true
            }
            popup.show()
        }
    }
}
