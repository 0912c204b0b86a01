/*
 * Gson model of the account fields. It has only getters, so its values come only from parsing.
 */
package com.melsalia.gooseandroid.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as users/me returns it.
 */
public class Account {
    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    /**
     * Primitive flags read false when the key is absent from the JSON.
     */
    @Expose
    @SerializedName("is_b2b")
    private boolean isB2B;

    @Expose
    @SerializedName("has_alarms")
    private boolean hasAlarms;

    /**
     * Each String getter returns null for any key the server left out.
     */
    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean isB2B() {
        return isB2B;
    }

    public boolean hasAlarms() {
        return hasAlarms;
    }
}
