/*
 * Reads and sends mail over JavaMail for one app context, running each operation as a background
 * task that reports to a listener once it finishes. The load methods first set categoryLiveData to
 * a folder category. They then start a MailLoader, which captures that folder name, connects with
 * settings from MailLoginChecker.discover and pages messages newest first into the shared
 * mailList. AttachmentLoader saves one message's attachment parts as temp files under the app's
 * files directory. MailSender builds a multipart message from a text body and attachment files and
 * sends it through the discovered outgoing server. Page 0 must be loaded before later pages, since
 * later pages append to what page 0 started.
 */
package com.dorririo.mails.imapapi.repo

import android.content.Context
import android.text.Html
import android.util.Log
import androidx.lifecycle.MutableLiveData
import base.BaseRepo
import com.dorririo.general.model.CategoryModel
import com.dorririo.general.model.Error
import com.dorririo.general.model.FileType
import com.sun.mail.imap.IMAPMessage
import com.utils.FileUtils
import com.utils.task.CoroutineAsyncTask
import util.FileTypeDetector
import listener.AttachmentListener
import listener.MailListListener
import listener.SendListener
import mail.MailLoginChecker
import app.mail.model.AttachmentInfo
import app.mail.model.MailMessage
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Properties
import java.util.UUID
import javax.activation.DataHandler
import javax.activation.FileDataSource
import javax.mail.Address
import javax.mail.Authenticator
import javax.mail.Flags
import javax.mail.Folder
import javax.mail.Message
import javax.mail.MessagingException
import javax.mail.Multipart
import javax.mail.NoSuchProviderException
import javax.mail.Part
import javax.mail.PasswordAuthentication
import javax.mail.Session
import javax.mail.Store
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import javax.mail.search.FlagTerm

/**
 * Repository holding the current folder category and the accumulated message list that its inner
 * tasks read and fill.
 */
class ImapRepo(var context: Context) : BaseRepo() {
    private val logTag = "PAGING_"
    /**
     * Messages per page; page 2 covers sorted indexes 40 to 59.
     */
    private val pageSize = 20
    /**
     * Starts at SENT; the category's value is used as the IMAP folder name by both loaders.
     */
    val categoryLiveData = MutableLiveData(CategoryModel.Imap.SENT)
    /**
     * Shared across MailLoader tasks and guarded by synchronized there; listeners are handed
     * copies of it.
     */
    val mailList = arrayListOf<MailMessage>()

    companion object {
        private var instance: ImapRepo? = null

        /** One repo per app, so every screen reads the folder (category) the list shows. */
        fun getInstance(context: Context): ImapRepo {
            // The cached repo is reused only when the same Context object (by identity) is passed;
            // any other context builds a new repo that replaces it, with an empty mailList and the
            // category back at SENT.
            return instance?.takeIf { it.context === context } ?: ImapRepo(context).also { instance = it }
        }
    }

    /**
     * Loads page 0 of the current category with deleteIndex set to index, so the message at that
     * newest-first position is flagged deleted rather than listed. This only has an effect when
     * index is below 20, the range of page 0.
     */
    fun fetchMails(user: String, password: String, index: Int, listener: MailListListener?) {
        MailLoader(user, password, index, 0, listener).execute()
    }

    fun fetchAttachments(
        user: String,
        password: String,
        index: Int,
        listener: AttachmentListener?
    ) {

        // The index is a position among all messages of the folder, sorted newest first.
        AttachmentLoader(user, password, index, listener).execute()
    }

    /**
     * Setting LiveData.value must happen on the main thread, so this and the other load methods
     * must be called from it. A deleteIndex of -1 never equals a message index, so nothing is
     * flagged.
     */
    fun loadDeleted(user: String, password: String, pageNo: Int, listener: MailListListener) {
        categoryLiveData.value = CategoryModel.Imap.DELETED

        MailLoader(user, password, -1, pageNo, listener).execute()
    }

