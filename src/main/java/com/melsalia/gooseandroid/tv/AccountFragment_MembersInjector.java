/*
 * Dagger members injector for AccountFragment's secureStorage field. The component calls
 * injectMembers, which takes a SecureStorage from the Provider on each call. It assigns that value
 * through the static injectSecureStorage, which can also be called on its own.
 */
package com.melsalia.gooseandroid.tv;

import com.melsalia.gooseandroid.api.SecureStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<SecureStorage> secureStorageProvider;

  public AccountFragment_MembersInjector(Provider<SecureStorage> secureStorageProvider) {
    this.secureStorageProvider = secureStorageProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<SecureStorage> secureStorageProvider) {
    return new AccountFragment_MembersInjector(secureStorageProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    injectSecureStorage(instance, secureStorageProvider.get());
  }

  public static void injectSecureStorage(
      AccountFragment instance, SecureStorage secureStorage) {
    instance.secureStorage = secureStorage;
  }
}
