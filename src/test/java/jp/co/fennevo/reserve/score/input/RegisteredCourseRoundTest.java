package jp.co.fennevo.reserve.score.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.api.SyncScoreDetail;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava;
import jp.co.fennevo.reserve.score.coursemap.CourseMapTest;
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.Input1SearchGolfCourseActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.Input1SearchGolfCourseNearByActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.Input1SearchPlayedGolfCourseActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.Input1SearchResultGolfCourseActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.Input1SelectAreaGolfCourseActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.SelectCourseSearchTypeActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4Activity;
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Activity;
import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity;
import jp.co.fennevo.reserve.score.repository.SyncWebService;
import jp.co.fennevo.reserve.score.repository.xmlparser.sync.SyncScoreDownHandler;
import jp.co.fennevo.reserve.score.testing.AppTest;

/** Job 4: a round on a course of the master, from the course search to the summary and the server; the other searches. */
@Config(shadows = CourseMapTest.FusedLocationOnDevice.class) // the fused location provider, as T-F's course-map tests have it
public class RegisteredCourseRoundTest extends AppTest {

    @Test
    public void roundOnAChibaCourseIsEnteredHoleByHoleStoredAndPosted() throws Exception {
        Screens.signIn("yamada");
        // Home's score button (MainActivity.showScoreInput) → search by area → 関東・甲信越 → 千葉県 → the course
        Activity menu = Screens.start(SelectCourseSearchTypeActivity.class, new Intent(app, SelectCourseSearchTypeActivity.class)
                .putExtra("isFromCompe", false).putExtra("PARAM_FROM_HOME", true));
        menu.findViewById(R.id.buttonInput1SearchByName).performClick();
        Activity regions = Screens.next(menu, Input1SearchGolfCourseActivity.class);
        Screens.tapText(regions.findViewById(R.id.input1SearchByNameRv), "関東・甲信越");
        Activity areas = Screens.next(regions, Input1SelectAreaGolfCourseActivity.class);
        Screens.tapText(areas.findViewById(R.id.input1_select_area_rv), "千葉県");
        Activity result = Screens.next(areas, Input1SearchResultGolfCourseActivity.class);
        Screens.tapText(result.findViewById(R.id.list_view), "さくらヒルズカントリークラブ");

        // play info: OUT then IN (the back follows the front), regular tee, A green, putts kept, no course map
        Input2Activity play = Screens.next(result, Input2Activity.class);
        Spinner front = play.findViewById(R.id.button9HoleFrontChange), tee = play.findViewById(R.id.buttonInput2TeeChange);
        Screens.waitFor("the nines", () -> front.getCount() == 3);
        front.setSelection(0);
        Screens.waitFor("the tees", () -> tee.getCount() == 3);
        assertEquals("レギュラー", tee.getSelectedItem());
        ((CompoundButton) play.findViewById(R.id.checkBoxDataPatting)).setChecked(true);
        CompoundButton useMap = play.findViewById(R.id.checkBoxUseMap);
        assertTrue("the course has a map: offered by default", useMap.isChecked());
        useMap.setChecked(false);
        play.findViewById(R.id.buttonInput2RoundStart).performClick();
        Screens.waitFor("Input3", () -> shadowOf(play).peekNextStartedActivity() != null);

        // 18 holes on the number pad: 5 strokes, 2 putts each, swiping on; the last tab finishes the round
        Input3Activity input3 = Screens.next(play, Input3Activity.class);
        ViewPager pager = input3.findViewById(R.id.viewpagerInput3);
        Screens.waitFor("the holes", () -> pager.getAdapter() != null);
        assertEquals(18, pager.getAdapter().getCount());
        for (int hole = 0; hole < 18; hole++) {
            input3.findViewById(R.id.buttonInputNumber5).performClick();
            input3.findViewById(R.id.buttonInputNumber2).performClick();
            if (hole < 17) pager.setCurrentItem(hole + 1);
            Screens.frames();
        }
        ((TabLayout) input3.findViewById(R.id.scoreTab)).getTabAt(17).getCustomView().findViewById(R.id.roundFinish).performClick();
        Screens.waitFor("Input4", () -> shadowOf(input3).peekNextStartedActivity() != null);
        String localId = shadowOf(input3).peekNextStartedActivity().getStringExtra("localIdOrScoreNo");

        // finish: save → the summary; its sync button posts the round
        Activity finish = Screens.next(input3, Input4Activity.class);
        finish.findViewById(R.id.btnSaveScore).performClick();
        Screens.waitFor("the summary", () -> shadowOf(finish).peekNextStartedActivity() != null);
        Activity summary = Screens.next(finish, Input4SummaryActivity.class);
        Screens.waitFor("the sync button", () -> summary.findViewById(R.id.layoutInput4Sync).isShown());
        AbstractScoreBank bank = AbstractScoreBankModel.getScoreBank(localId, 0);
        assertNotNull("stored in ScoreBank", bank);
        assertNull("its temp copy is gone", AbstractScoreBankModel.getScoreBank(localId, 1));
        assertEquals(10001, bank.gc_id);
        summary.findViewById(R.id.layoutInput4Sync).performClick();
        Screens.positive(summary, "SyncOnceConfirm");
        Screens.waitFor("synced", () -> !summary.findViewById(R.id.layoutInput4Sync).isShown());

        // GS/postScore stored it at the stand-in: GS/getScore reads back 90 strokes and 36 putts
        bank = AbstractScoreBankModel.getScoreBank(localId, 0);
        assertTrue(bank.score_id > 0);
        SyncScoreDownHandler down = SyncScoreModelJava.getInstance().getScoreBankDownHandler(SyncWebService.getInstance()
                .getScoreBankXmlResult(app, 10001, 1, bank.round_date, LoginSession.getInstance().getUserId(), bank.score_id, 0, 0));
        int strokes = 0, putts = 0;
        for (SyncScoreDetail d : down.getFrontScore()) { strokes += d.score; putts += d.pat; }
        for (SyncScoreDetail d : down.getBackScore()) { strokes += d.score; putts += d.pat; }
        assertEquals(90, strokes);
        assertEquals(36, putts);

        // the next round starts from the courses already played
        menu.findViewById(R.id.buttonInput1SearchHistory).performClick();
        Screens.waitFor("the played courses", () -> shadowOf(menu).peekNextStartedActivity() != null);
        Activity played = Screens.next(menu, Input1SearchPlayedGolfCourseActivity.class);
        Screens.tapText(played.findViewById(R.id.input1_search_played_golf_course_rv), "さくらヒルズカントリークラブ");
        Screens.waitFor("Input2", () -> shadowOf(played).peekNextStartedActivity() != null);
        assertPlayInfoFor10001(shadowOf(played).getNextStartedActivity());
    }

