/*
 * Stand-in for strongSwan's org.strongswan.android.logic.VpnStateService (not served by any
 * repository). It keeps the VPN state and error state that CharonVpnService reports and tells
 * every registered listener of each change; there is no native IKE daemon behind it.
 */
package org.strongswan.android.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public class VpnStateService extends Service {
    private final List<VpnStateListener> listeners = new ArrayList<>();
    private final IBinder binder = new LocalBinder();
    private State state = State.DISABLED;
    private ErrorState errorState = ErrorState.NO_ERROR;

    public enum State {
        DISABLED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING
    }

    public enum ErrorState {
        NO_ERROR,
        AUTH_FAILED,
        PEER_AUTH_FAILED,
        LOOKUP_FAILED,
        UNREACHABLE,
        GENERIC_ERROR
    }

    public interface VpnStateListener {
        void stateChanged();
    }

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void registerListener(VpnStateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(VpnStateListener listener) {
        listeners.remove(listener);
    }

    public State getState() {
        return state;
    }

    public ErrorState getErrorState() {
        return errorState;
    }

    /** Ends the current connection; without one nothing changes. */
    public void disconnect() {
        if (state == State.DISABLED) return;
        setState(State.DISCONNECTING, errorState);
        setState(State.DISABLED, errorState);
    }

    /** Called by CharonVpnService. */
    void setState(State state, ErrorState errorState) {
        this.state = state;
        this.errorState = errorState;
        for (VpnStateListener listener : new ArrayList<>(listeners)) {
            listener.stateChanged();
        }
    }
}
