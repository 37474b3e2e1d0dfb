/*
 * Plays an 18-hole round on course 10001 from the area search through play info, hole entry, save
 * and sync, then downloads the posted round through the sync web service and sums its strokes and
 * putts. It also checks the course-map button on a hole that breaks the putt rule, the nearby
 * search with a simulated GPS fix, and the played-courses history. Both search paths end in
 * assertPlayInfoFor10001, which checks the Intent that opens play info.
 */
package jp.co.fennevo.reserve.score.input;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLocationManager;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.api.SyncScoreDetail;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment;
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.*;
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Activity;
import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity;
import jp.co.fennevo.reserve.score.repository.SyncWebService;
import jp.co.fennevo.reserve.score.repository.xmlparser.sync.SyncScoreDownHandler;
import jp.co.fennevo.reserve.score.testing.AppTest;

/** A round on a course of the master, from the course search to the summary and the server; the other searches. */
public class RegisteredCourseRoundTest extends AppTest {

    @Test
    public void roundOnAChibaCourseIsEnteredHoleByHoleStoredAndPosted() throws Exception {
        // Signing in comes first because the summary's sync button is used only when signed in.
        Screens.signIn("yamada");
        // search by area → 関東・甲信越 → 千葉県 → the course
        Activity menu = Screens.courseMenu();
        menu.findViewById(R.id.buttonInput1SearchByName).performClick();
        Activity regions = Screens.next(menu, Input1SearchGolfCourseActivity.class);
        Screens.tapText(regions.findViewById(R.id.input1SearchByNameRv), "関東・甲信越");
        Activity areas = Screens.next(regions, Input1SelectAreaGolfCourseActivity.class);
        Screens.tapText(areas.findViewById(R.id.input1_select_area_rv), "千葉県");
        Activity result = Screens.next(areas, Input1SearchResultGolfCourseActivity.class);
        Screens.tapText(result.findViewById(R.id.list_view), "さくらヒルズカントリークラブ");

        // play info: OUT then IN (the back follows the front), regular tee, A green, putts kept, no course map
        Input2Activity play = Screens.next(result, Input2Activity.class);
        // The front spinner must hold its three nines before Screens.frontNine picks the first.
        Screens.waitFor("the nines", () -> ((Spinner) play.findViewById(R.id.button9HoleFrontChange)).getCount() == 3);
        Screens.frontNine(play);
        // Once the tees load, the regular tee is the one selected.
        assertEquals("レギュラー", ((Spinner) play.findViewById(R.id.buttonInput2TeeChange)).getSelectedItem());
        ((CompoundButton) play.findViewById(R.id.checkBoxDataPatting)).setChecked(true);
        CompoundButton useMap = play.findViewById(R.id.checkBoxUseMap);
        assertTrue("the course has a map: offered by default", useMap.isChecked());
        useMap.setChecked(false);
        play.findViewById(R.id.buttonInput2RoundStart).performClick();

        // 18 holes: 5 strokes, 2 putts each; save; the summary's sync posts the round
        Activity input3 = Screens.next(play, Input3Activity.class);
        // Key 5 then key 2 on each of 18 holes; the local id comes from the Intent the finish
        // button starts.
        String localId = Screens.playHoles(input3, 18, R.id.buttonInputNumber5, R.id.buttonInputNumber2);
        Screens.saveAndSync(input3);
        // Index 0 holds the stored round; index 1, its temporary copy, must be gone after saving.
        AbstractScoreBank bank = AbstractScoreBankModel.getScoreBank(localId, 0);
        assertEquals("stored in ScoreBank", 10001, bank.gc_id);
        assertNull("its temp copy is gone", AbstractScoreBankModel.getScoreBank(localId, 1));
        // The score_id is passed to the download request below, so it must be set.
        assertTrue(bank.score_id > 0);
        // GS/postScore stored it at the stand-in: GS/getScore reads back 90 strokes and 36 putts
        SyncScoreDownHandler down = SyncScoreModelJava.getInstance().getScoreBankDownHandler(SyncWebService.getInstance()
                .getScoreBankXmlResult(app, 10001, 1, bank.round_date, LoginSession.getInstance().getUserId(), bank.score_id, 0, 0));
        // Summed over front and back: 18 × 5 = 90 strokes and 18 × 2 = 36 putts.
        int strokes = 0, putts = 0;
        for (SyncScoreDetail d : down.getFrontScore()) { strokes += d.score; putts += d.pat; }
        for (SyncScoreDetail d : down.getBackScore()) { strokes += d.score; putts += d.pat; }
        assertEquals(90, strokes);
        assertEquals(36, putts);

        // the next round starts from the courses already played
        menu.findViewById(R.id.buttonInput1SearchHistory).performClick();
        Activity played = Screens.next(menu, Input1SearchPlayedGolfCourseActivity.class);
        Screens.tapText(played.findViewById(R.id.input1_search_played_golf_course_rv), "さくらヒルズカントリークラブ");
        assertPlayInfoFor10001(Screens.started(played));
    }

