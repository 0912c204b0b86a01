/*
 * Dagger members injector for SignUpActivity. It keeps one provider for SecureStorage and one for
 * ApiService. On each injectMembers call it pulls a value from each provider and assigns it
 * directly to the activity's fields. The static inject helpers perform those assignments and can
 * be used separately, for example to set a single field.
 */
package com.melsalia.gooseandroid.ui.signup;

import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.SecureStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<SecureStorage> secureStorageProvider;

  private final Provider<ApiService> apiServiceProvider;

  public SignUpActivity_MembersInjector(Provider<SecureStorage> secureStorageProvider,
      Provider<ApiService> apiServiceProvider) {
    this.secureStorageProvider = secureStorageProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<SecureStorage> secureStorageProvider, Provider<ApiService> apiServiceProvider) {
    return new SignUpActivity_MembersInjector(secureStorageProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // secureStorage is assigned before apiService. The two get() calls are independent, so a
    // failure in the second leaves the first already set.
    injectSecureStorage(instance, secureStorageProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectSecureStorage(SignUpActivity instance, SecureStorage secureStorage) {
    // These fields must stay non-private in the signup package for these assignments to compile.
    instance.secureStorage = secureStorage;
  }

  public static void injectApiService(SignUpActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
