/*
 * Maps a file name to filesDir/datastore/<name> without creating anything on disk.
 */
package app.storage

import android.content.Context
import java.io.File

fun Context.getDataStoreFile(fileName: String): File =
    File(applicationContext.filesDir, "datastore/$fileName")
