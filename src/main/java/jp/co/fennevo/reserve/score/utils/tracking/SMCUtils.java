/*
 * Connects the Marketing Cloud SDK to the app for push messages and analytics. init configures the
 * SDK from string resources and then requests it with a ready listener. The remaining methods
 * match SDK callback shapes: onComplete handles an InitializationStatus, logs SDK state and binds
 * the contact key to the logged-in user; onReady subscribes to registration events;
 * onRegistrationReceived logs them; and getNotificationChannelId and getNotificationPendingIntent
 * supply the channel and the tap intent for each message. Most methods act only when
 * Utilities.isEnvRealRelease() holds, so in other environments the SDK is never started and those
 * calls only log.
 */
package jp.co.fennevo.reserve.score.utils.tracking;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.salesforce.marketingcloud.InitializationStatus;
import com.salesforce.marketingcloud.MCLogListener;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;
import com.salesforce.marketingcloud.registration.Registration;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import java.util.Random;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.view.splash.SplashActivity;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.Utilities;

public class SMCUtils {

    private static final String TAG = "gdo.push.SMCUtils";

    /**
     * initListener receives the InitializationStatus that onComplete interprets, and
     * whenReadyListener is handed to requestSdk to get the SDK instance that onReady expects.
     */
    public static void init(Application app,
                            NotificationManager.NotificationBuilder builder,
                            MarketingCloudSdk.InitializationListener initListener,
                            MarketingCloudSdk.WhenReadyListener whenReadyListener,
                            NotificationManager.NotificationChannelIdProvider channelIdProvider,
                            NotificationManager.NotificationLaunchIntentProvider launchIntentProvider) {
        Log.d(TAG, "init");

		// Nothing is initialized outside the real release environment, and the matching guards in
		// the other methods keep them away from the SDK there too.
		if (Utilities.isEnvRealRelease()) {
			int notificationResId = getNotifyIcon();

			MarketingCloudSdk.setLogLevel(MCLogListener.VERBOSE);
			MarketingCloudSdk.setLogListener(new MCLogListener.AndroidLogListener());

			// Each config value except the access token is logged before it goes into the builder.
			Log.d("gdo.push", "smc_application_key=[" + app.getString(R.string.smc_application_key) + "]");
			// アクセストークンはログに出力しない
			Log.d("gdo.push", "smc_access_token=[***]");
			Log.d("gdo.push", "smc_endpoint_url=[" + app.getString(R.string.smc_endpoint_url) + "]");
			Log.d("gdo.push", "smc_mid=[" + app.getString(R.string.smc_mid) + "]");
			Log.d("gdo.push", "firebase_sender_id[" + app.getString(R.string.firebase_sender_id) + "]");

			MarketingCloudSdk.setLogLevel(MCLogListener.VERBOSE);
			MarketingCloudSdk.setLogListener(new MCLogListener.AndroidLogListener());
			// init
			MarketingCloudSdk.init(
					app,
					MarketingCloudConfig.builder()
							.setApplicationId(app.getString(R.string.smc_application_key))
							.setAccessToken(app.getString(R.string.smc_access_token))
							.setSenderId(app.getString(R.string.firebase_sender_id))
							.setMarketingCloudServerUrl(app.getString(R.string.smc_endpoint_url))
							.setMid(app.getString(R.string.smc_mid))
							.setAnalyticsEnabled(true)
							.setPiAnalyticsEnabled(true)
							.setInboxEnabled(true)
							.setNotificationCustomizationOptions(
									NotificationCustomizationOptions.create(
											notificationResId,
											launchIntentProvider,
											channelIdProvider))
							.build(app),
					initListener);

			// when ready
			MarketingCloudSdk.requestSdk(whenReadyListener);

			Log.d(TAG, "init end");
		}
    }

