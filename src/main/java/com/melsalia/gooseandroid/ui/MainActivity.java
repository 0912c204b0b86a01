/*
 * Injects its services, builds the view binding and subscribes to VPN state changes. On each
 * resume it re-reads the account, plan, usage and affiliate data, running each request on a new
 * thread and handling the result on the main thread. VPN state flows from the manager's observable
 * into showVpnState and the log. A tap goes to onConnectionClick, which either stops the VPN or
 * prepares and starts it. A network receiver is registered between onResume and onPause and swaps
 * the status text while the device is offline.
 */
package com.melsalia.gooseandroid.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.NetworkBroadcastReceiver;
import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.CallbackWrapper;
import com.melsalia.gooseandroid.api.CyberAlarmSummary;
import com.melsalia.gooseandroid.api.SecureStorage;
import com.melsalia.gooseandroid.api.Server;
import com.melsalia.gooseandroid.api.log.GooseLogger;
import com.melsalia.gooseandroid.api.log.LogMessage;
import com.melsalia.gooseandroid.api.response.Account;
import com.melsalia.gooseandroid.api.response.AffiliateData;
import com.melsalia.gooseandroid.api.response.BaseResponse;
import com.melsalia.gooseandroid.api.response.Plan;
import com.melsalia.gooseandroid.api.response.UsageData;
import com.melsalia.gooseandroid.api.vpn.VpnManager;
import com.melsalia.gooseandroid.base.BaseActivity;
import com.melsalia.gooseandroid.databinding.ActivityMainBinding;
import com.melsalia.gooseandroid.ui.invite_a_friend.InviteAFriendMainActivity;
import com.melsalia.gooseandroid.ui.invite_a_friend.InviteAFriendStartActivity;
import com.melsalia.gooseandroid.ui.settings.SettingsActivity;
import com.melsalia.gooseandroid.ui.util.UiUtils;
import com.melsalia.gooseandroid.utils.AppRater;

import butterknife.ButterKnife;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.strongswan.android.logic.VpnStateService.ErrorState;
import org.strongswan.android.logic.VpnStateService.State;

/**
 * Phone main screen: shows the VPN state, connects or disconnects on a tap of the animation and
 * leads to the server list, settings, account and invite screens. It also shows the plan, the data
 * left and, for an account with cyber alarm, the alarm summary of the last 30 days.
 */
public class MainActivity extends BaseActivity implements NetworkBroadcastReceiver.ConnectivityReceiverListener {
    /**
     * Request code given to prepareVpnService and matched in onActivityResult; any other request
     * code there is ignored.
     */
    private static final int PREPARE_VPN_SERVICE = 0;

    /**
     * These fields are null until the component's inject call in onCreate, which runs before any
     * of them is used.
     */
    @Inject VpnManager vpnManager;
    @Inject ApiService apiService;
    @Inject SecureStorage secureStorage;
    @Inject GooseLogger logger;

