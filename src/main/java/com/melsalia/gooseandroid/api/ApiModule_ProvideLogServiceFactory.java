/*
 * Factory for the LogService binding. get() takes a Gson from its provider and calls
 * ApiModule.provideLogService. The factory keeps no instance, so each get() builds a new pinned
 * OkHttpClient and Retrofit service. A null from the module makes checkNotNullFromProvides throw.
 */
package com.melsalia.gooseandroid.api;

import com.google.gson.Gson;
import com.melsalia.gooseandroid.api.log.LogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideLogServiceFactory implements Factory<LogService> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideLogServiceFactory(ApiModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LogService get() {
    return provideLogService(module, gsonProvider.get());
  }

  public static ApiModule_ProvideLogServiceFactory create(ApiModule module,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideLogServiceFactory(module, gsonProvider);
  }

  public static LogService provideLogService(ApiModule module, Gson gson) {
    return Preconditions.checkNotNullFromProvides(module.provideLogService(gson));
  }
}
