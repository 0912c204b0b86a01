// Stand-in for Microsoft sign-in (MSAL), which is not served here: see PublicClientApplication.
package com.microsoft.identity.client;

public interface IAccount {
    String getUsername();

    String getIdToken();
}
