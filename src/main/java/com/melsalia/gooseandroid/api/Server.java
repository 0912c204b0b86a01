/*
 * Gson model of one VPN server, with JSON keys mapped by @SerializedName and plain getters and
 * setters over the fields. On top of those fields it derives a hostname from the short name, a
 * lazily loaded flag drawable from the country code, a features label, and a reduced
 * SimplifiedServer. Instances sort by country name and print as their short name.
 */
package com.melsalia.gooseandroid.api;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsalia.gooseandroid.GooseApplication;

import java.util.Locale;

public class Server implements Comparable<Server> {

    @SerializedName("country_flag")
    @Expose
    private String countryFlag;
    @SerializedName("country_name")
    @Expose
    private String countryName;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("is_nearest")
    @Expose
    private boolean nearest;
    @SerializedName("is_streaming")
    @Expose
    private boolean streaming;
    @SerializedName("is_alive")
    @Expose
    private boolean alive;
    @SerializedName("load_percentage")
    @Expose
    private double loadPercentage;
    @SerializedName("is_p2p")
    @Expose
    private boolean p2p;
    @SerializedName("is_b2b")
    @Expose
    private boolean isB2B;

    /**
     * Filled from the short_name key. getHostname and the gateway built in
     * SecureStorage.getVpnProfile both form the host from this name.
     */
    @SerializedName("short_name")
    @Expose
    private String name;
    @SerializedName("is_alarms")
    @Expose
    private boolean isAlarms;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryFlag() {
        return countryFlag;
    }

    public void setCountryFlag(String countryFlag) {
        this.countryFlag = countryFlag;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public boolean isAlive() {
        return alive;
    }

    public boolean isNearest() {
        return nearest;
    }

    public void setNearest(boolean nearest) {
        this.nearest = nearest;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public boolean isP2p() {
        return p2p;
    }

    public void setP2p(boolean p2p) {
        this.p2p = p2p;
    }

    public double getLoadPercentage() {
        return loadPercentage;
    }

    public void setLoadPercentage(double loadPercentage) {
        this.loadPercentage = loadPercentage;
    }

    public String getName() {
        return name;
    }

    public boolean isAlarms() { return isAlarms; }

    public String getHostname() {
        return this.name + ".vpnprovider.example";
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Declared transient, so Gson neither writes it into stored JSON nor reads it. A deserialized
     * server starts with null here and loads the drawable on first use.
     */
    private transient Drawable countryFlagDrawable = null;

    /**
     * Looks up a drawable named from the lowercased country code plus _flag; for example, code DE
     * gives de_flag. Locale.ROOT keeps the lowercasing independent of the device language.
     * getIdentifier returns 0 for a missing resource, in which case the field stays null and the
     * lookup runs again on the next call.
     */
    public Drawable getCountryFlagDrawable() {
        if (this.countryFlagDrawable == null) {
            Context context = GooseApplication.getContext();
            if (this.countryCode != null) {
                int flagResource = context.getResources().getIdentifier(this.countryCode.toLowerCase(Locale.ROOT) + "_flag", "drawable", context.getPackageName());
                if (flagResource != 0) {
                    this.countryFlagDrawable = context.getResources().getDrawable(flagResource);
                }
            }
        }
        return this.countryFlagDrawable;
    }

    /**
     * Appends one word and a trailing space for each set flag, in the order alarm, streaming, P2P,
     * Pro. For example, streaming plus P2P gives "Streaming P2P ", and no flags gives an empty
     * string.
     */
    public String getFeaturesText() {
        String result = "";
        if (isAlarms) {
            result += "Alarm ";
        }
        if (isStreaming()) {
            result += "Streaming ";
        }

        if (isP2p()) {
            result += "P2P ";
        }

        if (isB2B) {
            result += "Pro ";
        }

        return result;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public void setStreaming(boolean streaming) {
        this.streaming = streaming;
    }

    @SerializedName("location")
    @Expose
    private Location location;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
    @SerializedName("ip")
    @Expose
    private String ipAddress;

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * Copies only P2P, streaming and the country code; the result's alarm and Pro flags stay
     * false.
     */
    public SimplifiedServer asSimplifiedServer() {
        SimplifiedServer simplifiedServer = new SimplifiedServer();
        simplifiedServer.setP2p(p2p);
        simplifiedServer.setStreaming(streaming);
        simplifiedServer.setCountryCode(countryCode);
        return simplifiedServer;
    }

    public boolean isB2B() {
        return isB2B;
    }

    public void setB2B(boolean b2b) {
        isB2B = b2b;
    }

    /**
     * Orders servers by country name, ignoring case. Both servers need a non-null country name, or
     * this throws.
     */
    @Override
    public int compareTo(Server otherServer) {
        return countryName.compareToIgnoreCase(otherServer.countryName);
    }

    @Override
    public String toString() {
        return name;
    }
}
