/*
 * Turns a remote ringtone into a device sound. downloadAndSetAsRingtone and downloadAndShare take
 * the extension from the URL path, start a FileDownloader download and act in its callback with
 * the local path. setAsRingtone checks the write-settings permission and registers the file in
 * MediaStore with a MIME type and a ringtone, notification or alarm flag. It then makes the file
 * the system default for that type or, for type -1 with a contact URI, hands it to
 * setContactRingtone. On Android Q and later the bytes are copied into a new content URI; earlier
 * versions insert by file path, while sharing wraps the file in a FileProvider URI.
 */
package com.evnelia.helper

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.BaseColumns
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.FileProvider
import com.evnelia.data.model.RingtoneModel
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import util.FileDownloader
import util.Logger

object MyRingtoneManager {

    /**
     * Stores the ringtone URI in the contact's CUSTOM_RINGTONE column. The contact is queried
     * first so the update targets the Contacts URI built from its _ID and the toast can name it;
     * if the query yields no row nothing changes. Any exception is only logged, and the caller
     * gets no result either way.
     */
    private fun setContactRingtone(context: Context, ringtoneUri: Uri?, contactUri: Uri) {

        try {
            val cursor = context.contentResolver
                .query(
                    contactUri,
                    arrayOf(BaseColumns._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER),
                    null, null, null
                )
            cursor?.use {
                if (it.moveToFirst()) {
                    val name: String = it.getString(
                        it.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)
                    )

                    val friendlyUri = Uri.withAppendedPath(
                        ContactsContract.Contacts.CONTENT_URI,
                        it.getString(it.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                    )
                    val values = ContentValues()
                    // RAW_CONTACT_ID takes the contact URI's last segment, e.g. 42 for a URI
                    // ending in /contacts/42.
                    values.put(ContactsContract.Data.RAW_CONTACT_ID, contactUri.lastPathSegment)
                    // A null ringtoneUri clears the custom ringtone, so the contact has the default.
                    values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringtoneUri?.toString())
                    context.contentResolver.update(friendlyUri, values, null, null)
                    Toast.makeText(context, "Successfully set ringtone for $name", Toast.LENGTH_SHORT).show()
                }
            }
        }
        catch (ex:Exception) {
            Logger.logInfo("exception2:" + ex)
        }

    }

    /**
     * The last path segment serves as both file extension and MIME subtype: a path a/b/mp3 gives
     * mp3, so the file is saved with that extension and registered as audio/mp3.
     * substringAfterLast returns the whole path when it has no slash, so only a null path stops
     * the call here.
     */
    fun downloadAndSetAsRingtone(
        context: Context,
        ringtoneModel: RingtoneModel,
        ringtoneType: Int,
        contactUri: Uri?
    ) {
        val path = Logger.extractPath(ringtoneModel.ringtoneUrl)
        val fileExtension = path?.substringAfterLast("/")
        Logger.logInfo("fileExtension:$fileExtension")
        if (fileExtension==null) return
        FileDownloader.download(
            context,
            ringtoneModel.ringtoneUrl,
            ringtoneModel.ringtoneName,
            fileExtension
        ) {
            Logger.logInfo("downloadRingtone path:$it")
            // Only a successful change of a default sound is confirmed here; a false result adds
            // no message, and the contact case shows its own toast.
            setAsRingtone(context, it, ringtoneType, contactUri, fileExtension) {changed->
                if (changed) {
                    Toast.makeText(context, "Changed successfully", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun downloadAndShare(
        context: Context,
        model: RingtoneModel,
    ) {
        val path = Logger.extractPath(model.ringtoneUrl)
        val fileExtension = path?.substringAfterLast("/")
        Logger.logInfo("fileExtension:$fileExtension")
        if (fileExtension==null) return
        // The fixed name my_ringtone means every share downloads under the same file name.
        FileDownloader.download(
            context,
            model.ringtoneUrl,
            "my_ringtone",
            fileExtension
        ) {
            val file = File(it)
            // The authority must match a FileProvider declared for this package and the file must
            // lie under one of its configured paths, or getUriForFile throws
            // IllegalArgumentException.
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file
            )

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                // The MIME type stays audio/mpeg whatever extension was downloaded.
                type = "audio/mpeg"
                putExtra(Intent.EXTRA_STREAM, uri)
                // Lets the app picked in the chooser read the content URI, which it could not open
                // otherwise.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            context.startActivity(Intent.createChooser(shareIntent, "Share Audio"))
        }
    }

    /**
     * onFinished is called once: false when the media entry can't be made or filled, true when the
     * default is set.
     */
    fun setAsRingtone(
        context:Context,
        path:String,
        ringtoneType:Int,
        contactUri: Uri?,
        mimeType: String,
        onFinished: (Boolean) -> Unit
    ) {
        // Setting a default sound writes Settings.System, which needs the write-settings grant;
        // without it nothing is inserted and the caller gets false.
        if (!Settings.System.canWrite(context)) {
            Toast.makeText(context, "Please grant write settings permission", Toast.LENGTH_SHORT).show()
            onFinished.invoke(false)
            return
        }

        val fileSave = File(path)
        val values = ContentValues()
        values.put(MediaStore.Audio.Media.TITLE,fileSave.name)
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/$mimeType")
        // At most one flag is set; -1 (contact ringtone) or any other value leaves all three
        // unset.
        if (RingtoneManager.TYPE_RINGTONE == ringtoneType) {
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        }
        else if (RingtoneManager.TYPE_NOTIFICATION == ringtoneType) {
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
        }
        else if (RingtoneManager.TYPE_ALARM == ringtoneType) {
            values.put(MediaStore.Audio.Media.IS_ALARM, true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Scoped storage: create the media entry first, then copy the file bytes into it
            val newUri = context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
            if (newUri == null) {
                onFinished.invoke(false)
                return
            }
            try {
                if (newUri!=null) {
                    context.contentResolver.openOutputStream(newUri).use { os->
                        val size = fileSave.length().toInt()
                        val bytes = ByteArray(size)
                        try {
                            BufferedInputStream(FileInputStream(fileSave)).use { buf ->
                                buf.read(bytes, 0, bytes.size)
                            }
                            if (os != null) {
                                os.write(bytes)
                                os.close()
                                os.flush()
                            }
                        }
                        catch (ex:IOException) {
                            // Logged, then passed on, so a partly written entry is not set as the
                            // ringtone.
                            Logger.logError("error in set as ringtone exception1:${ex.message}", true)
                            throw ex
                        }
                    }
                }
            }
            catch (ex:Exception) {
                // Reached when opening the stream or copying throws, including the IOException
                // rethrown above.
                onFinished.invoke(false)
                Logger.logError("error in set as ringtone exception2:${ex.message}", true)
                return
            }
            // A type without a contact sets the system default; -1 with a contact sets only that
            // contact, and onFinished is not invoked there. A type with a contact, or -1 without
            // one, leaves the entry registered but assigned to nothing.
            if (ringtoneType != -1 && contactUri==null) {
                Logger.logInfo("ringtoneType:" + ringtoneType)
                RingtoneManager.setActualDefaultRingtoneUri(context, ringtoneType, newUri)
                onFinished.invoke(true)
            } else if (ringtoneType == -1 && contactUri!=null) {
                setContactRingtone(context, newUri, contactUri)
            }
        }
        else {
            try {
                // Legacy storage: drop any existing entry for this file path before inserting it again
                values.put(MediaStore.MediaColumns.DATA, fileSave.absolutePath)
                // The same path is looked up twice; the second insert runs only when the first made
                // no row, so the file gets one row.
                val oldUri = MediaStore.Audio.Media.getContentUriForPath(fileSave.absolutePath)
                if (oldUri != null) {
                    context.contentResolver.delete(
                        oldUri,
                        MediaStore.MediaColumns.DATA + "=?", arrayOf(fileSave.absolutePath)
                    )
                }
                var newUri:Uri? = null
                if (oldUri != null) {
                    newUri = context.contentResolver.insert(oldUri, values)
                }
                val ringtoneUri = MediaStore.Audio.Media.getContentUriForPath(fileSave.absolutePath)
                if (newUri == null && ringtoneUri!=null) {
                    newUri = context.contentResolver.insert(ringtoneUri, values)
                }
                Logger.logInfo("ringtoneType:$ringtoneType")
                // newUri is still null if both inserts failed, and is passed on as it is.
                if (ringtoneType != -1 && contactUri == null) {
                    RingtoneManager.setActualDefaultRingtoneUri(
                        context,
                        ringtoneType,
                        newUri
                    )
                    onFinished.invoke(true)
                } else if (ringtoneType == -1 && contactUri!=null) {
                    setContactRingtone(context, newUri, contactUri)
                }
            }
            catch (ex:Exception) {
                // Any exception from the delete, the inserts or the settings write ends here and
                // reports false.
                onFinished.invoke(false)
                Logger.logError("error in set as ringtone exception3:${ex.message}", true)
            }

        }

    }

}
