package jp.co.fennevo.reserve.score.input;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.analysis.Rounds;
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel;
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Activity;
import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity;
import jp.co.fennevo.reserve.score.testing.AppTest;

/** The rules of the play info (Input2): what must be chosen before a round starts, the added nine, duplicates. */
public class PlayInfoRulesTest extends AppTest {

    private static final ZoneId TOKYO = ZoneId.of("Asia/Tokyo");

    /** Taps start; returns the tag of the dialog that stopped it, or null when the round started. */
    private static String start(Activity play, String... tags) throws InterruptedException {
        play.findViewById(R.id.buttonInput2RoundStart).performClick();
        Screens.frames();
        for (String tag : tags) {
            if (Screens.dialog(play, tag) != null) {
                Screens.dialog(play, tag).dismissNow();
                return tag;
            }
        }
        return null;
    }

    @Test
    public void aRoundStartsOnlyWithFrontTeeGreenAndCleanNamesAndMayAddANine() throws Exception {
        // 富士見高原 has three nines (東, 中, 西): front, back and an added nine
        Input2Activity play = Screens.playInfo(10002);
        Spinner front = play.findViewById(R.id.button9HoleFrontChange), back = play.findViewById(R.id.button9HoleBackChange),
                added = play.findViewById(R.id.button9HoleAdded), tee = play.findViewById(R.id.buttonInput2TeeChange),
                green = play.findViewById(R.id.buttonInput2GreenChange);
        String[] all = {"missing_field_front_hole_dialog", "missing_field_tee_dialog", "missing_field_green_dialog",
                "hole_sub_error_dialog", "syntax_invalid_error_dialog"};

        // nothing chosen yet: the front nine is asked for; back, tee and the added nine are locked
        assertEquals("missing_field_front_hole_dialog", start(play, all));
        assertFalse(back.isEnabled() || tee.isEnabled() || added.isEnabled());

        // the front chosen: the tees load; with no back nine ("なし") the added nine stays locked; no green → asked for
        front.setSelection(0);
        Screens.waitFor("the tees", () -> tee.getCount() == 3);
        assertEquals("なし", back.getSelectedItem());
        assertFalse(added.isEnabled());
        green.setSelection(green.getCount() - 1);
        assertEquals("missing_field_green_dialog", start(play, all));
        green.setSelection(0);

        // a back nine (中) unlocks the added nine
        back.setSelection(1);
        Screens.frames();
        assertTrue(added.isEnabled());

        // a fellow's name must not hold a comma (the user's own may)
        ((EditText) play.findViewById(R.id.editTextMember0)).setText("山田,太郎");
        ((EditText) play.findViewById(R.id.editTextMember1)).setText("佐藤,次郎");
        assertEquals("syntax_invalid_error_dialog", start(play, all));
        ((EditText) play.findViewById(R.id.editTextMember1)).setText("");

        // the added nine (西) makes a 27-hole round: its own rows are written with the round
        added.setSelection(2);
        Screens.frames();
        assertNull(start(play, all));
        Screens.waitFor("Input3", () -> shadowOf(play).peekNextStartedActivity() != null);
        Intent toInput3 = shadowOf(play).getNextStartedActivity();
        assertEquals(Input3Activity.class.getName(), toInput3.getComponent().getClassName());
        String localId = toInput3.getStringExtra("localIdOrScoreNo");
        assertNotNull(AbstractScoreBankModel.getScoreBank(localId, 1));
        assertNotNull("the added nine", AbstractScoreBankModel.getScoreBank(localId, 3));
    }

    @Test
    public void aSecondRoundOnTheSameCourseAndDayIsRefused() throws Exception {
        // a round kept today on さくらヒルズ
        long today = LocalDate.now(TOKYO).atStartOfDay(TOKYO).toInstant().toEpochMilli();
        Rounds.INSTANCE.save(Rounds.SAKURA, today, Rounds.INSTANCE.getPARS(), null, null, false);
        while (shadowOf(app).getNextStartedActivity() != null) { } // the summary that saving opened
        Input2Activity play = Screens.playInfo(Rounds.SAKURA);
        Screens.frontNine(play);
        play.findViewById(R.id.buttonInput2RoundStart).performClick();
        Screens.waitFor("the duplicate notice", () -> Screens.dialog(play, "create_duplicate_score_dialog") != null);
        assertNull(shadowOf(play).getNextStartedActivity());
    }
}
