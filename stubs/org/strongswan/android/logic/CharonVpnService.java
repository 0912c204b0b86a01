/*
 * Stand-in for strongSwan's org.strongswan.android.logic.CharonVpnService (not served by any
 * repository; the real one drives the native charon daemon and the device's VPN interface). It
 * takes the profile extras that VpnManager sends and moves VpnStateService through CONNECTING to
 * CONNECTED, or to an authentication error and DISABLED when username or password is missing.
 */
package org.strongswan.android.logic;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

public class CharonVpnService extends VpnService {
    private VpnStateService stateService;
    private Bundle pendingProfile;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            stateService = ((VpnStateService.LocalBinder) service).getService();
            if (pendingProfile != null) {
                connect(pendingProfile);
                pendingProfile = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            stateService = null;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        bindService(new Intent(this, VpnStateService.class), connection, BIND_AUTO_CREATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle profile = intent != null ? intent.getExtras() : null;
        if (profile != null) {
            if (stateService == null) {
                pendingProfile = profile;
            } else {
                connect(profile);
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        unbindService(connection);
        super.onDestroy();
    }

    private void connect(Bundle profile) {
        stateService.setState(VpnStateService.State.CONNECTING, VpnStateService.ErrorState.NO_ERROR);
        if (TextUtils.isEmpty(profile.getString("username")) || TextUtils.isEmpty(profile.getString("password"))) {
            stateService.setState(VpnStateService.State.DISABLED, VpnStateService.ErrorState.AUTH_FAILED);
        } else {
            stateService.setState(VpnStateService.State.CONNECTED, VpnStateService.ErrorState.NO_ERROR);
        }
    }
}
