/*
 * Sign-up request body; first and last name always go out as "Goose" and "User", since no
 * constructor or setter changes them, while email and password come from the caller.
 */
package com.melsalia.gooseandroid.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignupData {
    @Expose
    @SerializedName("first_name")
    private String firstName = "Goose";

    @Expose
    @SerializedName("last_name")
    private String lastName = "User";

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("password")
    private String password;

    public SignupData(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
