/*
 * Dagger members injector that fills the viewModelFactory field of a CleanPhotoActivity with a
 * ViewModelProvider.Factory taken from the supplied provider.
 */
package com.vellaria.speed.booster.ui.cleanphoto;

import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CleanPhotoMembersInjector implements MembersInjector<CleanPhotoActivity> {
  private final Provider<Factory> factory;

  public CleanPhotoMembersInjector(Provider<Factory> factory) {
    this.factory = factory;
  }

  public static MembersInjector<CleanPhotoActivity> create(Provider<Factory> factory) {
    return new CleanPhotoMembersInjector(factory);
  }

  @Override
  public void injectMembers(CleanPhotoActivity instance) {
    // The provider is asked on every injection, so its scoping decides whether several activities
    // share one factory.
    injectViewModelFactory(instance, factory.get());
  }

  public static void injectViewModelFactory(CleanPhotoActivity instance, Factory factory) {
    instance.viewModelFactory = factory;
  }
}
