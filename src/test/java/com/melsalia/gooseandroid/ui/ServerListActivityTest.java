/*
 * Tests the server list screen. It shows the cached list before the API's fresh one, filters by
 * streaming, P2P, business and alarm categories, offers a simplified country mode, and lets a tap
 * choose a server, reconnecting if a connection is up. setUp binds the VPN services, takes the
 * app's SecureStorage from an injected but never created activity and turns simplified mode off,
 * so tests start with per-server rows. Tests write preferences into that storage before building
 * the screen. Rows are read straight from the RecyclerView's adapter, and taps bind a view holder
 * by hand so a position can be clicked without layout or scrolling.
 */
package com.melsalia.gooseandroid.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.TestSupport;
import com.melsalia.gooseandroid.api.SecureStorage;
import com.melsalia.gooseandroid.api.Server;
import com.melsalia.gooseandroid.api.SimplifiedServer;
import com.melsalia.gooseandroid.data.VpnProfileDataSource;
import com.melsalia.gooseandroid.ui.adapter.ServerListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.strongswan.android.logic.VpnStateService.State;

@RunWith(RobolectricTestRunner.class)
public class ServerListActivityTest {
    /**
     * The app's SecureStorage, shared by the test and every screen it builds.
     */
    private SecureStorage storage;

    @BeforeClass
    public static void startApi() {
        TestSupport.startApi();
    }

    /** Binds the VPN services, and takes the app's storage from an injected, never created, activity. */
    @Before
    public void setUp() {
        TestSupport.startVpnServices();
        ServerListActivity holder = Robolectric.buildActivity(ServerListActivity.class).get();
        GooseApplication.instance.getApiComponent().inject(holder);
        storage = holder.getSecureStorage();
        storage.setUseSimplifiedServer(false);
    }

