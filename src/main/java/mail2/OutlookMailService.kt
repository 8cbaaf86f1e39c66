/*
 * Wraps a Graph service client to list and page mail folders, delete, draft, send and reply to
 * messages, fetch attachments and load the signed-in user's profile, each as a separate task
 * started with execute(client). The service is its own authentication provider: the token set
 * through updateAccessToken is supplied to the client's requests, and each token request records
 * its URL in requestUrl, which the send and reply tasks reuse when they build attachment pages.
 * The load methods set currentFolder before loading, and that shared field then decides which
 * folder deleteMessage and markAsRead target and whether buildMessageModels filters drafts. Loaded
 * pages accumulate in messages, paged by the public pageIndex. Results and errors go to the
 * listener passed to each call, which may be null.
 */
package mail2

import android.content.Context
import android.os.StrictMode
import app.mail.model.AttachmentInfo
import app.mail.model.MailMessage
import util.FileTypeDetector
import com.dorririo.general.model.CategoryModel
import com.dorririo.general.model.Error
import com.dorririo.general.model.FileType
import com.microsoft.graph.authentication.IAuthenticationProvider
import com.microsoft.graph.models.Attachment
import com.microsoft.graph.models.BodyType
import com.microsoft.graph.models.EmailAddress
import com.microsoft.graph.models.FileAttachment
import com.microsoft.graph.models.ItemBody
import com.microsoft.graph.models.Message
import com.microsoft.graph.models.MessageReplyParameterSet
import com.microsoft.graph.models.Recipient
import com.microsoft.graph.models.UserSendMailParameterSet
import com.microsoft.graph.options.QueryOption
import com.microsoft.graph.requests.AttachmentCollectionPage
import com.microsoft.graph.requests.AttachmentCollectionRequestBuilder
import com.microsoft.graph.requests.AttachmentCollectionResponse
import com.microsoft.graph.requests.GraphServiceClient
import com.utils.FileUtils
import com.utils.task.CoroutineAsyncTask
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.CompletableFuture
import profile.UserProfile
import okhttp3.Request
import listener.AttachmentListener
import listener.MailListListener
import listener.SendListener

class OutlookMailService(private val context: Context) : IAuthenticationProvider {
    /**
     * create only forwards to the constructor; PAGE_SIZE is the page length used by both list
     * queries, the paged load and the reload after a delete.
     */
    companion object Factory {

        fun create(context: Context): OutlookMailService {
            return OutlookMailService(context)
        }

        private const val PAGE_SIZE = 20
    }

    /**
     * Built once per service; since this instance is the authentication provider, requests sent
     * through the client get their token from getAuthorizationTokenAsync.
     */
    private val client = GraphServiceClient.builder()
        .authenticationProvider(this)
        .buildClient()
        // The Graph base URL is a setting (mail_providers: graph.base_url), pointed at this machine in runs and tests.
        .also { graph ->
            context.getSharedPreferences("mail_providers", Context.MODE_PRIVATE).getString("graph.base_url", null)
                ?.let { graph.setServiceRoot(it) }
        }

    /**
     * Uses the same task as sendMail with the draft flag set, so the message is posted to the
     * user's messages instead of being sent, and the listener then gets onSend(false).
     */
    fun saveDraft(
        subject: String,
        bodyMessage: String,
        to: ArrayList<String>,
        files: ArrayList<AttachmentInfo>,
        callback: SendListener?
    ) {
        SendMailTask(callback, subject, bodyMessage, to, true, files).execute(client)
    }

    /**
     * The folder comes from currentFolder, so the delete targets whichever folder was last loaded,
     * or SENT before any load; the task then reloads the first page of that folder.
     */
    fun deleteMessage(callback: MailListListener?, msgId: String) {
        DeleteMessageTask(callback, currentFolder.folderName(), msgId).execute(client)
    }

    /**
     * index picks a position in the first page of the message's attachment list; the listener gets
     * that file attachment with its content, or null.
     */
    fun loadAttachment(listener: AttachmentListener, msgId: String, index: Int) {
        GetAttachmentTask(listener, msgId, index).execute(client)

    }

    /**
     * Lists names, sizes and types only; the content of one attachment is fetched through
     * loadAttachment.
     */
    fun loadAttachments(listener: AttachmentListener?, msgId: String) {
        ListAttachmentsTask(listener, msgId).execute(client)
    }

