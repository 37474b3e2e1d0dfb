/*
 * Runs the GPS course map flow under Robolectric: a course found in the course select is set up,
 * downloaded and opened on its first hole; distances follow a simulated GPS fix; an error report
 * is sent; and a booked course is reached after signing in from the select screen. Tests start
 * each screen from the intent the previous one sent, and wait with until for loads and downloads.
 * The static helpers signIn, download, shown, clickable and shownText are also used by other tests
 * in this package, and GC_ID ties every test to the same course.
 */
package jp.co.fennevo.reserve.score.coursemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.model.coursemap.TeePoint;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment;
import jp.co.fennevo.reserve.score.presentation.service.coursemap.LocationService;
import jp.co.fennevo.reserve.score.presentation.service.coursemap.ResetMapResumeInfo;
import jp.co.fennevo.reserve.score.presentation.view.billing.PremiumPlanActivity;
import jp.co.fennevo.reserve.score.presentation.view.coursemap.courseselect.CourseSelectActivity;
import jp.co.fennevo.reserve.score.presentation.view.coursemap.main.CourseMapActivity;
import jp.co.fennevo.reserve.score.presentation.view.coursemap.reporterror.CourseMapReportErrorActivity;
import jp.co.fennevo.reserve.score.presentation.view.coursemap.setting.CourseMapSettingActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.Input1SearchReservedGolfCourseActivity;
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin;
import jp.co.fennevo.reserve.score.testing.AppTest;
import jp.co.fennevo.reserve.score.utils.ConfigURL;
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapDownloadViewModel;
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel;
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel.SelectedCourseInfo;
import jp.co.fennevo.reserve.score.viewmodel.coursemap.reporterror.SelectedCourseData;

/**
 * The GPS course map: a course chosen in the course select downloads through the SDK from
 * the stand-ins and shows its first hole; GPS distances from the player's location; the error report.
 * 北の杜ゴルフクラブ (gc_id 10003, glx-10003 in the stand-in's courses.tsv): hole 1 is 371 / 346 / 286 yd from tees 1 / 2 / 3.
 */
public class CourseMapTest extends AppTest {

    /**
     * Shared with the rules test in this package, which loads the same course.
     */
    static final int GC_ID = 10003;

