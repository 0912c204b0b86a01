/*
 * Dagger MembersInjector for ResetPasswordActivity. It keeps a single Provider and, on
 * injectMembers, assigns that provider's ApiService straight to the activity's apiService field.
 * The static injectApiService can also set the field without a provider.
 */
package com.melsalia.gooseandroid.ui;

import com.melsalia.gooseandroid.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
    private final Provider<ApiService> apiServiceProvider;

    public ResetPasswordActivity_MembersInjector(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<ResetPasswordActivity> create(Provider<ApiService> apiServiceProvider) {
        return new ResetPasswordActivity_MembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(ResetPasswordActivity instance) {
        // Calls get() on each injection; the binding's scope decides whether the instance is
        // shared.
        injectApiService(instance, apiServiceProvider.get());
    }

    public static void injectApiService(ResetPasswordActivity instance, ApiService apiService) {
        instance.apiService = apiService;
    }
}