    /**
     * currentFolder is set before loading so that buildMessageModels, and later deletes or
     * mark-as-read calls, use this folder.
     */
    fun loadDeletedItems(callback: MailListListener?) {
        currentFolder = CategoryModel.Outlook.DELETED
        loadFolder(callback, currentFolder.folderName())
    }

    /**
     * With DRAFTS as the current folder, buildMessageModels keeps only drafts that have a preview.
     */
    fun loadDrafts(callback: MailListListener?) {
        currentFolder = CategoryModel.Outlook.DRAFTS
        loadFolder(callback, currentFolder.folderName())
    }

    /**
     * Dispatches to the matching load method; any other category loads nothing and calls no
     * listener method.
     */
    fun loadCategory(category: CategoryModel.Outlook, callback: MailListListener?) {
        when(category) {
            CategoryModel.Outlook.INBOX -> loadInbox(callback)
            CategoryModel.Outlook.SPAM -> loadSpam(callback)
            CategoryModel.Outlook.SENT -> loadSent(callback)
            CategoryModel.Outlook.DRAFTS -> loadDrafts(callback)
            CategoryModel.Outlook.DELETED -> loadDeletedItems(callback)
            else -> {}
        }
    }

    /**
     * INBOX is the only folder in which markAsRead sends an update.
     */
    fun loadInbox(callback: MailListListener?) {
        currentFolder = CategoryModel.Outlook.INBOX
        loadFolder(callback, currentFolder.folderName())
    }

    fun loadSent(callback: MailListListener?) {
        currentFolder = CategoryModel.Outlook.SENT
        loadFolder(callback, currentFolder.folderName())
    }

    fun loadSpam(callback: MailListListener?) {
        currentFolder = CategoryModel.Outlook.SPAM
        loadFolder(callback, currentFolder.folderName())
    }


    /**
     * The callback gets the user's name, account and photo file; a failed photo request does not
     * stop the profile from being reported.
     */
    fun loadProfile(callback: ProfileCallback?) {
        LoadProfileTask(callback).execute(client)
    }

    /**
     * The subject, body, recipients and files are put into the reply message; the listener gets
     * onSend(true) after the reply is posted.
     */
    fun replyToMessage(
        subject: String,
        bodyMessage: String,
        to: ArrayList<String>,
        files: ArrayList<AttachmentInfo>,
        callback: SendListener?,
        messageId: String,
    ) {
        ReplyMessageTask(callback, subject, bodyMessage, to, files, messageId).execute(client)
    }

    /**
     * Sends through the user's sendMail action with a copy kept in sent items; the listener then
     * gets onSend(true).
     */
    fun sendMail(
        subject: String,
        bodyMessage: String,
        to: ArrayList<String>,
        files: ArrayList<AttachmentInfo>,
        callback: SendListener?
    ) {
        SendMailTask(callback, subject, bodyMessage, to, false, files).execute(client)
    }

    /**
     * No listener is passed, so the outcome is not reported, and an update is only sent when
     * currentFolder is INBOX.
     */
    fun markAsRead(msgId: String) {
        MarkReadTask(currentFolder.folderName(), msgId).execute(client)
    }

    /**
     * Converts Graph messages into MailMessage models, reading currentFolder when it runs rather
     * than when the request was made.
     */
    private fun buildMessageModels(list: List<Message>?): ArrayList<MailMessage> {

        val models = ArrayList<MailMessage>()

        var listed = list

        if (currentFolder == CategoryModel.Outlook.DRAFTS) {

            // Only drafts with a non-empty preview are listed
            val drafts = ArrayList<Message>()
            list?.forEach {
                // A missing isDraft counts as false; a draft whose preview is null is kept, since
                // a null String equals("") is false in Kotlin, so only an empty preview excludes
                // it.
                var isDraft = it.isDraft
                if (isDraft == null) isDraft = false
                if ((isDraft && !it.bodyPreview.equals("")))
                    drafts.add(it)
            }
            listed = drafts
        }

        listed?.forEach {

            val recipients = ArrayList<String>()

            // Each To recipient's address is collected in order; every recipient must carry an
            // address.
            it.toRecipients?.forEach { recipient ->
                recipients.add(recipient.emailAddress?.address!!)
            }

            val sender = it.sender

            // A message without a sender gets an empty address, and the display name falls back to
            // the address: with name null, the name shown is the address string.
            val senderAddress = sender?.emailAddress?.address ?: ""
            val senderName = sender?.emailAddress?.name ?: senderAddress

            // The sender address fills both the first argument and the address slot; a missing
            // read flag counts as read, and the date is the text of lastModifiedDateTime, which
            // reads "null" when absent.
            val model = MailMessage(
                senderAddress,
                it.subject ?: "",
                it.body?.content ?: "",
                it.bodyPreview ?: "",
                "${it.lastModifiedDateTime}",
                it.id!!,
                senderAddress, senderName,
                recipientAddress = null,
                it.isRead ?: true, null, recipientList = recipients
            )

            models.add(model)
        }
        return models
    }

