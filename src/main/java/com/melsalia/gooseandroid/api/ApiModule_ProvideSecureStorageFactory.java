/*
 * Factory for the SecureStorage binding. get() takes a Gson from its provider and calls
 * ApiModule.provideSecureStorage. The factory keeps no instance between calls, so each get()
 * returns a new SecureStorage. A null from the module makes checkNotNullFromProvides throw.
 */
package com.melsalia.gooseandroid.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideSecureStorageFactory implements Factory<SecureStorage> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideSecureStorageFactory(ApiModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SecureStorage get() {
    return provideSecureStorage(module, gsonProvider.get());
  }

  public static ApiModule_ProvideSecureStorageFactory create(ApiModule module,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideSecureStorageFactory(module, gsonProvider);
  }

  public static SecureStorage provideSecureStorage(ApiModule module, Gson gson) {
    return Preconditions.checkNotNullFromProvides(module.provideSecureStorage(gson));
  }
}
