/*
 * Runs the course search results screen against the bundled course master, once by area code and
 * once by keyword. A tapped result is followed into the play-info screen, which is checked for its
 * nines, greens and tees. The test then checks the pars, yards and rating that GolfCourseModel
 * returns for the chosen nine. A second test checks GolfCourseInout's half labels and position
 * lookup on hand-built rows. The helpers read the names a RecyclerView has bound and a spinner's
 * adapter items, and wait with AppTest's until and idle because the data arrives asynchronously.
 */
package jp.co.fennevo.reserve.score.database;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.dto.GCHole;
import jp.co.fennevo.reserve.score.entity.dto.GolfCourseInout;
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.Input1SearchResultGolfCourseActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Activity;
import jp.co.fennevo.reserve.score.repository.GolfCourseModel;
import jp.co.fennevo.reserve.score.testing.AppTest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The course master ScoreApp.db: course search by area and by name, and the play-info screen's course data. */
public class CourseMasterTest extends AppTest {

    /**
     * The extras copy what the search screens put in their intents. The screens read region, area,
     * keyword and flags from them.
     */
    @Test
    public void aCourseFoundByAreaOrNameOpensPlayInfoWithItsNinesGreensTeesAndHoles() throws Exception {
        // Input1SelectAreaGolfCourseActivity's row for Chiba (JIS 12)
        Input1SearchResultGolfCourseActivity byArea = Robolectric.buildActivity(Input1SearchResultGolfCourseActivity.class,
                new Intent(app, Input1SearchResultGolfCourseActivity.class).putExtra("EXTRA_REGION_NAME", "関東・甲信越")
                        .putExtra("START_FROM_COMPE", false).putExtra("EXTRA_AREA_CODE", "12").putExtra("EXTRA_AREA_NAME", "千葉県")
                        .putExtra("EXTRA_IS_FOREIGN", false).putExtra("PARAM_FROM_COURSE_MAP", false)).setup().get();
        // The area search for code 12 is expected to yield exactly one course.
        assertEquals(Arrays.asList("さくらヒルズカントリークラブ"), courseRows(byArea));

        // the keyword search of Input1SearchGolfCourseActivity: in the name or the kana (富士見高原ゴルフ倶楽部), by kana
        Input1SearchResultGolfCourseActivity byName = Robolectric.buildActivity(Input1SearchResultGolfCourseActivity.class,
                new Intent(app, Input1SearchResultGolfCourseActivity.class).putExtra("EXTRA_KEYWORD", "クラブ")
                        .putExtra("START_FROM_COMPE", false).putExtra("PARAM_FROM_COURSE_MAP", false)).setup().get();
        // The keyword results come back in this order: three names contain クラブ, and the fourth is
        // matched by its kana.
        assertEquals(Arrays.asList("阿蘇グリーンヒルカントリークラブ", "北の杜ゴルフクラブ", "さくらヒルズカントリークラブ", "富士見高原ゴルフ倶楽部"),
                courseRows(byName));
        // rowOf searches only the list's attached child views, so this row has to be bound when it
        // is called.
        rowOf(byName, "富士見高原ゴルフ倶楽部").performClick();
        // Robolectric records the started intent without launching it, so the test builds
        // Input2Activity from that intent itself.
        Intent playInfo = shadowOf(byName).getNextStartedActivity();
        assertEquals(Input2Activity.class.getName(), playInfo.getComponent().getClassName());

        Input2Activity input2 = Robolectric.buildActivity(Input2Activity.class, playInfo).setup().get();
        Spinner front = input2.findViewById(R.id.button9HoleFrontChange);
        // The adapter fills asynchronously. Waiting for more than one item lets the next assertion
        // see the whole list.
        until(() -> front.getAdapter() != null && front.getAdapter().getCount() > 1);
        // The three nines come first, with the select prompt string as the last entry.
        assertEquals(Arrays.asList("東コース OUT", "中コース IN", "西コース OUT", input2.getString(R.string.sc_input_2_select_promt)), items(front));
        assertEquals("ベントグリーン", items(input2.findViewById(R.id.buttonInput2GreenChange)).get(0));
        // Position 2 is 西コース OUT in the list just checked. Selecting it reloads the tee spinner,
        // which is why the test waits for レディース.
        front.setSelection(2);                                   // 西コース: its tees load
        Spinner tee = input2.findViewById(R.id.buttonInput2TeeChange);
        until(() -> items(tee).contains("レディース"));
        assertEquals(Arrays.asList("バック", "レギュラー", "レディース"), items(tee));

        // what the round is built from once play starts: the 西コース's holes and the regular tee's yards
        int dbType = GolfCourseModel.getGCType(app, 10002, 1);
        // The same course id and database type go into every query below, so they all read the
        // same nine.
        List<Integer> pars = new ArrayList<>();
        for (GCHole hole : GolfCourseModel.getAvailableGcHoleList(app, 10002, 3, "1", dbType)) pars.add(hole.par_no);
        // Worked example: 5+4+3+4+4+4+3+4+5 is a par of 36 over the nine holes.
        assertEquals(Arrays.asList(5, 4, 3, 4, 4, 4, 3, 4, 5), pars);
        // getTotalYard sums the per-hole yard list fetched for tee 2 to 3214.
        assertEquals(3214, GolfCourseModel.getTotalYard(GolfCourseModel.getYardList(app, 3, 10002, "1", 2, dbType)));
        // The JGA rating comes back as text, so it is compared as the string "71.5".
        assertEquals("71.5", GolfCourseModel.getCourseRate(app, 10002, 3, 2, 3, "1", 2, "2").getRateJGA());
    }

