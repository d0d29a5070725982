/*
 * Sends app events to both Flurry and Firebase Analytics through static calls. Most methods wrap
 * the sends in a try/catch, so an analytics failure is swallowed or printed instead of reaching
 * the caller. Parameter values are turned into strings with String.valueOf before either library
 * sees them. Firebase calls take their instance from the App singleton's application context, so
 * App must be set up first. Timed events go to Flurry only and are closed with endTimedEvent or
 * endTimedEventWithParam. Sessions are bracketed by startSession and endSession.
 */
package com.vellaria.speed.booster.util;

import android.content.Context;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vellaria.speed.booster.App;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics logger class
 * wrapping Flurry and Firebase
 */
public class AnalyticsLogger {
    public static void logEventWithParams(String eventName, HashMap<String,String> params){
        try {
            // Flurry gets its own copy of the map. A null params throws here, and the exception is
            // swallowed, so nothing is logged to either service.
            FlurryAgent.logEvent(eventName, new HashMap<>(params));

            Bundle firebaseBundle = new Bundle();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                firebaseBundle.putString(entry.getKey(), entry.getValue());
            }

            FirebaseAnalytics.getInstance(App.getInstance().getApplicationContext()).logEvent(eventName, firebaseBundle);
        }catch (Exception ignored){}
    }

    public static void logEventWithParam(String eventName, String paramName, Object ParamValue){
        try {
            Map<String, String> eventParams = new HashMap<>();
            // String.valueOf turns a null value into the text "null" rather than failing.
            eventParams.put(paramName, String.valueOf(ParamValue));
            FlurryAgent.logEvent(eventName, eventParams);

            Bundle firebaseBundle = new Bundle();
            firebaseBundle.putString(paramName, String.valueOf(ParamValue));
            FirebaseAnalytics.getInstance(App.getInstance().getApplicationContext()).logEvent(eventName, firebaseBundle);
        }catch (Exception ignored){}
    }

    public static void logFlaggedEvent(String eventName){
        try {
            // The true flag starts a timed event that stays open until it is ended under the same
            // name. Firebase is not told about it.
            FlurryAgent.logEvent(eventName, true);
        }catch (Exception ignored){}
    }

    public static void logFlaggedEventWithParam(String eventName,String paramName, Object ParamValue){
        try {
            Map<String, String> eventParams = new HashMap<>();
            eventParams.put(paramName, String.valueOf(ParamValue));
            FlurryAgent.logEvent(eventName, eventParams, true);
        }catch (Exception ignored){}
    }

    public static void logEvent(String eventName){
        try {
            FlurryAgent.logEvent(eventName);
            // Firebase receives a fixed one-entry bundle instead of an empty one.
            FirebaseAnalytics.getInstance(App.getInstance().getApplicationContext()).logEvent(eventName, createSingleEventBundle());
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * create Bundle with only Single string value
     * @return bundle
     */
    private static Bundle createSingleEventBundle(){
        Bundle bundle = new Bundle();
        bundle.putString("SingleEvent", "single");
        return bundle;
    }

    /**
     * start session for Flurry
     */
    public static void startSession(Context context){
        try {
            FlurryAgent.onStartSession(context);
        }catch (Exception ignored){}
    }

    public static void endTimedEvent(String eventName){
        // This call is not wrapped in a try/catch, so any exception thrown by Flurry reaches the
        // caller.
        FlurryAgent.endTimedEvent(eventName);

    }

    public static void endTimedEventWithParam(String eventName, String paramName, Object value){
        try {
            Map<String, String> eventParams = new HashMap<>();
            eventParams.put(paramName, String.valueOf(value));
            // Closes the timed event opened by logFlaggedEvent or logFlaggedEventWithParam and
            // attaches the parameter at the end. Firebase records a separate ordinary event under
            // the same name.
            FlurryAgent.endTimedEvent(eventName, eventParams);

            Bundle bundle = new Bundle();
            bundle.putString(paramName, String.valueOf(value));
            FirebaseAnalytics.getInstance(App.getInstance().getApplicationContext()).logEvent(eventName, bundle);
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * end for Flurry
     */
    public static void endSession(Context context){
        try {
            FlurryAgent.onEndSession(context);
        }catch (Exception ignored){}
    }

    /**
     * An event with one parameter; same as {@link #logEventWithParam(String, String, Object)}.
     */
    public static void logEvent(String eventName, String paramName, Object paramValue){
        logEventWithParam(eventName, paramName, paramValue);
    }
}