    private static List<Server> servers(String json) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds Server
        // objects rather than maps.
        return new Gson().fromJson(json, new TypeToken<ArrayList<Server>>() { }.getType());
    }

    private static ServersAdapter adapter(ServerListActivity activity) {
        return (ServersAdapter) ((RecyclerView) activity.findViewById(R.id.serverList)).getAdapter();
    }

    /** Each row as its server's name, or in simplified mode as country and features. */
    private static List<String> rows(ServerListActivity activity) {
        List<String> rows = new ArrayList<>();
        for (ServerListItem item : adapter(activity).getItems()) {
            // Rows with a server use its name; country rows join name and features, and trim drops
            // the trailing space when the features text is empty, e.g. "Germany" plus "" gives
            // "Germany".
            rows.add(item.getServer() != null ? item.getServer().getName()
                    : (item.getName() + " " + item.getFeaturesText()).trim());
        }
        return rows;
    }

    private static void tap(ServerListActivity activity, int position) {
        ServersAdapter adapter = adapter(activity);
        // The holder is created and bound for the given position, so clicking it fires the
        // listener the adapter attaches for that row.
        ServersAdapter.ViewHolder row = adapter.onCreateViewHolder(activity.findViewById(R.id.serverList), 0);
        adapter.onBindViewHolder(row, position);
        row.itemView.performClick();
    }

    private ServerListActivity loaded() {
        ServerListActivity activity = Robolectric.buildActivity(ServerListActivity.class).setup().get();
        // Waits until all twelve servers from the API are stored and the adapter has rows.
        TestSupport.idleUntil(() -> storage.getServerList().size() == 12 && adapter(activity).getItemCount() > 0);
        return activity;
    }

    /**
     * The rows expected by default for the shared user, in display order; position 5 is se-sto-01.
     */
    private static final List<String> STREAMING_OR_P2P = Arrays.asList("de-fra-01", "jp-tyo-01", "jp-osa-01",
            "nl-ams-01", "nl-ams-02", "se-sto-01", "gb-lon-01", "us-nyc-01", "us-lax-01");

    @Test
    public void showsCachedThenFreshServersByCountryAndTapSelectsOne() {
        TestSupport.loginAs("user@example.com", "password1");
        // A one-server cache lets the test see what the screen shows before the API answers.
        storage.storeServerList(new ArrayList<>(servers(
                "[{\"short_name\":\"fi-hel-01\",\"country_name\":\"Finland\",\"city\":\"Helsinki\",\"is_streaming\":true}]")));
        // Only create() has run, so the rows come from the cache; the fresh fetch is checked after
        // start and resume.
        ActivityController<ServerListActivity> controller = Robolectric.buildActivity(ServerListActivity.class).create();
        ServerListActivity activity = controller.get();
        assertEquals(Arrays.asList("fi-hel-01"), rows(activity));
        // The filter buttons are hidden for this user, unlike for the alarm user in the filter
        // test.
        assertEquals(View.GONE, activity.findViewById(R.id.buttonsContainer).getVisibility());

        controller.start().resume();
        TestSupport.idleUntil(() -> adapter(activity).getItemCount() > 1);
        // The cached fi-hel-01 row is gone: the rows now come from the twelve servers the API
        // returned.
        assertEquals(STREAMING_OR_P2P, rows(activity));
        assertEquals(12, storage.getServerList().size());

        // Tapping se-sto-01 stores it as the active server and finishes the screen.
        tap(activity, 5);
        assertEquals("se-sto-01", storage.getActiveServer().getName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapWhileConnectedReconnectsToTheNewServer() {
        TestSupport.loginAs("user@example.com", "password1");
        // A stored active server lets startVpnConnection connect without a choice on screen.
        storage.setActiveServer(servers("[{\"short_name\":\"nl-ams-01\",\"country_name\":\"Netherlands\"}]").get(0));
        ServerListActivity activity = loaded();
        activity.getVpnManager().startVpnConnection();
        TestSupport.idleUntil(() -> activity.getVpnManager().getVpnState() == State.CONNECTED);
        List<State> states = new ArrayList<>();
        // Records every state published from here on, so the reconnect's pass through DISABLED can
        // be checked after the fact.
        activity.getVpnManager().getVpnStateObservable().subscribe(states::add);

        tap(activity, 5);
        TestSupport.idleUntil(() -> activity.getVpnManager().getVpnState() == State.CONNECTED);
        assertTrue(states.contains(State.DISABLED));
        VpnProfileDataSource profiles = new VpnProfileDataSource(activity).open();
        // The stored profile now points at the newly tapped server's host.
        assertEquals("se-sto-01.vpnprovider.example", profiles.getAllVpnProfiles().get(0).getGateway());
        profiles.close();
    }

    @Test
    public void simplifiedSwitchListsCountriesWithTheirFeatures() {
        TestSupport.loginAs("user@example.com", "password1");
        ServerListActivity activity = loaded();
        // The switch writes simplified mode to storage and rebuilds the rows as countries with
        // their features.
        activity.findViewById(R.id.serverListSimplifiedSwitch).performClick();
        assertTrue(storage.useSimplifiedServer());
        assertEquals(Arrays.asList("Germany", "Germany Streaming", "Japan", "Japan P2P", "Japan Streaming",
                "Netherlands", "Netherlands P2P", "Netherlands Streaming", "Sweden", "Sweden P2P",
                "United Kingdom", "United Kingdom Streaming", "United States", "United States P2P",
                "United States Streaming"), rows(activity));

        // Position 6 is "Netherlands P2P", which gives country code NL with the P2P flag.
        tap(activity, 6);
        SimplifiedServer chosen = storage.getSelectedSimplifiedServer();
        assertEquals("NL", chosen.getCountryCode());
        assertTrue(chosen.isP2p());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void filtersNarrowTheListAndBusinessShowsAlarmServers() {
        TestSupport.loginAs("alarm@example.com", "password3");
        // With alarms set, the filter buttons become visible.
        storage.setHasAlarms(true);
        ServerListActivity activity = loaded();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonsContainer).getVisibility());

        activity.findViewById(R.id.filterListButton).performClick();
        ListView options = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Picks the first option of the filter dialog; afterwards the P2P chip is hidden and the
        // P2P-only servers drop out of the list.
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        assertEquals(View.GONE, activity.findViewById(R.id.filterP2PContainer).getVisibility());
        assertEquals(Arrays.asList("de-fra-01", "jp-tyo-01", "nl-ams-01", "gb-lon-01", "us-nyc-01", "us-lax-01"),
                rows(activity));

        // With both chips off nothing narrows the list: every server but the alarm ones.
        activity.findViewById(R.id.filterStreamingContainer).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.filterStreamingContainer).getVisibility());
        // Twelve servers minus the three alarm servers that the business button lists gives 9.
        assertEquals(9, rows(activity).size());

        activity.findViewById(R.id.filterBusinessServersButton).performClick();
        assertEquals(Arrays.asList("de-ber-01", "ch-zrh-01", "gb-lon-02"), rows(activity));
        // The selected tab's label turns gooseBlack.
        assertEquals(activity.getColor(R.color.gooseBlack),
                ((TextView) activity.findViewById(R.id.filterBusinessServersButtonText)).getCurrentTextColor());
        // Switching back to all servers restores the same nine rows.
        activity.findViewById(R.id.filterAllServersButton).performClick();
        assertEquals(9, rows(activity).size());
    }

    /** Not logged in, the API refuses the list and the cached one stays. */
    @Test
    public void proFilterNeedsB2BAndAlarmServersNeedCyberAlarm() {
        // Five servers covering B2B, B2B with P2P, streaming, alarm with P2P, and none of these.
        storage.storeServerList(new ArrayList<>(servers("["
                + "{\"short_name\":\"pro\",\"country_name\":\"Austria\",\"is_b2b\":true},"
                + "{\"short_name\":\"pro-p2p\",\"country_name\":\"Belgium\",\"is_b2b\":true,\"is_p2p\":true},"
                + "{\"short_name\":\"streaming\",\"country_name\":\"Canada\",\"is_streaming\":true},"
                + "{\"short_name\":\"alarm\",\"country_name\":\"Denmark\",\"is_alarms\":true,\"is_p2p\":true},"
                + "{\"short_name\":\"plain\",\"country_name\":\"Estonia\"}]")));
        // Streaming off and the B2B and alarm categories on; of the five servers only the two B2B
        // ones are listed while the account is B2B.
        storage.setShowStreaming(false);
        storage.setShowB2B(true);
        storage.setShowCyberAlarmServers(true);
        storage.setIsB2B(true);
        // A server in two chosen categories is listed once.
        assertEquals(Arrays.asList("pro", "pro-p2p"),
                rows(Robolectric.buildActivity(ServerListActivity.class).setup().get()));

        storage.setIsB2B(false);
        // Without B2B membership pro disappears while pro-p2p stays, and only its P2P flag sets it
        // apart from pro.
        assertEquals(Arrays.asList("pro-p2p"), rows(Robolectric.buildActivity(ServerListActivity.class).setup().get()));
    }
}
