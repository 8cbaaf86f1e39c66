/*
 * Checks mail credentials by looking up server settings for an email address and then opening and
 * closing a JavaMail store with them. signIn runs LoginTask in the background: doInBackground
 * calls discover, takes the first incoming server, and passes its protocol, host and port to
 * checkLogin, which builds its properties through createMailProperties. onPostExecute then reports
 * the outcome to the optional callback. The task reads the Context held by the outer instance, so
 * a checker built with a null context always reports failure.
 */
package mail

import android.content.Context
import android.util.Log
import com.dorririo.general.model.Error
import com.dorririo.mails.imapapi.k9.DiscoveryTarget
import com.utils.task.CoroutineAsyncTask
import discovery.DiscoveryResult
import discovery.ProviderSource
import discovery.ServerDiscovery
import listener.MailListListener
import java.util.Properties
import javax.mail.MessagingException
import javax.mail.NoSuchProviderException
import javax.mail.Session

class MailLoginChecker(val context: Context?) {

    // Returns an empty string on success, otherwise an error message
    fun checkLogin(
        protocol: String,
        sslServer: String?,
        sslPort: String?,
        username: String?,
        password: String?
    ): String? {
        var errorMessage: String? = ""
        val props = createMailProperties(protocol, sslServer, sslPort)
        // A session of its own, so each check connects with its own server's properties.
        val session: Session = Session.getInstance(props)
        try {
            // getStore throws NoSuchProviderException when JavaMail has no provider for the
            // protocol string, and that case gets its own message below.
            val store = session.getStore(protocol)
            // Only whether connect throws matters; the connected store is closed again.
            store.connect(username, password)
            store.close()
        } catch (ex: NoSuchProviderException) {
            ex.printStackTrace()
            Log.e("TAG10", "checkUserPass: NoSuchProviderException ex.message:" + ex.message)
            errorMessage = "No provider for protocol: " + protocol
        } catch (ex: MessagingException) {
            Log.e("TAG10", "checkUserPass: MessagingException ex.message:" + ex.message)
            ex.printStackTrace()
            errorMessage = "Could not connect to the message store"
        }
        return errorMessage
    }

    /**
     * Returns at once, and the result reaches the caller only through the callback.
     */
    fun signIn(email: String, password: String, callback: MailListListener? = null) {
        val loginTask = LoginTask(email, password, callback)
        loginTask.execute()
    }

    inner class LoginTask(
        private val email: String,
        private val password: String,
        private val callback: MailListListener?,
    ) :
        CoroutineAsyncTask<Void, Unit, Boolean?>() {
        /**
         * Yields true only when discovery found a server and checkLogin returned a blank message.
         * A null context or a null discovery result falls through to false.
         */
        override fun doInBackground(vararg params: Void?): Boolean? {
            context?.let {
                Log.d("TAG10", "doInBackground: email:" + email)
                val discoveryResult = discover(it, email)
                if (discoveryResult != null) {
                    val sslServer = discoveryResult.incoming[0].host
                    val sslPort = discoveryResult.incoming[0].port.toString()
                    val message = checkLogin(discoveryResult.incoming[0].protocol, sslServer, sslPort, email, password)
                    // In the shown checkLogin the message is never null, so a blank string here
                    // means connect succeeded.
                    if (message != null) {
                        return message.isBlank()
                    }
                }
            }
            return false
        }

        /**
         * A null result reports nothing. Any false, including a failed discovery, is reported as
         * AUTH_FAILED and not as a separate error.
         */
        override fun onPostExecute(signedIn: Boolean?) {
            super.onPostExecute(signedIn)
            signedIn?.let {
                if (it) {
                    callback?.onSignInSuccess(email, password, null)
                } else {
                    Log.d("TAG10", "onPostExecute: inner class SignIn ERROR")
                    callback?.onError(Error.AUTH_FAILED)
                }
            }
            return
        }
    }


    companion object Factory {
        fun discover(context: Context?, email: String): DiscoveryResult? {
            // A null context yields null, which doInBackground treats as a failed sign-in.
            return context?.let { ServerDiscovery(ProviderSource(it)).discover(email, DiscoveryTarget.INCOMING_AND_OUTGOING) }
        }

        fun createMailProperties(
            protocol: String,
            sslServer: String?,
            sslPort: String?
        ): Properties {
            val properties = Properties()
            // This key uses the fixed imap prefix, while the keys below use the given protocol, so
            // protocol "imaps" produces keys such as mail.imaps.host.
            properties.setProperty("mail.imap.ssl.enable", "true")
            properties.put(String.format("mail.%s.host", protocol), sslServer)
            properties.put(String.format("mail.%s.port", protocol), sslPort)
            // Together with the fallback set to false, the connection opens as an SSL socket from
            // the start and does not retry as plain.
            properties.setProperty(
                String.format("mail.%s.socketFactory.class", protocol),
                "javax.net.ssl.SSLSocketFactory"
            )
            properties.setProperty(String.format("mail.%s.socketFactory.fallback", protocol), "false")
            properties.setProperty(String.format("mail.%s.socketFactory.port", protocol), sslPort)
            // Limits the handshake to TLS 1.2 and 1.3.
            properties.setProperty(
                String.format("mail.%s.ssl.protocols", protocol),
                "TLSv1.2 TLSv1.3"
            )
            return properties
        }

        /**
         * Builds a new checker on every call and keeps nothing between calls.
         */
        fun create(context: Context?): MailLoginChecker {
            return MailLoginChecker(context)
        }
    }

}
