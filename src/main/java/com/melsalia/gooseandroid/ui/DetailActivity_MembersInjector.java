/*
 * Fills the apiService, secureStorage and googleApiClient fields of an already constructed
 * DetailActivity from three providers. The providers are stored at construction and queried again
 * on every injectMembers call, so each call takes whatever instance the provider returns at that
 * moment. Each static inject method sets one field and does not check the instance for null.
 */
package com.melsalia.gooseandroid.ui;

import com.google.android.gms.common.api.GoogleApiClient;
import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.SecureStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<SecureStorage> secureStorageProvider;
  private final Provider<GoogleApiClient> googleApiClientProvider;

  public DetailActivity_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<SecureStorage> secureStorageProvider,
      Provider<GoogleApiClient> googleApiClientProvider) {  
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and throws later at get().
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert secureStorageProvider != null;
    this.secureStorageProvider = secureStorageProvider;
    assert googleApiClientProvider != null;
    this.googleApiClientProvider = googleApiClientProvider;
  }

  public static MembersInjector<DetailActivity> create(Provider<ApiService> apiServiceProvider,
      Provider<SecureStorage> secureStorageProvider,
      Provider<GoogleApiClient> googleApiClientProvider) {  
      return new DetailActivity_MembersInjector(apiServiceProvider, secureStorageProvider, googleApiClientProvider);
  }

  @Override
  public void injectMembers(DetailActivity instance) {
    // Rejects a null target with an explicit message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this order, so a provider that throws leaves the fields after it
    // unset.
    instance.apiService = apiServiceProvider.get();
    instance.secureStorage = secureStorageProvider.get();
    instance.googleApiClient = googleApiClientProvider.get();
  }

  public static void injectApiService(DetailActivity instance, Provider<ApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectSecureStorage(DetailActivity instance, Provider<SecureStorage> secureStorageProvider) {
    instance.secureStorage = secureStorageProvider.get();
  }

  public static void injectGoogleApiClient(DetailActivity instance, Provider<GoogleApiClient> googleApiClientProvider) {
    instance.googleApiClient = googleApiClientProvider.get();
  }
}
