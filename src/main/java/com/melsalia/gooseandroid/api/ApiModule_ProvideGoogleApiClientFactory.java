/*
 * Supplies a GoogleApiClient for dependency injection: each get() call asks
 * ApiModule.provideGoogleApiClient for a client and rejects a null result. create() builds the
 * factory, and the static proxy calls the module method directly.
 */
package com.melsalia.gooseandroid.api;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideGoogleApiClientFactory implements Factory<GoogleApiClient> {
  private final ApiModule module;

  public ApiModule_ProvideGoogleApiClientFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GoogleApiClient get() {
    // A null from the module throws a NullPointerException with this message, so callers of get()
    // never receive null.
    return Preconditions.checkNotNull(
        module.provideGoogleApiClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleApiClient> create(ApiModule module) {
    return new ApiModule_ProvideGoogleApiClientFactory(module);
  }

  /** Proxies {@link ApiModule#provideGoogleApiClient()}. */
  public static GoogleApiClient proxyProvideGoogleApiClient(ApiModule instance) {
    return instance.provideGoogleApiClient();
  }
}
