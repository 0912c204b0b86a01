/*
 * Fills an InviteAFriendMainActivity's secureStorage field: injectMembers asks the held Provider
 * for a SecureStorage on each call and passes it to the static injectSecureStorage, which also
 * accepts an instance a caller already holds.
 */
package com.melsalia.gooseandroid.ui.invite_a_friend;

import com.melsalia.gooseandroid.api.SecureStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteAFriendMainActivity_MembersInjector implements MembersInjector<InviteAFriendMainActivity> {
    private final Provider<SecureStorage> secureStorageProvider;

    public InviteAFriendMainActivity_MembersInjector(Provider<SecureStorage> secureStorageProvider) {
        this.secureStorageProvider = secureStorageProvider;
    }

    public static MembersInjector<InviteAFriendMainActivity> create(Provider<SecureStorage> secureStorageProvider) {
        return new InviteAFriendMainActivity_MembersInjector(secureStorageProvider);
    }

    @Override
    public void injectMembers(InviteAFriendMainActivity instance) {
        injectSecureStorage(instance, secureStorageProvider.get());
    }

    public static void injectSecureStorage(InviteAFriendMainActivity instance, SecureStorage secureStorage) {
        // The field is assigned directly, so it must stay visible from this package rather than
        // private.
        instance.secureStorage = secureStorage;
    }
}
