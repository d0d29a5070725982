/*
 * Exposes an integer resource identifier for the app name through a nested holder class; neither
 * class can be instantiated.
 */
package app.sdk;

public final class AppResources {

    private AppResources() {
    }

    public static final class Strings {
        public static final int app_name = 2131689528;

        private Strings() {
        }
    }
}
