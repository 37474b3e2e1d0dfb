/*
 * Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk),
 * which no registry this build reaches serves. Only the members the app calls (SMCUtils,
 * GdoFirebaseMessagingService); it keeps its state in memory and talks to no server.
 */
package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;

public class PushMessageManager {
    private String pushToken;

    /** Marketing Cloud messages carry _sid=SFMC in their data. */
    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return message != null && "SFMC".equals(message.getData().get("_sid"));
    }

    public String getPushToken() { return pushToken; }

    public void setPushToken(String token) { pushToken = token; }

    public boolean handleMessage(RemoteMessage message) { return isMarketingCloudPush(message); }
}
