package listener

import app.mail.model.MailMessage
import com.dorririo.general.model.Error
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * Results of signing in to and listing a mailbox; each screen overrides the callbacks it uses.
 */
interface MailListListener {
    fun onError(error: Error) {}

    fun onError(s: String?) {}

    fun onMailsLoaded(mailList: ArrayList<MailMessage>) {}

    fun onSignInSuccess(email: String?, password: String?, account: GoogleSignInAccount?) {}

    fun onAuthSuccess(token: String?, providerId: String?, account: GoogleSignInAccount?) {}

    fun onConnectionResult(connected: Boolean) {}
}
