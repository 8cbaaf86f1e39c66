package util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.OpenableColumns
import app.mail.model.AttachmentInfo
import com.dorririo.R
import com.dorririo.general.model.FileType
import com.utils.FileUtils
import java.io.File
import java.util.Locale

/**
 * Attachment files: their kind and size for the lists, copies of picked files, and saving a
 * received attachment to the device's Downloads.
 */
object FileTypeDetector {

    /** The kind of a MIME type such as "image/png"; null when it is none of the known kinds. */
    fun getType(mime: String?): FileType? = when (mime?.substringBefore('/')) {
        "image" -> FileType.IMAGE
        "video" -> FileType.VIDEO
        "audio" -> FileType.AUDIO
        "application", "text" -> FileType.DOCUMENT
        else -> null
    }

    fun detectType(name: String): FileType =
        if (name.contains('.')) getType(FileUtils.guessMimeType(name)) ?: FileType.DOCUMENT else FileType.DOCUMENT

    fun formatSize(bytes: Long): String = when {
        bytes >= 1024 * 1024 -> String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0))
        bytes >= 1024 -> String.format(Locale.US, "%.1f KB", bytes / 1024.0)
        else -> "$bytes B"
    }

    fun sizeOf(file: File): String = formatSize(file.length())

    /** Copies a picked file into the app's cache under its display name (or the given name); null when it can't be read. */
    fun copyUriToFile(context: Context, uri: Uri, name: String? = null): String? {
        val displayName = name ?: context.contentResolver.query(uri, null, null, null, null)?.use {
            val column = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (column >= 0 && it.moveToFirst()) it.getString(column) else null
        } ?: uri.lastPathSegment ?: "attachment"
        val file = File(context.cacheDir, displayName)
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.path
    }

    /**
     * Copies a received attachment into Downloads (the app's own Downloads folder from Android 10,
     * which needs no permission); returns the saved file's path, or null.
     */
    fun saveToDownloads(context: Context, attachment: AttachmentInfo): String? {
        // A mail server's attachment is a local file; a Graph (Outlook) one carries its bytes.
        val source = attachment.file
        val bytes = attachment.fileAttachment?.contentBytes
        if (source == null && bytes == null) return null
        @Suppress("DEPRECATION")
        val dir = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        else context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        dir?.mkdirs()
        val target = File(dir, attachment.fileName ?: source?.name ?: "attachment")
        val saved = if (source != null) source.copyTo(target, true).path else target.apply { writeBytes(bytes!!) }.path
        ToastUtils.show(context, R.string.mail_saved_to_downloads)
        return saved
    }
}
