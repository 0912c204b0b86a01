/*
 * Checks the reset-password screen. An empty address produces no dialog, while known and unknown
 * addresses both get the same success dialog once the API replies. A screen destroyed before the
 * reply shows nothing.
 */
package com.melsalia.gooseandroid.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @BeforeClass
    public static void startApi() {
        TestSupport.startApi();
    }

    private static boolean dialogShows(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each step is null-checked: no dialog yet, or a dialog without a platform message view,
        // counts as not showing.
        TextView text = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return text != null && dialog.isShowing() && message.contentEquals(text.getText());
    }

    @Test
    public void requestsReset() {
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        activity.findViewById(R.id.request_reset_button).performClick();
        // Checked right after the click: an empty address produces no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Known and unknown addresses get the same answer.
        for (String email : new String[]{"user@example.com", "nobody@example.com"}) {
            // Clearing the dialog record makes the second address raise its own dialog instead of
            // matching the first one's.
            ShadowDialog.reset();
            ((EditText) activity.findViewById(R.id.reset_email)).setText(email);
            activity.findViewById(R.id.request_reset_button).performClick();
            TestSupport.idleUntil(() -> dialogShows(activity.getString(R.string.forgotpassword_text_success)));
        }
    }

    @Test
    public void closedBeforeTheReplyShowsNothing() throws InterruptedException {
        ActivityController<ResetPasswordActivity> controller = Robolectric.buildActivity(ResetPasswordActivity.class).setup();
        ((EditText) controller.get().findViewById(R.id.reset_email)).setText("user@example.com");
        controller.get().findViewById(R.id.request_reset_button).performClick();
        // The whole teardown runs while the request is still pending, so any reply lands after
        // destroy.
        controller.pause().stop().destroy();
        // Two seconds of the main looper are long enough for the stand-in's reply to arrive.
        for (int i = 0; i < 200; i++) {
            // Each pass runs the queued main-looper tasks and then sleeps, so work finishing on
            // other threads can post its result; 200 passes of 10 ms add up to the wait.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(dialogShows(controller.get().getString(R.string.forgotpassword_text_success)));
    }
}
