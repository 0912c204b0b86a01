/*
 * Plain holder for one VPN profile's connection details. VpnProfileDataSource fills it from a
 * stored row, or callers fill it before insertProfile.
 */
package com.melsalia.gooseandroid.data;

import java.util.UUID;

/**
 * One VPN profile as kept by VpnProfileDataSource. A new profile gets a random UUID; the id is set
 * when the profile is inserted.
 */
public class VpnProfile {
    /**
     * -1 marks a profile that is not yet stored. updateVpnProfile with this id matches no row and
     * returns false.
     */
    private long id = -1;
    /**
     * Each new object gets a fresh UUID, and getAllVpnProfiles replaces it with the stored one.
     */
    private UUID uuid = UUID.randomUUID();
    private String name;
    private String gateway;
    /**
     * Must be set before the profile is saved, because the data source calls name() on it.
     */
    private VpnType vpnType;
    private String username;
    private String password;
    private String remoteId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public VpnType getVpnType() {
        return vpnType;
    }

    public void setVpnType(VpnType vpnType) {
        this.vpnType = vpnType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }
}
