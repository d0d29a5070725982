/*
 * Factory that builds AppPackageStore instances from an App provider. get() creates a new store on
 * every call and reads the App from the provider each time.
 */
package com.vellaria.speed.booster.util;

import com.vellaria.speed.booster.App;

import javax.inject.Provider;

public final class AppPackageStoreFactory implements dagger.internal.Factory<AppPackageStore> {
  private final Provider<App> appProvider;

  public AppPackageStoreFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  public static AppPackageStoreFactory create(Provider<App> appProvider) {
    return new AppPackageStoreFactory(appProvider);
  }

  public static AppPackageStore newInstance(Provider<App> appProvider) {
    return new AppPackageStore(appProvider.get());
  }

  /**
   * Skips the provider when the caller already holds the App.
   */
  public static AppPackageStore createWithApp(App app) {
    return new AppPackageStore(app);
  }

  @Override
  public AppPackageStore get() {
    return newInstance(appProvider);
  }
}