    /**
     * FAILED is logged together with the unrecoverable exception, and degraded start-up only
     * records which area is affected: locations or the messaging permission. Whether follow-up
     * work runs depends on isUsable(), not on the switch.
     */
    public static void onComplete(Context context, InitializationStatus status) {
        Log.d(TAG, "onComplete");

		if (Utilities.isEnvRealRelease()) {

			switch (status.status()) {
				case FAILED:
					Log.d(TAG, "onComplete FAILED");
					Log.e(TAG, String.format("Marketing Cloud failed to initialize.  Status: %s", status), status.unrecoverableException());
					break;

				case COMPLETED_WITH_DEGRADED_FUNCTIONALITY:
					Log.d(TAG, "onComplete COMPLETED_WITH_DEGRADED_FUNCTIONALITY");
					if (status.locationsError()) {
						Log.d(TAG, "onComplete locationsError");

						// This only logs whether Google Play services reports the problem as
						// fixable by the user; no resolution dialog is shown.
						if (GoogleApiAvailability.getInstance().isUserResolvableError(status.playServicesStatus())) {
							Log.d(TAG, "onComplete isUserResolvableError");
						}
					} else if (status.messagingPermissionError()) {
						Log.d(TAG, "onComplete messagingPermissionError");
					}
					break;

				case SUCCESS:
					Log.d(TAG, "onComplete SUCCESS");
					// Mrketing Cloud SDK の初期化は正常に行われ利用可能な状態である。
					break;
			}

			if (!status.isUsable()) {
				Log.d(TAG, "Marketing Cloud Sdk init failed. case");
				// Mrketing Cloud SDK の初期化は失敗したので利用はできない
			} else {
				Log.d(TAG, "Marketing Cloud Sdk init complete");

				MarketingCloudSdk instance = MarketingCloudSdk.getInstance();

				// SDKの状態を256文字ずつに分割してログ出力する
				String state = instance.getSdkState().toString();
				// The loop walks 256-character windows until the whole state string is logged. A
				// 600-character state prints [0,256), [256,512), then [512,600) through the
				// substring(loopLen) branch, because 600 < 512 + 256. A 512-character state prints
				// exactly two chunks.
				int loopLen = 0;
				while (state.length() > loopLen) {
					int max_length = 256;
					if (state.length() < loopLen + max_length) {
						Log.d(TAG, "State -> " + state.substring(loopLen));
					} else {
						Log.d(TAG, "State -> " + state.substring(loopLen, loopLen + max_length));
					}
					loopLen += max_length;
				}

				String systemToken = instance.getRegistrationManager().getSystemToken();
				Log.d(TAG, "systemToken -> " + systemToken);

				// Records an analytics page view with the given URL and title once initialization
				// is usable.
				instance.getAnalyticsManager().trackPageView("data//ReayAimFireCompleted", "Marketing Cloud SDK Initialization Complete");

				// The contact key is bound only when a user ID is known, so a session with no user
				// leaves it untouched here.
				String userId = Utilities.getUserId();
				if (!TextUtils.isEmpty(userId)) {
					setUserId(userId);
				}
			}
			Log.d(TAG, "onComplete End");
		}
    }

    public static void onReady(MarketingCloudSdk sdk, RegistrationManager.RegistrationEventListener registrationEventListener) {
        Log.d(TAG, "onReady");

		if (Utilities.isEnvRealRelease()) {
			// From this point on, registration changes are delivered to the given listener.
			sdk.getRegistrationManager().registerForRegistrationEvents(registrationEventListener);

			Log.d(TAG, "TOKEN [" + sdk.getPushMessageManager().getPushToken() + "]");
			Log.d(TAG, "onReady End");
		}
    }

    /**
     * Returns null in every environment.
     */
    public static NotificationCompat.Builder onSetupNotificationBuilder(Context context, Context builderContext, NotificationMessage notificationMessage) {
        Log.d(TAG, "onSetupNotificationBuilder");

		Utilities.isEnvRealRelease();
		Log.d(TAG, "onSetupNotificationBuilder End return null");
		return null;
    }

    /**
     * Every Marketing Cloud notification goes to the channel named by the repro_channel_id string
     * resource, whatever the message.
     */
    public static String getNotificationChannelId(Context context, NotificationMessage notificationMessage) {
        Log.d(TAG, "getNotificationChannelId");
        return context.getString(R.string.repro_channel_id);
    }

