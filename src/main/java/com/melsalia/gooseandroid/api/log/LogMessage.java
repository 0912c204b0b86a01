/*
 * Builds one log entry: an action with optional details, the app's version code and the creation
 * time, and turns it into the request body the logger sends. The constructor fills all three
 * fields, the static factories pick the action, and vpnConnectionLog swaps in a detail map that
 * also holds host and protocol. The instance fields are what Gson stores when the logger saves its
 * queue; the static constants and formatter are not part of that.
 */
package com.melsalia.gooseandroid.api.log;

import android.content.pm.PackageManager;

import com.google.gson.annotations.Expose;
import com.melsalia.gooseandroid.GooseApplication;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class LogMessage {
    final static String PLATFORM = "android";
    final static String VPN_PROTOCOL_IKEV2 = "ikev2";
    final static String VPN_PROTOCOL_IPSEC = "ipsec";
    final static String LOGIN_MS_SUCCESS = "login-microsoft-success";
    final static String LOGIN_MS_FAILED = "login-microsoft-failed";
    final static String LOGIN_EMAIL_SUCCESS = "login-email-success";
    final static String LOGIN_EMAIL_FAILED = "login-email-failed";
    final static String CONNECTION_SUCCESS = "connnection-success";
    final static String CONNECTION_FAILED = "connection-failed";
    /**
     * The trailing Z writes the zone as a numeric offset such as +0200, with no colon.
     */
    private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
    @Expose
    private String appVersion;
    @Expose
    private HashMap<String, String> message;
    @Expose
    private String timestamp;

    LogMessage(String action) {
        Date currentDate = new Date();
        // Fixed at creation, not at send time, so a message retried many times keeps its original
        // time.
        timestamp = dateFormat.format(currentDate);

        try {
            // Version code from the package manager; "-1" marks a failed lookup.
            appVersion = String.valueOf(
                    GooseApplication.getContext().getPackageManager().getPackageInfo(GooseApplication.getContext().getPackageName(), 0).versionCode
            );
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

            appVersion = "-1";
        }

        message = new HashMap<>();
        message.put("action", action);
    }

    HashMap<String, Object> callBody() {
        HashMap<String, Object> callBody = new HashMap<>();

        // An entry restored by Gson can lack this map; replacing it keeps the body's "message"
        // value non-null.
        if (message == null) {
            message = new HashMap<>();
        }

        // The body has four keys: platform, app_version, timestamp and message.
        callBody.put("platform", PLATFORM);
        callBody.put("app_version", appVersion);
        callBody.put("timestamp", timestamp);
        callBody.put("message", message);

        return callBody;
    }

    public static LogMessage loginMicrosoftSuccess() {
        return new LogMessage(
                LOGIN_MS_SUCCESS
        );
    }

    public static LogMessage loginMicrosoftFailed() {
        return new LogMessage(
                LOGIN_MS_FAILED
        );
    }

    public static LogMessage loginEmailSuccess() {
        return new LogMessage(
                LOGIN_EMAIL_SUCCESS
        );
    }

    public static LogMessage loginEmailFailed() {
        return new LogMessage(
                LOGIN_EMAIL_FAILED
        );
    }

    public static LogMessage vpnConnectionLog(boolean isSuccess, String host, String protocol) {
        String action;
        if (isSuccess) {
            action = CONNECTION_SUCCESS;
        } else {
            action = CONNECTION_FAILED;
        }

        LogMessage logMessage = new LogMessage(action);

        HashMap<String, String> message = new HashMap<>();

        // Action is put again because this map replaces the one the constructor filled.
        message.put("action", action);
        message.put("host", host);
        message.put("protocol", protocol);

        logMessage.message = message;

        return logMessage;
    }
}
