/*
 * Static Android UI helpers with no shared state. One helper formats a byte count in 1024-based
 * units and returns the number and the unit as separate strings, using the K to T constants.
 * Others show a one-button alert dialog, decode a Base64 image into a drawable scaled for the
 * screen density, and pick a signal icon from a load percentage.
 */
package com.melsalia.gooseandroid.ui.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.melsalia.gooseandroid.R;

import java.util.Locale;

public class UiUtils {
    private static final long K = 1024;
    private static final long M = K * K;
    private static final long G = M * K ;
    private static final long T = G * K;

    /**
     * Converts a number of bytes into a human readable string.
     *
     * @param bytes byte size
     * @return String representation of the byte size
     */
    public static String[] getByteStringRepresentation(long bytes) {
        long[] dividers = new long[] { T, G, M, K, 1 };
        String[] units = new String[] { "TB", "GB", "MB", "KB", "B" };
        // Zero or negative input returns the fixed pair "0,00" and "KB", with a literal comma
        // whatever the locale, unlike the locale-formatted path below.
        if (bytes < 1)
            return new String[]{"0,00", "KB"};
        String[] result = null;
        // Dividers run from largest to smallest, so the first one not above bytes picks the unit;
        // e.g. 1536 skips T, G and M, matches K, and gives "1.50" and "KB". The final divider of 1
        // means every positive input finds a match.
        for (int i = 0; i < dividers.length; i++) {
            long divider = dividers[i];
            if (bytes >= divider) {
                result = format(bytes, divider, units[i]);
                break;
            }
        }
        return result;
    }
    private static String[] format(long value, long divider, String unit) {
        // Inputs below 1024 use divider 1 and are printed unchanged with two decimals, e.g. 512
        // gives "512.00" and "B".
        double result = divider > 1 ? (double) value / divider : value;
        return new String[] {String.format(Locale.getDefault(), "%.2f", result), unit};
    }

    public static AlertDialog showAlertDialog(Context context, int stringID) {
        return showAlertDialog(context, context.getString(stringID));
    }

    public static AlertDialog showAlertDialog(Context context, String message) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.alert_ok), null)
                .show();
    }

    public static BitmapDrawable convertBase64ToBitmapDrawable(Context context, String base64Image){
        BitmapFactory.Options options = new BitmapFactory.Options();

        // Declaring the source at the default 160 dpi baseline and the target at the device
        // density makes the decoder scale the image, as if it were drawn for mdpi.
        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        options.inScreenDensity = metrics.densityDpi;
        options.inTargetDensity = metrics.densityDpi;
        options.inDensity = DisplayMetrics.DENSITY_DEFAULT;

        // Base64.decode throws IllegalArgumentException on malformed text, and decodeByteArray
        // returns null when the bytes are not an image it can read.
        byte[] imageAsBytes=Base64.decode(base64Image,Base64.DEFAULT);
        final Bitmap bitmap=BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length,options);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * The signal icon for a server load percentage: the lower the load, the stronger the signal.
     */
    public static Drawable getDrawableSignal(Context context, double loadPercentage) {
        int drawable;
        // Lower load means a stronger icon: below 33 is high, 33 up to just below 66 is medium,
        // and 66 or more is low; e.g. 50.0 gives signal_medium.
        if (loadPercentage < 33) {
            drawable = R.drawable.signal_high;
        } else if (loadPercentage < 66) {
            drawable = R.drawable.signal_medium;
        } else {
            drawable = R.drawable.signal_low;
        }
        return context.getResources().getDrawable(drawable);
    }
}
