/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging and routes them to the
 * Repro, Marketing Cloud and AppsFlyer libraries. When a new token arrives, onNewToken passes that
 * same token to all three so each can reach this device. When a message arrives, onMessageReceived
 * first makes sure the notification channel exists. It then sorts the payload by source and either
 * hands it to the Marketing Cloud push manager, runs the Repro gate in onReproMessageReceived, or
 * only logs it.
 */
package jp.co.fennevo.reserve.score.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;

import io.repro.android.Repro;

import java.util.Map;
import java.util.Random;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.utils.tracking.SMCUtils;

public class GdoFirebaseMessagingService extends FirebaseMessagingService {

    public static final String REPRO_PUSH_TITLE = "rpr_body";
    public static final String REPRO_PUSH_URL = "rpr_url";

    public static final String SMC_PARAM_MESSAGE = "alert";
    public static final String SMC_PARAM_URL = "_od";
    private static String TAG = "gdo.push.GdoFirebaseMessagingService";
    private final Random mRandom = new Random();

    // The sources a push notification can come from
    public enum PushType {
        Repro(1),
        Smc(2),
        Other(3);

        private final int id;

        PushType(final int id) {
            this.id = id;
        }
    }

    public GdoFirebaseMessagingService() {
    }

    /**
     * Called by Firebase when a new registration token is issued.
     *
     * @param token The new token.
     */
    @Override
    public void onNewToken(String token) {
        Log.i(TAG, "onNewToken");
        // to repro
        Repro.setPushRegistrationID(token);

        // to smc
        SMCUtils.setPushToken(token);

        // to AppsFlyer
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i(TAG, "onMessageReceived message =[" + remoteMessage + "]");
        Map<String, String> data = remoteMessage.getData();
        Log.i(TAG, "onMessageReceived data =[" + data + "]");
        // The channel is registered on every message, before the source is known, so it exists
        // whatever library later posts to it. Registering a channel id that already exists does
        // not add a second channel.
        createOrUpdateChannel();

        // Other is the fallback. The "repro" key is tested first, so a payload carrying it is
        // treated as Repro even if the Marketing Cloud check would also match.
        PushType type = PushType.Other;
        if (data.containsKey("repro")) {
            Log.d(TAG, "receive from Repro");
            type = PushType.Repro;
        } else if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
            Log.d(TAG, "receive from not Repro");
            type = PushType.Smc;
        } else {
            Log.w(TAG, "onMessageReceived Unknown Push Notification ISP data =[" + data + "]");
        }

        if (type == PushType.Smc) {
            // requestSdk runs the listener once the Marketing Cloud SDK is ready, so handling may
            // happen after this method has returned; remoteMessage is captured by the anonymous
            // class.
            MarketingCloudSdk.requestSdk(new MarketingCloudSdk.WhenReadyListener() {
                @Override public void ready(MarketingCloudSdk sdk) {
                    sdk.getPushMessageManager().handleMessage(remoteMessage);
                }
            });
        } else if (type == PushType.Repro) {
            onReproMessageReceived(remoteMessage);
        }
    }

    /**
     * Applies Repro's gate in order: return if the library says the app need not handle it, return
     * if it was already received, otherwise mark it received. It never builds or posts a
     * notification itself.
     */
    private void onReproMessageReceived(RemoteMessage message) {
        // Check whether the notification is handled by the Repro SDK itself.
        Map<String, String> data = message.getData();
        if (!Repro.applicationShouldHandlePushNotification(this, data)) {
            Log.d(TAG, "Ignore push notification: it will be handled by SDK: " + data.toString());
            return;
        }

        // Skip duplicates of an already received push.
        boolean isAlreadyReceived = Repro.isAlreadyReceivedPushNotification(this, data);
        if (isAlreadyReceived) {
            Log.d(TAG, "Ignore push notification: it is already received: " + data.toString());
            return;
        }

        Log.d(TAG, "Mark push notification as received: " + data.toString());
        Repro.markPushNotificationReceived(this, data);
    }

    /**
     * Builds the channel from string resources with default importance and badges on, then
     * registers it through the system NotificationManager.
     */
    private void createOrUpdateChannel() {
        //Create the NotificationChannel
        NotificationChannel channel = new NotificationChannel(
                getResources().getString(R.string.repro_channel_id),
                getResources().getString(R.string.repro_channel_title),
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(getResources().getString(R.string.repro_channel_description));
        channel.setShowBadge(true);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }
}
