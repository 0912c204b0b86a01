/*
 * Fills LoginActivity's three @Inject fields from providers. injectMembers asks each provider for
 * an instance at call time and assigns it through the static inject methods, which can also be
 * used one at a time. Assignment order is ApiService, then SecureStorage, then GooseLogger. The
 * fields are written directly, so they stay null until injection has run, and code must not read
 * them before that.
 */
package com.melsalia.gooseandroid.ui;

import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.SecureStorage;
import com.melsalia.gooseandroid.api.log.GooseLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SecureStorage> secureStorageProvider;

  private final Provider<GooseLogger> gooseLoggerProvider;

  public LoginActivity_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<SecureStorage> secureStorageProvider, Provider<GooseLogger> gooseLoggerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.gooseLoggerProvider = gooseLoggerProvider;
  }

  /**
   * Factory that only stores the providers; nothing is requested from them until injectMembers
   * runs.
   */
  public static MembersInjector<LoginActivity> create(Provider<ApiService> apiServiceProvider,
      Provider<SecureStorage> secureStorageProvider, Provider<GooseLogger> gooseLoggerProvider) {
    return new LoginActivity_MembersInjector(apiServiceProvider, secureStorageProvider, gooseLoggerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The providers are queried on every call, so whether two injected activities share an
    // instance depends on each provider's scope.
    injectApiService(instance, apiServiceProvider.get());
    injectSecureStorage(instance, secureStorageProvider.get());
    injectGooseLogger(instance, gooseLoggerProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why these fields in LoginActivity cannot
   * be private.
   */
  public static void injectApiService(LoginActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectSecureStorage(LoginActivity instance, SecureStorage secureStorage) {
    instance.secureStorage = secureStorage;
  }

  public static void injectGooseLogger(LoginActivity instance, GooseLogger gooseLogger) {
    instance.gooseLogger = gooseLogger;
  }
}
