/*
 * Response model for a subscription plan: bandwidth, name, unlimited and annual flags, status
 * text, and the next-due and registration dates kept as the server's strings. The AsDate methods
 * parse those strings with Joda-Time on every call. getDaysLeft builds on the due-date parse to
 * count whole calendar days from a given date.
 */
package com.melsalia.gooseandroid.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class Plan {
    @Expose
    @SerializedName("bandwidth")
    private long bandwidth;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("is_unlimited")
    private boolean isUnlimited;
    @Expose
    @SerializedName("is_annual")
    private boolean isAnnual;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Kept as raw text and parsed only when asked, so a malformed value fails in the AsDate
     * methods, not when the response is read.
     */
    @Expose
    @SerializedName("next_due_date")
    private String nextDueDate;
    @Expose
    @SerializedName("registration_date")
    private String registrationDate;

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getNextDueDate() {
        return nextDueDate;
    }

    public void setNextDueDate(String nextDueDate) {
        this.nextDueDate = nextDueDate;
    }

    public long getBandwidth() {
        return bandwidth;
    }

    public void setBandwidth(long bandwidth) {
        this.bandwidth = bandwidth;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isUnlimited() {
        return isUnlimited;
    }

    public void setUnlimited(boolean unlimited) {
        isUnlimited = unlimited;
    }

    public boolean isAnnual() {
        return isAnnual;
    }

    public void setAnnual(boolean annual) {
        isAnnual = annual;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Joda-Time reads ISO 8601 text here and treats null as the current moment, so a missing due
     * date gives a days-left count of 0.
     */
    public DateTime getNextDueDateAsDate() {
        return new DateTime(nextDueDate);
    }

    public DateTime getRegistrationDateAsDate() {
        return new DateTime(registrationDate);
    }

    /**
     * Return the number of days left until the next due date, never negative
     */
    public int getDaysLeft(DateTime dateFrom) {
        DateTime nextDueDate = getNextDueDateAsDate();

        // Both ends are cut to calendar dates, so the time of day is ignored; from 23:00 on one
        // day to 01:00 two days later counts 2.
        int days = Days.daysBetween(dateFrom.toLocalDate(), nextDueDate.toLocalDate()).getDays();

        // A due date in the past gives a negative count, clamped to 0; the same day also gives 0.
        return days > 0 ? days : 0;
    }
}
