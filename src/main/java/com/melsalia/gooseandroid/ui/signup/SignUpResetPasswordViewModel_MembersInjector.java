/*
 * Dagger members injector for SignUpResetPasswordViewModel. It holds a single ApiService provider.
 * On each injectMembers call it takes one value from that provider and assigns it to the view
 * model's apiService field.
 */
package com.melsalia.gooseandroid.ui.signup;

import com.melsalia.gooseandroid.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpResetPasswordViewModel_MembersInjector implements MembersInjector<SignUpResetPasswordViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  public SignUpResetPasswordViewModel_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SignUpResetPasswordViewModel> create(
      Provider<ApiService> apiServiceProvider) {
    return new SignUpResetPasswordViewModel_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SignUpResetPasswordViewModel instance) {
    // This is the only dependency injected, so secureStorage and the logger are never set on this
    // view model by this injector.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(SignUpResetPasswordViewModel instance,
      ApiService apiService) {
    // The field must not be private, since it is assigned directly from this class.
    instance.apiService = apiService;
  }
}
