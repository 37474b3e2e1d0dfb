/*
 * Stand-in for the Solraren analytics SDK entry point (com.solraren.android.Solraren), which no
 * registry this build reaches serves. Only the members CSAnalytics calls; it logs what would be
 * recorded and sends nothing anywhere.
 */
package com.solraren.android;

import android.content.Context;
import android.util.Log;
import android.view.View;

public final class Solraren {
    private static final String TAG = "Solraren";

    private static boolean started;
    private static boolean optedIn;

    private Solraren() {}

    public static void start(Context context) { started = true; }

    public static void optIn(Context context) { optedIn = true; }

    public static void setDefaultMasking(boolean masking) { Log.d(TAG, "default masking " + masking); }

    public static void mask(Class<?> clazz) { Log.d(TAG, "mask " + clazz); }

    public static void unMask(Class<?> clazz) { Log.d(TAG, "unMask " + clazz); }

    public static void mask(View view) { Log.d(TAG, "mask " + view); }

    public static void unMask(View view) { Log.d(TAG, "unMask " + view); }

    /** Screen name. */
    public static void send(String screenName) {
        if (started && optedIn) Log.d(TAG, "screen " + screenName);
    }

    public static void send(String key, String value) {
        if (started && optedIn) Log.d(TAG, "event " + key + "=" + value);
    }

    public static void send(String key, long value) {
        if (started && optedIn) Log.d(TAG, "event " + key + "=" + value);
    }
}
