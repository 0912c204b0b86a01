/*
 * Request body for choosing a best server, sent by Gson as country_code, is_p2p and is_streaming.
 */
package com.melsalia.gooseandroid.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BestServerRequest {
    @Expose
    @SerializedName("country_code")
    private String countryCode;
    @Expose
    @SerializedName("is_p2p")
    private boolean isP2p;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isP2p() {
        return isP2p;
    }

    public void setP2p(boolean p2p) {
        isP2p = p2p;
    }

    public boolean isStreaming() {
        return isStreaming;
    }

    public void setStreaming(boolean streaming) {
        isStreaming = streaming;
    }

    /**
     * Declared after its accessors; the JSON key comes from the annotation, not from the field's
     * position.
     */
    @Expose
    @SerializedName("is_streaming")
    private boolean isStreaming;
}
