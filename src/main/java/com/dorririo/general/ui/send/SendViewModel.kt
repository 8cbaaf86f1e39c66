package com.dorririo.general.ui.send

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.mail.model.AttachmentInfo
import com.dorririo.mails.imapapi.repo.ImapRepo
import gmail.GmailManager
import listener.SendListener
import mail2.OutlookMailService

/**
 * Compose: the sending account, and sending, replying and saving drafts through the account's
 * provider (IMAP/SMTP, Gmail or Outlook).
 */
class SendViewModel(val app: Application) : AndroidViewModel(app) {

    private val _from = MutableLiveData<String>()
    val from: LiveData<String> get() = _from

    fun setFrom(email: String?) {
        _from.value = email ?: ""
    }

    fun sendImapMail(
        email: String?, password: String, toes: ArrayList<String>, subject: String?, body: String?,
        attachments: ArrayList<AttachmentInfo>, listener: SendListener?
    ) {
        ImapRepo.getInstance(app.applicationContext).sendMail(email, password, subject, body, toes, attachments, listener)
    }

    fun replyImapMail(
        email: String?, password: String, toes: ArrayList<String>, subject: String?, body: String?,
        attachments: ArrayList<AttachmentInfo>, listener: SendListener?
    ) {
        ImapRepo.getInstance(app.applicationContext).sendReply(email, password, subject, body, toes, attachments, listener)
    }

    fun sendGmailMail(
        toes: ArrayList<String>, subject: String?, body: String?, attachments: ArrayList<AttachmentInfo>,
        mesgId: String?, hasBody: Boolean, listener: SendListener?
    ) {
        // A mail opened with a body (forwarded) and a message id goes out as that saved draft.
        GmailManager.get(app.applicationContext).sendMail(ArrayList(toes), subject, body, attachments, mesgId, hasBody, listener)
    }

    fun replyGmail(
        toes: ArrayList<String>, subject: String?, body: String?, attachments: ArrayList<AttachmentInfo>,
        threadId: String?, mesgId: String?, listener: SendListener?
    ) {
        GmailManager.get(app.applicationContext).replyInThread(ArrayList(toes), subject, body, attachments, threadId, mesgId, listener)
    }

    fun createGmailDraft(
        toes: ArrayList<String>, subject: String?, body: String?, attachments: ArrayList<AttachmentInfo>,
        listener: SendListener?
    ) {
        GmailManager.get(app.applicationContext).saveDraft(ArrayList(toes), subject, body, attachments, listener)
    }

    private fun outlook(accessToken: String) =
        OutlookMailService.create(app.applicationContext).also { it.updateAccessToken(accessToken) }

    fun sendOutlookMail(
        accessToken: String, subject: String, body: String, toes: ArrayList<String>,
        attachments: ArrayList<AttachmentInfo>, listener: SendListener?
    ) {
        outlook(accessToken).sendMail(subject, body, toes, attachments, listener)
    }

    fun replyOutlook(
        accessToken: String, subject: String, body: String, toes: ArrayList<String>,
        attachments: ArrayList<AttachmentInfo>, listener: SendListener?, mesgId: String
    ) {
        outlook(accessToken).replyToMessage(subject, body, toes, attachments, listener, mesgId)
    }

    fun createOutlookDraft(
        accessToken: String, subject: String, body: String, to: ArrayList<String>,
        attachments: ArrayList<AttachmentInfo>, listener: SendListener?
    ) {
        outlook(accessToken).saveDraft(subject, body, to, attachments, listener)
    }
}
