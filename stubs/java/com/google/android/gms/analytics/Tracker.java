/*
 * Stand-in for the Tracker of Google Analytics v4 (see GoogleAnalytics.java): keeps the parameters set on it
 * (with a client id, "&cid", as the SDK makes one) and logs each hit with them.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tracker {

    private final String trackingId;
    private final Map<String, String> params = new HashMap<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
        params.put("&cid", UUID.randomUUID().toString());
    }

    public void set(String key, String value) {
        params.put(key, value);
    }

    public String get(String key) {
        return params.get(key);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(params);
        all.putAll(hit);
        Log.d("GAv4", trackingId + " " + all);
    }
}
