/*
 * Dagger MembersInjector for MainActivity. It holds one Provider for each of the four fields the
 * activity needs: VpnManager, ApiService, SecureStorage and GooseLogger. injectMembers asks each
 * provider for a value, in that order, and writes it straight into the activity's matching field
 * through the static inject methods. Those methods can also be called on their own to set a single
 * field, for example to put a replacement dependency on one activity. Since they assign the fields
 * directly, MainActivity's injected fields must be visible within this package.
 */
package com.melsalia.gooseandroid.ui;

import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.SecureStorage;
import com.melsalia.gooseandroid.api.log.GooseLogger;
import com.melsalia.gooseandroid.api.vpn.VpnManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<VpnManager> vpnManagerProvider;

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<SecureStorage> secureStorageProvider;

    private final Provider<GooseLogger> loggerProvider;

    public MainActivity_MembersInjector(Provider<VpnManager> vpnManagerProvider,
            Provider<ApiService> apiServiceProvider, Provider<SecureStorage> secureStorageProvider,
            Provider<GooseLogger> loggerProvider) {
        this.vpnManagerProvider = vpnManagerProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.secureStorageProvider = secureStorageProvider;
        this.loggerProvider = loggerProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<VpnManager> vpnManagerProvider,
            Provider<ApiService> apiServiceProvider, Provider<SecureStorage> secureStorageProvider,
            Provider<GooseLogger> loggerProvider) {
        return new MainActivity_MembersInjector(vpnManagerProvider, apiServiceProvider, secureStorageProvider, loggerProvider);
    }

    // Calls each provider's get() once per call, so every injection can receive a new or a shared
    // instance, depending on how the binding is scoped.
    @Override
    public void injectMembers(MainActivity instance) {
        injectVpnManager(instance, vpnManagerProvider.get());
        injectApiService(instance, apiServiceProvider.get());
        injectSecureStorage(instance, secureStorageProvider.get());
        injectLogger(instance, loggerProvider.get());
    }

    public static void injectVpnManager(MainActivity instance, VpnManager vpnManager) {
        instance.vpnManager = vpnManager;
    }

    public static void injectApiService(MainActivity instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectSecureStorage(MainActivity instance, SecureStorage secureStorage) {
        instance.secureStorage = secureStorage;
    }

    // Stores the logger in the activity's logger field.
    public static void injectLogger(MainActivity instance, GooseLogger logger) {
        instance.logger = logger;
    }
}
