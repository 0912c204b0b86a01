/*
 * Factory for the GooseLogger binding. get() takes a LogService from its provider and passes it to
 * ApiModule.provideGooseLogger. It caches nothing, so each get() calls the module method again. If
 * the module returns null, checkNotNullFromProvides throws instead of passing null on.
 */
package com.melsalia.gooseandroid.api;

import com.melsalia.gooseandroid.api.log.GooseLogger;
import com.melsalia.gooseandroid.api.log.LogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideGooseLoggerFactory implements Factory<GooseLogger> {
  private final ApiModule module;

  private final Provider<LogService> logServiceProvider;

  public ApiModule_ProvideGooseLoggerFactory(ApiModule module, Provider<LogService> logServiceProvider) {
    this.module = module;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public GooseLogger get() {
    return provideGooseLogger(module, logServiceProvider.get());
  }

  public static ApiModule_ProvideGooseLoggerFactory create(ApiModule module,
      Provider<LogService> logServiceProvider) {
    return new ApiModule_ProvideGooseLoggerFactory(module, logServiceProvider);
  }

  public static GooseLogger provideGooseLogger(ApiModule module, LogService logService) {
    // The static form lets callers that already hold a LogService build the logger without
    // creating a factory instance.
    return Preconditions.checkNotNullFromProvides(module.provideGooseLogger(logService));
  }
}
