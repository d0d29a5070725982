package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's FirebaseApp (firebase-common): the process-wide default app, which holds
 * the application context the other Firebase stand-ins read from. Nothing is sent anywhere.
 */
public class FirebaseApp {

    private static final Object LOCK = new Object();

    private static FirebaseApp sDefaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Creates the default app on the first call and returns it.
     */
    public static FirebaseApp initializeApp(Context context) {
        synchronized (LOCK) {
            if (sDefaultApp == null) {
                Context appContext = context.getApplicationContext();
                sDefaultApp = new FirebaseApp(appContext != null ? appContext : context);
            }
            return sDefaultApp;
        }
    }

    /**
     * The default app; initializeApp must have been called in this process.
     */
    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            if (sDefaultApp == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                        + "Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return sDefaultApp;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
