/*
 * Puts the ApiService into CreateAccountActivity's field when the component injects the activity.
 */
package com.melsalia.gooseandroid.tv;

import com.melsalia.gooseandroid.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAccountActivity_MembersInjector implements MembersInjector<CreateAccountActivity> {
  private final Provider<ApiService> apiServiceProvider;

  public CreateAccountActivity_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CreateAccountActivity> create(
      Provider<ApiService> apiServiceProvider) {
    return new CreateAccountActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CreateAccountActivity instance) {
    // Asks the provider on each injection, so each activity gets whatever instance the provider
    // supplies.
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Assigns the package-visible field directly, so the activity must keep that field non-private.
   */
  public static void injectApiService(CreateAccountActivity instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
