/*
 * Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk),
 * which no registry this build reaches serves. Only the members the app calls (SMCUtils,
 * GdoFirebaseMessagingService); it keeps its state in memory and talks to no server. A Marketing Cloud push message
 * becomes the notification that the app's NotificationCustomizationOptions describe, posted as the SDK posts it.
 */
package com.salesforce.marketingcloud.messages.push;

import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PushMessageManager {
    private static final AtomicInteger notificationIds = new AtomicInteger();
    private final Context context;
    private final NotificationCustomizationOptions options;
    private String pushToken;

    public PushMessageManager(Context context, NotificationCustomizationOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Marketing Cloud messages carry _sid=SFMC in their data. */
    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return message != null && "SFMC".equals(message.getData().get("_sid"));
    }

    public String getPushToken() { return pushToken; }

    public void setPushToken(String token) { pushToken = token; }

    /**
     * As the SDK does with a Marketing Cloud message: makes its NotificationMessage from the data (title, alert, _od),
     * asks the app's options for the channel and the PendingIntent a tap sends, and posts the notification with the
     * app's small icon. Answers whether the message was Marketing Cloud's.
     */
    public boolean handleMessage(RemoteMessage message) {
        if (!isMarketingCloudPush(message)) return false;
        Map<String, String> data = message.getData();
        NotificationMessage notificationMessage = new NotificationMessage(data.get("title"), data.get("alert"), data.get("_od"));
        String channelId = options.channelIdProvider().getNotificationChannelId(context, notificationMessage);
        PendingIntent tap = options.launchIntentProvider().getNotificationPendingIntent(context, notificationMessage);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(options.smallIconResId())
                .setContentTitle(notificationMessage.title())
                .setContentText(notificationMessage.alert())
                .setContentIntent(tap)
                .setAutoCancel(true);
        context.getSystemService(android.app.NotificationManager.class).notify(notificationIds.incrementAndGet(), builder.build());
        return true;
    }
}
