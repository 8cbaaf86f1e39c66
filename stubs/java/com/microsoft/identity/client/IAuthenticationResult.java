// Stand-in for MSAL (Microsoft's sign-in library, not served and not rebuilt): a sign-in's account and token.
package com.microsoft.identity.client;

public interface IAuthenticationResult {
    String getAccessToken();

    IAccount getAccount();
}
