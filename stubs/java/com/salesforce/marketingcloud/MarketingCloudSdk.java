/*
 * Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk),
 * which no registry this build reaches serves. Only the members the app calls (SMCUtils,
 * GdoFirebaseMessagingService); it keeps its state in memory and talks to no server.
 */
package com.salesforce.marketingcloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.salesforce.marketingcloud.analytics.AnalyticsManager;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class MarketingCloudSdk {
    public interface InitializationListener { void complete(InitializationStatus status); }

    public interface WhenReadyListener { void ready(MarketingCloudSdk sdk); }

    private static int logLevel = MCLogListener.WARN;
    private static MCLogListener logListener;
    private static MarketingCloudSdk instance;
    private static final List<WhenReadyListener> waiting = new ArrayList<>();

    private final MarketingCloudConfig config;
    private final RegistrationManager registrationManager = new RegistrationManager();
    private final AnalyticsManager analyticsManager = new AnalyticsManager();
    private final PushMessageManager pushMessageManager;

    private MarketingCloudSdk(Context context, MarketingCloudConfig config) {
        this.config = config;
        pushMessageManager = new PushMessageManager(context.getApplicationContext(), config.notificationCustomizationOptions);
    }

    public static void setLogLevel(int level) { logLevel = level; }

    public static int getLogLevel() { return logLevel; }

    public static void setLogListener(MCLogListener listener) { logListener = listener; }

    static void log(int level, String message) {
        if (logListener != null && level >= logLevel) logListener.out(level, "~!MarketingCloudSdk", message, null);
    }

    /** Ready at once; the listener and the waiting callers are told on the main thread, as the SDK does. */
    public static synchronized void init(Context context, MarketingCloudConfig config, InitializationListener listener) {
        instance = new MarketingCloudSdk(context, config);
        log(MCLogListener.DEBUG, "init " + config.applicationId);
        // init always reports SUCCESS here, without reaching any server, so isUsable is always
        // true; the SDK itself can answer COMPLETED_WITH_DEGRADED_FUNCTIONALITY or FAILED.
        InitializationStatus status = new InitializationStatus(InitializationStatus.Status.SUCCESS, null);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.complete(status);
            List<WhenReadyListener> ready;
            synchronized (MarketingCloudSdk.class) {
                ready = new ArrayList<>(waiting);
                waiting.clear();
            }
            for (WhenReadyListener l : ready) l.ready(instance);
        });
    }

    public static synchronized void requestSdk(WhenReadyListener listener) {
        if (instance == null) {
            waiting.add(listener);
        } else {
            listener.ready(instance);
        }
    }

    public static synchronized MarketingCloudSdk getInstance() {
        if (instance == null) throw new IllegalStateException("MarketingCloudSdk#init must be called first");
        return instance;
    }

    /**
     * This state holds only these four values; the SDK's own getSdkState carries much more about
     * its configuration and components.
     */
    public JSONObject getSdkState() {
        JSONObject state = new JSONObject();
        try {
            state.put("applicationId", config.applicationId);
            state.put("mid", config.mid);
            state.put("contactKey", registrationManager.getContactKey());
            state.put("pushToken", pushMessageManager.getPushToken());
        } catch (JSONException ignored) {
        }
        return state;
    }

    public RegistrationManager getRegistrationManager() { return registrationManager; }

    public AnalyticsManager getAnalyticsManager() { return analyticsManager; }

    public PushMessageManager getPushMessageManager() { return pushMessageManager; }
}
