/*
 * Drives the graph base line screen under Robolectric and checks what choosing a target score
 * leaves behind. The test picks "target score" instead of the average, opens the picker from the
 * current target "100", scrolls to and taps the row showing "85", then checks four things: the
 * picker has closed, the preferences hold 85 and the Target type, the screen shows "85", and
 * finishing returns result code 1001 with HOME_BAR_SCALE_UPDATE set. Between steps, frames
 * advances the main looper so posted work and layout run. withText searches a view tree for a
 * TextView with exactly the given text.
 */
package jp.co.fennevo.reserve.score.menu;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.view.home.HomeFragment;
import jp.co.fennevo.reserve.score.presentation.view.menu.GraphBaseLineActivity;
import jp.co.fennevo.reserve.score.presentation.view.menu.SelectTargetScoreDialogFragment;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.testing.AppTest;
import jp.co.fennevo.reserve.score.viewmodel.menu.GraphBaseLineViewModel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The home graph's base line, set to a target score chosen in SelectTargetScoreDialogFragment. */
public class GraphBaseLineTest extends AppTest {

    @Test
    public void choosingATargetScoreStoresItForTheHomeGraphAndTellsHome() {
        // HomeFragment opens the screen with a plain intent, for a result
        GraphBaseLineActivity screen = Robolectric.buildActivity(GraphBaseLineActivity.class,
                new Intent(app, GraphBaseLineActivity.class)).setup().get();
        AppSharedPreferences prefs = new AppSharedPreferences();
        // Before any choice the stored type is Average. The preferences are read through a fresh
        // AppSharedPreferences, which sees what the screen wrote.
        assertEquals(GraphBaseLineViewModel.BaseLineType.Average.ordinal(), prefs.getDISPLAY_GRAPH_BASE_LINE_TYPE());

        screen.findViewById(R.id.btnGoalScore).performClick();            // "target score" instead of the average
        idle();
        withText(screen.getWindow().getDecorView(), "100").performClick();  // the current target opens the picker
        frames();
        SelectTargetScoreDialogFragment picker = (SelectTargetScoreDialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag(SelectTargetScoreDialogFragment.Companion.getTAG());
        assertNotNull(picker);
        RecyclerView scores = picker.binding.recyclerTargetScore;
        // Scrolling first makes the row at adapter position 84 bound and attached; without it,
        // findViewHolderForAdapterPosition would return null for an off-screen row.
        scores.scrollToPosition(84);
        frames();
        View row85 = scores.findViewHolderForAdapterPosition(84).itemView;
        assertNotNull(withText(row85, "85"));
        row85.performClick();
        frames();

        // Looked up by the same tag as above; null means the fragment was removed after the row
        // was tapped.
        assertNull("the picker closes", screen.getSupportFragmentManager().findFragmentByTag(SelectTargetScoreDialogFragment.Companion.getTAG()));
        assertEquals(85, prefs.getGRAPH_BASE_LINE_TARGET_SCORE());
        assertEquals(GraphBaseLineViewModel.BaseLineType.Target.ordinal(), prefs.getDISPLAY_GRAPH_BASE_LINE_TYPE());
        assertNotNull(withText(screen.getWindow().getDecorView(), "85"));

        screen.finish();                                                    // the header's back arrow (vm.onToolbarBack)
        // The result code and intent are read from the activity's shadow, which records what
        // setResult stored before finish.
        assertEquals(1001, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra(HomeFragment.HOME_BAR_SCALE_UPDATE, false));
    }

    /** Lets the looper run a few frames, so dialogs and lists lay out. */
    private static void frames() {
        // Advances the paused main looper's clock by 100 ms, running every task posted with a
        // delay up to then, not just the ones already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Depth-first, the view itself before its children in child order; returns the first match or
     * null. contentEquals compares characters only, so styled text still matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
