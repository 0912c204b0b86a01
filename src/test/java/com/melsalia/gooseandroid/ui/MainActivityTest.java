/*
 * Exercises the main VPN screen on Robolectric: the plan, data and CyberAlarm summary, connecting
 * and disconnecting by tapping the animation view, and server choice in full and simplified mode.
 * It also covers the app-rating prompt and a connection that fails. start() logs in as the shared
 * test user, binds the VPN services and waits until the VPN manager holds a selected server, so
 * each connection test begins with a server chosen. Outcomes are checked on screen, in stored VPN
 * profiles and in the connection-test logs the API records. The logs are read from a starting
 * index so that one test's earlier connections cannot match.
 */
package com.melsalia.gooseandroid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.TestSupport;
import com.melsalia.gooseandroid.api.SimplifiedServer;
import com.melsalia.gooseandroid.api.request.GoogleReceipt;
import com.melsalia.gooseandroid.data.VpnProfile;
import com.melsalia.gooseandroid.data.VpnProfileDataSource;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.strongswan.android.logic.VpnStateService.ErrorState;
import org.strongswan.android.logic.VpnStateService.State;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Token from the latest login in start(); a stored VPN profile must carry it as its password.
     */
    private String token;

    @BeforeClass
    public static void startApi() {
        TestSupport.startApi();
    }

    /** Logged in, VPN services bound, and the server VpnManager looks up on its own is stored. */
    private MainActivity start() {
        token = TestSupport.loginAs("user@example.com", "password1");
        TestSupport.startVpnServices();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The manager chooses a server on its own after setup, so tests that read or change the
        // selection wait for it first.
        TestSupport.idleUntil(() -> activity.vpnManager.getSelectedServer() != null);
        return activity;
    }

    private static void tapUntil(MainActivity activity, State state) {
        // One tap toggles the connection, and the wait then lasts until the manager reports the
        // given state, so the same helper serves connect and disconnect.
        activity.findViewById(R.id.main_animation_view).performClick();
        TestSupport.idleUntil(() -> activity.vpnManager.getVpnState() == state);
    }

    private static String status(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.main_connection_status)).getText().toString();
    }

    /** Waits for a connection-test log, sent after the first `before` ones, holding all parts. */
    private static void awaitLog(int before, String... parts) {
        List<String> logs = TestSupport.api().connectionTests();
        // Logs before index before are skipped, e.g. with before 4 and six logs only the last two
        // are searched; each log must contain every part, not just one.
        TestSupport.idleUntil(() -> logs.subList(before, logs.size()).stream()
                .anyMatch(body -> Arrays.stream(parts).allMatch(body::contains)));
    }

    /** data.json: alarm@example.com has used 5 GiB and has 3 alarms in the last 30 days (8096 bytes, weight 6). */
    @Test
    public void showsThePlanTheDataLeftAndTheCyberAlarmSummary() {
        // The alarm user gets a plan the same way newAccount gives one: the token is confirmed and
        // the app validates a receipt for it, blocking until it answers.
        TestSupport.loginAs("alarm@example.com", "password3");
        TestSupport.api().confirmPurchaseToken("purchase-alarm");
        LoginActivityTest.injected().apiService.validateReceipt(new GoogleReceipt("google", "purchase-alarm", true,
                "com.melsalia.iap.50gb.monthly.android", "com.melsalia.gooseandroid")).blockingFirst();
        TestSupport.startVpnServices();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The remaining data and the alarm state arrive from separate requests, so the screen is
        // polled until both are shown.
        TestSupport.idleUntil(() -> TestSupport.shows(screen, "45.00 GB") && TestSupport.shows(screen, "State: C"));
        assertTrue(TestSupport.shows(screen, "Basic 50 GB"));
        assertTrue(TestSupport.shows(screen, "Alarms: 3"));
        // The 8096 bytes are shown in decimal kilobytes to one place: 8096 / 1000 = 8.096, shown
        // as 8.1 kB.
        assertTrue(TestSupport.shows(screen, "Data: 8.1 kB"));
        // The share link ends in the Base64 of the affiliate query for user id 1003, encoded
        // without line breaks.
        assertTrue(activity.secureStorage.getShareLink().endsWith(
                Base64.encodeToString("affiliate_id=1003&platform=android".getBytes(), Base64.NO_WRAP)));

        TestSupport.loginAs("user@example.com", "password1");
        MainActivity withoutAlarms = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the second user's id makes sure that account's data has loaded before the
        // alarm container is checked; the layout state from before loading could otherwise pass
        // the check.
        TestSupport.idleUntil(() -> "1001".equals(withoutAlarms.secureStorage.getUserId()));
        assertEquals(View.GONE, withoutAlarms.findViewById(R.id.cyberalarm_active_container).getVisibility());
    }

    @Test
    public void connectsToTheActiveServerAndDisconnects() {
        MainActivity activity = start();
        // Simplified mode off makes the manager connect to the exact selected server rather than
        // resolving a country choice.
        activity.vpnManager.setUseSimplifiedServer(false);
        // Count of logs before this test connects; awaitLog searches only the ones after it.
        int logs = TestSupport.api().connectionTests().size();

        tapUntil(activity, State.CONNECTED);
        assertEquals(activity.getString(R.string.mainscreen_info_connected), status(activity));
        awaitLog(logs, "success", "nl-ams-01.vpnprovider.example");
        VpnProfileDataSource source = new VpnProfileDataSource(activity).open();
        List<VpnProfile> profiles = source.getAllVpnProfiles();
        source.close();
        // Connecting stores exactly one profile, whose gateway is the server's host name and whose
        // credentials are the e-mail and the login token.
        assertEquals(1, profiles.size());
        assertEquals("nl-ams-01.vpnprovider.example", profiles.get(0).getGateway());
        assertEquals("user@example.com", profiles.get(0).getUsername());
        assertEquals(token, profiles.get(0).getPassword());

        tapUntil(activity, State.DISABLED);
        assertEquals(activity.getString(R.string.mainscreen_info_disconnected), status(activity));
    }

    @Test
    public void simplifiedSelectionConnectsToTheBestServerForItsCountryAndFlags() {
        MainActivity activity = start();
        // A simplified choice names only a country and flags; the manager turns it into a concrete
        // server at connect time, here de-ber-01.
        SimplifiedServer germanP2p = new SimplifiedServer();
        germanP2p.setCountryCode("DE");
        germanP2p.setP2p(true);
        activity.vpnManager.setSelectedSimplifiedServer(germanP2p);
        int logs = TestSupport.api().connectionTests().size();

        tapUntil(activity, State.CONNECTED);
        assertEquals("de-ber-01", activity.vpnManager.getSelectedServer().getName());
        awaitLog(logs, "success", "de-ber-01.vpnprovider.example");
    }

    @Test
    public void withoutAnActiveServerTheNearestIsPicked() {
        MainActivity activity = start();
        // With no active server stored, the manager picks nl-ams-01 and derives the simplified
        // choice NL from it.
        assertEquals("nl-ams-01", activity.vpnManager.getSelectedServer().getName());
        assertEquals("NL", activity.vpnManager.getSelectedSimplifiedServer().getCountryCode());
    }

    @Test
    public void appRaterAsksAfterTheSixthConnectionOnce() {
        MainActivity activity = start();
        for (int connection = 1; connection <= 7; connection++) {
            tapUntil(activity, State.CONNECTED);
            // Shown dialogs accumulate, so the count must be 0 for connections 1 to 5 and stay at
            // 1 after the seventh: the prompt appears at the sixth connection and not again.
            assertEquals(connection < 6 ? 0 : 1, ShadowDialog.getShownDialogs().size());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (connection == 6) {
                assertEquals(activity.getString(R.string.review_enjoyinggoose),
                        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
                // The prompt is dismissed so the seventh connection runs with no dialog showing.
                dialog.dismiss();
            }
            tapUntil(activity, State.DISABLED);
        }
    }

    @Test
    public void connectionWithoutCredentialsFailsAndIsLogged() {
        MainActivity activity = start();
        // Clearing the stored e-mail leaves the connection without a username, which the test
        // expects to end in AUTH_FAILED.
        activity.secureStorage.setEmail(null);
        int logs = TestSupport.api().connectionTests().size();

        // A plain click is used rather than tapUntil because CONNECTED is never reached; the wait
        // is on the failure log instead.
        activity.findViewById(R.id.main_animation_view).performClick();
        awaitLog(logs, "connection-failed");
        assertEquals(ErrorState.AUTH_FAILED, activity.vpnManager.getVpnErrorState());
        assertEquals(activity.getString(R.string.mainscreen_info_disconnected), status(activity));
    }
}
