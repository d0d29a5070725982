/*
 * Factory for AppModule.provideViewModelFactory. get() obtains a ViewModelSubcomponent builder
 * from its provider and hands it to the module method, which builds the subcomponent and wraps it
 * in SubcomponentViewModelFactory.
 */
package com.vellaria.speed.booster.di.module;

import androidx.lifecycle.ViewModelProvider;

import com.vellaria.speed.booster.di.ViewModelSubcomponent;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFactory implements Factory<ViewModelProvider.Factory> {
  private final AppModule module;

  private final Provider<ViewModelSubcomponent.ViewModelSubcomponentBuilder> provider;

  public ViewModelFactory(AppModule module,
      Provider<ViewModelSubcomponent.ViewModelSubcomponentBuilder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, provider);
  }

  public static ViewModelFactory create(AppModule module,
      Provider<ViewModelSubcomponent.ViewModelSubcomponentBuilder> provider) {
    return new ViewModelFactory(module, provider);
  }

  /**
   * Each call takes a fresh builder from the provider and builds a new ViewModelSubcomponent. Two
   * calls therefore yield two separate factories, unless a scoping wrapper caches the first
   * result.
   */
  public static ViewModelProvider.Factory provideInstance(AppModule module,
      Provider<ViewModelSubcomponent.ViewModelSubcomponentBuilder> provider) {
    return proxyProvideViewModelFactory(module, provider.get());
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(AppModule instance,
      ViewModelSubcomponent.ViewModelSubcomponentBuilder builder) {
    // A null from the module method causes a NullPointerException carrying the given message.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
