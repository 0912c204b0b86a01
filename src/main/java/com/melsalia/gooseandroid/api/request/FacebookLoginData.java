package com.melsalia.gooseandroid.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body carrying the access token of a Facebook login.
 */
public class FacebookLoginData {
    @Expose
    @SerializedName("access_token")
    private final String accessToken;

    public FacebookLoginData(String accessToken) {
        this.accessToken = accessToken;
    }
}
