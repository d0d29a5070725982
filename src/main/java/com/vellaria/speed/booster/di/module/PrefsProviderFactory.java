/*
 * Factory for AppModule.provideBoosterPrefs, which has no dependencies. Each get() calls the
 * module method again, which returns the static AppSettings instance, so repeated calls yield the
 * same object without this class caching anything.
 */
package com.vellaria.speed.booster.di.module;

import com.vellaria.speed.booster.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsProviderFactory implements Factory<AppSettings> {
  private final AppModule module;

  public PrefsProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppSettings get() {
    return provideInstance(module);
  }

  public static PrefsProviderFactory create(AppModule module) {
    return new PrefsProviderFactory(module);
  }

  public static AppSettings provideInstance(AppModule module) {
    return proxyProvideBoosterPrefs(module);
  }

  /**
   * A null from the module method becomes a NullPointerException carrying the given message.
   */
  public static AppSettings proxyProvideBoosterPrefs(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideBoosterPrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
