/*
 * Dagger members injector for SignUpLoginViewModel. The constructor or create stores providers for
 * ApiService, SecureStorage and GooseLogger, in that argument order. injectMembers takes one value
 * from each provider in the same order and assigns it to the view model's matching field. Each
 * static helper sets exactly one field, so it can also be used on its own.
 */
package com.melsalia.gooseandroid.ui.signup;

import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.SecureStorage;
import com.melsalia.gooseandroid.api.log.GooseLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpLoginViewModel_MembersInjector implements MembersInjector<SignUpLoginViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SecureStorage> secureStorageProvider;

  /**
   * The logger provider is the third argument to both the constructor and create, so callers must
   * keep that order.
   */
  private final Provider<GooseLogger> gooseLoggerProvider;

  public SignUpLoginViewModel_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<SecureStorage> secureStorageProvider,
      Provider<GooseLogger> gooseLoggerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.gooseLoggerProvider = gooseLoggerProvider;
  }

  public static MembersInjector<SignUpLoginViewModel> create(
      Provider<ApiService> apiServiceProvider, Provider<SecureStorage> secureStorageProvider,
      Provider<GooseLogger> gooseLoggerProvider) {
    return new SignUpLoginViewModel_MembersInjector(apiServiceProvider, secureStorageProvider, gooseLoggerProvider);
  }

  @Override
  public void injectMembers(SignUpLoginViewModel instance) {
    // The order is fixed: apiService, then secureStorage, then gooseLogger. If a later provider
    // throws, the fields set before it keep their values.
    injectApiService(instance, apiServiceProvider.get());
    injectSecureStorage(instance, secureStorageProvider.get());
    injectGooseLogger(instance, gooseLoggerProvider.get());
  }

  public static void injectApiService(SignUpLoginViewModel instance, ApiService apiService) {
    // The direct assignment means apiService, secureStorage and gooseLogger on the view model
    // cannot be private.
    instance.apiService = apiService;
  }

  public static void injectSecureStorage(SignUpLoginViewModel instance,
      SecureStorage secureStorage) {
    instance.secureStorage = secureStorage;
  }

  public static void injectGooseLogger(SignUpLoginViewModel instance, GooseLogger gooseLogger) {
    instance.gooseLogger = gooseLogger;
  }
}
