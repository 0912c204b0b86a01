/*
 * Drives the TV screens end to end under Robolectric in a television configuration. A test API is
 * started once for the class and the VPN services before each test. Login leads to TvActivity,
 * whose main fragment switches between three rows: the connection page, the server page and the
 * account page. waitFor polls a condition while moving the main looper's clock, so network replies
 * and delayed posts get a chance to run. loggedIn seeds a session and returns an injected
 * LoginActivity, whose apiService and secureStorage let a test set the account, plan or active
 * server before TvActivity starts.
 */
package com.melsalia.gooseandroid.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.leanback.widget.Row;

import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.TestSupport;
import com.melsalia.gooseandroid.api.Server;
import com.melsalia.gooseandroid.api.request.GoogleReceipt;
import com.melsalia.gooseandroid.ui.util.UiUtils;
import com.melsalia.gooseandroid.utils.DeviceUtils;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.strongswan.android.logic.VpnStateService.State;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class TvInterfaceTest {

    /**
     * Runs once for the class, while the VPN services are restarted for each test.
     */
    @BeforeClass
    public static void startApi() {
        TestSupport.startApi();
    }

    @Before
    public void startVpnServices() {
        TestSupport.startVpnServices();
    }

    /** Idles the main looper, moving its clock on so delayed posts run too. */
    private static void waitFor(BooleanSupplier condition) {
        // Each 100 ms step comes before the check, so the condition is always tested after the
        // clock has moved.
        TestSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static boolean started(Activity activity, Class<?> screen) {
        // getNextStartedActivity takes the intent off the queue, so each launch can be confirmed
        // only once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null && intent.getComponent().getClassName().equals(screen.getName());
    }

    /** Logs in at the API and returns an injected, not created, activity holding the app's services. */
    private static LoginActivity loggedIn(String email, String password) {
        TestSupport.loginAs(email, password);
        // get() without setup() leaves the activity uncreated; it serves only to hold the injected
        // fields.
        LoginActivity holder = Robolectric.buildActivity(LoginActivity.class).get();
        GooseApplication.instance.getApiComponent().inject(holder);
        return holder;
    }

    private static Server server(LoginActivity holder, String name) {
        // blockingFirst waits for the first server list from the API. The final get() throws if no
        // server has the given name.
        List<Server> servers = holder.apiService.getServers().blockingFirst();
        return servers.stream().filter(s -> s.getName().equals(name)).findFirst().get();
    }

    private static TvActivity startTv() {
        TvActivity tv = Robolectric.buildActivity(TvActivity.class).setup().get();
        // The connection page is set after the activity starts, so tests wait for it before using
        // the fragment.
        waitFor(() -> tv.mainFragment.getMainFragment() instanceof ConnectionFragment);
        return tv;
    }

    @Test
    public void loggedOutStartLeadsToLoginAndAValidLoginToThePages() {
        // With no session, TvActivity sends the user to login and finishes itself.
        TvActivity first = Robolectric.buildActivity(TvActivity.class).setup().get();
        assertTrue(started(first, LoginActivity.class));
        assertTrue(first.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each click reports one missing field: first the username, then, once that is filled, the
        // password.
        login.findViewById(R.id.login_button).performClick();
        assertEquals(login.getString(R.string.required_field), login.usernameView.getError().toString());
        login.usernameView.setText("user@example.com");
        login.findViewById(R.id.login_button).performClick();
        assertEquals(login.getString(R.string.required_field), login.passwordView.getError().toString());
        login.passwordView.setText("password1");
        login.findViewById(R.id.login_button).performClick();
        waitFor(() -> started(login, TvActivity.class));
        assertEquals("user@example.com", login.secureStorage.getEmail());

        TvActivity tv = startTv();
        assertFalse(tv.isFinishing());
        // Three header rows, the third (index 2) being the account row.
        assertEquals(3, tv.mainFragment.getAdapter().size());
        assertEquals(tv.getString(R.string.settingsmyaccount_account),
                ((Row) tv.mainFragment.getAdapter().get(2)).getHeaderItem().getName());
    }

    @Test
    public void createAccountReturnsTheNewLoginAndAnExistingEmailShowsTheServerMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.createAccountButton.getVisibility());
        // The button starts CreateAccountActivity for a result, and that request's intent is
        // reused to build the screen.
        login.createAccountButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(CreateAccountActivity.class.getName(), request.intent.getComponent().getClassName());

        // A nanoTime suffix makes the email new on each run, so the first creation is not refused
        // as already taken.
        String email = "tv-" + System.nanoTime() + "@example.com";
        CreateAccountActivity create = Robolectric.buildActivity(CreateAccountActivity.class, request.intent).setup().get();
        create.emailView.setText(email);
        create.passwordView.setText("secret12");
        create.findViewById(R.id.create_account_button).performClick();
        waitFor(create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        Intent result = shadowOf(create).getResultIntent();
        assertEquals(email, result.getStringExtra("email"));

        // Feeding the result back stores the returned token and email and opens TvActivity without
        // a separate login.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals(result.getStringExtra("token"), login.secureStorage.getToken());
        assertEquals(email, login.secureStorage.getEmail());
        assertTrue(started(login, TvActivity.class));

        // A second creation with the same email shows the server's message in an alert and leaves
        // the screen open.
        CreateAccountActivity again = Robolectric.buildActivity(CreateAccountActivity.class).setup().get();
        again.emailView.setText(email);
        again.passwordView.setText("other123");
        again.findViewById(R.id.create_account_button).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("An account with this email already exists",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(again.isFinishing());
    }

    @Test
    public void connectionPageFindsTheClosestServerShowsItAndSwitchesTheVpn() {
        String email = TestSupport.newAccount();
        LoginActivity holder = loggedIn(email, "secret1");
        // Confirming the purchase token at the API first lets validateReceipt grant the 50 GB
        // monthly plan; blockingFirst waits for that reply.
        TestSupport.api().confirmPurchaseToken("tv-" + email);
        holder.apiService.validateReceipt(new GoogleReceipt("google", "tv-" + email, true,
                "com.melsalia.iap.50gb.monthly.android", "com.melsalia.gooseandroid")).blockingFirst();
        holder.secureStorage.setActiveServer(server(holder, "se-sto-01"));

        TvActivity tv = startTv();
        ConnectionFragment page = (ConnectionFragment) tv.mainFragment.getMainFragment();
        // 53687091200 is 50 × 1024³ bytes. The helper splits it into a number and a unit, which
        // the page shows joined by one space.
        String[] left = UiUtils.getByteStringRepresentation(53687091200L);
        waitFor(() -> (left[0] + " " + left[1]).contentEquals(page.dataLimitText.getText()));
        // The server description reads "Country, City".
        assertEquals("Sweden, Stockholm", page.serverDescriptionText.getText().toString());
        assertNotNull(page.serverFlag.getDrawable());

        // With no server stored, the page stores the P2P or streaming server closest to the caller.
        holder.secureStorage.setActiveServer(null);
        page.updateInterface();
        waitFor(() -> "Netherlands, Amsterdam".contentEquals(page.serverDescriptionText.getText()));
        assertEquals("nl-ams-01", holder.secureStorage.getActiveServer().getName());
        // The caller's IP, as the API sees it, is stored alongside the chosen server.
        assertEquals("127.0.0.1", holder.secureStorage.getIP());

        // The first press connects: the IP becomes the VPN address, and the previous IP is shown
        // in the old-IP row.
        tv.findViewById(R.id.connection_status_button).performClick();
        waitFor(() -> "192.0.2.11".contentEquals(page.ipAddress.getText()));
        assertEquals(State.CONNECTED, tv.getVpnState());
        assertEquals(tv.getString(R.string.mainscreen_info_connected), page.connectionStatusText.getText().toString());
        assertEquals("127.0.0.1", page.oldIpAddress.getText().toString());
        assertEquals(View.VISIBLE, page.oldIpLayout.getVisibility());

        // A second press disconnects, brings back the original IP and hides the old-IP row.
        tv.findViewById(R.id.connection_status_button).performClick();
        waitFor(() -> "127.0.0.1".contentEquals(page.ipAddress.getText()));
        assertEquals(State.DISABLED, tv.getVpnState());
        assertEquals(tv.getString(R.string.mainscreen_info_disconnected), page.connectionStatusText.getText().toString());
        assertEquals(View.GONE, page.oldIpLayout.getVisibility());
    }

    @Test
    public void serverPageListsTheFilteredServersAndAChoiceReconnects() {
        LoginActivity holder = loggedIn("user@example.com", "password1");
        holder.secureStorage.setActiveServer(server(holder, "nl-ams-01"));
        TvActivity tv = startTv();
        // The VPN is connected before the server page is visited, so picking a server has to
        // reconnect it.
        tv.startVpnService();
        waitFor(() -> tv.getVpnState() == State.CONNECTED);

        tv.selectServerListFragment();
        // The list loads asynchronously, so the test waits until an adapter is set.
        waitFor(() -> tv.mainFragment.getMainFragment() instanceof ServerFragment
                && ((ServerFragment) tv.mainFragment.getMainFragment()).recyclerView.getAdapter() != null);
        ServerFragment page = (ServerFragment) tv.mainFragment.getMainFragment();
        MyServerRecyclerViewAdapter adapter = (MyServerRecyclerViewAdapter) page.recyclerView.getAdapter();
        // The account page's filter is on by default: 10 of the 12 servers are P2P or streaming.
        assertEquals(10, adapter.getItemCount());
        // Turning the filter off and reloading installs a new adapter, which is why the wait is
        // for the adapter to change; all 12 servers then show.
        holder.secureStorage.setShouldShowOnlyStreamingServersInTVUi(false);
        page.getDataFromServerAndUpdate();
        waitFor(() -> page.recyclerView.getAdapter() != adapter);
        assertEquals(12, page.recyclerView.getAdapter().getItemCount());

        // The row is bound from the earlier filtered adapter, in which position 7 is Stockholm.
        MyServerRecyclerViewAdapter.ViewHolder row = adapter.onCreateViewHolder(page.recyclerView, 0);
        adapter.onBindViewHolder(row, 7);
        assertEquals("Stockholm", row.city.getText().toString());
        assertNotNull(row.signalIcon.getDrawable());
        // A click stores the server, reconnects to its address and returns to the connection page.
        row.itemView.performClick();
        assertEquals("se-sto-01", holder.secureStorage.getActiveServer().getName());
        waitFor(() -> tv.getVpnState() == State.CONNECTED && "203.0.113.51".equals(tv.getCurrentIp()));
        assertTrue(tv.mainFragment.getMainFragment() instanceof ConnectionFragment);
    }

    @Test
    public void accountPageShowsTheAccountFlipsTheFilterAndLogsOff() {
        LoginActivity holder = loggedIn("user@example.com", "password1");
        TvActivity tv = startTv();
        // Selecting row 2 opens the account page.
        tv.mainFragment.setSelectedPosition(2, true);
        waitFor(() -> tv.mainFragment.getMainFragment() instanceof AccountFragment);
        AccountFragment page = (AccountFragment) tv.mainFragment.getMainFragment();
        // The page's views appear after the fragment is shown, so emailText is checked for null
        // before its text.
        waitFor(() -> page.emailText != null && "user@example.com".contentEquals(page.emailText.getText()));
        assertEquals(DeviceUtils.versionString(tv), page.versionText.getText().toString());

        // The filter is on until first switched.
        assertTrue(page.filterSwitch.isChecked());
        // Each click flips both the stored filter flag and the switch.
        page.getView().findViewById(R.id.server_filter_switch).performClick();
        assertFalse(holder.secureStorage.shouldShowOnlyStreamingServersInTVUi());
        assertFalse(page.filterSwitch.isChecked());
        page.getView().findViewById(R.id.server_filter_switch).performClick();
        assertTrue(holder.secureStorage.shouldShowOnlyStreamingServersInTVUi());

        page.getView().findViewById(R.id.log_off_button).performClick();
        // Confirming the dialog's positive button, then idling the looper, logs out, opens login
        // and finishes TvActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(holder.secureStorage.isLoggedIn());
        assertTrue(started(tv, LoginActivity.class));
        assertTrue(tv.isFinishing());
    }

    @Test
    public void eachPageComesBackWhenTheScreenIsRecreated() {
        loggedIn("user@example.com", "password1");
        // One controller is recreated once per page; each page must be selected again after its
        // recreation.
        ActivityController<TvActivity> controller = Robolectric.buildActivity(TvActivity.class).setup();
        List<Class<?>> pages = List.of(ConnectionFragment.class, ServerFragment.class, AccountFragment.class);
        for (int row = 0; row < pages.size(); row++) {
            Class<?> page = pages.get(row);
            controller.get().mainFragment.setSelectedPosition(row, true);
            waitFor(() -> page.isInstance(controller.get().mainFragment.getMainFragment()));
            controller.recreate();
            waitFor(() -> page.isInstance(controller.get().mainFragment.getMainFragment()));
        }
    }

    @Test
    public void connectingWithAPendingPlanShowsWhyAndFreesTheScreen() {
        // data.json: friend@example.com has a pending 50 GB plan and has used nothing.
        loggedIn("friend@example.com", "password4");
        TvActivity tv = startTv();
        ConnectionFragment page = (ConnectionFragment) tv.mainFragment.getMainFragment();
        String[] left = UiUtils.getByteStringRepresentation(53687091200L);
        waitFor(() -> (left[0] + " " + left[1]).contentEquals(page.dataLimitText.getText()));

        // Connecting with a pending plan shows the account_pending alert, leaves no progress
        // dialog showing and keeps the VPN disabled.
        tv.findViewById(R.id.connection_status_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tv.getString(R.string.account_pending),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        assertEquals(State.DISABLED, tv.getVpnState());
    }
}
