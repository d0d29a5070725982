package com.vellaria.speed.booster.di.module;

import android.content.Context;

import com.vellaria.speed.booster.App;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Context through AppModule.provideContext(). The App is read from the provider on every
 * get(), and nothing is cached here.
 */
public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<App> provider;

  public ContextFactory(AppModule module, Provider<App> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Context get() {
    return provideInstance(module, provider);
  }

  public static ContextFactory create(AppModule module, Provider<App> provider) {
    return new ContextFactory(module, provider);
  }

  public static Context provideInstance(AppModule module, Provider<App> provider) {
    return proxyProvideContext(module, provider.get());
  }

  public static Context proxyProvideContext(AppModule instance, App app) {
    // A null return becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
