// Stand-in for MSAL (Microsoft's sign-in library, not served and not rebuilt): the single-account client.
package com.microsoft.identity.client;

import android.app.Activity;

public interface ISingleAccountPublicClientApplication {
    void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback);
}
