/*
 * Factory for the OkHttpClient binding. get() takes SecureStorage from its provider and calls
 * ApiModule.provideOkHttpClient. The factory keeps nothing, so each get() builds a new client with
 * new auth and reroute interceptors tied to that SecureStorage. A null from the module makes
 * checkNotNullFromProvides throw.
 */
package com.melsalia.gooseandroid.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<SecureStorage> secureStorageProvider;

  public ApiModule_ProvideOkHttpClientFactory(ApiModule module,
      Provider<SecureStorage> secureStorageProvider) {
    this.module = module;
    this.secureStorageProvider = secureStorageProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, secureStorageProvider.get());
  }

  public static ApiModule_ProvideOkHttpClientFactory create(ApiModule module,
      Provider<SecureStorage> secureStorageProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(module, secureStorageProvider);
  }

  public static OkHttpClient provideOkHttpClient(ApiModule module, SecureStorage secureStorage) {
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(secureStorage));
  }
}
