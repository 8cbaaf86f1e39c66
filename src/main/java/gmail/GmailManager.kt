/*
 * Connects the app's mail screens to the Gmail API: listing a category page by page, reading full
 * messages and their attachments, sending, replying, saving and sending drafts, deleting, and
 * marking as read. Each public entry point reads the last signed-in account, builds a Gmail client
 * through serviceData, and runs one inner CoroutineAsyncTask with that client as its only
 * parameter; results come back through the listener passed in. The list tasks share cachedMessages
 * and pageToken: an empty token means start over, null means no further page, and any other value
 * is the next page to request. The current category is stored both in AllEmailActivity.curCategory
 * and in categoryData, and each show method sets both before loading. One shared instance is kept
 * by the companion Factory.
 */
package gmail

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.mail.model.AttachmentInfo
import app.mail.model.MailMessage
import com.dorririo.general.activity.AllEmailActivity
import com.dorririo.general.model.CategoryModel
import com.dorririo.general.model.Error
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.utils.task.CoroutineAsyncTask
import encoding.Base64Util
import com.google.api.services.gmail.Gmail
import com.google.api.services.gmail.model.ModifyMessageRequest
import com.google.api.services.gmail.model.Draft
import com.google.api.services.gmail.model.Message
import listener.AttachmentListener
import listener.MailListListener
import listener.SendListener
import service.ClientFactory
import util.FileTypeDetector
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.Properties
import javax.activation.DataHandler
import javax.activation.FileDataSource
import javax.mail.MessagingException
import javax.mail.Session
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart

/**
 * The context given first is kept for the instance's whole life; it is used for the sign-in
 * lookup, the client and the attachment cache directory.
 */
class GmailManager(private var context: Context) {
    /**
     * Grows by one page per list call and is cleared only when pageToken is the empty string;
     * SearchTask and MessageListTask both append to it.
     */
    private val cachedMessages = ArrayList<MailMessage>()
    /**
     * Starts at SENT until a show method runs; MarkReadTask reads it to skip drafts.
     */
    private val categoryData: MutableLiveData<CategoryModel.Gmail> = MutableLiveData(CategoryModel.Gmail.SENT)
    /**
     * The initial empty string makes the first list call clear the cache and fetch from the start.
     */
    private var pageToken: String? = ""

    companion object Factory {

        private var instance: GmailManager? = null

        /**
         * Later calls return the existing instance and ignore the context they pass.
         */
        fun get(context: Context): GmailManager {
            if (instance == null) instance = GmailManager(context)
            return instance!!
        }
    }

    fun getContext(): Context {
        return context
    }

    fun getCategoryData(): MutableLiveData<CategoryModel.Gmail> {
        return categoryData
    }

    fun getCachedMessages(): ArrayList<MailMessage> {
        return cachedMessages
    }

    fun getPageToken(): String? {
        return pageToken
    }

    fun setPageToken(pageToken: String?) {
        this.pageToken = pageToken
    }

