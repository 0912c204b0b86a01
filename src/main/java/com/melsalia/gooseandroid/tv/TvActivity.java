/*
 * Runs the TV screen where a user picks a VPN server and connects or disconnects through a bound
 * VpnStateService. onCreate injects dependencies, binds the service, loads certificates and
 * fetches plan and account data. Once bound, the service connection registers this activity as a
 * state listener. A connect goes through startVpnService, prepareVpnService and onActivityResult
 * to vpnManager.startVpnConnection, and the progress dialog stays up until stateChanged sees
 * CONNECTED, DISABLED or an error. stateChanged also drives restarts and refreshes the public IP,
 * and the only fragment refreshed is the one reported through didSelectFragment, and only if it is
 * a ConnectionFragment.
 */
package com.melsalia.gooseandroid.tv;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.CallbackWrapper;
import com.melsalia.gooseandroid.api.SecureStorage;
import com.melsalia.gooseandroid.api.Server;
import com.melsalia.gooseandroid.api.response.Account;
import com.melsalia.gooseandroid.api.response.BaseResponse;
import com.melsalia.gooseandroid.api.response.GeoIp;
import com.melsalia.gooseandroid.api.response.Plan;
import com.melsalia.gooseandroid.api.vpn.VpnManager;
import com.melsalia.gooseandroid.ui.task.LoadCertificatesTask;
import com.melsalia.gooseandroid.ui.util.UiUtils;
import com.melsalia.gooseandroid.ui.util.VpnUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.strongswan.android.logic.VpnStateService;

