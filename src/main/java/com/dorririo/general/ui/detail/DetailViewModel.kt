/*
 * Holds the displayed fields of one mail as LiveData, and loads, saves and deletes its attachments
 * and the message through a Gmail, Outlook or IMAP backend chosen by the which value.
 * setDetailInfo is expected to run first: it fills the fields and then starts the attachment fetch
 * for the source. The backends report back through the AttachmentListener callbacks, which publish
 * the list and hide the progress indicator. The public getters return the same mutable LiveData
 * objects, so bound views can write into them too.
 */
package com.dorririo.general.ui.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.mail.model.AttachmentInfo
import resources.StringRes
import listener.AttachmentListener
import util.FileTypeDetector
import com.dorririo.mails.imapapi.repo.ImapRepo
import gmail.GmailManager
import mail2.OutlookMailService

class DetailViewModel(var app: Application) : AndroidViewModel(app), AttachmentListener {

    private val _from = MutableLiveData<String>()

    private val _to = MutableLiveData<String>()

    private val _email = MutableLiveData<String>()

    private val _password = MutableLiveData<String>()

    private val _content = MutableLiveData<String>()

    private val _date = MutableLiveData<String>()

    private val _subject = MutableLiveData<String>()

    private val _iconUrl = MutableLiveData<String?>()

    private val _which = MutableLiveData<String>()

    private val _msgId = MutableLiveData<String>()

    private val _userName = MutableLiveData<String>()

    /**
     * This starts hidden, and setVisInfo flips it, so the first call shows the info.
     */
    private val _infoVis = MutableLiveData(false)

    /**
     * This starts shown and is cleared only when a non-null attachment list arrives.
     */
    private val _progressVis = MutableLiveData(true)

    private val _attachments = MutableLiveData<ArrayList<AttachmentInfo>>()

    private val outlookService : OutlookMailService = OutlookMailService.create(app.applicationContext)

    val imapRepo : ImapRepo = ImapRepo.getInstance(app.applicationContext)

    val gmailRepo : GmailManager = GmailManager.get(app.applicationContext)

    // Public getters
    val from: MutableLiveData<String> get() = _from
    val to: MutableLiveData<String> get() = _to
    val email: MutableLiveData<String> get() = _email
    val password: MutableLiveData<String> get() = _password
    val content: MutableLiveData<String> get() = _content
    val date: MutableLiveData<String> get() = _date
    val subject: MutableLiveData<String> get() = _subject
    val iconUrl: MutableLiveData<String?> get() = _iconUrl
    val which: MutableLiveData<String> get() = _which
    val msgId: MutableLiveData<String> get() = _msgId
    val userName: MutableLiveData<String> get() = _userName
    val infoVis: MutableLiveData<Boolean> get() = _infoVis
    val progressVis: MutableLiveData<Boolean> get() = _progressVis
    val attachments: MutableLiveData<ArrayList<AttachmentInfo>> get() = _attachments

    private fun getGmailAttachmentList() {
        // This relies on setDetailInfo having stored the id first; with no id, nothing is
        // requested.
        if (msgId.value == null) return
        gmailRepo.listAttachments(
            msgId.value!!,this,
        )
    }

    private fun getImapAttachmentList() {
        if (email.value != null && password.value != null) {
            // This expects msgId to hold a decimal number, because it is parsed to an Int for the
            // IMAP fetch.
            imapRepo.fetchAttachments(
                email.value!!,
                password.value!!,
                Integer.parseInt(msgId.value!!),
                this // Listener for attachments
            )
        }
    }

    fun deleteMail(folderId : String) {
        // The folder id is used only for Gmail. Outlook deletes by message id alone, and any other
        // source goes to imapRepo only when msgId has a value.
        when(which.value) {
            "gmail" -> gmailRepo.modifyMessage(
                folderId,
                msgId.value!!,
                null
            )
            "outlook" -> outlookService.deleteMessage(
                null,
                msgId.value!!
            )
            else -> {
                msgId.value?.toInt()?.let { intMsgId ->
                    imapRepo.fetchMails(
                        email.value!!,
                        password.value!!,
                        intMsgId,
                        null
                    )
                }
            }
        }
    }

    fun getOutlookAttachmentList(accessToken: String, msgId: String) {
        outlookService.updateAccessToken(accessToken)
        outlookService.loadAttachments(this, msgId)
    }

    override fun onAttachClicked(listItem: AttachmentInfo?) {
        if (listItem == null) return
        saveFile(listItem)
    }

    /**
     * A null list leaves the current list and the progress indicator unchanged. Assigning value
     * must happen on the main thread, as LiveData requires.
     */
    override fun onAttachmentList(data: ArrayList<AttachmentInfo>?) {
        if(data != null) {
            _attachments.value = data
            _progressVis.value = false
        }
    }

    fun saveAttachment(
        accessToken: String?,
        msgId: String,
        position: Int
    ) {
        // Without a token nothing is loaded. Otherwise the position is passed on with the message
        // id to pick the attachment.
        accessToken ?: return
        outlookService.updateAccessToken(accessToken)
        outlookService.loadAttachment(this, msgId, position)
    }

    fun saveFile(attachment: AttachmentInfo) {
        FileTypeDetector.saveToDownloads(app.applicationContext, attachment)
    }

    fun setDetailInfo(
        to: ArrayList<String>?,
        from: String?,
        userName: String?,
        content: String?,
        date: String?,
        subject: String?,
        iconUrl: String?,
        mesgId: String?,
        which: String?,
        email: String?,
        password: String?,
        accessToken: String?
    ) {
        // Update LiveData fields with defaults if null
        to?.forEach {
            // Each address is appended with a trailing " ,", so ["a@x", "b@y"] gives "a@x ,b@y ,"
            // when _to starts empty.
            _to.value = (_to.value ?: "") + "$it ,"
        }
        _from.value = from ?: app.applicationContext.getString(StringRes.fallbackText)
        _userName.value = userName ?: ""
        _content.value = content ?: app.applicationContext.getString(StringRes.fallbackText)
        _date.value = date ?: ""
        _subject.value = subject ?: app.applicationContext.getString(StringRes.fallbackText)
        _iconUrl.value = iconUrl
        _msgId.value = mesgId ?: ""
        _which.value = which ?: "other"
        _email.value = email ?: ""
        _password.value = password ?: ""

        // Fetch attachments based on mail source
        when {
            // An Outlook mail without a token or message id falls through to the IMAP fetch, as
            // does any source other than gmail and outlook.
            which == "outlook" && accessToken != null && mesgId != null -> {
                getOutlookAttachmentList(accessToken, mesgId)
            }
            which == "gmail" -> {
                getGmailAttachmentList()
            }
            else -> {
                getImapAttachmentList()
            }
        }
    }

    fun setVisInfo() {
        _infoVis.value = !infoVis.value!!
    }

}