    /** GolfCourseInout's rules behind the course spinners and score cards. */
    @Test
    public void courseNamesGetTheirHalfLabelOnceAndPositionsMatchCourseAndHalf() {
        // These are four rows for courses 1 to 4. Halves 1 and 2 alternate. The names are a plain
        // course name, a bare "IN", a lowercase name already ending in its half, and null.
        List<GolfCourseInout> list = Arrays.asList(inout(1, "1", "東コース"), inout(2, "2", "IN"), inout(3, "1", "out course"), inout(4, "2", null));
        List<String> names = new ArrayList<>();
        for (GolfCourseInout inout : list) names.add(GolfCourseInout.getHoleName(inout, app));
        // Worked example: "東コース" gains " OUT". "IN" and "out course" already carry their half (the
        // second in lower case) and stay unchanged. A null name gives just "IN".
        assertEquals(Arrays.asList("東コース OUT", "IN", "out course", "IN"), names);
        // inout_type "3" gets no half label, so the name passes through unchanged.
        assertEquals("9H", GolfCourseInout.getHoleName(inout(5, "3", "9H"), app));
        // A position matches on course id and half together, so course 2 half "2" is index 1.
        assertEquals(1, GolfCourseInout.getCoursePosition(list, 2, "2"));
        assertEquals(-1, GolfCourseInout.getCoursePosition(list, 2, "1"));   // same course, other half
        assertEquals(-1, GolfCourseInout.getCoursePosition(null, 1, "1"));
    }

    /**
     * Fills only course_id_no, inout_type and course_name; every other field keeps its default.
     */
    private static GolfCourseInout inout(int course, String half, String name) {
        GolfCourseInout inout = new GolfCourseInout();
        inout.course_id_no = course;
        inout.inout_type = half;
        inout.course_name = name;
        return inout;
    }

    /** The course names the result list shows, once the search (on an IO thread) has answered. */
    private static List<String> courseRows(Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.list_view);
        // The wait ends once the adapter exists and has at least one row, which shows the search
        // has answered.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to i and idling binds that row. This lets findViewHolderForAdapterPosition
            // return a holder even for rows that start off screen.
            list.scrollToPosition(i);
            idle();
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.searchContentText);
            // Rows without a name view, if any, are left out of the result.
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /**
     * Returns the first attached row whose name view shows course, and fails the test if there is
     * none.
     */
    private static View rowOf(Activity activity, String course) {
        RecyclerView list = activity.findViewById(R.id.list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.searchContentText);
            // contentEquals compares the String with the view's CharSequence text by content.
            if (name != null && course.contentEquals(name.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + course);
    }

    private static List<String> items(Spinner spinner) {
        List<String> result = new ArrayList<>();
        // The adapter is checked on every pass, so a spinner without an adapter yields an empty
        // list.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            // String.valueOf turns each item into its display text, and a null item into "null".
            result.add(String.valueOf(spinner.getAdapter().getItem(i)));
        }
        return result;
    }
}