    /**
     * Records the URL being authorised, then supplies the token asynchronously; accessToken is
     * read when the supplier runs, so a token set by updateAccessToken before then is the one
     * used.
     */
    override fun getAuthorizationTokenAsync(requestUrl: URL): CompletableFuture<String?> {
        this.requestUrl = requestUrl.toString()
        return CompletableFuture.supplyAsync { accessToken }
    }

    /**
     * A nested, not inner, class, so it reads no service state; it makes two requests, the
     * attachment list and then the chosen attachment by id.
     */
    class GetAttachmentTask(
        private val callback: AttachmentListener?,
        private val messageId: String,
        private val index: Int,
    ) : CoroutineAsyncTask<GraphServiceClient<Request>, Void, AttachmentInfo?>() {

        override fun doInBackground(vararg clients: GraphServiceClient<Request>): AttachmentInfo? {

            val attachments = clients[0].me().messages(messageId).attachments().buildRequest().get()
            // Only the first page of the list is indexed; the result is null when the list, the
            // chosen item's id or the file attachment is missing.
            return attachments?.currentPage?.let { it[index] }?.id?.let { attachmentId ->
                val attachment = clients[0].me().messages(messageId).attachments(attachmentId).buildRequest().get()
                // Only a file attachment carries its bytes; an item or reference attachment gives
                // a null result.
                val fileAttachment: FileAttachment = attachment as? FileAttachment ?: return@let null

                // The MIME type is guessed from the file name, empty when the name is missing, and
                // DOCUMENT is used when the detector gives no type.
                val name = (fileAttachment.name ?: "")
                val mime = FileUtils.guessMimeType(name)
                val type = FileTypeDetector.getType(mime) ?: FileType.DOCUMENT
                AttachmentInfo(fileName = fileAttachment.name, size = "${fileAttachment.size}", downloadable = true, fileAttachment = fileAttachment, fileType = type)
            }
        }

        override fun onPostExecute(result: AttachmentInfo?) {
            handleResult(result)
        }

        /**
         * A null result is reported as onAttachClicked(null); with no listener nothing is
         * reported.
         */
        private fun handleResult(result: AttachmentInfo?) {
            super.onPostExecute(result)
            if (result == null || callback == null) {
                callback?.onAttachClicked(null)
            } else {
                callback.onAttachClicked(result)
            }
        }
    }

    /**
     * Nested like GetAttachmentTask, using no service state; it builds one AttachmentInfo per
     * attachment on the first page, without content.
     */
    class ListAttachmentsTask(
        private val callback: AttachmentListener?,
        private val messageId: String,
    ) : CoroutineAsyncTask<GraphServiceClient<Request>, Void, ArrayList<AttachmentInfo?>?>() {

        override fun doInBackground(vararg client: GraphServiceClient<Request>): ArrayList<AttachmentInfo?>? {

            val models = ArrayList<AttachmentInfo?>()

            val attachments = client[0].me().messages(messageId).attachments().buildRequest().get()
            // A missing name is replaced by a wildcard MIME string only for type guessing; the
            // model still stores the original name, which may be null.
            Collections.unmodifiableList(attachments?.currentPage)?.forEach { attachment: Attachment ->

                val name = attachment.name ?: ("application/*")
                val mime = FileUtils.guessMimeType(name)
                val type = FileTypeDetector.getType(mime) ?: FileType.DOCUMENT

                // The size is formatted from the reported byte count, and 0 is used when it is
                // absent.
                val model = AttachmentInfo(attachment.name, FileTypeDetector.formatSize(attachment.size?.toLong() ?: 0L), true, null, null, type)
                models.add(model)
            }

            return models
        }

        override fun onPostExecute(list: ArrayList<AttachmentInfo?>?) {
            handleResult(list)

        }

        /**
         * Null entries are dropped before the list reaches the listener; a null result is reported
         * as onAttachmentList(null).
         */
        private fun handleResult(result: ArrayList<AttachmentInfo?>?) {
            super.onPostExecute(result)
            if (result == null || callback == null) {
                callback?.onAttachmentList(null)
            } else {
                callback.onAttachmentList(ArrayList(result.filterNotNull()))
            }
        }
    }

