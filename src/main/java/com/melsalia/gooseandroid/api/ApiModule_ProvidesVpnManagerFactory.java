/*
 * Factory for the VpnManager binding. It holds the module and three providers: Application,
 * SecureStorage and ApiService. get() resolves each provider once per call and passes the results
 * to ApiModule.providesVpnManager, so whether VpnManager shares those instances with other
 * consumers depends on what the providers return. The factory keeps nothing between calls. A null
 * from the module makes checkNotNullFromProvides throw.
 */
package com.melsalia.gooseandroid.api;

import android.app.Application;

import com.melsalia.gooseandroid.api.vpn.VpnManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidesVpnManagerFactory implements Factory<VpnManager> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SecureStorage> secureStorageProvider;

  private final Provider<ApiService> apiServiceProvider;

  public ApiModule_ProvidesVpnManagerFactory(ApiModule module,
      Provider<Application> applicationProvider, Provider<SecureStorage> secureStorageProvider,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public VpnManager get() {
    // Providers are asked in argument order: application first, then secure storage, then the API
    // service.
    return providesVpnManager(module, applicationProvider.get(), secureStorageProvider.get(), apiServiceProvider.get());
  }

  public static ApiModule_ProvidesVpnManagerFactory create(ApiModule module,
      Provider<Application> applicationProvider, Provider<SecureStorage> secureStorageProvider,
      Provider<ApiService> apiServiceProvider) {
    return new ApiModule_ProvidesVpnManagerFactory(module, applicationProvider, secureStorageProvider, apiServiceProvider);
  }

  public static VpnManager providesVpnManager(ApiModule module, Application application,
      SecureStorage secureStorage, ApiService apiService) {
    // The static form lets a caller that already holds all three dependencies build a VpnManager
    // without a factory instance.
    return Preconditions.checkNotNullFromProvides(module.providesVpnManager(application, secureStorage, apiService));
  }
}
