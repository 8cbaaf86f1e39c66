package encoding

import android.util.Base64

/**
 * The URL-safe Base64 the Gmail API takes for a raw MIME message.
 */
object Base64Util {
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
}
