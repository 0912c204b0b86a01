/*
 * Request body wrapping a Google sign-in code under the key "code"; setCode can replace it before
 * sending.
 */
package com.melsalia.gooseandroid.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoogleSignInData {
    @Expose
    @SerializedName("code")
    private String code;

    public GoogleSignInData(String code) {
        this.code = code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
