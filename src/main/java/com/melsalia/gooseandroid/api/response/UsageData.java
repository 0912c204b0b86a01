/*
 * Response model for traffic usage: an unlimited flag and total, used and remaining byte counts
 * taken as the server sends them. Nothing here checks that used plus left equals total. Fields
 * missing from the JSON stay 0 or false.
 */
package com.melsalia.gooseandroid.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UsageData {
    @Expose
    @SerializedName("is_unlimited")
    private boolean isUnlimited;
    @Expose
    @SerializedName("bytes_total")
    private long bytesTotal;
    @Expose
    @SerializedName("bytes_used")
    private long bytesUsed;
    /**
     * Stored separately rather than worked out from total minus used, so it shows exactly what the
     * server reported.
     */
    @Expose
    @SerializedName("bytes_left")
    private long bytesLeft;

    public boolean isUnlimited() {
        return isUnlimited;
    }

    public void setUnlimited(boolean unlimited) {
        isUnlimited = unlimited;
    }

    public long getBytesTotal() {
        return bytesTotal;
    }

    public void setBytesTotal(long bytesTotal) {
        this.bytesTotal = bytesTotal;
    }

    public long getBytesUsed() {
        return bytesUsed;
    }

    public void setBytesUsed(long bytesUsed) {
        this.bytesUsed = bytesUsed;
    }

    public long getBytesLeft() {
        return bytesLeft;
    }

    public void setBytesLeft(long bytesLeft) {
        this.bytesLeft = bytesLeft;
    }
}
