/*
 * Bandwidth result built either from a JSON object or from a Parcel, handing the input to
 * BaseResult first in both paths. It holds bytes used, a plan value and an unlimited flag.
 * writeToParcel writes them after the superclass data in the same order the Parcel constructor
 * reads them back. CREATOR lets Android rebuild instances from a Parcel.
 */
package com.melsalia.gooseandroid.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBandwidthResult extends BaseResult {
    public static final Parcelable.Creator<UserBandwidthResult> CREATOR = new Parcelable.Creator<UserBandwidthResult>() {
        public UserBandwidthResult createFromParcel(Parcel in) {
            return new UserBandwidthResult(in);
        }

        public UserBandwidthResult[] newArray(int size) {
            return new UserBandwidthResult[size];
        }
    };
    private long bandwidthUsed;
    private long plan;
    private boolean isUnlimited;

    private UserBandwidthResult(Parcel in) {
        super(in);

        this.bandwidthUsed = in.readLong();
        this.plan = in.readLong();
        // Byte 1 means true, matching what writeToParcel writes.
        this.isUnlimited = in.readByte() == 1 ? true : false;
    }

    public UserBandwidthResult(JSONObject json) throws JSONException {
        super(json);

        // Missing keys give 0 for both values.
        this.bandwidthUsed = json.optLong("bw_used", 0);
        this.plan = json.optLong("plan", 0);

        // optString turns a JSON boolean true into "true" and a missing key into "", so only true
        // or "true" sets the flag; "TRUE" does not.
        String isUnLimited = json.optString("is_unlim");
        if (isUnLimited != null && isUnLimited.equals("true"))
            this.isUnlimited = true;
        else
            this.isUnlimited = false;
    }

    /**
     * Order must mirror the Parcel constructor: superclass data, bytes used, plan, then the flag
     * byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeLong(bandwidthUsed);
        dest.writeLong(plan);
        dest.writeByte((byte) (isUnlimited ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getBandwidthUsed() {
        return bandwidthUsed;
    }

    public void setBandwidthUsed(long bandwidthUsed) {
        this.bandwidthUsed = bandwidthUsed;
    }

    public long getPlan() {
        return plan;
    }

    public void setPlan(long plan) {
        this.plan = plan;
    }

    public void setUnlimited(boolean status) {
        isUnlimited = status;
    }

    public boolean isUnlimited() {
        return isUnlimited;
    }
}
