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
import com.melsalia.gooseandroid.api.SecureStorage;
import com.melsalia.gooseandroid.api.Server;
import com.melsalia.gooseandroid.api.log.GooseLogger;
import com.melsalia.gooseandroid.api.log.LogMessage;
import com.melsalia.gooseandroid.api.response.AffiliateData;
import com.melsalia.gooseandroid.api.response.BaseResponse;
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

import javax.inject.Inject;

import org.strongswan.android.logic.VpnStateService.ErrorState;
import org.strongswan.android.logic.VpnStateService.State;

/**
 * Phone main screen: shows the VPN state, connects or disconnects on a tap of the animation and
 * leads to the server list, settings, account and invite screens.
 */
public class MainActivity extends BaseActivity implements NetworkBroadcastReceiver.ConnectivityReceiverListener {
    private static final int PREPARE_VPN_SERVICE = 0;

    @Inject VpnManager vpnManager;
    @Inject ApiService apiService;
    @Inject SecureStorage secureStorage;
    @Inject GooseLogger logger;

    private ActivityMainBinding binding;
    private Disposable vpnStateDisposable;
    private final NetworkBroadcastReceiver networkReceiver = new NetworkBroadcastReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((GooseApplication) getApplication()).getApiComponent().inject(this);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);

        binding.mainAnimationView.setOnClickListener(view -> onConnectionClick());
        binding.serverButton.setOnClickListener(view -> startActivityForResult(
                new Intent(this, ServerListActivity.class), ServerListActivity.UPDATE_REQUEST));
        binding.navigationSettingsButton.setOnClickListener(view -> startActivity(new Intent(this, SettingsActivity.class)));
        binding.accountButton.setOnClickListener(view -> startActivity(new Intent(this, AccountActivity.class)));

        // The state subject replays nothing, so the current state is shown first.
        showVpnState(vpnManager.getVpnState());
        vpnStateDisposable = vpnManager.getVpnStateObservable().subscribe(this::onVpnStateChanged);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateServer();
        binding.affiliateButtonContainer.setVisibility(secureStorage.shouldHideAffiliateButton() ? View.GONE : View.VISIBLE);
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

        networkReceiver.setConnectivityReceiverListener(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
        networkReceiver.setConnectivityReceiverListener(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vpnStateDisposable.dispose();
    }

    @OnClick(R.id.invite_a_friend_button)
    void inviteAFriendButtonAction() {
        Class<?> inviteScreen = secureStorage.getDidSendFirstInvite()
                ? InviteAFriendMainActivity.class : InviteAFriendStartActivity.class;
        startActivity(new Intent(this, inviteScreen));
    }

    private void onConnectionClick() {
        State state = vpnManager.getVpnState();
        if (state == State.CONNECTED || state == State.CONNECTING) {
            vpnManager.stopVpnConnection();
            return;
        }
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
        if (requestCode == PREPARE_VPN_SERVICE && resultCode == RESULT_OK) {
            vpnManager.startVpnConnection();
        }
    }

    private void onVpnStateChanged(State state) {
        showVpnState(state);
        updateServer();
        Server server = vpnManager.getSelectedServer();
        String host = server != null ? server.getHostname() : null;
        if (state == State.CONNECTED) {
            AppRater.didConnect(this);
            logger.addMessage(LogMessage.vpnConnectionLog(true, host, "ikev2"));
        } else if (vpnManager.getVpnErrorState() != ErrorState.NO_ERROR) {
            logger.addMessage(LogMessage.vpnConnectionLog(false, host, "ikev2"));
        }
    }

    private void showVpnState(State state) {
        int text = R.string.mainscreen_info_disconnected;
        if (state == State.CONNECTING) text = R.string.mainscreen_connecting;
        if (state == State.CONNECTED) text = R.string.mainscreen_info_connected;
        if (state == State.DISCONNECTING) text = R.string.mainscreen_disconnecting;
        binding.mainConnectionStatus.setText(text);
        if (state == State.CONNECTING || state == State.DISCONNECTING) {
            binding.mainAnimationView.playAnimation();
        } else {
            binding.mainAnimationView.cancelAnimation();
            binding.mainAnimationView.setProgress(state == State.CONNECTED ? 1f : 0f);
        }
    }

    private void updateServer() {
        String countryCode = null;
        if (vpnManager.useSimplifiedServer() && vpnManager.getSelectedSimplifiedServer() != null) {
            countryCode = vpnManager.getSelectedSimplifiedServer().getCountryCode();
        } else if (vpnManager.getSelectedServer() != null) {
            countryCode = vpnManager.getSelectedServer().getCountryCode();
        }
        binding.countryCodeLabel.setText(countryCode);
    }

    @Override
    public void onNetworkConnectionChanged(Boolean isConnected) {
        if (isConnected) {
            showVpnState(vpnManager.getVpnState());
        } else {
            binding.mainConnectionStatus.setText(R.string.mainscreen_offline);
        }
    }
}
