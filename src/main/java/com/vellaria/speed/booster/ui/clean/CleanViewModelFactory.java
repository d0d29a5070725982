/*
 * Builds CleanViewModel objects for dependency injection from an App, a CleanManager and a
 * SettingsRepository, each taken from its own provider. get and provideInstance fetch all three
 * dependencies anew on every call and construct a new view model each time. newInstance does the
 * same from values already in hand.
 */
package com.vellaria.speed.booster.ui.clean;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.data.CleanManager;
import com.vellaria.speed.booster.data.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleanViewModelFactory implements Factory<CleanViewModel> {
  private final Provider<App> appProvider;

  private final Provider<CleanManager> cleanManagerProvider;

  private final Provider<SettingsRepository> settingsProvider;

  public CleanViewModelFactory(
      Provider<App> appProvider,
      Provider<CleanManager> cleanManagerProvider,
      Provider<SettingsRepository> settingsProvider) {
    this.appProvider = appProvider;
    this.cleanManagerProvider = cleanManagerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CleanViewModel get() {
    // Delegates to provideInstance, so get and the static path build view models the same way.
    return provideInstance(appProvider, cleanManagerProvider, settingsProvider);
  }

  public static CleanViewModelFactory create(
      Provider<App> appProvider,
      Provider<CleanManager> cleanManagerProvider,
      Provider<SettingsRepository> settingsProvider) {
    return new CleanViewModelFactory(appProvider, cleanManagerProvider, settingsProvider);
  }

  public static CleanViewModel provideInstance(
      Provider<App> appProvider,
      Provider<CleanManager> cleanManagerProvider,
      Provider<SettingsRepository> settingsProvider) {
    // Each call asks all three providers, so any scoping of the dependencies comes from the
    // providers themselves.
    return new CleanViewModel(appProvider.get(), cleanManagerProvider.get(), settingsProvider.get());
  }

  public static CleanViewModel newInstance(
      App app, CleanManager cleanManager, SettingsRepository settings) {
    // Takes dependencies directly, for callers that already hold them, without going through
    // providers.
    return new CleanViewModel(app, cleanManager, settings);
  }
}
