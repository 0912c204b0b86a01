/*
 * Request body for a password reset, holding only the email under the key "email".
 */
package com.melsalia.gooseandroid.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordData {
    @Expose
    @SerializedName("email")
    private String email;

    public ResetPasswordData(String email) {
        this.email = email;
    }
}
