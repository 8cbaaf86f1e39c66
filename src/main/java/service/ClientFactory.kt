package service

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.gmail.Gmail
import com.google.api.services.gmail.GmailScopes

/**
 * Builds the Gmail API client for a signed-in Google account. The server it talks to is a setting,
 * [rootUrl].
 */
object ClientFactory {
    var rootUrl: String = Gmail.DEFAULT_ROOT_URL

    fun create(context: Context, account: GoogleSignInAccount?): Gmail.Builder {
        val credential = GoogleAccountCredential.usingOAuth2(context, listOf(GmailScopes.GMAIL_MODIFY))
        credential.selectedAccount = account?.account
        return Gmail.Builder(NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
            .setRootUrl(rootUrl)
            .setApplicationName(context.packageName)
    }
}
