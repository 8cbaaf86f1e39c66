// Stand-in for MSAL (Microsoft's sign-in library, not served and not rebuilt): the configuration is
// read from its raw resource (a missing one fails), and a sign-in answers, on the main thread, with
// the account and token that a test or run sets through setSignInAnswer; no answer set is a cancel.
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.microsoft.identity.client.exception.MsalException;

import java.io.InputStream;

public final class PublicClientApplication implements ISingleAccountPublicClientApplication {
    private static String answerUsername;
    private static String answerToken;

    private PublicClientApplication() {
    }

    /** The account and token the next sign-ins answer with; a null username cancels them. */
    public static void setSignInAnswer(String username, String accessToken) {
        answerUsername = username;
        answerToken = accessToken;
    }

    public static void createSingleAccountPublicClientApplication(Context context, int configFileResourceId,
            IPublicClientApplication.ISingleAccountApplicationCreatedListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            in.read();
            main.post(() -> listener.onCreated(new PublicClientApplication()));
        } catch (Exception e) {
            main.post(() -> listener.onError(new MsalException("No configuration: " + e)));
        }
    }

    @Override
    public void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback) {
        String username = answerUsername;
        String token = answerToken;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (username == null) {
                callback.onCancel();
                return;
            }
            IAccount account = () -> username;
            callback.onSuccess(new IAuthenticationResult() {
                public String getAccessToken() { return token; }
                public IAccount getAccount() { return account; }
            });
        });
    }
}
