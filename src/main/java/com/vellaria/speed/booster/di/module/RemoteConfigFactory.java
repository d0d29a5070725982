/*
 * Factory for AppModule.provideRemoteConfig with no dependencies. Nothing is cached here, so each
 * get() calls the module method again. That call re-applies the settings and XML defaults to
 * whatever instance FirebaseRemoteConfig.getInstance returns.
 */
package com.vellaria.speed.booster.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final AppModule module;

  public RemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideInstance(module);
  }

  public static RemoteConfigFactory create(AppModule module) {
    return new RemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideInstance(AppModule module) {
    return proxyProvideRemoteConfig(module);
  }

  /**
   * A null result from the module method raises a NullPointerException with the given message.
   */
  public static FirebaseRemoteConfig proxyProvideRemoteConfig(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
