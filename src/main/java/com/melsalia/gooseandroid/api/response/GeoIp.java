/*
 * Response model for an IP lookup: the address and a location whose coordinates array holds
 * longitude at index 0 and latitude at index 1. getLocation creates an all-zero placeholder on
 * first call when none was received. Because of that, the coordinate getters return 0 on an empty
 * response, and the setters write into that placeholder.
 */
package com.melsalia.gooseandroid.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeoIp {
    @Expose
    @SerializedName("ip")
    private String ip;
    @Expose
    @SerializedName("location")
    private Location location;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Location getLocation() {
        if (location == null) {
            location = Location.emptyLocation();
        }

        return location;
    }

    /**
     * For coordinates [13.4, 52.5] this returns 52.5; getLongitude would return 13.4.
     */
    public double getLatitude() {
        return getLocation().coordinates[1];
    }

    public void setLatitude(double latitude) {
        getLocation().coordinates[1] = latitude;
    }

    public double getLongitude() {
        return getLocation().coordinates[0];
    }

    public void setLongitude(double longitude) {
        getLocation().coordinates[0] = longitude;
    }

    public static class Location {
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("coordinates")
        @Expose
        private double[] coordinates;

        static Location emptyLocation() {
            Location location = new Location();
            // Four zeros, of which GeoIp reads only the first two.
            location.setCoordinates(new double[]{0, 0, 0, 0});
            location.setType("");

            return location;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double[] getCoordinates() {
            return coordinates;
        }

        public void setCoordinates(double[] coordinates) {
            this.coordinates = coordinates;
        }
    }
}
