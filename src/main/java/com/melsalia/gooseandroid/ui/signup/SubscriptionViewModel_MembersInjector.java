/*
 * Dagger members injector for SubscriptionViewModel. It holds providers for ApiService and
 * SecureStorage. On each injectMembers call it asks each provider for a value and stores it in the
 * matching field of the view model. The static helpers each set one field, so a single dependency
 * can be supplied without the other.
 */
package com.melsalia.gooseandroid.ui.signup;

import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.SecureStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionViewModel_MembersInjector implements MembersInjector<SubscriptionViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SecureStorage> secureStorageProvider;

  public SubscriptionViewModel_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<SecureStorage> secureStorageProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.secureStorageProvider = secureStorageProvider;
  }

  public static MembersInjector<SubscriptionViewModel> create(
      Provider<ApiService> apiServiceProvider, Provider<SecureStorage> secureStorageProvider) {
    return new SubscriptionViewModel_MembersInjector(apiServiceProvider, secureStorageProvider);
  }

  @Override
  public void injectMembers(SubscriptionViewModel instance) {
    // The order is apiService first, then secureStorage. If the second get() throws, the first
    // assignment has already happened.
    injectApiService(instance, apiServiceProvider.get());
    injectSecureStorage(instance, secureStorageProvider.get());
  }

  public static void injectApiService(SubscriptionViewModel instance, ApiService apiService) {
    // The view model's apiService and secureStorage are assigned directly, so they cannot be
    // private.
    instance.apiService = apiService;
  }

  public static void injectSecureStorage(SubscriptionViewModel instance,
      SecureStorage secureStorage) {
    instance.secureStorage = secureStorage;
  }
}
