/*
 * Callbacks a host gives TV fragments: attachment notices, null on detach, VPN state and current
 * and stored IPs.
 */
package com.melsalia.gooseandroid.tv;

import android.app.Fragment;

import org.strongswan.android.logic.VpnStateService;

public interface FragmentInteractionListener {

    void didSelectFragment(Fragment fragment);

    VpnStateService.State currentVpnState();

    String getCurrentIp();

    String getStoredIp();

}
