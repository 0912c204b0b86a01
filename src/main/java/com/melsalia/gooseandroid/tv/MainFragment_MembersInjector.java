/*
 * Fills MainFragment's single injected field: each injectMembers call takes an instance from the
 * provider and assigns it straight to the package-visible secure storage field. create wraps a
 * provider, and the static injectSecureStorage sets the field from an instance already obtained.
 */
package com.melsalia.gooseandroid.tv;

import com.melsalia.gooseandroid.api.SecureStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<SecureStorage> secureStorageProvider;

  public MainFragment_MembersInjector(Provider<SecureStorage> secureStorageProvider) {
    this.secureStorageProvider = secureStorageProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<SecureStorage> secureStorageProvider) {
    return new MainFragment_MembersInjector(secureStorageProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectSecureStorage(instance, secureStorageProvider.get());
  }

  public static void injectSecureStorage(MainFragment instance, SecureStorage secureStorage) {
    instance.secureStorage = secureStorage;
  }
}
