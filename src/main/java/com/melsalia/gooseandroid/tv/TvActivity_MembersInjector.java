/*
 * Sets TvActivity's three injected fields from providers. The constructor or create stores the
 * providers, and injectMembers calls each provider's get once per call and passes the value to the
 * matching static setter. The static setters each assign one field, so they can also be called
 * with values obtained elsewhere.
 */
package com.melsalia.gooseandroid.tv;

import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.SecureStorage;
import com.melsalia.gooseandroid.api.vpn.VpnManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvActivity_MembersInjector implements MembersInjector<TvActivity> {
  private final Provider<SecureStorage> secureStorageProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<VpnManager> vpnManagerProvider;

  public TvActivity_MembersInjector(
      Provider<SecureStorage> secureStorageProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<VpnManager> vpnManagerProvider) {
    this.secureStorageProvider = secureStorageProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.vpnManagerProvider = vpnManagerProvider;
  }

  public static MembersInjector<TvActivity> create(
      Provider<SecureStorage> secureStorageProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<VpnManager> vpnManagerProvider) {
    return new TvActivity_MembersInjector(
        secureStorageProvider, apiServiceProvider, vpnManagerProvider);
  }

  @Override
  public void injectMembers(TvActivity instance) {
    // Fields are assigned in a fixed order: storage, then API service, then VPN manager. Whether
    // get returns a new or shared instance depends on the provider.
    injectSecureStorage(instance, secureStorageProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectVpnManager(instance, vpnManagerProvider.get());
  }

  /**
   * Direct assignment works because the fields are package-private and this class is in the same
   * package.
   */
  public static void injectSecureStorage(TvActivity instance, SecureStorage secureStorage) {
    instance.secureStorage = secureStorage;
  }

  public static void injectApiService(TvActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectVpnManager(TvActivity instance, VpnManager vpnManager) {
    instance.vpnManager = vpnManager;
  }
}