    @Test
    public void nearbySearchListsTheCoursesAroundTheDeviceNearestFirst() throws Exception {
        Activity menu = Screens.start(SelectCourseSearchTypeActivity.class, new Intent(app, SelectCourseSearchTypeActivity.class)
                .putExtra("isFromCompe", false).putExtra("PARAM_FROM_HOME", true));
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

        // the fix arrives on the east edge of 千葉 (35.45, 140.25): さくらヒルズ lies 6 km away, no other course within 20 km
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.45);
        here.setLongitude(140.25);
        here.setTime(System.currentTimeMillis());
        gps.simulateLocation(here);
        RecyclerView list = nearby.findViewById(R.id.input1_search_near_by_rv);
        Screens.waitFor("the courses nearby", () -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        Screens.tapText(list, "(6.3km) さくらヒルズカントリークラブ");
        assertPlayInfoFor10001(shadowOf(nearby).getNextStartedActivity());
    }

    private static void assertPlayInfoFor10001(Intent toPlayInfo) {
        assertEquals(Input2Activity.class.getName(), toPlayInfo.getComponent().getClassName());
        assertEquals(10001, toPlayInfo.getIntExtra("SCORE_BANK_GC_ID_EXTRA", 0));
        assertEquals(1, toPlayInfo.getIntExtra("SCORE_BANK_GC_IDX_EXTRA", 0));
    }
}
