// Stand-in for MSAL (Microsoft's sign-in library, not served and not rebuilt): a failed sign-in.
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {
    public MsalException(String message) {
        super(message);
    }
}
