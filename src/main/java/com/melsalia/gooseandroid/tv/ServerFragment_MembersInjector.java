/*
 * Fills ServerFragment's two injected fields from providers. Each injectMembers call takes one
 * instance from each provider and assigns the API service and then the secure storage straight
 * into the package-visible fields, which is why the class shares ServerFragment's package. create
 * builds an injector from providers, and the static inject methods set a single field from an
 * instance already in hand.
 */
package com.melsalia.gooseandroid.tv;

import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.SecureStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerFragment_MembersInjector implements MembersInjector<ServerFragment> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SecureStorage> secureStorageProvider;

  public ServerFragment_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<SecureStorage> secureStorageProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.secureStorageProvider = secureStorageProvider;
  }

  public static MembersInjector<ServerFragment> create(Provider<ApiService> apiServiceProvider,
      Provider<SecureStorage> secureStorageProvider) {
    return new ServerFragment_MembersInjector(apiServiceProvider, secureStorageProvider);
  }

  @Override
  public void injectMembers(ServerFragment instance) {
    // The providers are asked again on every call, so whether instances are shared depends on how
    // the providers are scoped.
    injectApiService(instance, apiServiceProvider.get());
    injectSecureStorage(instance, secureStorageProvider.get());
  }

  public static void injectApiService(ServerFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectSecureStorage(ServerFragment instance, SecureStorage secureStorage) {
    instance.secureStorage = secureStorage;
  }
}
