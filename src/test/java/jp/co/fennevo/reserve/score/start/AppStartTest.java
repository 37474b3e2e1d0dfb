package jp.co.fennevo.reserve.score.start;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.MarketingCloudSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment;
import jp.co.fennevo.reserve.score.presentation.view.booking.GolfBookingActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.Input1SearchGolfCourseNearByActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.SelectCourseSearchTypeActivity;
import jp.co.fennevo.reserve.score.testing.AppTest;
import jp.co.fennevo.reserve.score.utils.GdoFirebaseMessagingService;
import jp.co.fennevo.reserve.score.utils.tracking.Tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issues 7 and 11: the Application with its SDKs, the base screen (header, tracking, permissions), push routing. */
public class AppStartTest extends AppTest {

    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag(tag)) if (l.msg.contains(text)) return true;
        return false;
    }

    @Test
    public void theApplicationSetsUpItsSdksAndAFirstCommitScreenShowsItsHeaderAndTracksOnResume() throws Exception {
        List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler was = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        try {
            assertSame(app, ScoreApplication.getInstance());
            assertFalse(FirebaseApp.getApps(app).isEmpty());
            until(() -> logged("gdo.push.SMCUtils", "Marketing Cloud Sdk init complete"));

            // the reserve app is not installed: home opens its landing screen (a BaseActivity of the first commit)
            GolfBookingActivity booking = Robolectric.buildActivity(GolfBookingActivity.class, new Intent(app, GolfBookingActivity.class)).setup().get();
            View header = booking.findViewById(R.id.headerView);
            assertEquals(booking.getString(R.string.common_golf_booking), ((TextView) header.findViewById(R.id.tvHeader)).getText().toString());
            assertEquals(View.VISIBLE, header.findViewById(R.id.btnLeft).getVisibility());
            // its screen went to the trackers on resume: Google Analytics, Repro, Firebase, and the screen name to Solraren
            String screen = Tracking.ScoreYoyakuAppLPScreen.getTitle();
            for (String tracker : new String[] {"GoogleAnalytics", "Repro", "Firebase"}) {
                assertTrue(tracker, logged("トラッキング", tracker + " 画面 " + screen));
            }
            assertTrue(logged("Solraren", "screen Android_予約アプリ_アプリ未インストール"));
            header.findViewById(R.id.btnLeft).performClick();
            assertTrue(booking.isFinishing());

            // no SDK stopped: Firebase Analytics collects (its settings are the app's), nothing ended a thread
            // (but AppsFlyer's own event thread, which can't load its DEX on a JVM: known, left alone)
            Thread.sleep(500);
            idle();
            assertFalse(logged("FA", "startup failed"));
            for (Throwable e : uncaught) {
                assertTrue(Log.getStackTraceString(e), Log.getStackTraceString(e).contains("com.appsflyer.internal"));
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(was);
        }
    }

    @Test
    public void checkPermissionAnswersAllowDeniedOrDeniedForGood() throws Exception {
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent fromHome = new Intent(app, SelectCourseSearchTypeActivity.class).putExtra("isFromCompe", false).putExtra("PARAM_FROM_HOME", true);
        SelectCourseSearchTypeActivity menu = Robolectric.buildActivity(SelectCourseSearchTypeActivity.class, fromHome).setup().get();
        String location = Manifest.permission.ACCESS_FINE_LOCATION;

        // denied once (Android would still ask again): the explanation
        menu.findViewById(R.id.buttonInput1NearBy).performClick();
        answer(menu, location, false, true);
        assertTrue(alert(menu) instanceof VerticalButtonDialogFragment);
        ((VerticalButtonDialogFragment) alert(menu)).dismiss();
        idle();

        // denied for good: the way to the settings
        menu.findViewById(R.id.buttonInput1NearBy).performClick();
        answer(menu, location, false, false);
        assertTrue(alert(menu) instanceof YesNoDialogFragment);
        ((YesNoDialogFragment) alert(menu)).dismiss();
        idle();

        // allowed: the nearby search opens
        menu.findViewById(R.id.buttonInput1NearBy).performClick();
        answer(menu, location, true, false);
        assertEquals(Input1SearchGolfCourseNearByActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // granted already: no question asked
        menu.findViewById(R.id.buttonInput1NearBy).performClick();
        idle();
        assertEquals(Input1SearchGolfCourseNearByActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    /** The system's permission dialog, answered: its result goes back to the activity as Android sends it. */
    static void answer(android.app.Activity a, String permission, boolean allow, boolean askAgain) {
        idle();
        Intent dialog = shadowOf(a).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, dialog.getAction());
        assertEquals(permission, dialog.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
        if (allow) shadowOf(ScoreApplication.getInstance()).grantPermissions(permission);
        else shadowOf(ScoreApplication.getInstance()).denyPermissions(permission);
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(permission, askAgain);
        shadowOf(a).receiveResult(dialog, android.app.Activity.RESULT_OK, new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[] {permission})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
        idle();
    }

    private static Fragment alert(SelectCourseSearchTypeActivity a) {
        return a.getSupportFragmentManager().findFragmentByTag("COMMON_ALERT");
    }

    @Test
    public void pushMessagesGoToReproOrMarketingCloudAsTheirDataSays() throws Exception {
        GdoFirebaseMessagingService service = Robolectric.buildService(GdoFirebaseMessagingService.class).create().get();
        String tag = "gdo.push.GdoFirebaseMessagingService";

        service.onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", MarketingCloudSdk.getInstance().getPushMessageManager().getPushToken());

        deliver(service, "repro", "1001", "rpr_body", "新着レッスン");
        assertTrue(logged(tag, "receive from Repro"));
        assertTrue(logged(tag, "Mark push notification as received"));
        deliver(service, "repro", "1001", "rpr_body", "新着レッスン");
        assertTrue(logged(tag, "already received"));

        ShadowLog.clear();
        deliver(service, "_sid", "SFMC", "alert", "コンペのお知らせ", "_od", "gdoscoreapp://compe");
        assertTrue(logged(tag, "receive from not Repro"));
        assertFalse(logged(tag, "receive from Repro"));

        ShadowLog.clear();
        deliver(service, "title", "other");
        assertTrue(logged(tag, "Unknown Push Notification"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** FCM hands a data message to the service on a worker thread. */
    private static void deliver(GdoFirebaseMessagingService service, String... kv) throws Exception {
        Bundle b = new Bundle();
        b.putString("google.message_id", "m-" + System.nanoTime());
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        Thread t = new Thread(() -> service.onMessageReceived(new RemoteMessage(b)), "Firebase-Messaging");
        t.start();
        while (t.isAlive()) { idle(); t.join(20); }
        idle();
    }
}
