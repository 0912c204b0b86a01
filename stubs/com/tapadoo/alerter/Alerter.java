// Stand-in for the Alerter library (com.tapadoo.android:alerter, not served by the package
// registry): shows the alert's text in a banner over the top of the activity's content. A new
// alert replaces the one before it; an alert hides itself after a few seconds, or on a tap.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Alerter {
    private static final String TAG = "com.tapadoo.alerter.Alerter";
    private static final long DURATION_MILLIS = 3000;

    private final Activity activity;
    private CharSequence text = "";

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setText(int textResId) {
        return setText(activity.getString(textResId));
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public void show() {
        FrameLayout content = activity.findViewById(android.R.id.content);
        View previous = content.findViewWithTag(TAG);
        if (previous != null) {
            content.removeView(previous);
        }
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        TextView alert = new TextView(activity);
        alert.setTag(TAG);
        alert.setText(text);
        alert.setTextSize(16);
        alert.setTextColor(Color.WHITE);
        alert.setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
        alert.setPadding(padding, padding * 2, padding, padding);
        alert.setElevation(100 * density);
        content.addView(alert, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        alert.setOnClickListener(view -> content.removeView(alert));
        alert.postDelayed(() -> content.removeView(alert), DURATION_MILLIS);
    }
}
