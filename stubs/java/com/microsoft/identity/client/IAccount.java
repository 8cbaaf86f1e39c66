// Stand-in for MSAL (Microsoft's sign-in library, not served and not rebuilt): a signed-in account.
package com.microsoft.identity.client;

public interface IAccount {
    String getUsername();
}
