/*
 * Dagger members injector for SignUpStartFragment. It holds providers for ApiService and
 * SecureStorage. On each injectMembers call it takes one value from each provider and assigns them
 * to the fragment's fields in constructor order. Each static helper does a single field assignment
 * and can be called without an injector instance.
 */
package com.melsalia.gooseandroid.ui.signup;

import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.SecureStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpStartFragment_MembersInjector implements MembersInjector<SignUpStartFragment> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SecureStorage> secureStorageProvider;

  public SignUpStartFragment_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<SecureStorage> secureStorageProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.secureStorageProvider = secureStorageProvider;
  }

  public static MembersInjector<SignUpStartFragment> create(
      Provider<ApiService> apiServiceProvider, Provider<SecureStorage> secureStorageProvider) {
    return new SignUpStartFragment_MembersInjector(apiServiceProvider, secureStorageProvider);
  }

  @Override
  public void injectMembers(SignUpStartFragment instance) {
    // apiService is set before secureStorage. A failing second provider leaves apiService
    // populated and secureStorage unchanged.
    injectApiService(instance, apiServiceProvider.get());
    injectSecureStorage(instance, secureStorageProvider.get());
  }

  public static void injectApiService(SignUpStartFragment instance, ApiService apiService) {
    // Direct assignment requires these fragment fields to be visible within the signup package.
    instance.apiService = apiService;
  }

  public static void injectSecureStorage(SignUpStartFragment instance,
      SecureStorage secureStorage) {
    instance.secureStorage = secureStorage;
  }
}
