package util

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.Executors

/**
 * Downloads a file into the app's cache on a background thread and hands its path to the caller
 * on the main thread. A failed download is logged and the callback is not called.
 */
object FileDownloader {
    private val client by lazy { OkHttpClient() }
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun download(context: Context, url: String, name: String, ext: String, onDone: (String) -> Unit) {
        val file = File(context.cacheDir, "$name.$ext")
        executor.execute {
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        Logger.logError("download failed: ${response.code} $url", false)
                        return@execute
                    }
                    file.outputStream().use { out -> body.byteStream().copyTo(out) }
                }
                mainHandler.post { onDone(file.absolutePath) }
            } catch (e: Exception) {
                Logger.logError("download failed: ${e.message} $url", false)
            }
        }
    }
}
