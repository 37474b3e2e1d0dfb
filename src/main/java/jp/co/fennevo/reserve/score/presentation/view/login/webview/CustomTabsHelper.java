package jp.co.fennevo.reserve.score.presentation.view.login.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the browser package that supports Custom Tabs.
 */
public class CustomTabsHelper {

    private CustomTabsHelper() {
    }

    /**
     * The user's default browser is preferred when it supports Custom Tabs, otherwise any browser
     * that does. Returns null when no installed browser supports Custom Tabs.
     */
    public static String getPackageNameToUse(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        List<String> packageNames = new ArrayList<>();
        ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0);
        if (defaultViewHandlerInfo != null) {
            packageNames.add(defaultViewHandlerInfo.activityInfo.packageName);
        }
        for (ResolveInfo info : pm.queryIntentActivities(activityIntent, 0)) {
            if (!packageNames.contains(info.activityInfo.packageName)) {
                packageNames.add(info.activityInfo.packageName);
            }
        }
        return CustomTabsClient.getPackageName(context, packageNames, true);
    }
}
