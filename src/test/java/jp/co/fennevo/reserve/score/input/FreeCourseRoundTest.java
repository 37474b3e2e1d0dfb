package jp.co.fennevo.reserve.score.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree;
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava;
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.SelectCourseSearchTypeActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4Activity;
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2FreeActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2FreeDetailActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Select1stPlayerActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity;
import jp.co.fennevo.reserve.score.repository.SyncWebService;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.testing.AppTest;

/** Job 5: a round on a course that is not in the master ("free" course), with one fellow. */
public class FreeCourseRoundTest extends AppTest {

    @Test
    public void freeRoundWithAFellowIsEnteredStoredAndPosted() throws Exception {
        Screens.signIn("suzuki");
        // free rounds are numbered by the app's store; this phone has kept six before
        app.getSharedPreferences("GDO.SCOREAPPS.prefs", Context.MODE_PRIVATE).edit().putInt("SCORE_BANK_FREE_SCORE_NO", 7).commit();
        Activity menu = Screens.start(SelectCourseSearchTypeActivity.class, new Intent(app, SelectCourseSearchTypeActivity.class)
                .putExtra("isFromCompe", false).putExtra("PARAM_FROM_HOME", true));
        menu.findViewById(R.id.buttonInput1Free).performClick();

        // the course typed in: name, one nine, tee, green, and a fellow
        Activity free = Screens.next(menu, Input2FreeActivity.class);
        Screens.frames();
        ((EditText) free.findViewById(R.id.editTextGolfCourseName)).setText("河川敷ゴルフ場");
        ((EditText) free.findViewById(R.id.editText9HoleFront)).setText("OUT");
        ((EditText) free.findViewById(R.id.editTextTee)).setText("白");
        ((EditText) free.findViewById(R.id.editTextGreen)).setText("A");
        ((EditText) free.findViewById(R.id.editTextMember1)).setText("佐藤");
        free.findViewById(R.id.buttonInput2RoundStart).performClick();
        Screens.waitFor("the holes' pars", () -> shadowOf(free).peekNextStartedActivity() != null);

        // the pars as offered (4 each), then the fellow tees off first
        Activity detail = Screens.next(free, Input2FreeDetailActivity.class);
        Screens.frames();
        detail.findViewById(R.id.buttonInput2RoundStart).performClick();
        Screens.waitFor("the first player", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity first = Screens.next(detail, Input2Select1stPlayerActivity.class);
        first.findViewById(R.id.buttonInput2Select1stPlayer1).performClick();
        first.findViewById(R.id.buttonDone).performClick();
        Screens.waitFor("Input3", () -> shadowOf(first).peekNextStartedActivity() != null);

        // 9 holes: 5 for the user, 6 for the fellow
        Input3Activity input3 = Screens.next(first, Input3Activity.class);
        ViewPager pager = input3.findViewById(R.id.viewpagerInput3);
        Screens.waitFor("the holes", () -> pager.getAdapter() != null);
        assertEquals(9, pager.getAdapter().getCount());
        for (int hole = 0; hole < 9; hole++) {
            input3.findViewById(R.id.buttonInputNumber5).performClick();
            input3.findViewById(R.id.buttonInputNumber6).performClick();
            if (hole < 8) pager.setCurrentItem(hole + 1);
            Screens.frames();
        }
        ((TabLayout) input3.findViewById(R.id.scoreTab)).getTabAt(8).getCustomView().findViewById(R.id.roundFinish).performClick();
        Screens.waitFor("Input4", () -> shadowOf(input3).peekNextStartedActivity() != null);
        String scoreNo = shadowOf(input3).peekNextStartedActivity().getStringExtra("localIdOrScoreNo");
        assertEquals("7", scoreNo);
        assertEquals(8, new AppSharedPreferences().getSCORE_BANK_FREE_SCORE_NO());

        Activity finish = Screens.next(input3, Input4Activity.class);
        finish.findViewById(R.id.btnSaveScore).performClick();
        Screens.waitFor("the summary", () -> shadowOf(finish).peekNextStartedActivity() != null);
        Activity summary = Screens.next(finish, Input4SummaryActivity.class);
        Screens.waitFor("the sync button", () -> summary.findViewById(R.id.layoutInput4Sync).isShown());
        AbstractScoreBankFree bank = ScoreBankFreeModel.getScoreBankFree(scoreNo, 4);
        assertNotNull("stored in ScoreBankFree", bank);
        assertNull("its temp copy is gone", ScoreBankFreeModel.getScoreBankFree(scoreNo, 5));
        assertEquals("河川敷ゴルフ場", bank.gc_name);
        assertEquals("佐藤", bank.member1);

        // the sync posts it (GS/postScoreFree); the stand-in then knows it by the id it gave
        summary.findViewById(R.id.layoutInput4Sync).performClick();
        Screens.positive(summary, "SyncOnceConfirm");
        Screens.waitFor("synced", () -> !summary.findViewById(R.id.layoutInput4Sync).isShown());
        bank = ScoreBankFreeModel.getScoreBankFree(scoreNo, 4);
        assertEquals(3, bank.modify_flag);
        assertTrue(bank.score_no_server > 0);
        assertEquals(1, SyncScoreModelJava.getInstance().getSyncScoreDateTimeHandler(SyncWebService.getInstance()
                .getScoreBankFreeXmlResult(app, bank.score_no_server, bank.round_date_sync, LoginSession.getInstance().getUserId())).getTotal());
    }
}
