/*
 * Maps error text to a constant by upper-casing it in the root locale, so "config_failed" becomes
 * CONFIG_FAILED; null or unknown text gives NO_ERROR, not FAILED.
 */
package com.melsalia.gooseandroid.api.response;

import java.util.Locale;

public enum ErrorType {
    WHMCS_AUTH_FAILED,
    WHMCS_FAILED,
    FAILED,
    LOGIN_FAILED,
    SERVERS_FAILED,
    IP_FAILED,
    BW_FAILED,
    CONFIG_FAILED,
    AUTO_AUTH,
    NO_ERROR;

    public static ErrorType fromString(String error) {
        try {
            return error != null ? valueOf(error.toUpperCase(Locale.ROOT)) : NO_ERROR;
        } catch (IllegalArgumentException ex) {
            return NO_ERROR;
        }
    }
}
