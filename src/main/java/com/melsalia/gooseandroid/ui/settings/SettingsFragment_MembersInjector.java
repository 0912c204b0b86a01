/*
 * Dagger members injector for SettingsFragment. create stores a SecureStorage provider, and
 * injectMembers asks it for one value per call. That value is written straight into the fragment's
 * secureStorage field by the static helper, which can also be called on its own.
 */
package com.melsalia.gooseandroid.ui.settings;

import com.melsalia.gooseandroid.api.SecureStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SecureStorage> secureStorageProvider;

  public SettingsFragment_MembersInjector(Provider<SecureStorage> secureStorageProvider) {
    this.secureStorageProvider = secureStorageProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SecureStorage> secureStorageProvider) {
    return new SettingsFragment_MembersInjector(secureStorageProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectSecureStorage(instance, secureStorageProvider.get());
  }

  public static void injectSecureStorage(SettingsFragment instance, SecureStorage secureStorage) {
    // Direct field assignment needs secureStorage to be reachable from this package, so making it
    // private breaks injection.
    instance.secureStorage = secureStorage;
  }
}
