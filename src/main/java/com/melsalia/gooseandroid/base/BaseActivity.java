/*
 * Logs a Firebase screen_view event each time any subclass resumes, using getLocalClassName (the
 * class name relative to the app package) as both screen name and screen class.
 */
package com.melsalia.gooseandroid.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

public class BaseActivity extends AppCompatActivity {

    public void onResume() {
        super.onResume();

        Bundle bundle = new Bundle();
        String screenName = getLocalClassName();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName);

        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

}
