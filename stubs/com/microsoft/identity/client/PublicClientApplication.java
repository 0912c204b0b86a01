// Stand-in for Microsoft sign-in (MSAL, com.microsoft.identity.client), which is not served here.
// It signs in no one for real: signIn answers with the account named by the system property
// msal.standin.account, carrying an unsigned id token (JWT with "alg":"none") for that email, and
// calls onCancel when the property is unset, as if the user closed the prompt.
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;

import com.microsoft.identity.client.exception.MsalException;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class PublicClientApplication implements ISingleAccountPublicClientApplication {
    public static final String ACCOUNT_PROPERTY = "msal.standin.account";

    /** Reads the raw config resource; only the single-account mode is accepted. */
    public static void createSingleAccountPublicClientApplication(Context context, int configFileResourceId,
            IPublicClientApplication.ISingleAccountApplicationCreatedListener listener) {
        String mode;
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            mode = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optString("account_mode");
        } catch (Exception e) {
            listener.onError(new MsalException("Invalid configuration: " + e.getMessage()));
            return;
        }
        if (!"SINGLE".equals(mode)) {
            listener.onError(new MsalException("account_mode must be SINGLE"));
            return;
        }
        listener.onCreated(new PublicClientApplication());
    }

    @Override
    public void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback) {
        String email = System.getProperty(ACCOUNT_PROPERTY);
        if (email == null || email.isEmpty()) {
            callback.onCancel();
            return;
        }
        String idToken;
        try {
            JSONObject claims = new JSONObject().put("email", email).put("preferred_username", email);
            idToken = base64Url("{\"alg\":\"none\"}") + "." + base64Url(claims.toString()) + ".";
        } catch (Exception e) {
            callback.onError(new MsalException(e.getMessage()));
            return;
        }
        IAccount account = new IAccount() {
            @Override
            public String getUsername() {
                return email;
            }

            @Override
            public String getIdToken() {
                return idToken;
            }
        };
        callback.onSuccess(() -> account);
    }

    @Override
    public void signOut(SignOutCallback callback) {
        callback.onSignOut();
    }

    private static String base64Url(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
