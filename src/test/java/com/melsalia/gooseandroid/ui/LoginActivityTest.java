/*
 * Drives the login screen through four outcomes: empty fields, a wrong password, a valid account
 * without a plan and one with a plan. The class also holds helpers that other screen tests reuse.
 * newAccount registers an account and, if a plan is wanted, logs in, confirms a purchase token and
 * validates a Google receipt for it through the app's own ApiService. The plan therefore exists in
 * the state the app itself produces. Alerts and started activities are read back from Robolectric
 * shadows.
 */
package com.melsalia.gooseandroid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.TestSupport;
import com.melsalia.gooseandroid.api.request.GoogleReceipt;
import com.melsalia.gooseandroid.ui.onboarding.OnboardingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startApi() {
        TestSupport.startApi();
    }

    /** An activity holding the app's ApiService and SecureStorage, injected but not created. */
    static AccountActivity injected() {
        // Without setup() the activity is only constructed and no lifecycle runs, yet injection
        // below still fills its apiService and secureStorage fields.
        AccountActivity holder = Robolectric.buildActivity(AccountActivity.class).get();
        GooseApplication.instance.getApiComponent().inject(holder);
        return holder;
    }

    /** A new account; with a plan, validated through the app's ApiService from a receipt the store stand-in confirmed. */
    static String newAccount(boolean withPlan) {
        // The account password is secret1, which the login below and the later login in emailLogin
        // both rely on.
        String email = TestSupport.newAccount();
        if (withPlan) {
            TestSupport.loginAs(email, "secret1");
            TestSupport.api().confirmPurchaseToken("purchase-" + email);
            // blockingFirst holds the caller until validation answers, so the plan exists before
            // any screen is built.
            injected().apiService.validateReceipt(new GoogleReceipt("google", "purchase-" + email, true,
                    "com.melsalia.iap.50gb.monthly.android", "com.melsalia.gooseandroid")).blockingFirst();
        }
        return email;
    }

    private static boolean alertShows(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only the latest alert counts, and only while it is showing, so an earlier dismissed or
        // replaced alert with the same text cannot satisfy a later wait.
        return dialog != null && dialog.isShowing() && message.contentEquals(shadowOf(dialog).getMessage());
    }

    private static boolean started(ShadowActivity activity, Class<?> screen) {
        Intent intent = activity.getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns from the queue, so each launch is
        // seen once; a call that returns false has still consumed whatever intent it read.
        return intent != null && intent.getComponent().getClassName().equals(screen.getName());
    }

    @Test
    public void emailLogin() {
        String email = newAccount(false);
        // Taken before the logins so the test can later read the login state from the app's
        // SecureStorage.
        AccountActivity holder = injected();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowActivity screen = shadowOf(activity);
        // Setting up the login screen launches onboarding first; consuming that intent here keeps
        // the later started() checks looking only at what the logins launch.
        assertTrue(started(screen, OnboardingActivity.class));
        EditText username = activity.findViewById(R.id.username);
        EditText password = activity.findViewById(R.id.password);

        activity.findViewById(R.id.login_button).performClick();
        // Clicking with both fields empty puts the required-field error on the username.
        assertEquals(activity.getString(R.string.required_field), username.getError().toString());

        username.setText(email);
        password.setText("wrong");
        activity.findViewById(R.id.login_button).performClick();
        // The alert appears only after the API reply is handled on the looper, so the test idles
        // for it instead of asserting at once.
        TestSupport.idleUntil(() -> alertShows(activity.getString(R.string.invalid_login)));

        // A valid login without an active plan is refused and its token cleared.
        password.setText("secret1");
        activity.findViewById(R.id.login_button).performClick();
        TestSupport.idleUntil(() -> alertShows(activity.getString(R.string.login_invalid_account_error)));
        assertFalse(holder.secureStorage.isLoggedIn());

        // The password field still holds secret1, which every account from newAccount uses, so
        // swapping the username to a planned account is enough for the login to reach the main
        // screen.
        username.setText(newAccount(true));
        activity.findViewById(R.id.login_button).performClick();
        TestSupport.idleUntil(() -> started(screen, MainActivity.class));

        activity.findViewById(R.id.go_to_reset_password_button).performClick();
        // The reset-password button launches its screen without any wait.
        assertTrue(started(screen, ResetPasswordActivity.class));
    }
}
