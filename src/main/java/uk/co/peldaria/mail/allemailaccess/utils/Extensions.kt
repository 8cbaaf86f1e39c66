/*
 * Small helpers: Base64 PNG conversion of bitmaps, decoding an image from a uri off the main
 * thread, logging under one tag, a click shorthand, and a flow of network availability built on
 * the connectivity manager's default-network callback.
 */
package uk.co.peldaria.mail.allemailaccess.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

private const val TAG = "HighMail"

fun String.base64ToBitmap(): Bitmap {
    // NO_WRAP matches the output of toBase64, a single line without newlines.
    val bytes = Base64.decode(this, Base64.NO_WRAP)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

fun Bitmap.toBase64(): String {
    val out = ByteArrayOutputStream()
    // PNG is lossless, so the quality 100 has no effect; it also keeps transparency, such as the
    // corners outside an oval crop.
    compress(Bitmap.CompressFormat.PNG, 100, out)
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
}

/** Decodes the image behind the uri off the main thread. */
suspend fun Uri.loadBitmap(context: Context): Bitmap = withContext(Dispatchers.IO) {
    // The !! throws when the resolver gives no stream; use closes the stream after decoding.
    context.contentResolver.openInputStream(this@loadBitmap)!!.use { BitmapFactory.decodeStream(it) }
}

fun String.log(isError: Boolean = false) {
    if (isError) Log.e(TAG, this) else Log.d(TAG, this)
}

fun logDebug(message: String) {
    Log.d(TAG, message)
}

fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/** Emits whether a network is up: the state now, then each change. */
fun Context.observeConnectivity(): Flow<Boolean> = callbackFlow {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            trySend(true)
        }

        override fun onLost(network: Network) {
            // Losing one network need not mean offline: if another network is active, this still
            // sends true.
            trySend(manager.activeNetwork != null)
        }
    }
    // Sends the current state at once so a collector starts with a value; an onAvailable that
    // repeats true is dropped by distinctUntilChanged.
    trySend(manager.activeNetwork != null)
    manager.registerDefaultNetworkCallback(callback)
    // Unregisters when the collector stops, so the callback does not outlive the flow.
    awaitClose { manager.unregisterNetworkCallback(callback) }
}.distinctUntilChanged()
