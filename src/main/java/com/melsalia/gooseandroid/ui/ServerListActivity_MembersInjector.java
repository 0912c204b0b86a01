/*
 * Dagger MembersInjector for ServerListActivity. It keeps one Provider each for VpnManager,
 * ApiService and SecureStorage. injectMembers asks them for values in that order and writes each
 * one into the activity's matching field through the static inject methods. Those methods can also
 * be called on their own to set one field. Because they assign the fields directly,
 * ServerListActivity's injected fields must be visible within this package.
 */
package com.melsalia.gooseandroid.ui;

import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.SecureStorage;
import com.melsalia.gooseandroid.api.vpn.VpnManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerListActivity_MembersInjector implements MembersInjector<ServerListActivity> {
    private final Provider<VpnManager> vpnManagerProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<SecureStorage> secureStorageProvider;

    public ServerListActivity_MembersInjector(Provider<VpnManager> vpnManagerProvider,
        Provider<ApiService> apiServiceProvider, Provider<SecureStorage> secureStorageProvider) {
        this.vpnManagerProvider = vpnManagerProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.secureStorageProvider = secureStorageProvider;
    }

    public static MembersInjector<ServerListActivity> create(Provider<VpnManager> vpnManagerProvider,
        Provider<ApiService> apiServiceProvider, Provider<SecureStorage> secureStorageProvider) {
        return new ServerListActivity_MembersInjector(vpnManagerProvider, apiServiceProvider, secureStorageProvider);
    }

    /**
     * Calls each provider's get() once per call, so whether the activity receives a shared or a
     * new instance depends on how each binding is scoped.
     */
    @Override
    public void injectMembers(ServerListActivity instance) {
        injectVpnManager(instance, vpnManagerProvider.get());
        injectApiService(instance, apiServiceProvider.get());
        injectSecureStorage(instance, secureStorageProvider.get());
    }

    public static void injectVpnManager(ServerListActivity instance, VpnManager vpnManager) {
        instance.vpnManager = vpnManager;
    }

    public static void injectApiService(ServerListActivity instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectSecureStorage(ServerListActivity instance, SecureStorage secureStorage) {
        // Assigns the field as given, with no null check.
        instance.secureStorage = secureStorage;
    }
}
