/*
 * Stand-in for AppsFlyer's licence-verification add-on (com.appsflyer:lvl, not served by the registries this
 * build reaches), which af-android-sdk links to. A licence check stand-in: it always refuses.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("licence verification is not available"));
    }
}
