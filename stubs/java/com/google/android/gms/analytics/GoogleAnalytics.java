/*
 * Stand-in for Google Analytics v4 of play-services-analytics. The only version the registries serve (8.4.0)
 * needs play-services-basement 8.4.0, which can't stand beside the basement that Firebase and Play services
 * 18.x need (it stops with NoSuchMethodError). Analytics service: a plain stand-in; hits are logged, not sent.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
