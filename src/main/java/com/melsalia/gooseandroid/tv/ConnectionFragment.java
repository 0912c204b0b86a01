/*
 * Drives the TV connection page. It shows the VPN state as an on/off switch, the current and
 * former IP, the selected server and the remaining data. Dependencies are injected in onCreate.
 * The host must be a TvActivity for VPN control and must implement FragmentInteractionListener,
 * which is checked on attach and told when this fragment attaches or detaches. Each onResume calls
 * updateInterface, which redraws server, status and data limit. The server and data parts fetch
 * through ApiService on a new thread, deliver on the main thread, and drop results once the
 * fragment is detached. With no stored server, the page stores the device location and picks the
 * nearest P2P or streaming server, or else a random one, then saves it and redraws.
 */
package com.melsalia.gooseandroid.tv;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.app.BrowseFragment;

import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.CallbackWrapper;
import com.melsalia.gooseandroid.api.SecureStorage;
import com.melsalia.gooseandroid.api.Server;
import com.melsalia.gooseandroid.api.response.BaseResponse;
import com.melsalia.gooseandroid.api.response.GeoIp;
import com.melsalia.gooseandroid.api.response.Plan;
import com.melsalia.gooseandroid.api.response.UsageData;
import com.melsalia.gooseandroid.ui.util.UiUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.strongswan.android.logic.VpnStateService;

public class ConnectionFragment extends Fragment implements BrowseFragment.MainFragmentAdapterProvider {


    private BrowseFragment.MainFragmentAdapter mainFragmentAdapter;
    /**
     * The host set in onAttach; it supplies the IPs and is told this fragment on attach and null
     * on detach.
     */
    private FragmentInteractionListener mListener;

    @Inject ApiService apiService;
    @Inject SecureStorage secureStorage;

    ImageView connectionStatusImage;
    TextView connectionStatusText;
    ImageView serverFlag;
    TextView serverDescriptionText;
    ImageView p2pIcon;
    ImageView streamingIcon;
    TextView ipAddress;
    TextView oldIpAddress;
    ConstraintLayout oldIpLayout;
    TextView onSwitchText;
    TextView offSwitchText;
    TextView dataLimitText;

    /**
     * Wraps the given fragment, not this one, in the adapter the browse host receives.
     */
    public ConnectionFragment(Fragment fragment)
    {
        mainFragmentAdapter = new BrowseFragment.MainFragmentAdapter(fragment);
    }

    /**
     * The system uses this form when it restores the page; the browse host only needs an adapter.
     */
    public ConnectionFragment()
    {
        mainFragmentAdapter = new BrowseFragment.MainFragmentAdapter(this);
    }