    inner class SendEmailTask(
        private val account: GoogleSignInAccount?,
        private val recipients: ArrayList<String?>,
        private val subject: String?,
        private val body: String?,
        private val attachments: ArrayList<AttachmentInfo>,
        private val threadId: String?,
        private val messageId: String?,
        private val saveAsDraft: Boolean,
        private val isDraft: Boolean,
        private val callback: SendListener?
    ) : CoroutineAsyncTask<Gmail, Void?, Error>() {

        /**
         * Builds a MIME message from the task's fields, encodes it, and then makes exactly one of
         * three API calls. With no account nothing is sent and AUTH_FAILED is returned. Example:
         * saveAsDraft false, isDraft false, two recipients and one file gives a multipart with a
         * text part and one file part, passed to messages.send.
         */
        override fun doInBackground(vararg params: Gmail): Error {
            val props = Properties()
            val session = Session.getDefaultInstance(props, null)
            val email = MimeMessage(session)
            if (account != null) {
                try {
                    email.setFrom(InternetAddress(account.email))
                    // Each entry becomes its own TO address; an address InternetAddress cannot
                    // parse throws a MessagingException, which ends up as SEND_ERROR_MESSAGING.
                    for (recipient in recipients) {
                        email.addRecipient(
                            javax.mail.Message.RecipientType.TO,
                            InternetAddress(recipient)
                        )
                    }
                    email.subject = subject ?: ""
                    // The multipart branch always wraps the body as text/plain and adds one part
                    // per attachment, also for a draft that has attachments; a null body or subject
                    // becomes an empty string rather than failing.
                    if (!saveAsDraft || attachments.isNotEmpty()) {
                        val bodyPart = MimeBodyPart()
                        bodyPart.setContent(body ?: "", "text/plain")
                        val mimeMultipart = MimeMultipart()
                        mimeMultipart.addBodyPart(bodyPart)
                        for (info in attachments) {
                            val attachmentBodyPart = MimeBodyPart()
                            val dataSource = FileDataSource(info.file)
                            attachmentBodyPart.dataHandler = DataHandler(dataSource)
                            attachmentBodyPart.fileName = info.file?.name
                            mimeMultipart.addBodyPart(attachmentBodyPart)
                        }
                        email.setContent(mimeMultipart)
                    } else {
                        // setText accepts the body as given, including null, unlike the multipart
                        // branch; only a draft without attachments comes here.
                        email.setText(body)
                    }
                    // The first encoding is needed even without reply info, because it is the
                    // payload for both the send and draft-create calls.
                    val message = toRawMessage(email)
                    // The reply fields go on the Gmail message and into the MIME headers, which are
                    // then encoded again so that Reply-To, In-Reply-To and References travel in
                    // the raw payload.
                    if (hasReplyInfo()) {
                        message.setThreadId(threadId)
                        message.setId(messageId)
                        email.replyTo = email.from
                        email.setHeader("In-Reply-To", messageId)
                        email.setHeader("References", messageId)
                        message.setRaw(toRawMessage(email).raw)
                    }
                    // saveAsDraft selects the drafts.create path: the message is saved as a draft
                    // rather than sent, and onPostExecute reports onSend(false) for it.
                    if (saveAsDraft) {
                        val request = Draft()
                        request.setMessage(message)
                        // params[0] is the client handed to execute by sendMessage.
                        params[0]
                            .users()
                            ?.drafts()
                            ?.create(account.id, request)
                            ?.execute()
                    } else if (isDraft) {
                        // Only the draft id goes in this request, so the server sends the draft as
                        // it has it stored; the MIME built above does not reach the server on this
                        // path.
                        val draft = Draft()
                        draft.setId(messageId)
                        params[0].users()
                            ?.drafts()
                            ?.send(account.id, draft)
                            ?.execute()
                    } else {
                        params[0].users()
                            ?.messages()
                            ?.send(account.id, message)
                            ?.execute()
                    }
                } catch (e: MessagingException) {
                    // Parse and MIME failures and network failures both map to the same error
                    // value.
                    return Error.SEND_ERROR_MESSAGING
                } catch (e: IOException) {
                    return Error.SEND_ERROR_MESSAGING
                }
                return Error.NO_ERROR
            }
            return Error.AUTH_FAILED
        }

        /**
         * True only when both ids are present; sendMail never passes a thread id, so only
         * replyInThread can set the reply headers.
         */
        fun hasReplyInfo(): Boolean {
            return (threadId != null) && (messageId != null)
        }

        /**
         * A null result produces no callback at all.
         */
        override fun onPostExecute(error: Error?) {
            super.onPostExecute(error)
            if (error == Error.NO_ERROR) {
                callback?.onSend(!saveAsDraft)
            } else if (error != null) {
                callback?.onError(error)
            }
        }

    }