    @Test
    public void theCourseMapButtonOnAHoleWithTooManyPuttsTellsSoWithoutLeavingASpinner() throws Exception {
        // playInfo also unchecks the course map.
        Input2Activity play = Screens.playInfo(10001);
        Screens.frontNine(play);
        ((CompoundButton) play.findViewById(R.id.checkBoxDataPatting)).setChecked(true);
        play.findViewById(R.id.buttonInput2RoundStart).performClick();
        Input3Activity input3 = Screens.next(play, Input3Activity.class);
        ViewPager pager = input3.findViewById(R.id.viewpagerInput3);
        Screens.waitFor("the holes", () -> pager.getAdapter() != null);
        // 4 putts on 3 strokes: leaving the hole is refused
        input3.findViewById(R.id.buttonInputNumber3).performClick();
        input3.findViewById(R.id.buttonInputNumber4).performClick();
        pager.setCurrentItem(1);
        Screens.dialog(input3, "error").dismissNow();

        // the course map button tells the same, tap after tap, and leaves nothing behind
        for (int tap = 0; tap < 2; tap++) {
            input3.findViewById(R.id.gpsnavi).performClick();
            DialogFragment error = Screens.dialog(input3, "error");
            assertNotNull(error);
            error.dismissNow();
        }
        // After both taps no loading dialog may remain under its tag.
        assertNull("no spinner left", Screens.dialog(input3, LoadingDialogFragment.Companion.getTag()));
    }

    @Test
    public void nearbySearchListsTheCoursesAroundTheDeviceNearestFirst() throws Exception {
        Activity menu = Screens.courseMenu();
        // Location and the GPS provider are turned on before the tap, so the nearby search can ask
        // for a fix.
        ShadowLocationManager gps = shadowOf(app.getSystemService(LocationManager.class));
        gps.setLocationEnabled(true);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        menu.findViewById(R.id.buttonInput1NearBy).performClick();
        // Android asks for the location permission; the person allows
        String[] asked = shadowOf(menu).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        shadowOf(app).grantPermissions(asked);
        menu.onRequestPermissionsResult(shadowOf(menu).getLastRequestedPermission().requestCode, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        Activity nearby = Screens.next(menu, Input1SearchGolfCourseNearByActivity.class);

        // the fix arrives on the east edge of 千葉 (35.45, 140.25): さくらヒルズ lies 6.3 km away, no other course within 20 km
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.45);
        here.setLongitude(140.25);
        here.setTime(System.currentTimeMillis());
        // The simulated fix is delivered to the nearby screen, which then fills its list.
        gps.simulateLocation(here);
        RecyclerView list = nearby.findViewById(R.id.input1_search_near_by_rv);
        Screens.waitFor("the courses nearby", () -> list.getAdapter() != null);
        // Only one course is listed; its label carries the distance in km.
        assertEquals(1, list.getAdapter().getItemCount());
        Screens.tapText(list, "(6.3km) さくらヒルズカントリークラブ");
        assertPlayInfoFor10001(Screens.started(nearby));
    }

    /**
     * Both extras default to 0, so an Intent that lacks either one fails the check.
     */
    private static void assertPlayInfoFor10001(Intent toPlayInfo) {
        assertEquals(Input2Activity.class.getName(), toPlayInfo.getComponent().getClassName());
        assertEquals(10001, toPlayInfo.getIntExtra("SCORE_BANK_GC_ID_EXTRA", 0));
        assertEquals(1, toPlayInfo.getIntExtra("SCORE_BANK_GC_IDX_EXTRA", 0));
    }
}