    /**
     * Walks the whole path a user takes, so each step depends on the one before having started the
     * next screen.
     */
    @Test
    public void courseChosenInTheSelectDownloadsAndShowsItsFirstHoleUpToThePremiumGate() throws Exception {
        // CLEAR_TOP matches how the app opens the select screen.
        CourseSelectActivity select = Robolectric.buildActivity(CourseSelectActivity.class,
                new Intent(app, CourseSelectActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
        signIn(select);
        EditText keyword = select.findViewById(R.id.searchEditTextKeyWord);
        keyword.setText("北の杜");
        // Both key events are sent, as a real keyboard would, to trigger the keyword search.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView list = select.findViewById(R.id.mainContentsArea);
        until(() -> list.getChildCount() > 0 && text(list.getChildAt(0)).contains("北の杜ゴルフクラブ"));
        // The row's text view may not be the one with the click listener, so the first clickable
        // view in it is found.
        clickable(list.getChildAt(0)).performClick();

        CourseMapSettingActivity setting = Robolectric.buildActivity(CourseMapSettingActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        Spinner front = setting.findViewById(R.id.button9HoleFrontChange);
        until(() -> front.getAdapter() != null);
        // Selecting the first front-nine entry is what enables the done button.
        front.setSelection(0);
        View done = setting.findViewById(R.id.buttonCourseMapSettingDone);
        until(done::isEnabled);
        done.performClick();
        // Play Billing can't reach a Play Store here: its error dialog, then the download is offered all the same
        until(() -> shown(setting, VerticalButtonDialogFragment.class) != null && shown(setting, YesNoDialogFragment.class) != null);
        // Only the yes/no dialog is answered; the billing error dialog is left open.
        shown(setting, YesNoDialogFragment.class).requireView().findViewById(R.id.positiveButtonTouchArea).performClick();
        until(() -> shadowOf(setting).peekNextStartedActivity() != null);

        CourseMapActivity map = Robolectric.buildActivity(CourseMapActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        // The yard fields first show non-numeric text, so this waits for a computed number.
        until(() -> shownText(map, R.id.yardC).matches("\\d+"));
        // from tee 1 (the map's first tee): the green's centre is the hole's length, its front and back edges 15 m either side
        assertEquals("371", shownText(map, R.id.yardC));
        // 15 m is about 16.4 yd, so the front and back are 371 - 16 and 371 + 16 within one yard.
        assertEquals(371 - 16, Integer.parseInt(shownText(map, R.id.yardF)), 1);
        assertEquals(371 + 16, Integer.parseInt(shownText(map, R.id.yardB)), 1);

        // holes 1..3 are free; the 4th asks for the premium plan (billing answers unpaid) and shows no distances
        TabLayout tabs = map.findViewById(R.id.courseMapTab);
        // Tab index 2 is hole 3, the last free hole, so no premium dialog may appear.
        tabs.getTabAt(2).select();
        idle();
        assertNull(shown(map, YesNoDialogFragment.class));
        tabs.getTabAt(3).select();
        // Hole 4 both asks for the plan and replaces the distances with the not-calculated text.
        until(() -> shown(map, YesNoDialogFragment.class) != null && shownText(map, R.id.yardB).equals(map.getString(R.string.course_map_not_calc_yard)));
        shown(map, YesNoDialogFragment.class).requireView().findViewById(R.id.positiveButtonTouchArea).performClick();
        idle();
        assertEquals(PremiumPlanActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gpsMeasuresFromThePlayersLocation() throws Exception {
        signIn(null);
        download();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // mapIntent supplies what the setting screen would have sent, skipping the select and
        // setting screens.
        CourseMapActivity map = Robolectric.buildActivity(CourseMapActivity.class, mapIntent()).setup().get();
        until(() -> shownText(map, R.id.yardC).matches("\\d+"));
        // the app started its location service on resume; Android creates it
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the start request, so the service is created and started by
        // hand from that intent.
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);

        map.findViewById(R.id.gpsButton).performClick();
        VerticalButtonDialogFragment modes = shown(map, VerticalButtonDialogFragment.class);
        // The first clickable view of the mode dialog is the high-accuracy choice.
        clickable(modes.requireView()).performClick(); // high accuracy
        TeePoint ladies = new ViewModelProvider(map).get(CourseMapMainViewModel.class).getHole(0).getTee(3);
        // The same fix on the ladies' tee of hole 1 is repeated three times, each followed by
        // idle, before distances are awaited.
        for (int i = 0; i < 3; i++) locate(ladies.getPoint().getLat(), ladies.getPoint().getLon()); // the player stands on it
        // From tee 3 the centre reads 286, the hole's third tee length.
        until(() -> shownText(map, R.id.yardC).equals("286"));
    }

    @Test
    public void errorReportIsSentAsANonFatal() throws Exception {
        // Opens the report on hole 1 with both nines, as the map screen would.
        Intent intent = CourseMapReportErrorActivity.Companion.intentOnlyCourseMap(app, GC_ID, 1, 1, "1", 1,
                new SelectedCourseData[] {new SelectedCourseData(1, "1"), new SelectedCourseData(2, "2")});
        CourseMapReportErrorActivity report = Robolectric.buildActivity(CourseMapReportErrorActivity.class, intent).setup().get();
        TextView target = report.findViewById(R.id.target_course_name);
        // The target name first reads with a missing course name; this waits until it is filled
        // and ends with the hole.
        until(() -> target.getText().toString().endsWith("1H") && !target.getText().toString().startsWith("null"));
        View send = report.findViewById(R.id.send_button);
        // Sending is disabled until at least one error kind is chosen.
        assertFalse(send.isEnabled());
        report.findViewById(R.id.diff_green).performClick();
        idle();
        assertTrue(send.isEnabled());
        send.performClick();
        until(() -> shown(report, VerticalButtonDialogFragment.class) != null);
        // Crashlytics keeps the non-fatal (ScoreApp3334Exception, the report as its keys) for its next upload
        until(() -> filesContaining(app.getFilesDir(), "ScoreApp3334Exception") && filesContaining(app.getFilesDir(), "\"09_グリーン_GLX\":\"true\""));
    }

    @Test
    public void reservedCourseChosenAfterSigningInFromTheSelectOpensTheCourseMapSetting() throws Exception {
        CourseSelectActivity select = Robolectric.buildActivity(CourseSelectActivity.class,
                new Intent(app, CourseSelectActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
        // Signed out, the booking button opens the login dialog instead of the booked-course list.
        select.findViewById(R.id.buttonGdoBooking).performClick();
        idle();
        // signed out: the login dialog; the login page's redirect to the app goes to its WebView's client
        Dialog login = ShadowDialog.getLatestDialog();
        WebView page = login.findViewById(R.id.webViewGDOLogin);
        // Handing the redirect to the WebView's client is what signs in and closes the dialog.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, loginCallback());
        until(() -> !login.isShowing());

        Input1SearchReservedGolfCourseActivity reserved = Robolectric.buildActivity(Input1SearchReservedGolfCourseActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        RecyclerView list = reserved.findViewById(R.id.listViewInput1ReservedGolfCourse);
        until(() -> list.getChildCount() > 0);
        // The first row is the signed-in member's booking at course 10001.
        clickable(list.getChildAt(0)).performClick(); // yamada's reservation at gc 10001
        until(() -> shadowOf(reserved).peekNextStartedActivity() != null);
        assertEquals(CourseMapSettingActivity.class.getName(), shadowOf(reserved).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- the person and the host ----

    /** Signs in as the app does: the login page's redirect to the app goes to the app's login dialog. */
    public static void signIn(Activity activity) throws Exception {
        // Without an activity the application context is used, so sign-in works before any screen
        // exists.
        new DialogSocialLogin(activity != null ? activity : RuntimeEnvironment.getApplication()).userAuthFromScheme(loginCallback());
        // A non-null access token marks the sign-in as done.
        until(() -> LoginSession.getInstance().getAccessToken() != null);
    }

    /** The login page's redirect to the app for yamada. */
    private static String loginCallback() throws IOException {
        // The login URL with a login name makes the server answer with a redirect back to the app.
        HttpURLConnection c = (HttpURLConnection) new URL(ConfigURL.getInstance().getScoreLoginUrl() + "&login=yamada").openConnection();
        c.setInstanceFollowRedirects(false);
        // Redirects are not followed so the Location header holds the app's callback URL; the
        // connection is closed whether or not reading it throws.
        try { return c.getHeaderField("Location"); } finally { c.disconnect(); }
    }

    /** Downloads the course through the view model the course-map screens use. */
    public static void download() throws Exception {
        CourseMapDownloadViewModel vm = new CourseMapDownloadViewModel(RuntimeEnvironment.getApplication());
        // Downloads to the app's files, the same place the map screens read from.
        vm.downloadCourseMapData(GC_ID);
        until(() -> vm.getResult().getValue() != null);
        // The status is compared by name, so any result other than success fails with its name
        // shown.
        assertEquals("Success", vm.getResult().getValue().getStatus().name());
    }

    /** What CourseMapSettingActivity sends for the front and back nine with tee 1. */
    private Intent mapIntent() {
        // Front nine is course 1 and back nine course 2, with tee 1, matching the 371 yd shown for
        // tee 1.
        return new Intent(app, CourseMapActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("menuKeyType", 0).putExtra("PARAM_TEE_NO", 1)
                .putExtra("PARAM_FRONT_COURSE_INFO", new SelectedCourseInfo(1, "1"))
                .putExtra("PARAM_BACK_COURSE_INFO", new SelectedCourseInfo(2, "2"))
                .putExtra("SCORE_BANK_GC_ID_EXTRA", GC_ID).putExtra("SCORE_BANK_GC_IDX_EXTRA", 1)
                .putExtra("PARAM_USE_COURSE_MAP", true)
                .putExtra("PARAM_RESET_RESUME_INFO_PATTERN", ResetMapResumeInfo.ResetPattern.All);
    }

    /** The device's GPS reports a fix. */
    private void locate(double lat, double lon) {
        // Both the location switch and the GPS provider must be on for the fix to be delivered.
        ShadowLocationManager lm = shadowOf(app.getSystemService(LocationManager.class));
        lm.setLocationEnabled(true);
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        // A 4 m accuracy with the current wall and elapsed times makes the fix recent and precise.
        l.setAccuracy(4);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        lm.simulateLocation(l);
        // Delivery to listeners runs on the main looper, so it is drained here.
        idle();
    }

    /**
     * Only fragments whose view has been created count, so a dialog fragment not yet shown gives
     * null.
     */
    public static <T extends Fragment> T shown(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    /**
     * Depth first: the view itself if it has a click listener, else the first such descendant, or
     * null.
     */
    public static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            if (c != null) return c;
        }
        return null;
    }

    /**
     * Searching from the decor view also reaches views inside the window's fragments.
     */
    public static String shownText(Activity a, int id) {
        return shownText(a.getWindow().getDecorView(), id);
    }

    public static String shownText(View root, int id) {
        TextView v = root.findViewById(id);
        // A missing view gives an empty string, so the polling conditions can read it before the
        // view exists.
        return v == null ? "" : v.getText().toString();
    }

    /**
     * Joins every text in the tree depth first, each followed by a space, for a contains check on
     * a row.
     */
    private static String text(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /**
     * Searches subfolders too; listFiles gives null when the folder cannot be read, which counts
     * as not found.
     */
    private static boolean filesContaining(File dir, String text) {
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) {
            try {
                // A file that cannot be read is skipped, and the search goes on with the next one.
                if (f.isDirectory() ? filesContaining(f, text) : new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).contains(text)) return true;
            } catch (IOException e) {
                // a file being written
            }
        }
        return false;
    }
}
