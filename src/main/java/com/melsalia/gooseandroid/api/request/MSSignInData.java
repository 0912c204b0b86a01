/*
 * Request body carrying a Microsoft identity token under "identity_token"; the token is final, so
 * each sign-in needs a new instance.
 */
package com.melsalia.gooseandroid.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MSSignInData {
    @Expose
    @SerializedName("identity_token")
    private final String idToken;

    public MSSignInData(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