    inner class SearchTask(
        private val query: String,
        private val account: GoogleSignInAccount?,
        private val callback: MailListListener?
    ) : CoroutineAsyncTask<Gmail, Void?, ArrayList<MailMessage>>() {

        /**
         * Pages through the search results 20 at a time. Example: token "" clears the cache and
         * becomes null, so the first page is fetched; its nextPageToken is stored for the next
         * call; once the last page returns a null nextPageToken, later calls make no request and
         * return the cache as it is.
         */
        override fun doInBackground(vararg params: Gmail): ArrayList<MailMessage>? {
            try {
                // This returns the shared list itself, not a copy as the success path does.
                if (pageToken == null) return cachedMessages
                if (pageToken == "") {
                    cachedMessages.clear()
                    pageToken = null
                }
                val response = params[0]
                    .users()
                    .messages()
                    .list(account?.id)
                    .setQ(query)
                    .setPageToken(pageToken)
                    .setMaxResults(20)
                    .execute()
                pageToken = response.nextPageToken
                response.messages?.forEach {
                    // Each listed id needs a further get request in toMailMessage, so one page
                    // costs up to 21 calls; the message id also serves as the list id here.
                    cachedMessages.add(toMailMessage(params[0], account, it.id, it.id))
                }
                // A copy is returned so that later pages appended to the cache do not change the
                // list a caller already holds.
                return ArrayList(cachedMessages)
            } catch (e: Exception) {
                // A failed listing gives null, which onPostExecute reports as the one error, on
                // the main thread.
                return null
            }
        }

        override fun onPostExecute(emails: ArrayList<MailMessage>?) {
            super.onPostExecute(emails)
            emails?.let { callback?.onMailsLoaded(it) } ?: callback?.onError(Error.LIST_NULL)
        }

    }

    /**
     * On a successful move the list is reloaded from the first page; if the client cannot be
     * built, only SERVICE_NULL is reported.
     */
    fun modifyMessage(query: String, msgId: String, callback: MailListListener?) {
        val service = serviceData.second
        if (service != null) MoveMessageTask(
            msgId
        ) {
            // Resetting to the empty string makes SearchTask clear the cache before fetching.
            pageToken = ""
            // The reload goes through the search path with the current category's query, whichever
            // category that is.
            searchMessages(AllEmailActivity.curCategory.query, callback)
        }.execute(service) else callback?.onError(
            Error.SERVICE_NULL
        )
    }

    inner class MoveMessageTask(
        private val msgId: String,
        private val callback: Runnable
    ) : CoroutineAsyncTask<Gmail, Void?, Error>() {

        /**
         * The action is chosen by AllEmailActivity.curCategory when the task runs: INBOX moves the
         * message to trash, DRAFTS deletes the draft with that id, and every other category
         * deletes the message outright.
         */
        override fun doInBackground(vararg params: Gmail): Error {
            val account = GoogleSignIn.getLastSignedInAccount(context)
            if (account != null) {
                try {
                    if (AllEmailActivity.curCategory == CategoryModel.Gmail.INBOX) {
                        params[0].users().messages().trash(account.id, msgId).execute()
                    } else if (AllEmailActivity.curCategory == CategoryModel.Gmail.DRAFTS) {
                        params[0].users().drafts().delete(account.id, msgId).execute()
                    } else {
                        params[0].users().messages().delete(account.id, msgId).execute()
                    }
                } catch (e: IOException) {
                    // Any result but NO_ERROR ends in onPostExecute without a callback.
                    return Error.SEND_ERROR_MESSAGING
                }
                return Error.NO_ERROR
            }
            // Without a signed-in account nothing changes, so the refresh callback does not run.
            return Error.AUTH_FAILED
        }

        override fun onPostExecute(error: Error?) {
            super.onPostExecute(error)
            if (error == Error.NO_ERROR) {
                callback.run()
            }
        }

    }

