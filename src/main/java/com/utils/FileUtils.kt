/*
 * Copies local files into the device's shared media storage and manages subdirectories under the
 * app's private files directory. The copy entry points resolve a target folder with
 * getDirectoryPath, describe the new entry with buildMediaValues, and pass both to
 * copyFileToGallery, which picks a MediaStore collection from the file's extension, inserts a row,
 * streams the bytes into it and shows a toast. Below API 29 folders are absolute public-storage
 * paths written through the DATA column; from API 29 they are relative paths stored in
 * RELATIVE_PATH. Private subdirectories are created on demand by getOrCreateFilesSubdir, which
 * listDirFiles and clearDir build on.
 */
package com.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.Toast
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FileUtils {

    //region directories management
    @JvmStatic
    fun getDirectoryPath(rootDir: String, dirName: String?, context: Context): String {
        val subDirName = getDirNameOrAppLabel(dirName, context)
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            "${Environment.getExternalStoragePublicDirectory(rootDir).absolutePath}/$subDirName"
        } else {
            "$rootDir/$subDirName"
        }
    }

    /** Falls back to the application label when no directory name is given. */
    @JvmStatic
    fun getDirNameOrAppLabel(dirName: String?, context: Context): String {
        return dirName ?: getAppLabel(context)
    }

    /**
     * A non-null fileName replaces file.name for both DISPLAY_NAME and TITLE; relativeLocation
     * must be in the form that getDirectoryPath produces for the running API level.
     */
    @JvmStatic
    fun buildMediaValues(
        relativeLocation: String,
        file: File,
        mimeType: String,
        fileName: String?
    ) = ContentValues()
        .apply {
            put(
                MediaStore.MediaColumns.DISPLAY_NAME,
                fileName ?: file.name
            )
            put(
                MediaStore.MediaColumns.TITLE,
                fileName ?: file.name
            )
            put(
                MediaStore.MediaColumns.MIME_TYPE,
                mimeType
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    when {
                        // Each branch passes relativeLocation unchanged, so the MIME type does not
                        // alter the stored path.
                        mimeType.contains("image") -> "$relativeLocation"
                        mimeType.contains("video") -> "$relativeLocation"
                        mimeType.contains("audio") -> "$relativeLocation"
                        else -> "$relativeLocation"
                    }
                )
            } else {
                // Below API 29, relativeLocation is an absolute path, so the folder is created
                // here for the file to be written at the DATA path.
                val storageLocation = File(relativeLocation)
                if (!storageLocation.exists()) {
                    storageLocation.mkdirs()
                } else {
                    // A writable plain file that occupies the folder's path is replaced by a
                    // directory; an unwritable file is left in place.
                    if (!storageLocation.isDirectory && storageLocation.canWrite()) {
                        storageLocation.delete()
                        storageLocation.mkdirs()
                    }
                }
                // DATA always takes the source file's own name, even when fileName was given.
                val imageFile = File("${storageLocation.absolutePath}/${file.name}")
                put(MediaStore.MediaColumns.DATA, imageFile.absolutePath)
            }
        }

    //endregion

    @JvmStatic
    fun clearDir(context: Context, dirName: String) {
        // Only direct entries are deleted, and failed deletes, such as of non-empty subfolders,
        // are ignored; listDirFiles first creates the folder if it is missing.
        listDirFiles(context, dirName).forEach {
            it.delete()
        }
    }


    @JvmStatic
    fun copyAudioToMusic(
        context: Context,
        filePath: String,
        dirName: String? = null,
        fileName: String? = null
    ): Uri? {
        // overwrite is false, so copyFileToGallery never clears a private folder for this call.
        val directory = getDirectoryPath(Environment.DIRECTORY_MUSIC, dirName, context)
        return copyFileToGallery(
            context,
            filePath,
            directory,
            buildMediaValues(
                relativeLocation = directory,
                file = File(filePath),
                mimeType = "audio/*",
                fileName = fileName
            ),
            false
        )
    }

    /**
     * Copies the file at [filePath] into the shared media collection matching its MIME type
     * and returns the new entry's Uri, or null when the copy fails.
     */
    @JvmStatic
    fun copyFileToGallery(
        context: Context,
        filePath: String,
        dirPath: String?,
        values: ContentValues,
        overwrite: Boolean
    ): Uri? {
        val fileToCopy = File(filePath)
        if (!fileToCopy.exists()) {
            Log.e("UTFileUtils_", "copyFileToGallery: NO SUCH FILE OR DIRECTORY")
            return null
        }
        // The stream is opened before the try, so an error opening it leaves the method instead of
        // returning null.
        val sourceStream = FileInputStream(fileToCopy)
        var targetUri: Uri? = null

        val resolver = context.contentResolver
        try {
            // When no extension is found, everything after the first dot is used; for "a.b.mp4"
            // that is "b.mp4", and a path with no dot is kept whole because indexOf returns -1.
            var fileExtension = MimeTypeMap.getFileExtensionFromUrl(filePath)
            if (fileExtension.isNullOrEmpty())
                fileExtension = filePath.substring(filePath.indexOf(".") + 1)
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
            // For "video/mp4" the kind is "video"; an unknown extension gives "" and the row goes
            // into the general Files collection.
            val mediaKind = if (mimeType != null) mimeType.substring(0, mimeType.indexOf("/")) else ""

            val uriToInsertAt = when {
                mediaKind == "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                mediaKind == "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                mediaKind.contains("audio") -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                else -> MediaStore.Files.getContentUri("external")
            }
            // A null result means no row was created; nothing is copied, no toast is shown and
            // null is returned.
            targetUri = resolver.insert(uriToInsertAt, values)

            // If no descriptor can be opened, the inserted row stays without content and its Uri
            // is still returned.
            targetUri?.let { target ->
                val insertionStream: ParcelFileDescriptor = resolver.openFileDescriptor(target, "w")
                    ?: return@let

                val targetStream = FileOutputStream(insertionStream.fileDescriptor)
                val buff = ByteArray(4096)
                var bytesRead = sourceStream.read(buff)

                // read returns -1 at end of file, which ends the loop.
                while (bytesRead > 0) {
                    targetStream.write(buff, 0, bytesRead)
                    bytesRead = sourceStream.read(buff)
                }
                targetStream.close()
                // The source is closed again in finally; a second close of a FileInputStream has
                // no effect.
                sourceStream.close()
                insertionStream.close()
            }

            if (targetUri != null) {
                Toast.makeText(
                    context,
                    context.getString(R.string.file_saved),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // With overwrite, the text before the first slash names a folder under filesDir that
            // is emptied after the copy, for example "Pictures/MyApp" clears "Pictures"; with no
            // slash, substring throws, so the catch deletes the new row and returns null.
            if (dirPath != null && overwrite) {
                val dirname = dirPath.substring(0, dirPath.indexOf("/"))
                clearDir(context, dirname)
            }
            return targetUri
        } catch (e: Exception) {
            e.printStackTrace()
            // Removing the inserted row keeps an empty or half-written entry out of the media
            // collection.
            targetUri?.let { resolver.delete(it, null, null) }
            return null
        } finally {
            // The source is closed on every path, also when nothing was copied.
            sourceStream.close()
        }
    }

    @JvmStatic
    fun copyImageToPictures(
        context: Context,
        filePath: String,
        dirName: String? = null,
        fileName: String? = null
    ): Uri? {
        val directory = getDirectoryPath(Environment.DIRECTORY_PICTURES, dirName, context)
        return copyFileToGallery(
            context,
            filePath,
            directory,
            buildMediaValues(
                relativeLocation = directory,
                file = File(filePath),
                mimeType = "image/*",
                fileName = fileName
            ),
            false
        )
    }

    @JvmStatic
    fun copyPdfToDocuments(
        context: Context,
        filePath: String,
        dirName: String? = null,
        fileName: String? = null
    ): Uri? {
        // Same flow, with the Documents root and "application/pdf".
        val directory = getDirectoryPath(Environment.DIRECTORY_DOCUMENTS, dirName, context)
        return copyFileToGallery(
            context,
            filePath,
            directory,
            buildMediaValues(
                relativeLocation = directory,
                file = File(filePath),
                mimeType = "application/pdf",
                fileName = fileName
            ),
            false
        )
    }

    @JvmStatic
    fun copyVideoToMovies(
        context: Context,
        filePath: String,
        dirName: String? = null,
        fileName: String? = null
    ): Uri? {
        val directory = getDirectoryPath(Environment.DIRECTORY_MOVIES, dirName, context)
        return copyFileToGallery(
            context,
            filePath,
            directory,
            buildMediaValues(
                relativeLocation = directory,
                file = File(filePath),
                mimeType = "video/*",
                fileName = fileName
            ),
            false
        )
    }

    @JvmStatic
    fun getOrCreateFilesSubdir(context: Context, dirName: String): String {
        // The path is returned even if mkdirs fails, so callers may receive a folder that does not
        // exist.
        val destination = "${context.filesDir.absolutePath}/$dirName"
        val myDir = File(destination)
        if (!myDir.exists()) {
            myDir.mkdirs()
        }
        return destination
    }

    @JvmStatic
    fun getAppLabel(context: Context): String {
        return context.applicationInfo.run {
            // A labelRes of 0 means the label has no string resource, so the plain label text is
            // used instead.
            if (labelRes == 0)
                nonLocalizedLabel.toString()
            else
                context.getString(labelRes)
        }
    }

    @JvmStatic
    fun listDirFiles(context: Context, dirName: String): ArrayList<File> {
        val directoryFiles = getOrCreateFilesSubdir(context, dirName)
        // listFiles returns null when the path is not a readable directory; the result is then an
        // empty list.
        val files = File(directoryFiles).listFiles()
        val fileArrayList: ArrayList<File> = ArrayList()

        files?.forEach { file ->
            fileArrayList.add(file)
        }
        return fileArrayList
    }

    @JvmStatic
    fun getFileExtension(context: Context, uri: Uri): String {
        // getType can return null for an unknown Uri; the extension lookup then finds nothing and
        // "unknown" is returned.
        val type = context.contentResolver
            .getType(uri)
        return MimeTypeMap
            .getSingleton().getExtensionFromMimeType(type) ?: "unknown"
    }

    @JvmStatic
    fun getExtensionFromPath(path: String?): String {
        if (path == null) return ""
        // The result is the MIME subtype rather than the raw extension, so "photo.jpg" maps to
        // "image/jpeg" and returns "jpeg"; when no MIME type is known it falls back to the text
        // after the first dot.
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(path)
        if (fileExtension != null) {
            MimeTypeMap
                .getSingleton().getMimeTypeFromExtension(fileExtension)?.also {
                    return it.substring(it.indexOf("/") + 1, it.length)
                }
        }
        return path.substring(path.indexOf(".") + 1)
    }


    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        // Nothing happens for a null activity or when no view has focus.
        if (activity != null) {
            val view = activity.currentFocus
            view?.let { v ->
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
    }

    fun guessMimeType(fileName: String): String {
        // Keeps the dot, e.g. "clip.mp4" gives ".mp4". The first dot is used, so "a.b.mp4" gives
        // ".b.mp4" and matches nothing. A name without a dot is kept whole and matches nothing.
        val trimmedFileName = fileName.substring(maxOf(fileName.indexOf("."), 0))

        val photoExtArray = arrayOf(".jpg",".png",".jpeg",".webp")
        val videoExtArray = arrayOf(".mp4",".3gpp",".avi",".mpeg")
        val audioExtArray = arrayOf(".mp3",".wav",".aac",".amr")

        for(ext in photoExtArray) if (ext == trimmedFileName) return "image/*"
        for(ext in audioExtArray) if (ext == trimmedFileName) return "audio/*"
        for(ext in videoExtArray) if (ext == trimmedFileName) return "video/*"
        return "application/*"
    }



}