public class TvActivity extends Activity implements ServerFragment.OnListFragmentInteractionListener,
        VpnStateService.VpnStateListener, FragmentInteractionListener {

    @Inject
    SecureStorage secureStorage;
    @Inject
    ApiService apiService;
    @Inject
    VpnManager vpnManager;

    private Dialog dialog = null;
    private VpnStateService vpnStateService;
    /**
     * Request code passed to vpnManager.prepareVpnService and matched in onActivityResult; its
     * value 0 keeps it apart from request codes 1 and 2, which are also handled there.
     */
    private static final int PREPARE_VPN_SERVICE = 0;
    private Plan currentPlan;
    /**
     * Last known public IP, which fragments read through getCurrentIp; it is null until
     * requestIpFromServer sets it.
     */
    private String publicIp = null;
    /**
     * Set by restartVpnService and consumed by stateChanged. When the service reports DISABLED
     * while this is set, it is cleared and startVpnService runs, so the disconnect turns into a
     * reconnect.
     */
    private boolean shouldRestartVpnService = false;
    /**
     * updateFragments refreshes only this fragment; it is set by didSelectFragment.
     */
    private Fragment selectedFragment;
    MainFragment mainFragment;

    /**
     * Establish connection with the VPN service.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference makes getVpnState fall back to DISABLED, but other methods
            // dereference it directly and need the service bound.
            vpnStateService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            vpnStateService = ((VpnStateService.LocalBinder)service).getService();
            // From here on, stateChanged is called on this activity; state changes before binding
            // completes are not seen.
            vpnStateService.registerListener(TvActivity.this);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((GooseApplication) getApplication()).getApiComponent().inject(this);
        setContentView(R.layout.activity_tv);

        Intent intent = new Intent(this, VpnStateService.class);
        // Binding is asynchronous, so vpnStateService stays null until onServiceConnected runs.
        bindService(intent, serviceConnection, Service.BIND_AUTO_CREATE);

        // A failure in either certificate step shows one alert, and the rest of onCreate still
        // runs.
        try {
            VpnUtils.loadCertificatesFromAssets(this);
            new LoadCertificatesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception exception) {
            UiUtils.showAlertDialog(this, R.string.cert_import_error);
        }

        // The lookup depends on the inflated layout, so setContentView must come first.
        mainFragment = (MainFragment)getFragmentManager().findFragmentById(R.id.main_browse_fragment);

        // The plan is cached so prepareVpnService can reject pending or suspended accounts. Until
        // this reply arrives, currentPlan is null and no plan check applies; non-success replies
        // leave it unchanged.
        apiService.getPlan().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CallbackWrapper<Plan>() {
            @Override
            protected void onResponse(BaseResponse<Plan> resp) {
                if (resp.getStatus() == BaseResponse.ResponseStatus.SUCCESS) {
                    currentPlan = resp.getResponse();
                }
            }
        });

        apiService.getAccount().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CallbackWrapper<Account>(){
                    @Override
                    protected void onResponse(BaseResponse<Account> resp) {
                        // Only a successful reply writes the profile into secure storage; other
                        // statuses are ignored.
                        switch(resp.getStatus()){
                            case SUCCESS:
                                Account account = resp.getResponse();
                                secureStorage.setEmail(account.getEmail());
                                secureStorage.setUserId(account.getId());
                                secureStorage.setFirstName(account.getFirstName());
                                secureStorage.setLastName(account.getLastName());
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Helper method to show a progress dialog and prepare the VPN service.
     */
    public void startVpnService() {
        // The dialog is indeterminate and cannot be cancelled. It is closed on a pending or
        // suspended plan, on preparation failure, on a non-OK preparation result, or in
        // stateChanged at CONNECTED, DISABLED or an error.
        dialog = ProgressDialog.show(
                TvActivity.this, null, getString(R.string.mainscreen_connecting),
                true, false
        );
        prepareVpnService();
    }

    /**
     * Shows a non-cancellable disconnecting dialog, which stateChanged dismisses. It needs
     * vpnStateService to be bound.
     */
    public void stopVpnService() {
        dialog = ProgressDialog.show(
                TvActivity.this, null, getString(R.string.mainscreen_disconnecting),
                true, false
        );

        vpnStateService.disconnect();
    }

    public void restartVpnService() {
        // The flag must be set before disconnecting, so that stateChanged starts the connection
        // again on reaching DISABLED.
        shouldRestartVpnService = true;
        stopVpnService();
    }

    /**
     * Prepare VpnService unless the plan is pending or suspended. When preparation
     * succeeds right away, {@link TvActivity#onActivityResult(int, int, Intent)} is called.
     */
    private void prepareVpnService() {
        // Status strings are compared exactly; any other status, or a null plan, goes on to
        // preparation.
        if (currentPlan != null && currentPlan.getStatus().equals("Pending")) {
            dialog.dismiss();
            UiUtils.showAlertDialog(this, R.string.account_pending);
        } else if (currentPlan != null && currentPlan.getStatus().equals("Suspended")) {
            dialog.dismiss();
            UiUtils.showAlertDialog(this, R.string.account_suspended);
        } else {
            try {
                // The returned intent is not used; this call only serves to catch
                // IllegalStateException, which is reported with the lockdown message.
                VpnService.prepare(TvActivity.this);
            } catch (IllegalStateException exception) {
                UiUtils.showAlertDialog(this, R.string.vpn_not_supported_during_lockdown);
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            // Only RESULT_OK continues; the other two results dismiss the dialog and show an
            // alert.
            VpnManager.PrepareResult prepareResult = vpnManager.prepareVpnService(this, PREPARE_VPN_SERVICE);
            switch (prepareResult) {
                case RESULT_OK:
                    // Calling onActivityResult directly sends the already-prepared case down the
                    // same path as a result returned from another activity.
                    this.onActivityResult(PREPARE_VPN_SERVICE, Activity.RESULT_OK, null);
                    break;
                case RESULT_FAILED:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    UiUtils.showAlertDialog(this, R.string.vpn_not_supported_during_lockdown);
                    break;
                case VPN_NOT_SUPPORTED:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    UiUtils.showAlertDialog(this, R.string.vpn_not_supported);
                    break;
            }
        }
    }

    /**
     * Return current state of the VPN service.
     *
     * @return The {@link VpnStateService.State} of the VPN service.
     */
    public VpnStateService.State getVpnState() {
        // Falls back to DISABLED before binding or after disconnection, unlike currentVpnState,
        // which has no null check.
        if (vpnStateService != null) {
            return vpnStateService.getState();
        } else {
            return VpnStateService.State.DISABLED;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // vpnStateService is still set after unbinding, because only onServiceDisconnected clears
        // it, so the listener can be removed here.
        unbindService(serviceConnection);
        if (vpnStateService != null) {
            vpnStateService.unregisterListener(this);
        }
    }

    @Override
    public void onListFragmentInteraction(Server server) {
        // A null server is ignored. The new server is stored before the restart, so the reconnect
        // that follows DISABLED uses it.
        if(null != server) {
            secureStorage.setActiveServer(server);
            if (getVpnState() == VpnStateService.State.CONNECTED) {
                restartVpnService();
            }
            selectConnectionFragment();
        }
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);

        // Request code 2 with a true "logoff" extra disconnects, opens the login screen, finishes
        // this activity and wipes secure storage.
        if (request == 2 && data != null && data.getBooleanExtra("logoff", false)) {
            vpnStateService.disconnect();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            secureStorage.clearAll();
        }

        // Request code 1 disconnects if the service is connecting or connected, then refreshes the
        // selected fragment.
        if (request == 1) {
            if (vpnStateService.getState() == VpnStateService.State.CONNECTING
                    || vpnStateService.getState() == VpnStateService.State.CONNECTED) {
                vpnStateService.disconnect();
            }
            updateFragments();
        }

        // On RESULT_OK the connection starts and the dialog waits for stateChanged; any other
        // result dismisses it at once.
        if (request == PREPARE_VPN_SERVICE) {
            if (result == Activity.RESULT_OK) {
                vpnManager.startVpnConnection();
            } else {
                if (dialog != null) {
                    dialog.dismiss();
                }

                updateFragments();
            }
        }
    }

    private void updateFragments() {
        Fragment fragment = selectedFragment;
        // instanceof is false for null, so nothing happens before a fragment has been selected.
        if(fragment instanceof ConnectionFragment) {
            ConnectionFragment connectionFragment = (ConnectionFragment) fragment;
            connectionFragment.updateInterface();
        }
    }

    @Override
    public void stateChanged() {
        // Called by the service on each state change once the listener is registered; the state is
        // read once and used for all checks below.
        VpnStateService.State state = vpnStateService.getState();

        // Any error dismisses the dialog and requests a disconnect, and the checks below still use
        // the state read before that request.
        if (vpnStateService.getErrorState() != VpnStateService.ErrorState.NO_ERROR) {
            if (dialog != null) {
                dialog.dismiss();
            }

            vpnStateService.disconnect();
        }

        if (state == VpnStateService.State.CONNECTED || state == VpnStateService.State.DISABLED) {
            if (dialog != null) {
                dialog.dismiss();
            }
            // The IP lookup runs 100 ms later on a Handler made on the calling thread, and
            // requestIpFromServer reads the state again at that point.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestIpFromServer();
                }
            }, 100);
        }

        // Example: restartVpnService sets the flag and disconnects; at DISABLED the old dialog is
        // dismissed, the flag is cleared and startVpnService shows a new dialog and prepares
        // again. Clearing first stops a second restart at the next DISABLED.
        if (state == VpnStateService.State.DISABLED && shouldRestartVpnService) {
            shouldRestartVpnService = false;
            startVpnService();
        }

        updateFragments();
    }

    public void requestIpFromServer() {
        VpnStateService.State state = vpnStateService.getState();

        Log.d("VPN_CONNECTION_DEBUG", "Updating views with VPN state CONNECTED");
        // When connected, the public IP is the active server's stored address and no network call
        // is made; in any other state it comes from getGeoIp.
        switch (state) {
            case CONNECTED:
                Server activeServer = secureStorage.getActiveServer();
                if (activeServer != null) {
                    String ipAddress = activeServer.getIpAddress();
                    if (null != ipAddress) {
                        publicIp = ipAddress;
                        updateFragments();
                    }
                }

                break;
            default:
                //get the public ip
                apiService.getGeoIp().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new CallbackWrapper<GeoIp>() {
                            @Override
                            protected void onResponse(BaseResponse<GeoIp> resp) {
                                if (resp.getStatus() == BaseResponse.ResponseStatus.SUCCESS) {
                                    GeoIp ip = resp.getResponse();
                                    // The state is read again when the reply arrives. If connected
                                    // by then, location is left alone and the stored IP is filled
                                    // from publicIp only when empty; otherwise location and IP
                                    // come from the lookup. Either way, publicIp becomes the
                                    // looked-up address.
                                    if (vpnStateService.getState() == VpnStateService.State.CONNECTED) {
                                        if (secureStorage.getIP() == null) {
                                            secureStorage.setIP(publicIp);
                                        }
                                    } else {
                                        secureStorage.setLatitude((float) ip.getLatitude());
                                        secureStorage.setLongitude((float) ip.getLongitude());
                                        secureStorage.setIP(ip.getIp());
                                    }
                                    publicIp = ip.getIp();
                                    updateFragments();
                                }
                            }
                        });
                break;
        }
    }

    public void selectServerListFragment() {
        // Delegates to the fragment looked up in onCreate.
        mainFragment.selectServerListFragment();
    }

    public void selectConnectionFragment() {
        mainFragment.selectConnectionFragment();
    }

    @Override
    public void didSelectFragment(Fragment fragment) {
        selectedFragment = fragment;
    }

    @Override
    public VpnStateService.State currentVpnState() {
        // Unlike getVpnState this dereferences the service directly, so it needs the service
        // bound.
        return vpnStateService.getState();
    }

    @Override
    public String getCurrentIp() {
        // Null until requestIpFromServer sets it.
        return publicIp;
    }

    @Override
    public String getStoredIp() {
        return secureStorage.getIP();
    }
}
