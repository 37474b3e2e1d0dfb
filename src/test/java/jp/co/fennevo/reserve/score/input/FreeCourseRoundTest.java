package jp.co.fennevo.reserve.score.input;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree;
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava;
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.*;
import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity;
import jp.co.fennevo.reserve.score.repository.SyncWebService;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.testing.AppTest;

/** A round on a course that is not in the master ("free" course), with one fellow. */
public class FreeCourseRoundTest extends AppTest {

    private static void type(Activity a, int field, String text) {
        ((EditText) a.findViewById(field)).setText(text);
    }

    @Test
    public void freeRoundWithAFellowIsEnteredStoredAndPosted() throws Exception {
        Screens.signIn("suzuki");
        // free rounds are numbered by the app's store; this phone has kept six before
        app.getSharedPreferences("GDO.SCOREAPPS.prefs", Context.MODE_PRIVATE).edit().putInt("SCORE_BANK_FREE_SCORE_NO", 7).commit();
        Activity menu = Screens.courseMenu();
        menu.findViewById(R.id.buttonInput1Free).performClick();

        // the course typed in: name, one nine, tee, green, and a fellow
        Activity free = Screens.next(menu, Input2FreeActivity.class);
        Screens.frames();
        type(free, R.id.editTextGolfCourseName, "河川敷ゴルフ場");
        type(free, R.id.editText9HoleFront, "OUT");
        type(free, R.id.editTextTee, "白");
        type(free, R.id.editTextGreen, "A");
        type(free, R.id.editTextMember1, "佐藤");
        free.findViewById(R.id.buttonInput2RoundStart).performClick();

        // the pars as offered (4 each), then the fellow tees off first
        Activity detail = Screens.next(free, Input2FreeDetailActivity.class);
        Screens.frames();
        detail.findViewById(R.id.buttonInput2RoundStart).performClick();
        Activity first = Screens.next(detail, Input2Select1stPlayerActivity.class);
        first.findViewById(R.id.buttonInput2Select1stPlayer1).performClick();
        first.findViewById(R.id.buttonDone).performClick();

        // 9 holes: 5 for the user, 6 for the fellow; save; the summary's sync posts it (GS/postScoreFree)
        Activity input3 = Screens.next(first, Input3Activity.class);
        String scoreNo = Screens.playHoles(input3, 9, R.id.buttonInputNumber5, R.id.buttonInputNumber6);
        assertEquals("7", scoreNo);
        assertEquals(8, new AppSharedPreferences().getSCORE_BANK_FREE_SCORE_NO());
        Activity summary = Screens.saveAndSync(input3);
        // the summary names the user as play info did (a free round keeps no user name of its own)
        assertEquals("鈴木 花子", ((TextView) summary.findViewById(R.id.tvMyselfInput4summary)).getText().toString());
        AbstractScoreBankFree bank = ScoreBankFreeModel.getScoreBankFree(scoreNo, 4);
        assertEquals("stored in ScoreBankFree", "河川敷ゴルフ場", bank.gc_name);
        assertEquals("佐藤", bank.member1);
        assertNull("its temp copy is gone", ScoreBankFreeModel.getScoreBankFree(scoreNo, 5));
        assertEquals(3, bank.modify_flag);
        // the stand-in knows it by the id it gave
        assertTrue(bank.score_no_server > 0);
        assertEquals(1, SyncScoreModelJava.getInstance().getSyncScoreDateTimeHandler(SyncWebService.getInstance()
                .getScoreBankFreeXmlResult(app, bank.score_no_server, bank.round_date_sync, LoginSession.getInstance().getUserId())).getTotal());
    }

    @Test
    public void theHoleDetailsKeepTheirTwoNinesWhenTheScreenTurns() throws Exception {
        Activity menu = Screens.courseMenu();
        menu.findViewById(R.id.buttonInput1Free).performClick();
        Activity free = Screens.next(menu, Input2FreeActivity.class);
        Screens.frames();
        type(free, R.id.editTextGolfCourseName, "河川敷ゴルフ場");
        type(free, R.id.editText9HoleFront, "OUT");
        type(free, R.id.editText9HoleBack, "IN");
        type(free, R.id.editTextTee, "白");
        type(free, R.id.editTextGreen, "A");
        free.findViewById(R.id.buttonInput2RoundStart).performClick();

        ActivityController<Input2FreeDetailActivity> detail =
                Robolectric.buildActivity(Input2FreeDetailActivity.class, Screens.started(free)).setup();
        Screens.frames();
        detail.recreate();
        Screens.frames();
        assertEquals(View.VISIBLE, detail.get().findViewById(R.id.backSection).getVisibility());
        assertEquals("no third nine", View.GONE, detail.get().findViewById(R.id.addSection).getVisibility());
    }
}
