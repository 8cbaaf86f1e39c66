package service

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import auth.AuthHelper
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.gmail.Gmail

/**
 * Builds the Gmail API client for a signed-in Google account. The server it talks to is a setting,
 * [rootUrl].
 */
object ClientFactory {
    var rootUrl: String = Gmail.DEFAULT_ROOT_URL

    fun create(context: Context, account: GoogleSignInAccount?): Gmail.Builder {
        return Gmail.Builder(NetHttpTransport(), GsonFactory.getDefaultInstance(), AuthHelper.credential(context, account))
            .setRootUrl(rootUrl)
            .setApplicationName(context.packageName)
    }
}
