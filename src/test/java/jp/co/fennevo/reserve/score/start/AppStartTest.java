/*
 * Checks the app at start and while screens run. The Application has set itself as the instance
 * and started Firebase and Marketing Cloud, a landing screen shows its header and logs tracking on
 * resume, and SelectCourseSearchTypeActivity reacts to each answer to the location permission.
 * GdoFirebaseMessagingService routes data messages and shows a notification for one kind. Much is
 * proven through log lines captured by ShadowLog and found with logged. answer feeds a permission
 * result back the way the system does. deliver runs a message on a worker thread while keeping the
 * main looper idling.
 */
package jp.co.fennevo.reserve.score.start;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import java.util.*;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.*;
import jp.co.fennevo.reserve.score.presentation.view.booking.GolfBookingActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.*;
import jp.co.fennevo.reserve.score.testing.AppTest;
import jp.co.fennevo.reserve.score.utils.GdoFirebaseMessagingService;
import jp.co.fennevo.reserve.score.utils.tracking.Tracking;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Application with its SDKs, the base screen (header, tracking, permissions), push routing. */
public class AppStartTest extends AppTest {

    /**
     * Only entries logged under this exact tag are searched, and the text may appear anywhere in a
     * message.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag(tag)) if (l.msg.contains(text)) return true;
        return false;
    }

    @Test
    public void theApplicationSetsUpItsSdksAndAFirstCommitScreenShowsItsHeaderAndTracksOnResume() throws Exception {
        // SDK threads can fail off the test thread, where JUnit never sees it. Their throwables
        // are collected in a synchronized list because the handler runs on each failing thread.
        List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler was = Thread.getDefaultUncaughtExceptionHandler();
        // The previous handler is restored in finally, so later tests are not left with this
        // collector.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        try {
            assertSame(app, ScoreApplication.getInstance());
            assertFalse(FirebaseApp.getApps(app).isEmpty());
            // Marketing Cloud initialises asynchronously, so the test waits for its completion log
            // line instead of checking at once.
            until(() -> logged("gdo.push.SMCUtils", "Marketing Cloud Sdk init complete"));

            // without the reserve app home opens its landing screen, a BaseActivity of the first commit
            Activity booking = Robolectric.buildActivity(GolfBookingActivity.class, new Intent(app, GolfBookingActivity.class)).setup().get();
            View header = booking.findViewById(R.id.headerView);
            assertEquals(booking.getString(R.string.common_golf_booking), ((TextView) header.findViewById(R.id.tvHeader)).getText().toString());
            // The header's left button must be visible, because it is clicked below to leave the
            // screen.
            assertEquals(View.VISIBLE, header.findViewById(R.id.btnLeft).getVisibility());
            // tracked on resume: Google Analytics, Repro, Firebase, and the screen name to Solraren
            for (String tracker : new String[] {"GoogleAnalytics", "Repro", "Firebase"}) {
                // Each tracker logs under the same tag as its name, a fixed word and the screen's
                // title from Tracking, so one loop checks all three.
                assertTrue(tracker, logged("トラッキング", tracker + " 画面 " + Tracking.ScoreYoyakuAppLPScreen.getTitle()));
            }
            assertTrue(logged("Solraren", "screen Android_予約アプリ_アプリ未インストール"));
            header.findViewById(R.id.btnLeft).performClick();
            // The left header button finishes the screen instead of opening another one.
            assertTrue(booking.isFinishing());

            // no SDK stopped: Firebase Analytics collects, and no thread ended (but AppsFlyer's own event thread,
            // which can't load its DEX on a JVM: known, left alone)
            Thread.sleep(500);
            // The half-second sleep gives background startup work time to fail before the checks,
            // and idle runs what it posted to the main thread.
            idle();
            assertFalse(logged("FA", "startup failed"));
            // Each collected throwable must have com.appsflyer.internal in its stack trace; any
            // other fails the test with that trace as its message.
            for (Throwable e : uncaught) assertTrue(Log.getStackTraceString(e), Log.getStackTraceString(e).contains("com.appsflyer.internal"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(was);
        }
    }

    @Test
    public void checkPermissionAnswersAllowDeniedOrDeniedForGood() throws Exception {
        // Location is switched on and the GPS provider enabled so that only the permission answers
        // vary between the taps below.
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // These extras match how home opens the course search menu.
        Intent fromHome = new Intent(app, SelectCourseSearchTypeActivity.class).putExtra("isFromCompe", false).putExtra("PARAM_FROM_HOME", true);
        SelectCourseSearchTypeActivity menu = Robolectric.buildActivity(SelectCourseSearchTypeActivity.class, fromHome).setup().get();
        View nearBy = menu.findViewById(R.id.buttonInput1NearBy);
        String location = Manifest.permission.ACCESS_FINE_LOCATION;

        nearBy.performClick(); // denied once (Android would ask again): the explanation
        // askAgain true sets shouldShowRequestPermissionRationale, so the denial is treated as
        // one-time and the explanation dialog appears.
        answer(menu, location, false, true);
        assertTrue(alert(menu) instanceof VerticalButtonDialogFragment);
        nearBy.performClick(); // denied for good: the way to the settings
        answer(menu, location, false, false);
        // Denied with no rationale counts as denied for good, so a yes/no dialog leading to the
        // settings is shown instead.
        assertTrue(alert(menu) instanceof YesNoDialogFragment);
        nearBy.performClick(); // allowed: the nearby search
        // Once granted, the click proceeds to the nearby course search.
        answer(menu, location, true, false);
        assertEquals(Input1SearchGolfCourseNearByActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // The permission stays granted from the previous answer, so no request is started; idle
        // lets the click run through to starting the search.
        nearBy.performClick(); // granted already: no question
        idle();
        assertEquals(Input1SearchGolfCourseNearByActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The alert is found by its tag and dismissed at once, so the next click can show another
     * under the same tag. If no alert was shown, the null fragment throws here.
     */
    private static androidx.fragment.app.DialogFragment alert(SelectCourseSearchTypeActivity a) {
        androidx.fragment.app.DialogFragment d = (androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("COMMON_ALERT");
        d.dismissNow();
        return d;
    }

    /** The system's permission dialog, answered: the result goes back to the activity as Android sends it. */
    static void answer(Activity a, String permission, boolean allow, boolean askAgain) {
        // Idling first lets the click reach the point where it starts the system's permission
        // request.
        idle();
        Intent dialog = shadowOf(a).getNextStartedActivity();
        // The request intent lists the asked permission first, which checks that the screen asked
        // for fine location.
        assertEquals(permission, dialog.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
        // Granting or denying on the application's shadow changes what later permission checks
        // return.
        if (allow) shadowOf(ScoreApplication.getInstance()).grantPermissions(permission);
        else shadowOf(ScoreApplication.getInstance()).denyPermissions(permission);
        // The rationale flag is set before the result arrives, because the activity picks its
        // dialog while handling that result.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(permission, askAgain);
        // A result with ACTION_REQUEST_PERMISSIONS and the name and grant arrays is what Activity
        // turns into onRequestPermissionsResult.
        shadowOf(a).receiveResult(dialog, Activity.RESULT_OK, new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[] {permission})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
        idle();
    }

    @Test
    public void pushMessagesGoToReproOrMarketingCloudWhichShowsItsNotification() throws Exception {
        GdoFirebaseMessagingService service = Robolectric.buildService(GdoFirebaseMessagingService.class).create().get();
        String tag = "gdo.push.GdoFirebaseMessagingService";
        // A new FCM token is handed on to Marketing Cloud's push manager, which then reports the
        // same token.
        service.onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", MarketingCloudSdk.getInstance().getPushMessageManager().getPushToken());

        // The repro key with id 1001 marks a Repro message. Delivering it twice makes the second
        // copy a duplicate.
        deliver(service, "repro", "1001", "rpr_body", "新着レッスン");
        assertTrue(logged(tag, "Mark push notification as received"));
        deliver(service, "repro", "1001", "rpr_body", "新着レッスン");
        assertTrue(logged(tag, "already received"));
        // The log is cleared so that the checks below see only lines from the next message.
        ShadowLog.clear();
        // Keys _sid with SFMC mark a Marketing Cloud message, and _od carries the address a tap
        // opens.
        deliver(service, "_sid", "SFMC", "alert", "コンペのお知らせ", "_od", "gdoscoreapp://compe");
        assertTrue(logged(tag, "receive from not Repro"));
        // "receive from not Repro" does not contain "receive from Repro", so this check fails only
        // if the Repro branch also ran.
        assertFalse(logged(tag, "receive from Repro"));
        // shown with its alert, on the app's channel with its icon; a tap opens its address
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // All notifications since the service was built are counted, so exactly one means the two
        // Repro deliveries posted none here.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("コンペのお知らせ", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getString(R.string.repro_channel_id), notification.getChannelId());
        NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId());
        assertEquals(app.getString(R.string.repro_channel_title), channel.getName().toString());
        assertEquals(R.drawable.ic_sukoara_sil, notification.getSmallIcon().getResId());
        // getSavedIntent unwraps the PendingIntent, showing the view intent the tap will fire.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("gdoscoreapp://compe", tap.getDataString());
        ShadowLog.clear();
        // A message with neither the repro nor the _sid key falls to the unknown branch.
        deliver(service, "title", "other");
        assertTrue(logged(tag, "Unknown Push Notification"));
    }

    /** FCM hands a data message to the service on a worker thread. */
    private static void deliver(GdoFirebaseMessagingService service, String... kv) throws Exception {
        // Arguments are read as key and value pairs; an odd count throws when the last key has no
        // value.
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        // The message is handled on a separate thread, as FCM does, so work the service posts to
        // the main looper can run while it waits.
        Thread t = new Thread(() -> service.onMessageReceived(new RemoteMessage(b)), "Firebase-Messaging");
        t.start();
        // The main looper is idled between 20 ms joins, so the worker never waits forever on
        // main-thread work.
        while (t.isAlive()) { idle(); t.join(20); }
        idle();
    }
}