    /**
     * Same pattern as loadDeleted, for the drafts category.
     */
    fun loadDrafts(user: String, password: String, pageNo: Int, listener: MailListListener) {
        categoryLiveData.value = CategoryModel.Imap.DRAFTS

        MailLoader(user, password, -1, pageNo, listener).execute()
    }

    /**
     * Same pattern as loadDeleted, for the inbox category.
     */
    fun loadInbox(user: String, password: String, pageNo: Int, listener: MailListListener) {
        categoryLiveData.value = CategoryModel.Imap.INBOX
        MailLoader(user, password, -1, pageNo, listener).execute()

    }
    /**
     * Does nothing when user or password is null, and nothing for category values other than the
     * five listed.
     */
    override fun loadCategory(
        imapType: CategoryModel.Imap,
        listener: MailListListener,
        user: String?,
        password: String?,
        pageNo: Int
    ) {
        if (user != null && password != null) {
            when (imapType) {
                CategoryModel.Imap.INBOX -> {
                    loadInbox(user, password, pageNo, listener)
                }
                CategoryModel.Imap.DELETED -> {
                    loadDeleted(user, password, pageNo, listener)
                }
                CategoryModel.Imap.DRAFTS -> {
                    loadDrafts(user, password, pageNo, listener)
                }
                CategoryModel.Imap.SENT -> {
                    loadSent(user, password, pageNo, listener)
                }
                CategoryModel.Imap.SPAM -> {
                    loadSpam(user, password, pageNo, listener)

                }
                else -> {}
            }
        }
    }

    /**
     * Same pattern as loadDeleted, for the sent category.
     */
    fun loadSent(user: String, password: String, pageNo: Int, listener: MailListListener) {
        categoryLiveData.value = CategoryModel.Imap.SENT

        MailLoader(user, password, -1, pageNo, listener).execute()
    }

    /**
     * Same pattern as loadDeleted, for the spam category.
     */
    fun loadSpam(user: String, password: String, pageNo: Int, listener: MailListListener) {
        categoryLiveData.value = CategoryModel.Imap.SPAM

        MailLoader(user, password, -1, pageNo, listener).execute()
    }

    /**
     * Same as sendMail, except that replyMode is true, which sets the Reply-To header before
     * sending.
     */
    fun sendReply(
        from: String?,
        password: String,
        subject: String?,
        body: String?,
        recipientList: ArrayList<String>,
        attachments: ArrayList<AttachmentInfo>,
        listener: SendListener?
    ) {
        MailSender(
            from,
            password,
            subject,
            body,
            recipientList,
            attachments, true, listener
        ).execute()
    }

    /**
     * Builds and sends a new message in the background; the result reaches the listener as onSend
     * or onError.
     */
    fun sendMail(
        from: String?,
        password: String,
        subject: String?,
        body: String?,
        recipientList: ArrayList<String>,
        attachments: ArrayList<AttachmentInfo>,
        listener: SendListener?
    ) {
        MailSender(from, password, subject, body, recipientList, attachments, false, listener).execute()
    }

