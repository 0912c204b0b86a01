/*
 * Robolectric tests of the subscription screen, reached either as SubscriptionActivity or as the
 * last step of sign-up for a new account with no plan. Tests read the cards' texts and fills, and
 * switch the billing period. They take the SubscriptionViewModel scoped to the shown fragment, so
 * they can check the selected product, the stored plan and logout, or feed it purchase updates and
 * commands directly. Purchases are built from JSON with a chosen token, so one test can show that
 * only a token the API was told to confirm leads to a stored plan and MainActivity.
 */
package com.melsalia.gooseandroid.ui.signup;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.TestSupport;
import com.melsalia.gooseandroid.ui.MainActivity;
import com.melsalia.gooseandroid.ui.SubscriptionActivity;

import org.json.JSONException;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @BeforeClass
    public static void startApi() {
        TestSupport.startApi();
    }

    /** The sign-up flow as a new account without a plan reaches it: the subscription screen. */
    private static SignUpActivity signedUp() {
        // Logs in a new account from TestSupport, then waits until the subscription fragment has
        // replaced whatever the start showed first.
        TestSupport.loginAs(TestSupport.newAccount(), "secret1");
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        TestSupport.idleUntil(() -> fragment(activity) != null);
        return activity;
    }

    private static SubscriptionFragment fragment(FragmentActivity activity) {
        Object shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Returns null instead of throwing, so it can serve as the wait condition in signedUp.
        return shown instanceof SubscriptionFragment ? (SubscriptionFragment) shown : null;
    }

    private static SubscriptionViewModel viewModel(FragmentActivity activity) {
        // The view model scoped to the shown subscription fragment.
        return ViewModelProviders.of(fragment(activity)).get(SubscriptionViewModel.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static boolean shows(Activity activity, String text) {
        return TestSupport.shows(activity.getWindow().getDecorView(), text);
    }

    private static int color(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    private static Purchase purchase(String token) throws JSONException {
        // A purchase with a fixed product and acknowledged false; only the token varies between
        // calls.
        return new Purchase("{\"orderId\":\"GPA.0001\",\"packageName\":\"com.melsalia.gooseandroid\","
                + "\"productId\":\"com.melsalia.iap.pro.anually.android\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"" + token + "\",\"acknowledged\":false}", "signature");
    }

    @Test
    public void showsPlansByPeriodAndBuyingIsNotPaid() {
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // Product data arrives asynchronously, so the test waits until the top card's title has
        // text.
        TestSupport.idleUntil(() -> !text(activity, R.id.subscriptions_12_months_title).isEmpty());
        assertEquals("Pro Annual", text(activity, R.id.subscriptions_12_months_title));
        assertEquals("€59.99 / Yearly", text(activity, R.id.subscriptions_12_months_price));
        assertEquals("Billed annually", text(activity, R.id.subscriptions_12_months_billingcycle));
        assertEquals("Unlimited Annual", text(activity, R.id.subscriptions_1_month_title));

        // The second segment switches to monthly plans: card texts change, and the first segment
        // loses its background.
        click(activity.findViewById(R.id.seg_two));
        assertEquals("Unlimited Monthly", text(activity, R.id.subscriptions_12_months_title));
        assertEquals("€4.99 / Monthly", text(activity, R.id.subscriptions_1_month_price));
        assertEquals("Billed monthly", text(activity, R.id.subscriptions_1_month_billingcycle));
        assertNull(activity.findViewById(R.id.seg_one).getBackground());

        View caCard = (View) activity.findViewById(R.id.subscriptions_12_months_title).getParent();
        View basicCard = (View) activity.findViewById(R.id.subscriptions_1_month_title).getParent();
        int selected = activity.getColor(R.color.subscription_selected_fill);
        // The top card starts selected. Clicking the bottom card moves the selected fill there and
        // changes the view model's selected product.
        assertEquals(selected, color(caCard));
        click(basicCard);
        assertEquals(selected, color(basicCard));
        assertFalse(selected == color(caCard));
        assertEquals("com.melsalia.iap.50gb.monthly.android", viewModel(activity).selectedProduct().getId());

        // Buying in this setup ends with the not-paid message.
        click(activity.findViewById(R.id.subscriptions_submit_button));
        assertTrue(shows(activity, activity.getString(R.string.iapresponse_notpayed)));
    }

    @Test
    public void restoreWithoutPurchaseSaysNoneFound() {
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        click(activity.findViewById(R.id.subscriptions_restore_purchase_button));
        TestSupport.idleUntil(() -> shows(activity, activity.getString(R.string.chooseplan_no_iap_found)));
    }

    @Test
    public void logoutClearsAccountAndShowsSignUpStart() {
        SignUpActivity activity = signedUp();
        SubscriptionViewModel viewModel = viewModel(activity);
        click(activity.findViewById(R.id.chooseyourplan_logout_button));
        assertFalse(viewModel.getSecureStorage().isLoggedIn());
        assertNull(viewModel.getSecureStorage().getEmail());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SignUpStartFragment);
    }

    @Test
    public void purchaseIsValidatedOnlyWhenTheStoreConfirmedIt() throws JSONException {
        SignUpActivity activity = signedUp();
        SubscriptionViewModel viewModel = viewModel(activity);
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

        // A token the API never confirmed is rejected with a message, and no plan is stored.
        viewModel.onPurchasesUpdated(ok, new ArrayList<>(Collections.singletonList(purchase("unconfirmed-token"))));
        TestSupport.idleUntil(() -> shows(activity, "The store has not confirmed this purchase"));
        assertNull(viewModel.getSecureStorage().getPlan());

        // A new token on each run, registered as confirmed with the API before the update is sent.
        String token = "token-" + System.nanoTime();
        TestSupport.api().confirmPurchaseToken(token);
        viewModel.onPurchasesUpdated(ok, new ArrayList<>(Collections.singletonList(purchase(token))));
        // Waits until the activity finishes; by then the plan is stored and MainActivity has been
        // started.
        TestSupport.idleUntil(activity::isFinishing);
        assertNotNull(viewModel.getSecureStorage().getPlan());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void subscriptionActivityClosesWhenSubscriptionFinishes() {
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        assertNotNull(fragment(activity));
        assertFalse(activity.isFinishing());
        // setValue on the main thread reaches active observers synchronously, so the finish is
        // checked without idling.
        viewModel(activity).getCommand().setValue(SubscriptionViewModel.Command.GoToMain.INSTANCE);
        assertTrue(activity.isFinishing());
    }
}
