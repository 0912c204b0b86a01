/*
 * Gson model of a location's coordinate list, with accessors that pick out each axis.
 */
package com.melsalia.gooseandroid.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A GeoJSON point: coordinates hold longitude first, then latitude.
 */
public class Location {
    @SerializedName("coordinates")
    @Expose
    private List<Double> coordinates;

    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }

    public double getLatitude() {
        // Needs at least two entries. A null list or a missing entry throws, and a null entry
        // throws on unboxing.
        return coordinates.get(1);
    }

    public double getLongitude() {
        return coordinates.get(0);
    }
}
