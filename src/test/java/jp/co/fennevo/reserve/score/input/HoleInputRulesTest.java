/*
 * Drives the hole-by-hole score screen of a 9-hole round with putts by pressing pad keys and
 * swiping the pager, then reads the cells of the page in view to see what each input left. The
 * test sets the shared input3 and pager fields once the round starts, and key and cell both rely
 * on them, so neither helper may run before that. The checks go from the number pad on holes 1 and
 * 2, to an early finish, then to the +/- keys on hole 3.
 */
package jp.co.fennevo.reserve.score.input;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Activity;
import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.testing.AppTest;

/** The rules of the hole-by-hole input (Input3): what the pad takes, putts against strokes, the finish. */
public class HoleInputRulesTest extends AppTest {

    /**
     * Assigned once Input3 has started; key() finds its buttons here.
     */
    private Input3Activity input3;
    /**
     * The holes of the round, one page each; cell() reads the page of its current item.
     */
    private ViewPager pager;

    /**
     * Clicks a view of Input3, then lets 300 ms of main-looper time pass so the click's effects
     * show before the next assertion.
     */
    private void key(int id) {
        input3.findViewById(id).performClick();
        Screens.frames();
    }

    /**
     * Pages carry their position as tag, so this reads the page in view; a page not yet built
     * gives null here and the lookup fails.
     */
    private String cell(int id) {
        View page = pager.findViewWithTag(pager.getCurrentItem());
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void strokesAndPuttsStayWithinTheirLimitsAndTheRoundFinishesOnlyWhenComplete() throws Exception {
        // びわ湖 has one nine: a 9-hole round with putts
        Input2Activity play = Screens.playInfo(10004);
        // Choosing the first nine waits until the three tees load; the checkbox then keeps putts,
        // which the putt cells below need.
        Screens.frontNine(play);
        ((CompoundButton) play.findViewById(R.id.checkBoxDataPatting)).setChecked(true);
        play.findViewById(R.id.buttonInput2RoundStart).performClick();
        input3 = Screens.next(play, Input3Activity.class);
        pager = input3.findViewById(R.id.viewpagerInput3);
        // The adapter is set only once the holes have loaded.
        Screens.waitFor("the holes", () -> pager.getAdapter() != null);
        assertEquals(9, pager.getAdapter().getCount());

        // hole 1: 0 strokes is not taken; "10" waits for its second digit: 1- then 2 → 12; 0 putts is taken
        key(R.id.buttonInputNumber0);
        // The empty string shows the 0 key was not taken as strokes.
        assertEquals("", cell(R.id.textViewCurrentScore0));
        key(R.id.buttonInputNumber10);
        // The 10 key shows "1-" as a pending tens digit.
        assertEquals("1-", cell(R.id.textViewCurrentScore0));
        key(R.id.buttonInputNumber2);
        key(R.id.buttonInputNumber0);
        // The 2 completes 12 (10 + 2), and the following 0 goes to the putts cell.
        assertEquals("12", cell(R.id.textViewCurrentScore0));
        assertEquals("0", cell(R.id.textViewCurrentPat0));

        // hole 2: 4 putts on 3 strokes is refused when the hole is left; corrected to 2 putts
        pager.setCurrentItem(1);
        Screens.frames();
        key(R.id.buttonInputNumber3);
        key(R.id.buttonInputNumber4);
        pager.setCurrentItem(2);
        Screens.frames();
        // Leaving hole 2 with 4 putts over 3 strokes shows a dialog tagged "error" whose view
        // holds the putt-error title.
        DialogFragment puttError = Screens.dialog(input3, "error");
        assertNotNull(Screens.find(puttError.requireView(), input3.getString(R.string.sc_input_3_putt_error_dialog_title)));
        puttError.dismissNow();
        pager.setCurrentItem(1);
        Screens.frames();
        // Back on hole 2, tapping its putt cell (page tag 1) puts the pad on putts, so 2 replaces
        // 4.
        pager.findViewWithTag(1).findViewById(R.id.textViewCurrentPat0).performClick();
        key(R.id.buttonInputNumber2);
        assertEquals("2", cell(R.id.textViewCurrentPat0));
        // the totals so far: 15 strokes, 2 putts
        assertEquals("15", cell(R.id.textViewTotalScore0));
        assertEquals("2", cell(R.id.textViewTotalPat0));

        // finishing with holes 3 to 9 empty is refused
        ((TabLayout) input3.findViewById(R.id.scoreTab)).getTabAt(8).getCustomView().findViewById(R.id.roundFinish).performClick();
        Screens.waitFor("the missing holes warning", () -> Screens.dialog(input3, "hole_not_input_warning_dialog") != null);
        assertNull(shadowOf(input3).getNextStartedActivity());
        Screens.dialog(input3, "hole_not_input_warning_dialog").dismissNow();

        // the +/- keys (hole 3, par 3): the first + gives par, strokes stay within 1..19, putts start at 2 and stay within the strokes
        input3.findViewById(R.id.buttonChangeInputMethod).performClick();
        // The toggle turns the stored input method away from the number pad.
        assertFalse(new AppSharedPreferences().getCURRENT_INPUT_METHOD_IS_NUMBER());
        pager.setCurrentItem(2);
        Screens.frames();
        View hole3 = pager.findViewWithTag(2);
        hole3.findViewById(R.id.input_user_score_plus_btn).performClick();
        assertEquals("3", cell(R.id.textViewCurrentScore0));
        for (int i = 0; i < 20; i++) hole3.findViewById(R.id.input_user_score_plus_btn).performClick();
        // 3 plus 20 taps stops at 19.
        assertEquals("19", cell(R.id.textViewCurrentScore0));
        for (int i = 0; i < 20; i++) hole3.findViewById(R.id.input_user_score_minus_btn).performClick();
        // 20 minus taps stop at 1.
        assertEquals("1", cell(R.id.textViewCurrentScore0));
        hole3.findViewById(R.id.input_user_score_plus_btn).performClick();
        hole3.findViewById(R.id.input_user_pat_plus_btn).performClick();
        // With strokes now 2 (1 + 1), the first putt + gives 2, and the next stays at 2 because
        // putts may not pass strokes.
        assertEquals("2", cell(R.id.textViewCurrentPat0));
        hole3.findViewById(R.id.input_user_pat_plus_btn).performClick();
        assertEquals("2", cell(R.id.textViewCurrentPat0));
        for (int i = 0; i < 3; i++) hole3.findViewById(R.id.input_user_pat_minus_btn).performClick();
        // Three minus taps from 2 stop at 0.
        assertEquals("0", cell(R.id.textViewCurrentPat0));
    }
}
