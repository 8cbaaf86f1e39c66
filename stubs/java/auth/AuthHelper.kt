// Stand-in for the app's Google sign-in helper: Google Sign-In is a sign-in service that is not
// rebuilt here. Signing in answers at once with the account a test or run sets in [AuthHelper.account]
// (null: the user cancels) and keeps it where Google Sign-In keeps its last account (as its sign-in
// page does), so GoogleSignIn.getLastSignedInAccount reads it back; signing out forgets it. The
// Gmail client's credential (a token from Google) is the account's id.
package auth

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.fragment.app.FragmentActivity
import com.google.api.client.http.HttpRequestInitializer
import com.dorririo.general.model.Error
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
// Google Sign-In's own holder of the last account (saved and cached), which its sign-in page fills.
import com.google.android.gms.auth.api.signin.internal.zbn as SignInStore
import launcher.ActivityLauncher
import listener.MailListListener

class AuthHelper private constructor(private val listener: MailListListener) {
    // The view model that asks is an AndroidViewModel: its application holds the sign-in state.
    private val context: Context? = (listener as? AndroidViewModel)?.getApplication<Application>()

    companion object {
        /** The Google account the sign-in page answers with; null when the user cancels it. */
        @JvmStatic
        var account: GoogleSignInAccount? = null

        fun create(listener: MailListListener) = AuthHelper(listener)

        /** The Gmail API's credential for a signed-in account: its id as the bearer token. */
        fun credential(context: Context, account: GoogleSignInAccount?) =
            HttpRequestInitializer { it.headers.authorization = "Bearer ${account?.id}" }
    }

    fun signIn(activity: FragmentActivity, launcher: ActivityLauncher) {
        val chosen = account
        if (chosen == null) {
            // A cancelled sign-in leaves no account signed in.
            listener.onError(Error.AUTH_FAILED)
            listener.onAuthSuccess(null, "google", null)
            return
        }
        SignInStore.zbc(activity).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, chosen)
        listener.onAuthSuccess(null, "google", chosen)
    }

    fun signOut() {
        context?.let { SignInStore.zbc(it).zbd() }
        listener.onAuthSuccess(null, "google", null)
    }

    /** Answers again with the account already signed in, if any. */
    fun refresh() {
        val last = context?.let { GoogleSignIn.getLastSignedInAccount(it) } ?: return
        listener.onAuthSuccess(null, "google", last)
    }
}
