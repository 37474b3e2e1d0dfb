/*
 * Stand-in for the Repro SDK (io.repro:repro-android-sdk), which no registry this build reaches
 * serves. Only the members the app calls (Repro.kt, ReproUtils, MainActivity, InviteLoginActivity,
 * GdoFirebaseMessagingService); it logs what it is given and sends nothing anywhere.
 */
package io.repro.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Repro {
    private static final String TAG = "Repro";

    private static String token;
    private static final Set<String> receivedPushIds = new HashSet<>();

    private Repro() {}

    public static void setup(Application application, String sdkToken) {
        token = sdkToken;
        Log.d(TAG, "setup");
    }

    public static void enablePushNotification() { Log.d(TAG, "push enabled"); }

    public static void setPushRegistrationID(String id) { Log.d(TAG, "push registration id set"); }

    public static void disableInAppMessagesOnForegroundTransition() { Log.d(TAG, "in-app messages off"); }

    public static void enableInAppMessagesOnForegroundTransition(Activity activity) { Log.d(TAG, "in-app messages on"); }

    public static void setUserID(String id) { Log.d(TAG, "user id " + id); }

    public static void setStringUserProfile(String key, String value) { Log.d(TAG, "profile " + key + "=" + value); }

    public static void track(String eventName) { track(eventName, null); }

    public static void track(String eventName, Map<String, Object> properties) {
        if (token == null) return;
        Log.d(TAG, "track " + eventName + (properties == null ? "" : " " + properties));
    }

    /** Repro's own messages carry "repro" in their data; the app builds the notification for them. */
    public static boolean applicationShouldHandlePushNotification(Context context, Map<String, String> data) {
        return data.containsKey("repro");
    }

    public static boolean isAlreadyReceivedPushNotification(Context context, Map<String, String> data) {
        return receivedPushIds.contains(String.valueOf(data.get("repro")));
    }

    public static void markPushNotificationReceived(Context context, Map<String, String> data) {
        receivedPushIds.add(String.valueOf(data.get("repro")));
    }
}
