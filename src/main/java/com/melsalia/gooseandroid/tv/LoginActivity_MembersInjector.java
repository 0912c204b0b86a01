/*
 * Fills LoginActivity's two injected fields from providers. Each injectMembers call takes one
 * instance from each provider and assigns the API service and then the secure storage straight
 * into the package-visible fields, which is why the class shares LoginActivity's package. create
 * builds an injector from providers, and the static inject methods set a single field from an
 * instance already in hand.
 */
package com.melsalia.gooseandroid.tv;

import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.SecureStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SecureStorage> secureStorageProvider;

  public LoginActivity_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<SecureStorage> secureStorageProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.secureStorageProvider = secureStorageProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<ApiService> apiServiceProvider,
      Provider<SecureStorage> secureStorageProvider) {
    return new LoginActivity_MembersInjector(apiServiceProvider, secureStorageProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The providers are asked again on every call, so whether instances are shared depends on how
    // the providers are scoped.
    injectApiService(instance, apiServiceProvider.get());
    injectSecureStorage(instance, secureStorageProvider.get());
  }

  public static void injectApiService(LoginActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectSecureStorage(LoginActivity instance, SecureStorage secureStorage) {
    instance.secureStorage = secureStorage;
  }
}
