/*
 * Gson writes these two exposed fields as the email and password keys of the request body.
 */
package com.melsalia.gooseandroid.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Email login body.
 */
public class LoginData {
    @Expose
    @SerializedName("email")
    private final String email;

    @Expose
    @SerializedName("password")
    private final String password;

    /**
     * Both values are sent exactly as given, with no trimming or checks.
     */
    public LoginData(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