    /**
     * Inner so its result handling can use buildMessageModels and the service's currentFolder.
     */
    inner class DeleteMessageTask(
        private val callback: MailListListener?,
        private val folder: String,
        private val messageId: String
    ) : CoroutineAsyncTask<GraphServiceClient<Request>, Void, List<Message>?>() {

        override fun doInBackground(vararg client: GraphServiceClient<Request>): List<Message>? {

            val options: MutableList<QueryOption> = LinkedList()
            options.add(QueryOption("orderby", "createdDateTime DESC"))


            // The delete runs before the list query, so the reloaded list no longer holds the
            // deleted message.
            client[0].me()
                .mailFolders(folder)
                .messages(messageId)
                .buildRequest(options)
                .delete()

            // The reload is always the first PAGE_SIZE messages, newest created first, with no
            // skip, whatever pageIndex is.
            return client[0].me()
                .mailFolders(folder)
                .messages()
                .buildRequest(options)
                .top(PAGE_SIZE)
                .get()
                ?.currentPage
                .let { Collections.unmodifiableList(it) }

        }

        override fun onPostExecute(list: List<Message>?) {
            handleResult(list)
        }

        /**
         * Unlike LoadMessagePageTask, this leaves messages and pageIndex untouched and reports the
         * fresh first page directly; a page that is empty after draft filtering is reported as
         * LIST_EMPTY.
         */
        private fun handleResult(list: List<Message>?) {
            super.onPostExecute(list)
            if (list == null) {
                callback?.onError(Error.LIST_NULL)
                return
            } else {
                val sortedList = buildMessageModels(list)
                if (sortedList.isEmpty()) {
                    callback?.onError(Error.LIST_EMPTY)
                } else {
                    callback?.onMailsLoaded(sortedList)
                }
            }
        }
    }

    /**
     * Builds one Graph Message from the subject, HTML body, recipients and files, then either
     * stores it as a draft or sends it.
     */
    inner class SendMailTask(
        private val callback: SendListener?,
        private val subject: String,
        private val body: String,
        private val recipients: ArrayList<String>,
        private val saveAsDraft: Boolean,
        private val files: ArrayList<AttachmentInfo>,
    ) : CoroutineAsyncTask<GraphServiceClient<Request>, Void, Void?>() {

        override fun doInBackground(vararg clients: GraphServiceClient<Request>): Void? {

            // Attachments are read from disk here in the background step, and each file's bytes
            // are loaded fully into memory.
            val message = buildMessage()
            message.body = buildBody()
            message.toRecipients = buildRecipients()
            message.attachments = buildAttachments(clients)

            val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)

            // A draft is created by posting the message to the user's messages collection; sending
            // uses the sendMail action instead.
            if (saveAsDraft) {
                clients[0].me()
                    .messages()
                    .buildRequest()
                    .post(message)
            } else {
                val sendMailParameterSet = UserSendMailParameterSet
                    .newBuilder()
                    .withMessage(message)
                    .withSaveToSentItems(true)
                    .build()
                clients[0].me()
                    .sendMail(sendMailParameterSet)
                    .buildRequest()
                    .post()
            }
            return null
        }

        override fun onPostExecute(v: Void?) {
            handleResult(v)
        }

        private fun handleResult(v: Void?) {
            super.onPostExecute(v)
            // The flag tells the listener whether the message was sent (false: only saved as a
            // draft); it is reported whenever the background step returns, since no failure result
            // is carried back.
            callback?.onSend(!saveAsDraft)
        }

        /**
         * Each recipient string becomes a Recipient with an address and no display name, in the
         * given order.
         */
        private fun buildRecipients(): LinkedList<Recipient> {
            val recip = LinkedList<Recipient>()
            recipients.forEach {
                val recipient = Recipient().apply {
                    emailAddress = EmailAddress().apply {
                        address = it
                    }
                }
                recip.add(recipient)
            }
            return recip
        }

        /**
         * The content type is always HTML, and the body text is passed through unchanged, so plain
         * text is not converted.
         */
        private fun buildBody(): ItemBody {
            return ItemBody().apply {
                contentType = BodyType.HTML
                content = body
            }
        }

        private fun buildMessage(): Message {
            return Message().apply {
                subject = this@SendMailTask.subject
            }
        }

