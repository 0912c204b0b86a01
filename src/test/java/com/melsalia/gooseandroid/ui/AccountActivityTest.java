/*
 * Checks the account screen for a new account with a plan: once setup has run it shows the plan,
 * the e-mail and the app version. Tapping the version label sets the stored TV-interface flag and
 * shows a notice, but only on the sixth tap.
 */
package com.melsalia.gooseandroid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @BeforeClass
    public static void startApi() {
        TestSupport.startApi();
    }

    @Test
    public void showsAccountAndSwitchesToTvAfterSixTaps() throws Exception {
        String email = LoginActivityTest.newAccount(true);
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        TextView plan = activity.findViewById(R.id.bandwidth_used);
        // The plan label is filled in only after work queued during setup has run, so the test
        // idles until it matches; asserting right away could read the layout's initial text.
        TestSupport.idleUntil(() -> "Basic 50 GB".contentEquals(plan.getText()));
        assertEquals("Basic 50 GB", plan.getText().toString());
        assertEquals(email, ((TextView) activity.findViewById(R.id.username_text)).getText().toString());
        PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        TextView version = activity.findViewById(R.id.version_text);
        // The expected label is built from the package info in the same shape, e.g. versionName
        // 1.2 and versionCode 12 give "1.2 (12)".
        assertEquals(info.versionName + " (" + info.versionCode + ")", version.getText().toString());

        SharedPreferences preferences = activity.getSharedPreferences("LocalUserInformation", 0);
        // Five taps must leave the flag false and show no dialog, and the next tap must set it,
        // which pins the threshold at exactly six.
        for (int tap = 1; tap <= 5; tap++) {
            version.performClick();
        }
        assertFalse(preferences.getBoolean("should_show_tv_interface", false));
        assertEquals(null, ShadowDialog.getLatestDialog());
        version.performClick();
        assertTrue(preferences.getBoolean("should_show_tv_interface", false));
        // The notice is read through the platform message view of the latest dialog, so the check
        // only needs its text to mention the TV interface.
        TextView notice = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(notice.getText().toString().contains("TV interface"));
    }
}
