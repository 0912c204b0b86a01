/*
 * Lets the dependency graph build the API service from ApiModule, with Gson and the HTTP client
 * drawn from their own providers.
 */
package com.melsalia.gooseandroid.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Factory for ApiService; each get() resolves Gson and the OkHttpClient, then asks the module
 * for a new Retrofit service.
 */
public final class ApiModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideApiServiceFactory(ApiModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApiService get() {
    // Both dependencies are fetched before the module method runs, so a failure in either stops
    // the call at that point.
    return provideApiService(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  /**
   * Static creator the component uses to wire the module and both providers into one factory.
   */
  public static ApiModule_ProvideApiServiceFactory create(ApiModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideApiServiceFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static ApiService provideApiService(ApiModule module, Gson gson,
      OkHttpClient okHttpClient) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideApiService(gson, okHttpClient));
  }
}
