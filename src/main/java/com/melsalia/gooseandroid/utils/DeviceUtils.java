/*
 * Builds a version label from the app's own PackageInfo.
 */
package com.melsalia.gooseandroid.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class DeviceUtils {

    /**
     * The app's version name followed by its version code, e.g. "1.0 (1)".
     */
    public static String versionString(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup throws, the trace is printed and callers get an empty label
            // instead of an exception.
            return "";
        }
    }
}
