/*
 * Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk),
 * which no registry this build reaches serves. Only the members the app calls (SMCUtils,
 * GdoFirebaseMessagingService); it keeps its state in memory and talks to no server.
 */
package com.salesforce.marketingcloud.analytics;

import android.util.Log;

public class AnalyticsManager {
    public void trackPageView(String url, String title) {
        Log.d("~!MarketingCloudSdk", "trackPageView " + url + " " + title);
    }
}
