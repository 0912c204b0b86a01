/*
 * Dagger MembersInjector for AccountActivity, built from one Provider per injected field.
 * injectMembers takes a value from each provider and writes it straight into the activity's
 * fields, first apiService and then secureStorage. Because the static inject methods assign the
 * fields directly, the activity's fields must be visible within this package.
 */
package com.melsalia.gooseandroid.ui;

import com.melsalia.gooseandroid.api.ApiService;
import com.melsalia.gooseandroid.api.SecureStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<SecureStorage> secureStorageProvider;

    public AccountActivity_MembersInjector(Provider<ApiService> apiServiceProvider,
            Provider<SecureStorage> secureStorageProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.secureStorageProvider = secureStorageProvider;
    }

    public static MembersInjector<AccountActivity> create(
            Provider<ApiService> apiServiceProvider,
            Provider<SecureStorage> secureStorageProvider) {
        return new AccountActivity_MembersInjector(apiServiceProvider, secureStorageProvider);
    }

    // Calls get() on each provider on every injection, so the scope of each binding decides
    // whether the activity gets a shared or a new instance.
    @Override
    public void injectMembers(AccountActivity instance) {
        injectApiService(instance, apiServiceProvider.get());
        injectSecureStorage(instance, secureStorageProvider.get());
    }

    // Assigns the field directly and does no null check.
    public static void injectApiService(AccountActivity instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectSecureStorage(AccountActivity instance, SecureStorage secureStorage) {
        instance.secureStorage = secureStorage;
    }
}
