/*
 * Robolectric tests of the sign-up flow: start routing, onboarding, email and Microsoft login,
 * sign-up, the password step and reset. Each test drives the activity through view ids, then waits
 * on the main looper until the expected fragment or text appears. Login state is read back through
 * a SecureStorage taken from an injected holder activity. Several tests let an answer arrive after
 * the screen has changed or the activity has been recreated or stopped. They run inside
 * withoutCrash, so an exception the app leaves to the main thread's handler fails the test.
 */
package com.melsalia.gooseandroid.ui.signup;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.TestSupport;
import com.melsalia.gooseandroid.api.SecureStorage;
import com.melsalia.gooseandroid.api.response.Plan;
import com.melsalia.gooseandroid.tv.TvActivity;
import com.melsalia.gooseandroid.ui.MainActivity;
import com.melsalia.gooseandroid.ui.onboarding.OnboardingActivity;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import com.rd.PageIndicatorView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignUpFlowTest {

    @BeforeClass
    public static void startApi() {
        // Started once for the class, so the login, sign-up and plan requests made by the screens
        // get answers.
        TestSupport.startApi();
    }

    /**
     * Builds a SignUpActivity without running its lifecycle, only so the API component can inject
     * it, and returns its SecureStorage; tests can then read and write the session with no screen
     * shown.
     */
    private static SecureStorage storage() {
        SignUpActivity holder = Robolectric.buildActivity(SignUpActivity.class).get();
        GooseApplication.instance.getApiComponent().inject(holder);
        return holder.getSecureStorage();
    }

    private static SignUpActivity start() {
        // setup() runs create, start and resume, so the first fragment is in the container when
        // this returns.
        return Robolectric.buildActivity(SignUpActivity.class).setup().get();
    }

    private static Fragment shown(SignUpActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Class name of the next started activity, or null when none was started; reading consumes it.
     */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Idles after typing so text watchers and anything they post have run before the next check.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        shadowOf(getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static boolean shows(Activity activity, int text) {
        return TestSupport.shows(activity.getWindow().getDecorView(), activity.getString(text));
    }

    private static void login(SignUpActivity activity, String email, String password) {
        type(activity, R.id.sign_up_login_email_text, email);
        type(activity, R.id.sign_up_login_password_text, password);
        click(activity, R.id.sign_up_login_submit_button);
    }

    /** Runs the steps, failing on an exception left to the main thread's handler (a crash on a device). */
    private static void withoutCrash(Runnable steps) {
        // Keeps the current handler so the finally block can restore it, leaving later tests with
        // the handler they had.
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        // Rethrowing as an AssertionError with the original cause turns an uncaught exception into
        // a test failure that names it.
        main.setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError("app crashed", e);
        });
        try {
            steps.run();
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
    }

    /**
     * Reads the fill of a shape drawable; any other drawable type fails the cast.
     */
    private static int color(Drawable drawable) {
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }

    @Test
    public void startRoutesByLoginAndPlan() {
        SignUpActivity loggedOut = start();
        assertEquals(OnboardingActivity.class.getName(), started(loggedOut));
        assertTrue(shown(loggedOut) instanceof SignUpLoginFragment);
        // While still logged out, a second start is expected to open nothing: onboarding is opened
        // on the first start only.
        assertNull(started(start()));

        TestSupport.loginAs("user@example.com", "password1");
        SignUpActivity fetching = start();
        // Logged in with no plan, the activity fetches the plan and lands on the subscription
        // screen.
        TestSupport.idleUntil(() -> shown(fetching) instanceof SubscriptionFragment);
        // Once the fetch has run, shouldMigrate is false, and a new start shows the subscription
        // screen straight away.
        assertFalse(storage().shouldMigrate());
        assertTrue(shown(start()) instanceof SubscriptionFragment);

        // A stored plan with status "Active" makes the next start open MainActivity and finish
        // sign-up.
        Plan plan = new Plan();
        plan.setStatus("Active");
        storage().setPlan(plan);
        SignUpActivity withPlan = start();
        assertEquals(MainActivity.class.getName(), started(withPlan));
        assertTrue(withPlan.isFinishing());

        // The TV flag is written to the same prefs file SecureStorage uses; with the active plan
        // still stored, a start then opens TvActivity instead of MainActivity.
        GooseApplication.getContext().getSharedPreferences(SecureStorage.PREFS_TAG, 0).edit()
                .putBoolean("should_show_tv_interface", true).apply();
        assertEquals(TvActivity.class.getName(), started(start()));
    }

    @Test
    public void onboardingPagesThenCloses() {
        // With animations off, Lottie shows the endlessly repeating animations without looping the clock.
        Settings.Global.putFloat(GooseApplication.getContext().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        // With the duration scale at zero, the activity can be set up and clicked without an
        // animation holding the looper.
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        ViewPager pager = onboarding.findViewById(R.id.view_pager);
        // The next button on page 0 moves both the pager and the page indicator to index 1.
        click(onboarding, R.id.onboarding_next_button_0);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, ((PageIndicatorView) onboarding.findViewById(R.id.onboarding_pageindicator)).getSelection());
        // Jumps straight to the last page, then idles so the page change has run before its
        // get-started button is clicked.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(getMainLooper()).idle();
        click(onboarding, R.id.onboarding_getstarted_button_2);
        assertTrue(onboarding.isFinishing());

        // A fresh onboarding shows that skipping from the first page also closes it.
        OnboardingActivity skipped = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        click(skipped, R.id.onboarding_skip_button_0);
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void emailLogin() {
        SignUpActivity activity = start();
        // A wrong password shows the invalid-login text, and a blocked account shows the blocked
        // message; neither leaves a login stored.
        login(activity, "user@example.com", "wrong");
        TestSupport.idleUntil(() -> shows(activity, R.string.signin_error_invalidlogin));
        login(activity, "blocked@example.com", "password2");
        TestSupport.idleUntil(() -> shows(activity, R.string.blocked_message));
        assertFalse(storage().isLoggedIn());

        // Correct credentials move to the subscription screen and store the email and the login.
        login(activity, "user@example.com", "password1");
        TestSupport.idleUntil(() -> shown(activity) instanceof SubscriptionFragment);
        assertEquals("user@example.com", storage().getEmail());
        assertTrue(storage().isLoggedIn());
    }

    @Test
    public void microsoftLogin() {
        SignUpActivity activity = start();
        // With no account property set, the Microsoft button leaves the login screen in place and
        // storage logged out.
        click(activity, R.id.sign_up_button_microsoft);
        assertTrue(shown(activity) instanceof SignUpLoginFragment);
        assertFalse(storage().isLoggedIn());

        // With the property set, the Microsoft sign-in ends logged in as that address, which the
        // asserts below check. It is cleared in finally, so other tests keep the no-account
        // behaviour.
        System.setProperty("msal.standin.account", "ms-user@example.com");
        try {
            click(activity, R.id.sign_up_button_microsoft);
            TestSupport.idleUntil(() -> shown(activity) instanceof SubscriptionFragment);
        } finally {
            System.clearProperty("msal.standin.account");
        }
        assertEquals("ms-user@example.com", storage().getEmail());
        assertTrue(storage().isLoggedIn());
    }

    @Test
    public void signUp() {
        SignUpActivity activity = start();
        // On the sign-up screen, submit stays disabled while the email field is empty and turns on
        // as soon as it has text.
        click(activity, R.id.sign_up_login_sign_up_button);
        View submit = activity.findViewById(R.id.signup_submit_button);
        assertFalse(submit.isEnabled());
        type(activity, R.id.input_textfield_email, "user@example.com");
        assertTrue(submit.isEnabled());
        type(activity, R.id.input_textfield_email, "");
        assertFalse(submit.isEnabled());

        type(activity, R.id.input_textfield_email, "user@example.com");
        type(activity, R.id.input_textfield_password, "secret12");
        // An email the API already knows gets the exists message. Changing only the email and
        // submitting again registers the account.
        click(activity, R.id.signup_submit_button);
        TestSupport.idleUntil(() -> TestSupport.shows(activity.getWindow().getDecorView(),
                "An account with this email already exists"));

        type(activity, R.id.input_textfield_email, "new-user@example.com");
        click(activity, R.id.signup_submit_button);
        TestSupport.idleUntil(() -> shown(activity) instanceof SubscriptionFragment);
        assertEquals("new-user@example.com", storage().getEmail());
        assertTrue(storage().isLoggedIn());
    }

    @Test
    public void passwordStep() {
        SignUpActivity activity = start();
        // commitNow puts the password step in the container at once, so the test starts there
        // without the email screen; its email argument is the address that ends up stored.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, SignUpPasswordFragment.newInstance("password-step@example.com")).commitNow();
        type(activity, R.id.createpassword_password1, "secret12");
        // Mismatched entries show the mismatch error and stay on the step; fixing the second entry
        // lets the next button register and move on.
        type(activity, R.id.createpassword_password2, "secret13");
        click(activity, R.id.createpassword_next_button);
        assertTrue(shows(activity, R.string.error_passwordsmismatch));

        type(activity, R.id.createpassword_password2, "secret12");
        click(activity, R.id.createpassword_next_button);
        TestSupport.idleUntil(() -> shown(activity) instanceof SubscriptionFragment);
        assertEquals("password-step@example.com", storage().getEmail());
    }

    @Test
    public void resetPassword() {
        SignUpActivity activity = start();
        click(activity, R.id.sign_up_login_forgot_password_button);
        assertTrue(shown(activity) instanceof SignUpResetPasswordFragment);
        View reset = activity.findViewById(R.id.forgotpassword_resetpassword_button);
        // The reset button's fill matches the disabled drawable while the email is empty and the
        // default drawable once text is typed; both must be shape drawables for color() to read
        // them.
        assertEquals(color(activity.getDrawable(R.drawable.button_rounded_orange_disabled)), color(reset.getBackground()));
        type(activity, R.id.forgotpassword_email, "user@example.com");
        assertEquals(color(activity.getDrawable(R.drawable.button_rounded_orange_default)), color(reset.getBackground()));

        click(activity, R.id.forgotpassword_resetpassword_button);
        // A successful reset returns to the login screen; the next test checks the success text
        // instead.
        TestSupport.idleUntil(() -> shown(activity) instanceof SignUpLoginFragment);
    }

    @Test
    public void resetPasswordShowsResult() {
        SignUpActivity activity = start();
        click(activity, R.id.sign_up_login_forgot_password_button);
        type(activity, R.id.forgotpassword_email, "user@example.com");
        click(activity, R.id.forgotpassword_resetpassword_button);
        TestSupport.idleUntil(() -> shows(activity, R.string.forgotpassword_text_success));
    }

    @Test
    public void rotationDuringPlanFetch() {
        TestSupport.loginAs("user@example.com", "password1");
        // The activity is only created, so the plan request is in flight when recreate() destroys
        // it; controller.get() then returns the new instance, which must still reach the
        // subscription screen without a crash.
        ActivityController<SignUpActivity> controller = Robolectric.buildActivity(SignUpActivity.class).create();
        withoutCrash(() -> {
            controller.recreate();
            TestSupport.idleUntil(() -> shown(controller.get()) instanceof SubscriptionFragment);
        });
    }

    @Test
    public void planFetchAnsweredInTheBackground() {
        TestSupport.loginAs("user@example.com", "password1");
        // The activity is stopped before the plan answer arrives; the answer must land without a
        // crash and still put the subscription screen in place.
        ActivityController<SignUpActivity> controller = Robolectric.buildActivity(SignUpActivity.class).create().start().stop();
        withoutCrash(() -> TestSupport.idleUntil(() -> shown(controller.get()) instanceof SubscriptionFragment));
    }

    @Test
    public void signUpErrorAfterLeaving() {
        SignUpActivity activity = start();
        click(activity, R.id.sign_up_login_sign_up_button);
        type(activity, R.id.input_textfield_email, "user@example.com");
        type(activity, R.id.input_textfield_password, "secret12");
        // A bare performClick does not idle, so the sign-up request is still unanswered when the
        // user moves on to login.
        activity.findViewById(R.id.signup_submit_button).performClick();
        withoutCrash(() -> {
            click(activity, R.id.signup_sign_in_button);
            // The sign-up error arrives before the answer to this later login.
            login(activity, "user@example.com", "wrong");
            TestSupport.idleUntil(() -> shows(activity, R.string.signin_error_invalidlogin));
        });
    }

    @Test
    public void microsoftErrorAfterLeaving() {
        SignUpActivity activity = start();
        // Collects the callbacks given to the fake client, so a prompt can be answered later,
        // after the screen has changed.
        List<AuthenticationCallback> prompts = new ArrayList<>();
        ((SignUpLoginFragment) shown(activity)).signIn$gooseandroid(new ISingleAccountPublicClientApplication() {
            @Override
            public void signIn(Activity host, String loginHint, String[] scopes, AuthenticationCallback callback) {
                prompts.add(callback);
            }

            @Override
            public void signOut(SignOutCallback callback) {
                callback.onSignOut();
            }
        });
        click(activity, R.id.sign_up_login_sign_up_button);
        // The recorded prompt fails only after the sign-up click; the test expects
        // SignUpStartFragment to be shown afterwards.
        prompts.get(0).onError(new MsalException("Network unavailable"));
        assertTrue(shown(activity) instanceof SignUpStartFragment);
    }
}
