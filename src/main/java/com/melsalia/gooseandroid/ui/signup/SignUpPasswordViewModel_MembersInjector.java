/*
 * Dagger members injector for SignUpPasswordViewModel. It holds providers for ApiService and
 * SecureStorage. On each injectMembers call it asks both providers for a value and writes the
 * results into the view model's apiService and secureStorage fields. The public static helpers
 * each perform one of those writes.
 */
package com.melsalia.gooseandroid.ui.signup;

import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.SecureStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpPasswordViewModel_MembersInjector implements MembersInjector<SignUpPasswordViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SecureStorage> secureStorageProvider;

  public SignUpPasswordViewModel_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<SecureStorage> secureStorageProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.secureStorageProvider = secureStorageProvider;
  }

  public static MembersInjector<SignUpPasswordViewModel> create(
      Provider<ApiService> apiServiceProvider, Provider<SecureStorage> secureStorageProvider) {
    return new SignUpPasswordViewModel_MembersInjector(apiServiceProvider, secureStorageProvider);
  }

  @Override
  public void injectMembers(SignUpPasswordViewModel instance) {
    // apiService is injected first, then secureStorage. If the second provider fails, apiService
    // is already assigned.
    injectApiService(instance, apiServiceProvider.get());
    injectSecureStorage(instance, secureStorageProvider.get());
  }

  public static void injectApiService(SignUpPasswordViewModel instance, ApiService apiService) {
    // The field is written directly, so it must stay accessible within the signup package.
    instance.apiService = apiService;
  }

  public static void injectSecureStorage(SignUpPasswordViewModel instance,
      SecureStorage secureStorage) {
    instance.secureStorage = secureStorage;
  }
}