        /**
         * Wraps the built attachments in a collection page; its request builder takes requestUrl,
         * the URL of the last authorised request, which stays empty until a token has been
         * requested.
         */
        private fun buildAttachments(clients: Array<out GraphServiceClient<Request>>): AttachmentCollectionPage {
            val attachments: MutableList<Attachment> = LinkedList()
            files.forEach {
                val attachment = FileAttachment()
                attachment.name = it.file?.name
                attachment.contentBytes = it.file?.readBytes()
                // The OData type marks each entry as a file attachment when the message is
                // serialised; an entry without a file gets a null name and content.
                attachment.oDataType = "#microsoft.graph.fileAttachment"
                attachments.add(attachment)
            }
            val attachmentsResponse = AttachmentCollectionResponse()
            attachmentsResponse.value = attachments
            val options: MutableList<QueryOption> = LinkedList()
            options.add(QueryOption("orderby", "createdDateTime DESC"))
            val attachmentsBuilder = AttachmentCollectionRequestBuilder(requestUrl, clients[0], options)
            return AttachmentCollectionPage(attachmentsResponse, attachmentsBuilder)
        }
    }

    /**
     * Receives the loaded profile, whose image file is null when the photo request failed before
     * the file was named.
     */
    interface ProfileCallback {

        fun onProfileLoaded(profile: UserProfile?)
    }

    /**
     * Sends a PATCH that sets only isRead; the Boolean tells whether an update was sent, but no
     * onPostExecute is overridden and no listener is called.
     */
    inner class MarkReadTask(
        private val folder: String,
        private val messageId: String
    ) : CoroutineAsyncTask<GraphServiceClient<Request>, Void, Boolean>() {

        override fun doInBackground(vararg client: GraphServiceClient<Request>): Boolean {

            // Messages outside the inbox are left unchanged: with folder SENT this returns false
            // without any request.
            if (folder != CategoryModel.Outlook.INBOX.folderName()) return false
            val readUpdate = Message().apply { isRead = true }
            val builder = client[0].me()
                .mailFolders(folder)
                .messages(messageId)
                .buildRequest()

            builder.patch(readUpdate)

            return true
        }
    }

    /**
     * Builds its message the same way as SendMailTask, but posts it to the reply action of the
     * message with id messageId.
     */
    inner class ReplyMessageTask(
        private val callback: SendListener?,
        private val subject: String,
        private val body: String,
        private val recipients: ArrayList<String>,
        private val files: ArrayList<AttachmentInfo>,
        private val messageId: String,
    ) : CoroutineAsyncTask<GraphServiceClient<Request>, Void, Void?>() {

        override fun doInBackground(vararg clients: GraphServiceClient<Request>): Void? {

            val message = buildMessage()
            message.body = buildBody()
            message.toRecipients = buildRecipients()
            message.attachments = buildAttachments(clients)

            val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)

            // The reply action takes the built message as its parameter, and this task has no
            // draft path.
            clients[0].me().messages(messageId)
                .reply(
                    MessageReplyParameterSet.newBuilder().withMessage(message).build()
                )
                .buildRequest().post()
            return null
        }

        override fun onPostExecute(v: Void?) {
            handleResult(v)
        }

        private fun handleResult(v: Void?) {
            super.onPostExecute(v)
            // A reply always reports true to onSend: it was sent.
            callback?.onSend(true)
        }

        private fun buildAttachments(clients: Array<out GraphServiceClient<Request>>): AttachmentCollectionPage {
            val attachments: MutableList<Attachment> = LinkedList()
            files.forEach {
                val attachment = FileAttachment()
                attachment.name = it.file?.name
                attachment.contentBytes = it.file?.readBytes()
                attachment.oDataType = "#microsoft.graph.fileAttachment"
                attachments.add(attachment)
            }
            val attachmentsResponse = AttachmentCollectionResponse()
            attachmentsResponse.value = attachments
            val options: MutableList<QueryOption> = LinkedList()
            options.add(QueryOption("orderby", "createdDateTime DESC"))

            val attachmentsBuilder = AttachmentCollectionRequestBuilder(requestUrl, clients[0], options)
            return AttachmentCollectionPage(attachmentsResponse, attachmentsBuilder)
        }

        private fun buildBody(): ItemBody {
            return ItemBody().apply {
                contentType = BodyType.HTML
                content = body
            }
        }

        private fun buildRecipients(): LinkedList<Recipient> {
            val recip = LinkedList<Recipient>()
            recipients.forEach {

                val recipient = Recipient().apply {
                    emailAddress = EmailAddress().apply {
                        address = it
                    }
                }
                recip.add(recipient)
            }
            return recip
        }

        private fun buildMessage(): Message {
            return Message().apply {
                subject = this@ReplyMessageTask.subject
            }
        }
    }

    /**
     * Inner so it can use the service's context for the cache directory.
     */
    inner class LoadProfileTask(
        private val callback: ProfileCallback?
    ) : CoroutineAsyncTask<GraphServiceClient<Request>, Void, UserProfile>() {

        override fun doInBackground(vararg clients: GraphServiceClient<Request>): UserProfile {

            var file: File? = null
            // The user request is outside the try, so only the photo step is caught; if the photo
            // request throws before the file is named, imageFile is null.
            val user = clients[0].me().buildRequest().get()
            try {
                val stream = clients[0].me().photo().content().buildRequest().get()
                // The photo goes to a fixed name in the cache directory, so each load overwrites
                // the previous photo.
                file = File(context.cacheDir.absolutePath, "profile_photo.jpg")
                // Both streams are closed once the photo is copied, so the file is complete.
                FileOutputStream(file).use { fos -> stream?.use { it.copyTo(fos) } }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return UserProfile(name = user?.displayName, account = user?.userPrincipalName, imageFile = file)
        }

        override fun onPostExecute(profile: UserProfile?) {
            handleResult(profile)
        }

        /**
         * With no callback, nothing is reported.
         */
        private fun handleResult(profile: UserProfile?) {

            super.onPostExecute(profile)

            if (callback == null) {
                return
            } else {
                callback.onProfileLoaded(profile)
            }
        }
    }

    /**
     * Starts as SENT, so deleteMessage and markAsRead before any load act on the sent folder;
     * every load method replaces it before loading.
     */
    private var currentFolder = CategoryModel.Outlook.SENT

    /**
     * Page number for LoadMessagePageTask, which skips pageIndex * PAGE_SIZE messages: page 2
     * skips 40 and asks for messages 41 to 60. The service never changes it; callers set it.
     */
    var pageIndex = 0

    /**
     * Models gathered over the loaded pages of the current folder, handed to the listener whole on
     * every page.
     */
    private var messages = ArrayList<MailMessage>()

    /**
     * Written only by getAuthorizationTokenAsync.
     */
    var requestUrl = ""
        private set

    /**
     * Null until updateAccessToken is called, so a request made before then is given a null token.
     */
    private var accessToken: String? = null

    fun updateAccessToken(token: String?) {
        accessToken = token
    }

    /**
     * Fetches one page of a folder, newest created first, and appends its models to messages.
     */
    inner class LoadMessagePageTask(
        private val callback: MailListListener?,
        private val folder: String
    ) : CoroutineAsyncTask<GraphServiceClient<Request>, Void, List<Message>?>() {

        override fun doInBackground(vararg clients: GraphServiceClient<Request>): List<Message>? {

            val options: MutableList<QueryOption> = LinkedList()
            options.add(QueryOption("orderby", "createdDateTime DESC"))

            return clients[0]
                .me()
                .mailFolders(folder)
                .messages()
                .buildRequest(options)
                .top(PAGE_SIZE)
                .skip(pageIndex * PAGE_SIZE)
                .get()
                ?.currentPage
                .let { Collections.unmodifiableList(it) }

        }

        override fun onPostExecute(list: List<Message>?) {
            handleResult(list)
        }

        private fun handleResult(list: List<Message>?) {
            super.onPostExecute(list)

            if (list == null) {
                callback?.onError(Error.LIST_NULL)
                return
            } else {
                // A first page starts a fresh accumulated list, here on the main thread where the
                // pages are appended; later pages append to the same list, so pageIndex must be
                // reset to 0 before loading a different folder or the old folder's messages stay
                // in front.
                if (pageIndex == 0) messages = arrayListOf()

                val sortedList = buildMessageModels(list)

                // A page that is empty after filtering still reports the list gathered so far,
                // which is an empty list when this is the first page.
                if (sortedList.isEmpty()) {

                    callback?.onMailsLoaded(messages)
                } else {

                    messages.addAll(sortedList)
                    if (messages.isEmpty()) {
                        callback?.onError(Error.LIST_EMPTY)
                    } else {
                        callback?.onMailsLoaded(messages)
                    }
                }
            }
        }
    }

    /**
     * All five folder loads go through here, using pageIndex as it stands.
     */
    private fun loadFolder(callback: MailListListener?, folder: String) {
        LoadMessagePageTask(callback, folder).execute(client)
    }
}
