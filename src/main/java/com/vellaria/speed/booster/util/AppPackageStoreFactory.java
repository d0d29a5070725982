package com.vellaria.speed.booster.util;

import com.vellaria.speed.booster.App;

import f.a.c_2;

public final class AppPackageStoreFactory implements c.l.g_2<AppPackageStore> {
  private final c_2<App> appProvider;

  public AppPackageStoreFactory(c_2<App> appProvider) {
    this.appProvider = appProvider;
  }

  public static AppPackageStoreFactory create(c_2<App> appProvider) {
    return new AppPackageStoreFactory(appProvider);
  }

  /**
   * Pulls the App from the provider on each call, so every get() returns a new store.
   */
  public static AppPackageStore newInstance(c_2<App> appProvider) {
    return new AppPackageStore(appProvider.get());
  }

  /**
   * Builds a store directly when an App is already at hand.
   */
  public static AppPackageStore createWithApp(App app) {
    return new AppPackageStore(app);
  }

  @Override
  public AppPackageStore get() {
    return newInstance(appProvider);
  }
}