    /**
     * Background task that builds one MIME message and sends it; it yields true only after the
     * transport's sendMessage returns.
     */
    inner class MailSender(
        private val from: String?,
        val password: String,
        private val subject: String?,
        private val body: String?,
        private val recipientList: ArrayList<String>,
        private val attachments: ArrayList<AttachmentInfo>,
        private val replyMode: Boolean,
        private val listener: SendListener?
    ) :
        CoroutineAsyncTask<Void, Void, Boolean?>() {


        /**
         * Yields false when from is null, when no server configuration is found, or when any
         * MessagingException is thrown. Address parse failures are AddressExceptions, which are
         * MessagingExceptions, so they also give false.
         */
        override fun doInBackground(vararg params: Void?): Boolean? {
            if (from != null) {
                val config = MailLoginChecker.discover(context, from)
                if (config != null) {
                    // Only the first discovered outgoing server entry is used.
                    val host = config.outgoing[0].host
                    val port = config.outgoing[0].port
                    val protocol = config.outgoing[0].protocol
                    val props = MailLoginChecker.createMailProperties(protocol, host, port.toString())
                    // The session authenticates with the same sender address and password that are
                    // later passed to connect.
                    val authenticator: Authenticator = object : Authenticator() {
                        override fun getPasswordAuthentication(): PasswordAuthentication {
                            return PasswordAuthentication(from, password)
                        }
                    }
                    val session = Session.getInstance(props, authenticator)

                    try {
                        val message = MimeMessage(session)
                        val address: Address = InternetAddress(from)
                        message.setFrom(address)
                        // Every address in the list is added as a TO recipient; none are CC or
                        // BCC.
                        val itr = recipientList.iterator()
                        var to: Address?
                        while (itr.hasNext()) {
                            val next = itr.next()
                            to = InternetAddress(next)
                            message.addRecipient(Message.RecipientType.TO, to)
                        }
                        if (subject != null) {
                            message.setSubject(subject)
                        } else {
                            // subject null
                            message.setSubject("")
                        }

                        // Create a multipart message
                        val multipart: Multipart = MimeMultipart()
                        // Create the message body part
                        var messageBodyPart: MimeBodyPart = MimeBodyPart()

                        // Fill the message
                        if (body != null) {
                            // The body is sent as text/plain, so any HTML markup in it arrives as
                            // literal text.
                            messageBodyPart.setContent(body, "text/plain")
                        } else {
                            // body null
                            messageBodyPart.setContent("", "text/plain")
                        }


                        //Set text message part
                        multipart.addBodyPart(messageBodyPart)

                        // Each attachment becomes its own part
                        for (file in attachments) {
                            // A fresh part per attachment, so each one carries its own data
                            // handler and file name.
                            messageBodyPart = MimeBodyPart()

                            val source = FileDataSource(file.file)
                            messageBodyPart.dataHandler = DataHandler(source)
                            // The local file's name becomes the attachment name that recipients
                            // see.
                            messageBodyPart.fileName = file.file?.name
                            multipart.addBodyPart(messageBodyPart)
                        }


                        message.setContent(multipart)
                        // check if the message is reply

                        if (replyMode) {
                            // replying a message
                            message.reply(false)
                            // Reply-To is set to the same TO addresses, so a recipient's reply
                            // goes to all of them.
                            message.replyTo = message.allRecipients

                        }
                        // The transport uses the discovered outgoing protocol and connects with
                        // the sender's credentials directly.
                        val transport = session.getTransport(protocol)
                        transport.connect(from, password)
                        // The message is sent to exactly the recipients set above; the connection is
                        // closed whether or not the send succeeds.
                        try {
                            transport.sendMessage(message, message.allRecipients)
                        } finally {
                            transport.close()
                        }

                    } catch (e: MessagingException) {
                        e.printStackTrace()
                        return false
                    }
                } else {
                    return false
                }

            } else {
                return false
            }
        return true
        }

        /**
         * A null result produces no callback at all. False maps to SEND_ERROR_MESSAGING whatever
         * the cause, including a failed discovery.
         */
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            if (result != null) {
            if (result) {
                listener?.onSend(true)
            } else {
                listener?.onError(Error.SEND_ERROR_MESSAGING)
            }
             }

        }


    }

    /**
     * Background task that saves the attachments of one message from the current category's
     * folder.
     */
    inner class AttachmentLoader(
        private val user: String,
        private val password: String,
        private val position: Int,
        private val listener: AttachmentListener?
    ) :
        CoroutineAsyncTask<Void, Void, ArrayList<AttachmentInfo>?>() {

        /**
         * Any exception, including an out-of-range position, gives a null result; an empty list
         * means the message had no attachment parts.
         */
        override fun doInBackground(
            vararg params: Void?
        ): ArrayList<AttachmentInfo>? {
            // These are declared outside the try so that the finally block can close the folder
            // and the store.
            var props: Properties? = null
            var session: Session? = null
            var result = arrayListOf<AttachmentInfo>()
            var store: Store? = null
            var folder: Folder? = null
            var messages: Array<Message> = emptyArray()
            try {
                val config = MailLoginChecker.discover(context, user)
                if (config != null) {
                    val host = config.incoming[0].host
                    val port = config.incoming[0].port
                    val protocol = config.incoming[0].protocol
                    props = MailLoginChecker.createMailProperties(protocol, host, port.toString())
                    // No authenticator is given; the credentials are supplied to store.connect
                    // instead.
                    session = Session.getInstance(props!!)
                    store = session.getStore(protocol)
                    store.connect(host, user, password)
                    // Reads the category at run time, unlike MailLoader, which fixes its folder
                    // name when the task is created.
                    folder = store.getFolder(categoryLiveData.value?.value!!)

                    folder!!.open(Folder.READ_WRITE)
                    messages = folder!!.messages
                    // Messages are sorted newest first so that the position selects one message
                    // by that position.
                    if (messages.size > 1) {
                        // For example, received times 300, 100 and 200 sort to 300, 200, 100, so
                        // position 1 picks the message received at 200.
                        messages.sortWith(compareByDescending { it.receivedDate.time })
                    }
                    // The position is that of a single message, not a page of 20; an index past the
                    // end throws and gives a null result.
                    result = extractAttachments(messages[position])
                }
            } catch (e: NoSuchProviderException) {
                e.printStackTrace()
                return null
            } catch (e: MessagingException) {
                e.printStackTrace()
                return null
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            } finally {
                // Whether the attachments were read or not, the folder and the store are closed.
                runCatching { folder?.takeIf { it.isOpen }?.close(false); store?.close() }
            }
            return result
        }

        /**
         * A null result is passed to the listener unchanged.
         */
        override fun onPostExecute(result: ArrayList<AttachmentInfo>?) {
            super.onPostExecute(result)
            listener?.onAttachmentList(result)
        }

        /**
         * Looks only at the direct parts of a multipart message, without descending into nested
         * multiparts; a message that is not multipart gives an empty list.
         */
        private fun extractAttachments(message: Message): ArrayList<AttachmentInfo> {
            val contentType = message.contentType
            val attachmentList = arrayListOf<AttachmentInfo>()

            if (contentType.contains("multipart")) {
                val multiPart = message.content as Multipart

                for (i in 0 until multiPart.count) {
                    val part = multiPart.getBodyPart(i) as MimeBodyPart

                    // Matches only the disposition "attachment" in exactly that case; inline parts
                    // and parts with no disposition are skipped.
                    if (Part.ATTACHMENT.equals(part.disposition, ignoreCase = false)) {
                        var fileName = part.fileName
                        // The MIME type is guessed from the file name, not taken from the part's
                        // content type.
                        val mimeType = FileUtils.guessMimeType(fileName)
                        var extension = FileUtils.getExtensionFromPath(fileName)
                        // For an attached message the name becomes its subject plus ".eml", e.g.
                        // "Hello.eml". A null subject gives "null.eml", since a Kotlin template
                        // prints null as "null". The MIME type still comes from the original part
                        // file name.
                        if ("message/rfc822".equals(part.contentType, ignoreCase = true)) {
                            extension = "eml"
                            val inputStream: InputStream = part.inputStream
                            val mimeMessage = MimeMessage(null as Session?, inputStream)
                            fileName = "${mimeMessage.subject}.$extension"
                        }

                        // The random UUID and the part index keep the temp file prefixes distinct.
                        // createTempFile also adds its own random characters between prefix and
                        // suffix.
                        val uuid = UUID.randomUUID()
                        val file: File = File.createTempFile(
                            uuid.toString() + "_" + i,
                            ".$extension",
                            context.filesDir
                        )
                        // Writes the part's decoded content into the temp file.
                        part.saveFile(file)

                        // Types the detector does not recognise fall back to DOCUMENT.
                        val type = FileTypeDetector.getType(mimeType) ?: FileType.DOCUMENT
                        val fileSize = FileTypeDetector.sizeOf(file)

                        attachmentList.add(
                            AttachmentInfo(
                                fileName, fileSize, true, null, file, type
                            )

                        )
                    }
                }
            }
            return attachmentList
        }
    }

    /**
     * Background task that loads one page of the category's folder into mailList, optionally
     * flagging one message as deleted.
     */
    inner class MailLoader(
        private val user: String,
        private val password: String,
        private val deleteIndex: Int,
        private val page: Int = 0,
        val listener: MailListListener?
    ) : CoroutineAsyncTask<Void, Void, ArrayList<MailMessage>?>() {
        // The folder of the category current when the task is made, not when its work starts.
        private val folderName = categoryLiveData.value?.value

        /**
         * Every exception yields null, which onPostExecute reports as LIST_EMPTY.
         */
        override fun doInBackground(
            vararg params: Void?
        ): ArrayList<MailMessage>? {
            var props: Properties? = null
            var session: Session? = null
            var store: Store? = null
            var folder: Folder? = null
            var messages: Array<Message> = emptyArray()
            try {
                val config = MailLoginChecker.discover(context, user)
                if (config != null) {
                    val host = config.incoming[0].host
                    val port = config.incoming[0].port
                    val protocol = config.incoming[0].protocol
                    props = MailLoginChecker.createMailProperties(protocol, host, port.toString())
                    session = Session.getInstance(props!!)
                    store = session.getStore(protocol)
                    store.connect(host, user, password)
                    // The folder name comes from the task's category; a null category throws and the
                    // task reports an error through the null result.
                    folder = store.getFolder(folderName!!)
                    folder!!.open(Folder.READ_WRITE)
                    messages = folder!!.messages
                    // Searching for messages without the SEEN flag gives the unread set used for
                    // each message's read flag.
                    var flags = Flags(Flags.Flag.SEEN)
                    val unreadMessages = folder!!.search(FlagTerm(flags, false))

                    // Both arrays use the same newest-first order.
                    if (messages.size > 1) {
                        messages.sortWith(compareByDescending { it.receivedDate.time })
                    }
                    if (unreadMessages.size > 1) {
                        unreadMessages.sortWith(compareByDescending { it.receivedDate.time })
                    }

                    // Page 2 gives start 40 and end 60. With 45 messages, end is clamped to 45, so
                    // only indexes 40 to 44 are read. A start at or beyond the size leaves the
                    // loop empty.
                    var end = pageSize * (page + 1)
                    var start = if (page == 0) 0 else pageSize * page

                    if (end >= messages.size) {
                        end = messages.size
                    }
                    println("messages.length---" + messages.size)

                    // Page 0 starts a fresh list; later pages append to the same shared list, so
                    // callers receive the whole accumulation, not one page. One task at a time
                    // fills it, and each hands on a copy of it.
                    synchronized(mailList) {
                        if (page == 0) {
                            mailList.clear()
                        }

                        // Once the list holds as many entries as the folder has messages, a copy
                        // is returned without reading more. This check uses close(false), so
                        // nothing is expunged.
                        if (mailList.size == messages.size) {
                            folder!!.close(false)
                            store.close()
                            return ArrayList(mailList)
                        }
                        var index = start
                        while (index < end) {
                            val message = messages[index]
                            if (message != null) {
                                // A message without a readable text part gets an empty body.
                                var body = getText(message) ?: ""
                                val subject = message.subject ?: ""
                                // Html.fromHtml turns the body into styled text; its toString is
                                // stored as the plain-text body.
                                val plainTextBody = Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY)
                                // Stored as epoch milliseconds in decimal.
                                val time = message.receivedDate.time.toString()
                                // The cast needs an IMAP store; any other message class throws
                                // ClassCastException, which the generic catch turns into null.
                                val messageId = (message as IMAPMessage).messageID
                                val from = message.from
                                val senderEmail: String = joinAddresses(from)
                                val senderName = senderEmail.split("<")[0]
                                val list = getStringList(message.allRecipients)
                                // true means read.
                                var flag = true
                                try {
                                    // A message is unread when the unread search found it.
                                    flag = if (unreadMessages.contains(message)) false else true
                                } catch (e: ArrayIndexOutOfBoundsException) {
                                }
                                // the message at the requested index is flagged for deletion instead of listed
                                if (deleteIndex == index) {
                                    // The flagged message is left out of the list, so this page
                                    // adds one entry fewer.
                                    message.setFlag(Flags.Flag.DELETED, true)
                                } else {
                                    mailList.add(
                                        MailMessage(
                                            user, subject, body, plainTextBody.toString(), time,
                                            messageId, senderEmail, senderName, null, flag, null, list
                                        )
                                    )
                                }
                            } else {
                                Log.e(logTag, "doInBackground: messag error")
                            }
                            index++
                        }
                        // close(true) expunges messages flagged DELETED, which removes the message
                        // flagged above from the server folder.
                        folder!!.close(true)
                        store.close()

                        return ArrayList(mailList)
                    }
                }
            } catch (e: NoSuchProviderException) {
                e.printStackTrace()
                return null
            } catch (e: MessagingException) {
                e.printStackTrace()
                return null
            } catch (ioe: IOException) {
                ioe.printStackTrace()
                return null
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }


            // Reached only when discovery returns null. It returns the shared list itself,
            // unchanged, rather than a copy.
            return mailList
        }

        /**
         * A null address array gives an empty list.
         */
        private fun getStringList(addresses: Array<Address>?): ArrayList<String> {
            val stringList = arrayListOf<String>()
            if (addresses != null) {
                for (address in addresses) {
                    stringList.add(address.toString())
                }
            }
            return stringList
        }

        /**
         * Returns the first text found. In a multipart/alternative, text/html wins over
         * text/plain; e.g. [plain, html] gives the html, and [plain] gives the plain text. Any
         * other subpart type is returned at once through recursion. Errors are logged and give
         * null.
         */
        private fun getText(p: Part): String? {
            try {
                if (p.isMimeType("text/*")) {
                    return p.content as String
                }
                if (p.isMimeType("multipart/alternative")) {
                    // prefer html text over plain text
                    val mp = p.content as Multipart
                    var text: String? = null
                    for (i in 0 until mp.count) {
                        val bp = mp.getBodyPart(i)
                        if (bp.isMimeType("text/plain")) {
                            if (text == null) {
                                text = getText(bp)
                            }
                        } else if (bp.isMimeType("text/html")) {
                            val s = getText(bp)
                            if (s != null) {
                                return s
                            }
                        } else {
                            return getText(bp)
                        }
                    }
                    return text
                } else if (p.isMimeType("multipart/*")) {
                    val mp = p.content as Multipart
                    for (i in 0 until mp.count) {
                        val s = getText(mp.getBodyPart(i))
                        if (s != null) {
                            return s
                        }
                    }
                }
            } catch (me: MessagingException) {
                Log.e(logTag, "getText: $me")
            } catch (e: IOException) {
                Log.e(logTag, "getText: $e")
            }
            return null
        }

        /**
         * For [a, b] this gives "a,b"; an empty array gives "".
         */
        private fun joinAddresses(addresses: Array<Address>): String {
            var joined = ""
            var i = 0
            val len = addresses.size
            while (i < len) {
                // Addresses are separated by commas, with none after the last.
                joined += if (i == addresses.size - 1) addresses[i].toString() else addresses[i].toString() + ","
                i++
            }
            return joined
        }

        /**
         * A null list from any failure is reported as LIST_EMPTY, not only when the folder was
         * empty.
         */
        override fun onPostExecute(list: ArrayList<MailMessage>?) {
            super.onPostExecute(list)
            if (list != null) {
                listener?.onMailsLoaded(list)
                Log.d(logTag, "onPostExecute: ${list.size}")
            } else {
                Log.d("TAG10", "onPostExecute: ImapRepo")
                listener?.onError(Error.LIST_EMPTY)
            }
        }

    }

}
