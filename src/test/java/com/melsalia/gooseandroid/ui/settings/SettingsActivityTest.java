/*
 * Robolectric tests of the settings screen. Each row is clicked and checked against the activity
 * the shadow records as started next. The logout row is checked through both buttons of its
 * confirmation dialog. The support test follows the started intent into the web view activity and
 * reads the same page asset that it loads.
 */
package com.melsalia.gooseandroid.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.TestSupport;
import com.melsalia.gooseandroid.ui.AccountActivity;
import com.melsalia.gooseandroid.ui.WebViewActivity;
import com.melsalia.gooseandroid.ui.onboarding.OnboardingActivity;
import com.melsalia.gooseandroid.ui.signup.SignUpActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @BeforeClass
    public static void startApi() {
        // Runs once before any test, so the logins and requests made by the screens have an API to
        // answer them.
        TestSupport.startApi();
    }

    /**
     * Clicks the view with the given id and returns the intent of the activity that click started,
     * or null if none was recorded; reading it consumes it, so each recorded start is seen once.
     */
    private static Intent click(SettingsActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreensAndLogoutAsks() {
        TestSupport.loginAs("user@example.com", "password1");
        // setup() takes the activity through create, start and resume, so its views and the
        // settings fragment exist before the clicks.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.preferences_content);

        assertEquals(AccountActivity.class.getName(), click(activity, R.id.settings_my_account_button).getComponent().getClassName());
        assertEquals(WebViewActivity.class.getName(), click(activity, R.id.settingsSupportTableviewcell).getComponent().getClassName());
        assertEquals(OnboardingActivity.class.getName(), click(activity, R.id.settingsQuickguideTableviewcell).getComponent().getClassName());

        // First round declines: the negative button must keep the login and leave the activity
        // open.
        activity.findViewById(R.id.settings_logout_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs whatever the dialog button posted before the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.secureStorage.isLoggedIn());
        assertFalse(activity.isFinishing());

        // Second round confirms: storage is logged out, sign-up is started and settings finishes.
        activity.findViewById(R.id.settings_logout_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.secureStorage.isLoggedIn());
        assertEquals(SignUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void supportPageShowsShippedPage() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Intent intent = click(settings, R.id.settingsSupportTableviewcell);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The web view is taken as the first child of the content frame, so this relies on the
        // activity setting it as its content view.
        WebView webView = (WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/support.html", shadowOf(webView).getLastLoadedUrl());
        // Reads the asset itself to show that the loaded URL points at a real page with a Support
        // heading.
        try (InputStream page = activity.getAssets().open("support.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Support</h1>"));
        }
    }
}
