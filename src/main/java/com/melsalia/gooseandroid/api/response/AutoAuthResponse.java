/*
 * Response holding one "url" value, null when the server leaves it out.
 */
package com.melsalia.gooseandroid.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoAuthResponse {
    @Expose
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
