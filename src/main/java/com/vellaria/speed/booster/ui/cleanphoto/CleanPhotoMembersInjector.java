package com.vellaria.speed.booster.ui.cleanphoto;

import androidx.lifecycle.b0.b_2;

import c.g_2;

import f.a.c_2;

/**
 * Assigns the view model factory to a CleanPhotoActivity. It asks factory for a value on every
 * call to a().
 */
public final class CleanPhotoMembersInjector implements g_2<CleanPhotoActivity> {
  private final c_2<b_2> factory;

  public CleanPhotoMembersInjector(c_2<b_2> factory) {
    this.factory = factory;
  }

  public static g_2<CleanPhotoActivity> create(c_2<b_2> factory) {
    return new CleanPhotoMembersInjector(factory);
  }

  @Override
  public void a(CleanPhotoActivity instance) {
    injectViewModelFactory(instance, factory.get());
  }

  public static void injectViewModelFactory(CleanPhotoActivity instance, b_2 factory) {
    instance.viewModelFactory = factory;
  }
}
