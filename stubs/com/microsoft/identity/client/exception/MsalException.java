// Stand-in for Microsoft sign-in (MSAL), which is not served here: see PublicClientApplication.
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {
    public MsalException(String message) {
        super(message);
    }
}
