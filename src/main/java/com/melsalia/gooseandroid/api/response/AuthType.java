/*
 * Maps server text to PASSED or FAILED without regard to case; null or unknown text such as "ok"
 * gives FAILED.
 */
package com.melsalia.gooseandroid.api.response;

public enum AuthType {
    PASSED,
    FAILED;

    public static AuthType fromString(String type) {
        try {
            return type != null ? valueOf(type.toUpperCase()) : FAILED;
        } catch (IllegalArgumentException ex) {
            return FAILED;
        }
    }
}
