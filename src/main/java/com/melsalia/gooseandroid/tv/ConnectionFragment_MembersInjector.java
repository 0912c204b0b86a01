/*
 * Dagger members injector for ConnectionFragment's two fields. The component calls injectMembers,
 * which takes one ApiService and one SecureStorage from their Providers on each call. It assigns
 * them through the static injectApiService and injectSecureStorage methods, which can also be
 * called separately. The fragment's onCreate triggers this through the application's component
 * before any view code reads the fields.
 */
package com.melsalia.gooseandroid.tv;

import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.SecureStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionFragment_MembersInjector implements MembersInjector<ConnectionFragment> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SecureStorage> secureStorageProvider;

  public ConnectionFragment_MembersInjector(
      Provider<ApiService> apiServiceProvider, Provider<SecureStorage> secureStorageProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.secureStorageProvider = secureStorageProvider;
  }

  public static MembersInjector<ConnectionFragment> create(
      Provider<ApiService> apiServiceProvider, Provider<SecureStorage> secureStorageProvider) {
    return new ConnectionFragment_MembersInjector(apiServiceProvider, secureStorageProvider);
  }

  @Override
  public void injectMembers(ConnectionFragment instance) {
    // apiService is assigned before secureStorage; both are set before injectMembers returns.
    injectApiService(instance, apiServiceProvider.get());
    injectSecureStorage(instance, secureStorageProvider.get());
  }

  public static void injectApiService(
      ConnectionFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectSecureStorage(
      ConnectionFragment instance, SecureStorage secureStorage) {
    instance.secureStorage = secureStorage;
  }
}
