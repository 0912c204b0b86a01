/*
 * Fills GooseApplication's secureStorage field from a provider when the component injects the app.
 */
package com.melsalia.gooseandroid;

import com.melsalia.gooseandroid.api.SecureStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GooseApplication_MembersInjector implements MembersInjector<GooseApplication> {
    private final Provider<SecureStorage> secureStorageProvider;

    public GooseApplication_MembersInjector(Provider<SecureStorage> secureStorageProvider) {
        this.secureStorageProvider = secureStorageProvider;
    }

    public static MembersInjector<GooseApplication> create(Provider<SecureStorage> secureStorageProvider) {
        return new GooseApplication_MembersInjector(secureStorageProvider);
    }

    @Override
    public void injectMembers(GooseApplication instance) {
        // Calls get on each injection, so the provider decides whether the storage instance is
        // shared.
        injectSecureStorage(instance, secureStorageProvider.get());
    }

    /**
     * Writes the package-visible field directly, which is why that field is not private.
     */
    public static void injectSecureStorage(GooseApplication instance, SecureStorage secureStorage) {
        instance.secureStorage = secureStorage;
    }
}