    /**
     * Injection happens here so apiService and secureStorage are set before onCreateView and
     * onResume use them; getActivity() is non-null because onAttach has already run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((GooseApplication)getActivity().getApplication()).getApiComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connection_tv, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        connectionStatusImage = view.findViewById(R.id.connection_status_image_tv);
        connectionStatusText = view.findViewById(R.id.connection_status_tv);
        serverFlag = view.findViewById(R.id.flag_tv);
        serverDescriptionText = view.findViewById(R.id.server_description_tv);
        p2pIcon = view.findViewById(R.id.p2p_icon_tv);
        streamingIcon = view.findViewById(R.id.streaming_icon_tv);
        ipAddress = view.findViewById(R.id.ip_address_tv);
        oldIpAddress = view.findViewById(R.id.ip_address_old);
        oldIpLayout = view.findViewById(R.id.old_ip_address_layout);
        onSwitchText = view.findViewById(R.id.on_switch_textview);
        offSwitchText = view.findViewById(R.id.off_switch_textview);
        dataLimitText = view.findViewById(R.id.data_limit_tv);

        // Both click targets hand work to TvActivity: one toggles the VPN, the other opens the
        // server list.
        view.findViewById(R.id.connection_status_button).setOnClickListener(view1 -> onConnectionStatusClick());
        view.findViewById(R.id.selected_server_layout).setOnClickListener(view1 -> onSelectedServerClick());
    }

    @Override
    public void onResume() {
        super.onResume();

        updateInterface();
    }

    void onConnectionStatusClick(){
        // The cast is unchecked, so the host must be a TvActivity, not merely a
        // FragmentInteractionListener.
        TvActivity activity = (TvActivity)getActivity();

        VpnStateService.State currentState = activity.getVpnState();

        // CONNECTED and CONNECTING both count as on, so a press during a connection attempt stops
        // it; any other state starts the service.
        if (currentState == VpnStateService.State.CONNECTED || currentState == VpnStateService.State.CONNECTING)
        {
            activity.stopVpnService();
        } else {
            activity.startVpnService();
        }
    }

    void onSelectedServerClick() {
        ((TvActivity)getActivity()).selectServerListFragment();
    }

//    call private to update ui from outside class
    void updateInterface() {
        // The three parts are independent; the server and data parts return before their network
        // results arrive, and those results update the views later.
        updateServerInformation();
        updateConnectionStatusInformation();
        updateDataLimit();
    }

    private void updateConnectionStatusInformation()
    {
        // The state comes from TvActivity directly, while the IPs come through the listener
        // interface.
        VpnStateService.State currentState = ((TvActivity)getActivity()).getVpnState();
        String currentIp = mListener.getCurrentIp();

        String text = "";
        Drawable drawable = null;
        String oldIp = null;

        // Both switch halves are reset to the plain background first, so the switch below
        // highlights at most one of them.
        int backgroundColor = getResources().getColor(R.color.vpn_switch_background);
        onSwitchText.setBackgroundColor(backgroundColor);
        offSwitchText.setBackgroundColor(backgroundColor);

        int offHighlightColor = getResources().getColor(R.color.vpn_switch_off_highlight);
        int onHighlightColor = getResources().getColor(R.color.vpn_switch_on_highlight);


        // Only CONNECTED is shown as connected; CONNECTING and DISCONNECTING look the same as
        // DISABLED. A state outside these four cases leaves the text empty and the drawable null,
        // which clears the image.
        switch (currentState) {
            case DISABLED:
                text = getString(R.string.mainscreen_info_disconnected);
                drawable = getResources().getDrawable(R.drawable.connection_off);
                offSwitchText.setBackgroundColor(offHighlightColor);
                break;
            case CONNECTING:
                text = getString(R.string.mainscreen_info_disconnected);
                drawable = getResources().getDrawable(R.drawable.connection_off);
                offSwitchText.setBackgroundColor(offHighlightColor);
                break;
            case CONNECTED:
                text = getString(R.string.mainscreen_info_connected);
                drawable = getResources().getDrawable(R.drawable.connection_on);
                // The stored IP is read only in this state, so the old-IP row is visible only
                // while connected and hidden otherwise.
                oldIp = mListener.getStoredIp();
                onSwitchText.setBackgroundColor(onHighlightColor);
                break;
            case DISCONNECTING:
                text = getString(R.string.mainscreen_info_disconnected);
                drawable = getResources().getDrawable(R.drawable.connection_off);
                offSwitchText.setBackgroundColor(offHighlightColor);
                break;
        }


        if (oldIp == null){
            oldIpLayout.setVisibility(View.GONE);
        } else {
            oldIpAddress.setText(oldIp);
            oldIpLayout.setVisibility(View.VISIBLE);
        }

        ipAddress.setText(currentIp);
        connectionStatusText.setText(text);
        connectionStatusImage.setImageDrawable(drawable);
    }

    private void updateDataLimit()
    {
        // The plan is fetched first. An unlimited plan shows the unlimited text; otherwise a
        // second request for usage data fills the text. A failed status leaves the text as it was.
        apiService.getPlan()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CallbackWrapper<Plan>(){
                    @Override
                    protected void onResponse(BaseResponse<Plan> response) {
                        // The response can arrive after the fragment has detached; getActivity()
                        // is then null and getString would throw, so the result is dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.getStatus() == BaseResponse.ResponseStatus.SUCCESS) {

                            if (response.getResponse().isUnlimited())
                            {
                                dataLimitText.setText(getString(R.string.settings_myaccount_dataunlimited));
                            }
                            else
                            {
                                updateUsageData();
                            }
                        }
                    }
                });
    }

    private void updateUsageData()
    {
        apiService.getUsageData()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CallbackWrapper<UsageData>(){
                    @Override
                    protected void onResponse(BaseResponse<UsageData> response) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.getStatus() == BaseResponse.ResponseStatus.SUCCESS) {
                            // The byte count is turned into string parts and the first two are
                            // joined with a space; fewer than two parts leaves the text unchanged.
                            String[] bytes = UiUtils.getByteStringRepresentation(response.getResponse().getBytesLeft());

                            if (bytes.length > 1)
                            {
                                String dataLeft = bytes[0] + " " + bytes[1];

                                dataLimitText.setText(dataLeft);
                            }
                        }
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Newer platform levels call onAttach(Context), whose base version calls
        // onAttach(Activity) when there is a host activity, so there the listener is set and
        // notified twice; older levels call only the Activity overload.
        if (context instanceof FragmentInteractionListener) {
            mListener = (FragmentInteractionListener) context;
            mListener.didSelectFragment(this);
        } else {
            // A host without the interface fails at attach time, not later when mListener is first
            // used.
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof FragmentInteractionListener) {
            mListener = (FragmentInteractionListener) activity;
            mListener.didSelectFragment(this);
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Passing null tells the host this fragment is no longer attached.
        mListener.didSelectFragment(null);
    }

    private void updateServerInformation()
    {
        // With no saved server, one is chosen over the network and saved; the server views are
        // filled only once a server exists.
        Server activeServer = secureStorage.getActiveServer();

        if (activeServer == null) {
            apiService.getGeoIp()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CallbackWrapper<GeoIp>(){
                        @Override
                        protected void onResponse(BaseResponse<GeoIp> response) {
                            if (getActivity() == null) {
                                return;
                            }
                            if (response.getStatus() == BaseResponse.ResponseStatus.SUCCESS) {
                                GeoIp geoIp = response.getResponse();
                                // The device's IP and coordinates are saved before choosing a
                                // server; the coordinates are narrowed to float for storage.
                                secureStorage.setIP(geoIp.getIp());
                                secureStorage.setLatitude((float) geoIp.getLatitude());
                                secureStorage.setLongitude((float) geoIp.getLongitude());

                                selectClosestServer(geoIp);
                            }
                        }
                    });
        } else {
            serverDescriptionText.setText(activeServer.getCountryName() + ", " + activeServer.getCity());
            p2pIcon.setVisibility(activeServer.isP2p() ? View.VISIBLE : View.GONE);
            streamingIcon.setVisibility(activeServer.isStreaming() ? View.VISIBLE : View.GONE);

            Drawable flag = secureStorage.getActiveServer().getCountryFlagDrawable();
            // A missing flag leaves the previous image in place.
            if (flag != null && getActivity() != null) {
                serverFlag.setImageDrawable(flag);
            }
        }
    }

    private void selectClosestServer(GeoIp geoIp) {
        apiService.getServers()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CallbackWrapper<List<Server>>(){
                    @Override
                    protected void onResponse(BaseResponse<List<Server>> response) {
                        if (getActivity() == null) {
                            return;
                        }
                        final List<Server> servers = response.getResponse();
                        if (response.getStatus() == BaseResponse.ResponseStatus.SUCCESS) {

                            // An empty list stops here, so the random fallback below never gets
                            // size zero, which nextInt would reject.
                            if (servers.size() == 0)
                            {
                                return;
                            }

                            List<Server> streamingServers = new ArrayList<>();

                            for (Server server : servers)
                            {
                                // A server qualifies if it is P2P or streaming; other servers are
                                // reached only through the random fallback.
                                if (server.isP2p() || server.isStreaming()) {
                                    streamingServers.add(server);
                                }
                            }

                            // Location needs only a provider name here; the distances depend on
                            // latitude and longitude alone.
                            final Location here = new Location("");
                            here.setLatitude(geoIp.getLatitude());
                            here.setLongitude(geoIp.getLongitude());

                            // Sorts qualifying servers nearest first by distance in metres from
                            // the device, so index 0 is the closest. For example, servers 800 m
                            // and 120 m away end up in the order 120 m, 800 m.
                            Collections.sort(streamingServers, new Comparator<Server>() {
                                @Override
                                public int compare(final Server object1, final Server object2) {
                                    Location object1Location = new Location("");
                                    object1Location.setLatitude(object1.getLocation().getLatitude());
                                    object1Location.setLongitude(object1.getLocation().getLongitude());

                                    Location object2Location = new Location("");
                                    object2Location.setLatitude(object2.getLocation().getLatitude());
                                    object2Location.setLongitude(object2.getLocation().getLongitude());

                                    float distance1 = here.distanceTo(object1Location);
                                    float distance2 = here.distanceTo(object2Location);

                                    return Float.compare(distance1, distance2);
                                }
                            });

                            // fall back to a random server when no P2P or streaming server exists
                            Server selectedServer = streamingServers.isEmpty() ? null : streamingServers.get(0);
                            if (selectedServer == null)
                            {
                                Random r = new Random();
                                // nextInt(size) gives 0 to size-1, for example 0 to 4 for five
                                // servers; the list is non-empty because of the earlier check.
                                selectedServer = servers.get(r.nextInt(servers.size()));
                            }

                            if (selectedServer != null)
                            {
                                secureStorage.setActiveServer(selectedServer);
                                // The second call finds the saved server in storage and fills the
                                // views instead of fetching again.
                                updateServerInformation();
                            }
                        }
                    }
                });
    }

    @Override
    public BrowseFragment.MainFragmentAdapter getMainFragmentAdapter() {
        return mainFragmentAdapter;
    }
}
