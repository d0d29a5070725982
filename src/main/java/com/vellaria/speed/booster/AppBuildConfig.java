/*
 * Compile-time constants for the release build; the javac compiler inlines constants like these
 * into the classes that read them, so after changing one those classes must be recompiled.
 */
package com.vellaria.speed.booster;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  /**
   * Also names the preferences file in App and prefixes the notification toggle actions in
   * AppConstants.
   */
  public static final String APPLICATION_ID = "com.vellaria.anticleaner";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "google";
  public static final int VERSION_CODE = 18;
  public static final String VERSION_NAME = "1.1.8";
  public static final boolean ENABLE_AD_TRACKING = true;
  public static final boolean ENABLE_DEBUG_LOG = false;
  public static final String INSTALLER_PACKAGE = "com.android.vending";
}