    inner class MessageListTask(
        private val account: GoogleSignInAccount?,
        private val callback: MailListListener?
    ) : CoroutineAsyncTask<Gmail, Void?, ArrayList<MailMessage>>() {

        /**
         * Same paging rules and shared cache as SearchTask, but over drafts.list with no query;
         * the token checks run outside the try, and only the request and reading are guarded.
         */
        override fun doInBackground(vararg params: Gmail): ArrayList<MailMessage>? {
            if (pageToken == null) return cachedMessages
            if (pageToken == "") {
                cachedMessages.clear()
                pageToken = null
            }
            return try {
                val response = params[0]
                    .users()
                    .drafts()
                    .list(account?.id)
                    .setPageToken(pageToken)
                    .setMaxResults(20)
                    .execute()
                pageToken = response.nextPageToken
                // A draft is listed under its draft id, which deleting and sending it take.
                response.drafts?.forEach {
                    // The draft's message id is used to read the content, while the draft id
                    // becomes the list id.
                    cachedMessages.add(toMailMessage(params[0], account, it.message.id, it.id))
                }
                ArrayList(cachedMessages)
            } catch (e: Exception) {
                null
            }
        }

        override fun onPostExecute(emails: ArrayList<MailMessage>?) {
            super.onPostExecute(emails)
            emails?.let {
                callback?.onMailsLoaded(it)
            } ?: callback?.onError(Error.LIST_NULL)
        }

    }

    inner class AttachmentListTask(
        private val account: GoogleSignInAccount?,
        private val msgId: String,
        private val callback: AttachmentListener?
    ) : CoroutineAsyncTask<Gmail, Void?, ArrayList<AttachmentInfo>>() {

        /**
         * Without an account, or when the message cannot be read, the result is an empty list.
         */
        override fun doInBackground(vararg params: Gmail): ArrayList<AttachmentInfo> {
            val attachments = ArrayList<AttachmentInfo>()
            account?.let {
                // A mail the server can't give (a draft's id names no message) has no attachments.
                val message: Message = try {
                    params[0]
                        .users()
                        .messages()
                        .get(it.id, msgId)
                        .setFormat("raw")
                        .execute()
                } catch (e: IOException) {
                    return attachments
                }
                // The attachments are the MIME parts that carry a file name, each kept in a cache
                // file, as the IMAP ones are, so that a tap saves it to Downloads.
                val content = MimeMessage(Session.getInstance(Properties()), message.decodeRaw().inputStream()).content
                // Only top-level parts are examined; a nested multipart is a part without a file
                // name and so is skipped along with its contents.
                if (content is MimeMultipart) for (i in 0 until content.count) {
                    val part = content.getBodyPart(i) as MimeBodyPart
                    if (part.fileName != null) {
                        // createTempFile with a null suffix adds ".tmp"; each listing writes new
                        // files.
                        val file = File.createTempFile("gmail_$i", null, context.cacheDir).also { file -> part.saveFile(file) }
                        attachments.add(AttachmentInfo(part.fileName, FileTypeDetector.sizeOf(file), true, null, file,
                            FileTypeDetector.detectType(part.fileName)))
                    }
                }
            }
            return attachments
        }

        /**
         * The callback always receives a list, empty when the task gave null.
         */
        override fun onPostExecute(attachments: ArrayList<AttachmentInfo>?) {
            super.onPostExecute(attachments)
            callback?.onAttachmentList(
                attachments ?: ArrayList()
            )
        }

    }

