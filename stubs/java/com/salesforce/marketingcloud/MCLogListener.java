/*
 * Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk),
 * which no registry this build reaches serves. Only the members the app calls (SMCUtils,
 * GdoFirebaseMessagingService); it keeps its state in memory and talks to no server.
 */
package com.salesforce.marketingcloud;

import android.util.Log;

public interface MCLogListener {
    int VERBOSE = Log.VERBOSE;
    int DEBUG = Log.DEBUG;
    int WARN = Log.WARN;

    void out(int level, String tag, String message, Throwable throwable);

    /** Writes the SDK's messages to logcat. */
    class AndroidLogListener implements MCLogListener {
        @Override
        public void out(int level, String tag, String message, Throwable throwable) {
            Log.println(level, tag, throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable));
        }
    }
}