    private ActivityMainBinding binding;
    /**
     * Kept so that onDestroy can end the state subscription. It is set in onCreate, so onDestroy
     * relies on onCreate having completed.
     */
    private Disposable vpnStateDisposable;
    /**
     * One receiver serves the activity's whole life. Registration in onResume and unregistration
     * in onPause must stay paired, because unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    private final NetworkBroadcastReceiver networkReceiver = new NetworkBroadcastReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((GooseApplication) getApplication()).getApiComponent().inject(this);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs after setContentView because it looks up the invite button for the @OnClick handler
        // in the content view.
        ButterKnife.bind(this);

        binding.mainAnimationView.setOnClickListener(view -> onConnectionClick());
        // onActivityResult does not act on this request code. On return, onResume calls
        // updateServer, which shows the newly chosen server.
        binding.serverButton.setOnClickListener(view -> startActivityForResult(
                new Intent(this, ServerListActivity.class), ServerListActivity.UPDATE_REQUEST));
        binding.navigationSettingsButton.setOnClickListener(view -> startActivity(new Intent(this, SettingsActivity.class)));
        binding.accountButton.setOnClickListener(view -> startActivity(new Intent(this, AccountActivity.class)));

        // The state subject replays nothing, so the current state is shown first.
        showVpnState(vpnManager.getVpnState());
        // Lives until onDestroy disposes it. Each state emitted updates the label, animation,
        // server and log through onVpnStateChanged.
        vpnStateDisposable = vpnManager.getVpnStateObservable().subscribe(this::onVpnStateChanged);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The server may have changed in the server list, so the label is refreshed on every
        // resume.
        updateServer();
        // Both panels first follow the stored flags, so they show at once; the account request
        // below may change the alarm panel later.
        binding.affiliateButtonContainer.setVisibility(secureStorage.shouldHideAffiliateButton() ? View.GONE : View.VISIBLE);
        binding.cyberalarmActiveContainer.setVisibility(secureStorage.hasCyberAlarm() ? View.VISIBLE : View.GONE);
        // Only stores the data; nothing on this screen changes from it.
        apiService.getAffiliateData()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackWrapper<AffiliateData>() {
                    @Override
                    protected void onResponse(BaseResponse<AffiliateData> response) {
                        if (response.getStatus() == BaseResponse.ResponseStatus.SUCCESS) {
                            secureStorage.setAffiliateData(response.getResponse());
                        }
                    }
                });
        // Only a successful response updates the stored account details and cyber alarm panel.
        apiService.getAccount()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackWrapper<Account>() {
                    @Override
                    protected void onResponse(BaseResponse<Account> response) {
                        if (response.getStatus() == BaseResponse.ResponseStatus.SUCCESS) {
                            Account account = response.getResponse();
                            secureStorage.setEmail(account.getEmail());
                            secureStorage.setUserId(account.getId());
                            secureStorage.setFirstName(account.getFirstName());
                            secureStorage.setLastName(account.getLastName());
                            secureStorage.setIsB2B(account.isB2B());
                            secureStorage.setHasAlarms(account.hasAlarms());
                            // Called after the account fields are stored, so it reads the
                            // refreshed values.
                            updateCyberAlarm();
                        }
                    }
                });
        // Unlimited plans get a fixed label; otherwise a second request fills in the bytes left.
        apiService.getPlan()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackWrapper<Plan>() {
                    @Override
                    protected void onResponse(BaseResponse<Plan> response) {
                        if (response.getStatus() == BaseResponse.ResponseStatus.SUCCESS) {
                            Plan plan = response.getResponse();
                            // The plan is stored even if the later usage request fails.
                            secureStorage.setPlan(plan);
                            binding.basicTitle.setText(plan.getName());
                            if (plan.isUnlimited()) {
                                binding.basicAmountLabel.setText(R.string.settings_myaccount_dataunlimited);
                            } else {
                                // For a limited plan, the amount label keeps its old text until
                                // the usage request succeeds.
                                updateUsageData();
                            }
                        }
                    }
                });

        // The listener is attached before registering, so no callback arrives without one.
        networkReceiver.setConnectivityReceiverListener(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
        // Cleared after unregistering, so the receiver no longer holds this activity.
        networkReceiver.setConnectivityReceiverListener(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vpnStateDisposable.dispose();
    }

    @OnClick(R.id.invite_a_friend_button)
    void inviteAFriendButtonAction() {
        // Users who have sent a first invite go to the main invite screen, and all others go to
        // the start screen.
        Class<?> inviteScreen = secureStorage.getDidSendFirstInvite()
                ? InviteAFriendMainActivity.class : InviteAFriendStartActivity.class;
        startActivity(new Intent(this, inviteScreen));
    }

    private void onConnectionClick() {
        State state = vpnManager.getVpnState();
        // A tap in CONNECTED or CONNECTING stops the VPN. Any other state, DISCONNECTING included,
        // tries to start it.
        if (state == State.CONNECTED || state == State.CONNECTING) {
            vpnManager.stopVpnConnection();
            return;
        }
        // RESULT_OK means the VPN is ready, so the connection starts at once, and
        // VPN_NOT_SUPPORTED shows an alert. Any other return value does nothing here;
        // onActivityResult starts the connection if a PREPARE_VPN_SERVICE result arrives with
        // RESULT_OK.
        switch (vpnManager.prepareVpnService(this, PREPARE_VPN_SERVICE)) {
            case RESULT_OK:
                vpnManager.startVpnConnection();
                break;
            case VPN_NOT_SUPPORTED:
                UiUtils.showAlertDialog(this, R.string.vpn_not_supported);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, leaves the VPN off.
        if (requestCode == PREPARE_VPN_SERVICE && resultCode == RESULT_OK) {
            vpnManager.startVpnConnection();
        }
    }

    private void onVpnStateChanged(State state) {
        showVpnState(state);
        updateServer();
        Server server = vpnManager.getSelectedServer();
        // With no selected server, the log entry gets a null host.
        String host = server != null ? server.getHostname() : null;
        // CONNECTED tells AppRater about the connection and logs a success. Other states log a
        // failure only when the manager reports an error state, so a plain disconnect logs
        // nothing.
        if (state == State.CONNECTED) {
            AppRater.didConnect(this);
            logger.addMessage(LogMessage.vpnConnectionLog(true, host, "ikev2"));
        } else if (vpnManager.getVpnErrorState() != ErrorState.NO_ERROR) {
            logger.addMessage(LogMessage.vpnConnectionLog(false, host, "ikev2"));
        }
    }

    private void showVpnState(State state) {
        // DISCONNECTED, and any state not named below, keeps the disconnected text.
        int text = R.string.mainscreen_info_disconnected;
        if (state == State.CONNECTING) text = R.string.mainscreen_connecting;
        if (state == State.CONNECTED) text = R.string.mainscreen_info_connected;
        if (state == State.DISCONNECTING) text = R.string.mainscreen_disconnecting;
        binding.mainConnectionStatus.setText(text);
        // Transitional states loop the animation. Stable states stop it on the last frame when
        // CONNECTED and on the first frame otherwise.
        if (state == State.CONNECTING || state == State.DISCONNECTING) {
            binding.mainAnimationView.playAnimation();
        } else {
            binding.mainAnimationView.cancelAnimation();
            binding.mainAnimationView.setProgress(state == State.CONNECTED ? 1f : 0f);
        }
    }

    private void updateUsageData() {
        apiService.getUsageData()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackWrapper<UsageData>() {
                    @Override
                    protected void onResponse(BaseResponse<UsageData> response) {
                        if (response.getStatus() == BaseResponse.ResponseStatus.SUCCESS) {
                            // Shows the first two parts joined by a space. With fewer than two
                            // parts, the label keeps its previous text.
                            String[] bytes = UiUtils.getByteStringRepresentation(response.getResponse().getBytesLeft());
                            if (bytes.length > 1) {
                                binding.basicAmountLabel.setText(bytes[0] + " " + bytes[1]);
                            }
                        }
                    }
                });
    }

    /** Shows the panel only with cyber alarm and fills it with the last 30 days; a failure leaves it as it was. */
    private void updateCyberAlarm() {
        binding.cyberalarmActiveContainer.setVisibility(secureStorage.hasCyberAlarm() ? View.VISIBLE : View.GONE);
        // Without cyber alarm, the panel is hidden and no request is made.
        if (!secureStorage.hasCyberAlarm()) {
            return;
        }
        // Locale.US keeps the digits and format fixed whatever the device language is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar from = Calendar.getInstance();
        // The start is 30 days before now and the end is today, both as yyyy-MM-dd; a run on the
        // 31st of a month sends the 1st of that month as the start.
        from.add(Calendar.DAY_OF_MONTH, -30);
        apiService.getCyberAlarmSummary(format.format(from.getTime()), format.format(new Date()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackWrapper<CyberAlarmSummary>() {
                    @Override
                    protected void onResponse(BaseResponse<CyberAlarmSummary> response) {
                        if (response.getStatus() == BaseResponse.ResponseStatus.SUCCESS) {
                            CyberAlarmSummary summary = response.getResponse();
                            // The summary is stored first, and then the three texts are filled
                            // from its score, its total alarm count and its byte string.
                            secureStorage.setCyberAlarmSummary(summary);
                            binding.cyberalarmStateText.setText(getString(R.string.main_cyberalarm_state, summary.getScore()));
                            binding.cyberalarmAlarmsText.setText(getString(R.string.main_cyberalarm_alarms, summary.getPriorities().getTotal()));
                            binding.cyberalarmDataText.setText(getString(R.string.main_cyberalarm_data, summary.getBytesString()));
                        }
                    }
                });
    }

    private void updateServer() {
        String countryCode = null;
        // The simplified server is used when that mode is on and one is chosen; otherwise the
        // regular selection is used. With neither, the label is cleared, because TextView shows
        // null as empty text.
        if (vpnManager.useSimplifiedServer() && vpnManager.getSelectedSimplifiedServer() != null) {
            countryCode = vpnManager.getSelectedSimplifiedServer().getCountryCode();
        } else if (vpnManager.getSelectedServer() != null) {
            countryCode = vpnManager.getSelectedServer().getCountryCode();
        }
        binding.countryCodeLabel.setText(countryCode);
    }

    @Override
    public void onNetworkConnectionChanged(Boolean isConnected) {
        // Online restores the text for the current VPN state. Offline shows the offline text and
        // leaves the VPN and the animation alone. isConnected is unboxed, so a null value would
        // throw.
        if (isConnected) {
            showVpnState(vpnManager.getVpnState());
        } else {
            binding.mainConnectionStatus.setText(R.string.mainscreen_offline);
        }
    }
}