    inner class MarkReadTask(
        private val account: GoogleSignInAccount?,
        private val msgId: String
    ) : CoroutineAsyncTask<Gmail, Void?, Boolean>() {

        /**
         * Removes the UNREAD label from one message; the result is true only when the request
         * completes.
         */
        override fun doInBackground(vararg params: Gmail): Boolean {
            return try {
                // In the drafts view the ids are draft ids, which messages.modify does not take,
                // so no request is made.
                if (categoryData.value == CategoryModel.Gmail.DRAFTS) return false
                val modifyRequest = ModifyMessageRequest()
                    .setRemoveLabelIds(
                        Collections.singletonList("UNREAD")
                    )
                params[0]
                    .users()
                    .messages()
                    .modify(account?.id, msgId, modifyRequest).execute()
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

    }

    /** Reads one mail in full (its raw MIME) as the list shows it, under [listId]. */
    private fun toMailMessage(service: Gmail, account: GoogleSignInAccount?, msgId: String, listId: String): MailMessage {
        // Fetches the raw format, which decodeRaw turns back into the bytes that MimeMessage
        // parses.
        val message = service.users().messages().get(account?.id, msgId).setFormat("raw").execute()
        val mime = MimeMessage(Session.getInstance(Properties()), message.decodeRaw().inputStream())
        val content = mime.content
        // For a multipart only the first part becomes the body; a single-part message uses its
        // content as text.
        val body = if (content is MimeMultipart) content.getBodyPart(0).content.toString() else content.toString()
        val from = mime.from?.firstOrNull() as? InternetAddress
        val to = mime.getRecipients(javax.mail.Message.RecipientType.TO)?.map { it.toString() } ?: emptyList()
        // The date is the sent time in milliseconds, else the server's internal date, else 0, as a
        // string; the message counts as read unless its labels include UNREAD, so a null label
        // list counts as read.
        return MailMessage(
            account?.email ?: "", mime.subject ?: "", body, message.snippet ?: body.take(100),
            (mime.sentDate?.time ?: message.internalDate ?: 0L).toString(), listId, from?.address ?: "",
            from?.personal ?: from?.address, to.firstOrNull(), message.labelIds?.contains("UNREAD") != true,
            null, ArrayList(to)
        )
    }

    private fun createService(account: GoogleSignInAccount?): Gmail? {
        return ClientFactory.create(context, account).build()
    }

    /**
     * Every read reads the signed-in account again and builds a new client, so callers copy it to
     * a local once to keep both values from the same read.
     */
    private val serviceData: Pair<GoogleSignInAccount?, Gmail?>
        get() {
            val account = GoogleSignIn.getLastSignedInAccount(context)
            val service = createService(account)
            return Pair<GoogleSignInAccount?, Gmail?>(account, service)
        }

    private fun searchMessages(query: String, callback: MailListListener?) {
        val serviceData = serviceData
        val account = serviceData.first
        val service = serviceData.second
        if (service != null) SearchTask(query, account, callback).execute(service) else callback?.onError(
            Error.SERVICE_NULL
        )
    }

    /**
     * Every send path ends here; the two flags choose the API call: saveAsDraft creates a draft,
     * isDraft sends an existing draft, and neither sends a new message.
     */
    private fun sendMessage(
        recipients: ArrayList<String?>,
        subject: String?,
        body: String?,
        files: ArrayList<AttachmentInfo>,
        threadId: String?,
        messageId: String?,
        saveAsDraft: Boolean,
        isDraft: Boolean,
        callback: SendListener?
    ) {
        val data = serviceData
        val account = data.first
        val service = data.second
        if (service != null) SendEmailTask(
            account,
            recipients,
            subject,
            body,
            files,
            threadId,
            messageId,
            saveAsDraft,
            isDraft,
            callback
        ).execute(service) else callback?.onError(
            Error.SERVICE_NULL
        )
    }

    fun saveDraft(
        recipients: ArrayList<String?>,
        subject: String?,
        body: String?,
        files: ArrayList<AttachmentInfo>,
        callback: SendListener?
    ) {
        // This saves a draft instead of sending; the attachments go with the draft.
        sendMessage(recipients, subject, body, files, null, null, true, false, callback)
    }

    fun replyInThread(
        recipients: ArrayList<String?>,
        subject: String?,
        body: String?,
        files: ArrayList<AttachmentInfo>,
        threadId: String?,
        messageId: String?,
        callback: SendListener?
    ) {
        // Reply headers are written only when both threadId and messageId are non-null.
        sendMessage(recipients, subject, body, files, threadId, messageId, false, false, callback)
    }

    fun sendMail(
        recipients: ArrayList<String?>,
        subject: String?,
        body: String?,
        files: ArrayList<AttachmentInfo>,
        messageId: String?,
        isDraft: Boolean,
        callback: SendListener?
    ) {
        // The thread id is always null here, so messageId serves only as the draft id when isDraft
        // is true.
        sendMessage(recipients, subject, body, files, null, messageId, false, isDraft, callback)
    }

    fun listAttachments(msgId: String, callback: AttachmentListener?) {
        val serviceData = serviceData
        val account = serviceData.first
        val service = serviceData.second
        // Without a client nothing runs and the callback is not called.
        service?.let { AttachmentListTask(account, msgId, callback).execute(it) }
    }

    fun showDrafts(callback: MailListListener?) {
        AllEmailActivity.curCategory = CategoryModel.Gmail.DRAFTS
        categoryData.value = CategoryModel.Gmail.DRAFTS
        val serviceData = serviceData
        val account = serviceData.first
        val service = serviceData.second
        // Drafts use their own list task rather than a search query.
        if (service != null) MessageListTask(account, callback).execute(service) else callback?.onError(
            Error.SERVICE_NULL
        )
    }

    fun showInbox(callback: MailListListener?) {
        AllEmailActivity.curCategory = CategoryModel.Gmail.INBOX
        categoryData.value = CategoryModel.Gmail.INBOX
        searchMessages(AllEmailActivity.curCategory.query, callback)
    }

    /**
     * INBOX and any category not listed fall through to showInbox.
     */
    fun openCategory(category: CategoryModel.Gmail, callback: MailListListener) {
        when (category) {
            CategoryModel.Gmail.SENT -> showSent(callback)
            CategoryModel.Gmail.DRAFTS -> showDrafts(callback)
            CategoryModel.Gmail.DELETED -> showDeleted(callback)
            CategoryModel.Gmail.SPAM -> showSpam(callback)
            else -> showInbox(callback)
        }
    }

    fun showSent(callback: MailListListener?) {
        AllEmailActivity.curCategory = CategoryModel.Gmail.SENT
        categoryData.value = CategoryModel.Gmail.SENT
        searchMessages(AllEmailActivity.curCategory.query, callback)
    }

    fun showSpam(callback: MailListListener?) {
        AllEmailActivity.curCategory = CategoryModel.Gmail.SPAM
        categoryData.value = CategoryModel.Gmail.SPAM
        searchMessages(AllEmailActivity.curCategory.query, callback)
    }

    fun showDeleted(callback: MailListListener?) {
        AllEmailActivity.curCategory = CategoryModel.Gmail.DELETED
        categoryData.value = CategoryModel.Gmail.DELETED
        searchMessages(AllEmailActivity.curCategory.query, callback)
    }

    /**
     * Nothing is reported back to the caller, whatever the outcome.
     */
    fun markAsRead(msgId: String) {
        val serviceData = serviceData
        val account = serviceData.first
        val service = serviceData.second
        service?.let { MarkReadTask(account, msgId).execute(it) }
    }

    /**
     * Writes the whole MIME message to memory and stores its Base64Util encoding as the raw field.
     * On a MessagingException or IOException the error is logged and a Message with no raw field
     * is returned, which callers still pass on to the API.
     */
    fun toRawMessage(emailContent: MimeMessage): Message {
        val message = Message()
        try {
            val buffer = ByteArrayOutputStream()
            emailContent.writeTo(buffer)
            val bytes = buffer.toByteArray()
            val encodedEmail = Base64Util.encode(bytes)
            message.setRaw(
                encodedEmail
            )
        } catch (e: MessagingException) {
            Log.e("Gmail_", "createMessageWithEmail: $e")
        } catch (e: IOException) {
            Log.e("Gmail_", "createMessageWithEmail: $e")
        }
        return message
    }
}
