/*
 * Dagger factory for PhotoState with no dependencies: one shared instance hands out a new
 * PhotoState on each get(), and createState and newState build the same thing.
 */
package com.vellaria.speed.booster.ui.cleanphoto;

import dagger.internal.Factory;

public final class PhotoStateFactory implements Factory<PhotoState> {
  private static final PhotoStateFactory INSTANCE = new PhotoStateFactory();

  public static PhotoStateFactory getInstance() {
    return INSTANCE;
  }

  public static PhotoState createState() {
    return new PhotoState();
  }

  public static PhotoState newState() {
    return new PhotoState();
  }

  @Override
  public PhotoState get() {
    return newState();
  }
}
