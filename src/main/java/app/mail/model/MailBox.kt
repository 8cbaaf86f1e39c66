/*
 * Flattened mail message record with sender, recipients, body and preview as strings; only
 * userName can change after construction.
 */
package app.mail.model

import java.util.ArrayList

data class MailBox(
    val me: String,
    val subject: String,
    val body: String,
    val bodyPreview: String?,
    val date: String,
    val msgId: String,
    val from: String,
    var userName: String?,
    val threadId: String?,
    val setAsRead: Boolean,
    val iconUrl: String?,
    val toRecipents: ArrayList<String>
)
