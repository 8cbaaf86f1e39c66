/*
 * Describes one mail attachment: its name, size text, whether it can be downloaded, and an
 * optional Graph attachment or local file.
 */
package app.mail.model

import com.dorririo.general.model.FileType
import com.microsoft.graph.models.FileAttachment
import java.io.File

data class AttachmentInfo(
    val fileName: String?,
    val size: String?,
    val downloadable: Boolean,
    val fileAttachment: FileAttachment? = null,
    val file: File? = null,
    val fileType: FileType = FileType.DOCUMENT
)
