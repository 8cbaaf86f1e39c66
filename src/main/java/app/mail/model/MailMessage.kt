package app.mail.model

import java.util.ArrayList

/**
 * senderName is var so it can be filled in after creation; other fields are fixed.
 */
data class MailMessage(
    val account: String,
    val subject: String,
    val body: String,
    val preview: String?,
    val date: String,
    val messageId: String,
    val sender: String,
    var senderName: String?,
    val recipientAddress: String?,
    val isRead: Boolean,
    val iconUrl: String?,
    val recipientList: ArrayList<String>
)
