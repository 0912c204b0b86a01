package com.melsalia.gooseandroid.data;

/**
 * Kind of VPN connection a profile uses. The profile store saves it by name.
 */
public enum VpnType {
    IKEV2_EAP
}
