/*
 * Builds the RemoteConfig wrapper around a FirebaseRemoteConfig taken from a provider. The factory
 * keeps no instance itself, so each get() constructs a new wrapper.
 */
package com.vellaria.speed.booster;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigFactory implements Factory<RemoteConfig> {
  private final Provider<FirebaseRemoteConfig> providerProvider;

  public RemoteConfigFactory(Provider<FirebaseRemoteConfig> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static RemoteConfigFactory create(
      Provider<FirebaseRemoteConfig> providerProvider) {
    return new RemoteConfigFactory(providerProvider);
  }

  @Override
  public RemoteConfig get() {
    return provideRemoteConfig(providerProvider);
  }

  /**
   * Pulls a FirebaseRemoteConfig from the provider on each call before wrapping it.
   */
  public static RemoteConfig provideRemoteConfig(Provider<FirebaseRemoteConfig> provider) {
    return new RemoteConfig(provider.get());
  }

  /**
   * Variant for a caller that already holds the FirebaseRemoteConfig instance instead of a
   * provider.
   */
  public static RemoteConfig newRemoteConfig(FirebaseRemoteConfig config) {
    return new RemoteConfig(config);
  }
}
