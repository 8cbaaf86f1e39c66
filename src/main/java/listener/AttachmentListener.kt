package listener

import app.mail.model.AttachmentInfo

/**
 * Results of listing a mail's attachments and of tapping one.
 */
interface AttachmentListener {
    fun onAttachmentList(data: ArrayList<AttachmentInfo>?)

    fun onAttachClicked(listItem: AttachmentInfo?) {}
}