    public static void onRegistrationReceived(final Registration registration) {
        Log.d(TAG, "onRegistrationReceived");

		if (Utilities.isEnvRealRelease()) {

			MarketingCloudSdk.getInstance().getAnalyticsManager().trackPageView("data://RegistrationEvent", "Registration Event Completed");

			// Registration details are logged only when the SDK log level is at or below DEBUG.
			if (MarketingCloudSdk.getLogLevel() <= MCLogListener.DEBUG) {
				Log.i(TAG, "Marketing Cloud update occurred.");
				Log.i(TAG, "Device ID:" + registration.deviceId());
				Log.i(TAG, "Device Token:" + registration.systemToken());
				Log.i(TAG, "Subscriber key:" + registration.contactKey());
				// Each registration attribute is logged on its own line as a key and value.
				for (String attributeKey : registration.attributes().keySet()) {
					Log.i(TAG, "-- Attribute " + attributeKey + ": [" + registration.attributes().get(attributeKey) + "]");
				}

				Log.i(TAG, "Tags: " + registration.tags());
				Log.i(TAG, "Language: " + registration.locale());
				Log.i(TAG, String.format("Last sent: %1$d", DateTimeUtils.epochMsNow()));
			}
			Log.d(TAG, "onRegistrationReceived End");
		}
    }

    public static void setUserId(String userId) {
        Log.d(TAG, "setUserId");

        if (Utilities.isEnvRealRelease()) {
			// The contact key change takes effect only when commit() is called on the editor.
			MarketingCloudSdk.getInstance().getRegistrationManager().edit()
					.setContactKey(userId)
					.commit();

			Log.d(TAG, "setUserId End");
		}
    }

    public static void setPushToken(String token){
        Log.d(TAG, "setPushToken");

        if (Utilities.isEnvRealRelease()) {
			// Passes a push token obtained elsewhere to the SDK, so pushes target this device's
			// current token.
			MarketingCloudSdk.getInstance().getPushMessageManager().setPushToken(token);
			Log.d(TAG, "setPushToken End");
		}
    }

    public static PendingIntent getNotificationPendingIntent(Context context, NotificationMessage notificationMessage) {
        Log.d(TAG, "getNotificationPendingIntent");
        PendingIntent pendingIntent = null;
        Intent intent = null;

		if (Utilities.isEnvRealRelease()) {
			// A random request code keeps each notification's PendingIntent separate.
			// PendingIntent matching ignores extras, so two SplashActivity intents with the same
			// code would let FLAG_UPDATE_CURRENT overwrite the earlier DIRECT_OPEN_URL.
			int requestCode = new Random().nextInt();

			String url = notificationMessage.url();
			Log.d(TAG, "url=[" + url + "]");

			// A URL whose scheme does not begin with http, such as tel, opens through ACTION_VIEW.
			// Anything starting with http (which includes https), a URL with no scheme, or an
			// empty URL launches SplashActivity instead, with any non-empty URL passed along as
			// DIRECT_OPEN_URL.
			if (!TextUtils.isEmpty(url) && Uri.parse(url).getScheme() != null && !Uri.parse(url).getScheme().startsWith("http")) {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				Log.d(TAG, "ACTION_VIEW 暗黙的インテント");
				// FLAG_IMMUTABLE is set because Android 12 and later require every PendingIntent
				// to declare whether it is mutable.
				pendingIntent = PendingIntent.getActivity(context,
						requestCode,
						intent,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			} else {
				intent = new Intent(context, SplashActivity.class);
				if (!TextUtils.isEmpty(url)) {
					intent.putExtra("DIRECT_OPEN_URL", url);
				}

				pendingIntent = PendingIntent.getActivity(context,
						requestCode,
						intent,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			}

			// Wrapping lets the SDK record the notification open for analytics before the wrapped
			// intent fires.
			return NotificationManager.redirectIntentForAnalytics(context, pendingIntent, notificationMessage, true);

		} else {
			// Outside the real release environment no tap intent is provided.
			return null;
		}
    }

    /**
     * This small icon is given to NotificationCustomizationOptions in init and is used for each
     * Marketing Cloud notification.
     */
    private static int getNotifyIcon() {
        return R.drawable.ic_sukoara_sil;
    }



}
