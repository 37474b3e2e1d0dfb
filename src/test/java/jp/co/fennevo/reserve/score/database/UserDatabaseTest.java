/*
 * Tests the app's SQLite user database. A fresh install is compared against each entity's declared
 * columns. A round written to the Temp tables is saved through Input3SaveScoreTask and then read
 * back through the model classes. A hand-built version-42 file is opened to check the upgrade
 * path. Another test checks the Executor's handling of null and boxed values and its rollback. A
 * last test checks the per-half counting rules on a detail row. Every row is built with the same
 * gc_id 10001, LOCAL_ID and ROUND_DATE, so the Temp, saved and friend rows all belong to one
 * round.
 */
package jp.co.fennevo.reserve.score.database;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetail;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailMemberTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWayTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFriendMember;
import jp.co.fennevo.reserve.score.entity.dto.TotalScoreSummaryEntity;
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel;
import jp.co.fennevo.reserve.score.model.TotalScoreSummaryModel;
import jp.co.fennevo.reserve.score.model.analysis.ScoreAnalysisCompute;
import jp.co.fennevo.reserve.score.model.input.score.Input3SaveScoreTask;
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity;
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager;
import jp.co.fennevo.reserve.score.repository.database.DatabaseHelper;
import jp.co.fennevo.reserve.score.testing.AppTest;
import jp.co.fennevo.reserve.score.utils.RoundType;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The user database GDO.SCOREAPPS.DB: fresh install, saving a round, upgrade, the Executor. */
public class UserDatabaseTest extends AppTest {

    /**
     * This key is shared by every Temp, saved and friend row the helpers build, tying them to one
     * round.
     */
    private static final String LOCAL_ID = "round-1";
    private static final long ROUND_DATE = 1717200000000L;

    @Test
    public void freshInstallCreatesEveryTableAsItsEntityDeclaresIt() throws Exception {
        // Opening through DatabaseHelper creates the schema at the current version, 45.
        SQLiteDatabase db = DatabaseHelper.getWritableDatabase(app);
        assertEquals(45, db.getVersion());
        // DB_ATTACHED_CLASS is a private static array of entity classes, read by reflection. It is
        // expected to hold 40 entities.
        Class<?>[] entities = ReflectionHelpers.getStaticField(DatabaseHelper.class, "DB_ATTACHED_CLASS");
        assertEquals(40, entities.length);
        for (Class<?> entity : entities) {
            String table = (String) entity.getField("TABLE_NAME").get(null);
            List<String> declared = new ArrayList<>();
            for (String[] col : (String[][]) entity.getField("TABLE_COLS").get(null)) declared.add(col[0]);
            assertEquals(table, declared, columns(db, table));
        }
    }

    /** Input3SaveScoreTask (the round's "register" in score entry) copies the Temp round to ScoreBank and opens the summary. */
    @Test
    public void savingARoundCopiesItsTempRowsToScoreBankAndOpensTheSummary() throws Exception {
        // All Temp rows for the round are written in one transaction, before the save task reads
        // them.
        DataBaseTransactionManager.execute(app, executor -> {
            ScoreBankTemp bank = new ScoreBankTemp();
            bank.gc_id = 10001; bank.idx = 1; bank.gc_name = "さくらヒルズカントリークラブ"; bank.user_name = "山田";
            bank.round_date = ROUND_DATE; bank.local_id = LOCAL_ID; bank.tee_no = 2; bank.green_no = 1; bank.pat_flag = 1;
            bank.front_course_id_no = 1; bank.front_inout_type = "1"; bank.back_course_id_no = 2; bank.back_inout_type = "2";
            bank.member1 = "佐藤"; bank.member1_hdcp = 10; bank.ball_name = "PRO V1"; bank.modify_flag = 0;
            executor.insert(bank);
            // Worked example: both halves have a par of 36. The front scores are
            // 5+6+3+4+5+4+4+6+5=42 and the back scores are 4+5+3+6+4+5+4+5+5=41. These are the 83
            // expected after saving.
            executor.insert(detail(RoundType.FRONT, 1, "1", new int[]{4, 5, 3, 4, 4, 3, 4, 5, 4}, new int[]{5, 6, 3, 4, 5, 4, 4, 6, 5}));
            executor.insert(detail(RoundType.BACK, 2, "2", new int[]{4, 4, 3, 5, 4, 4, 3, 5, 4}, new int[]{4, 5, 3, 6, 4, 5, 4, 5, 5}));
            // Worked example: the front flags 3,2,0,3,3,0,4,3,3 map to 1,0,0,1,1,0,0,1,1, the
            // "100110011" checked after saving.
            executor.insert(fairway(RoundType.FRONT, 1, "1", "3,2,0,3,3,0,4,3,3"));
            executor.insert(fairway(RoundType.BACK, 2, "2", "3,3,0,3,3,3,0,3,3"));
            // Worked example: member 1's scores total 6+6+4+5+5+4+5+7+5=47 for the front and
            // 5+5+4+6+5+5+4+6+6=46 for the back.
            executor.insert(member(RoundType.FRONT, 1, "1", new int[]{6, 6, 4, 5, 5, 4, 5, 7, 5}));
            executor.insert(member(RoundType.BACK, 2, "2", new int[]{5, 5, 4, 6, 5, 5, 4, 6, 6}));
            return null;
        });

        // A bare AppCompatActivity hosts the task. The test waits for it to finish, which happens
        // once the summary has been started.
        AppCompatActivity input3 = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // LOCAL_ID, 10001, 1 and ROUND_DATE match the Temp rows just written, and the remaining
        // arguments are left null or 0.
        new Input3SaveScoreTask(input3, LOCAL_ID, 10001, 1, ROUND_DATE, ROUND_DATE, 1, null, null, null,
                null, null, null, 0, null).execute(false);
        until(input3::isFinishing);

        Intent summary = shadowOf(input3).getNextStartedActivity();
        assertEquals(Input4SummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals(LOCAL_ID, summary.getStringExtra("localIdOrScoreNo"));
        // Type 0 reads the saved tables and type 1 the Temp tables, which is why the Temp lookup
        // below must return null.
        assertEquals("the saved copy (type 0) is summarised", 0, summary.getIntExtra("SCORE_BANK_TYPE", -1));
        assertNull("the Temp round is gone", AbstractScoreBankModel.getScoreBank(LOCAL_ID, 1));

        AbstractScoreBank saved = AbstractScoreBankModel.getScoreBank(LOCAL_ID, 0);
        assertEquals("さくらヒルズカントリークラブ", saved.gc_name);
        assertEquals("PRO V1", saved.ball_name);
        assertEquals(1, saved.modify_flag);                // a new round is marked for upload
        // The total is the two halves' scores added together, 42 and 41.
        assertEquals(42 + 41, AbstractScoreBankModel.getTotalScore(saved));
        AbstractScoreBankDetail front = AbstractScoreBankModel.getScoreBankDetail(LOCAL_ID, RoundType.FRONT, 0);
        assertEquals(Arrays.asList(4, 5, 3, 4, 4, 3, 4, 5, 4), front.getParNoList());
        assertEquals("100110011", front.fairway_flag);     // only 3 (fairway kept) counts
        TotalScoreSummaryEntity total = TotalScoreSummaryModel.getTotalAbstractScoreBank(saved, 0).getTotalScoreSummaryEntity();
        assertEquals(83, total.totalUserScores);
        // The first member's total is 47+46, and the handicap is the 10 set as member1_hdcp on the
        // Temp bank.
        assertEquals(new TotalScoreSummaryEntity.MemberInfo("佐藤", 47 + 46, 10), total.firstMember);
        assertNotNull("the round is analysed", ScoreAnalysisCompute.getScoreBankAnalysis(LOCAL_ID));
    }

    /** A version-42 install (before the detail's course/hole/hdcp columns and the 3921 flag) upgrades to 45. */
    @Test
    public void upgradeFromVersion42AddsTheDetailColumnsAndFlagsTheRoundsItHad() throws Exception {
        // These are the four detail tables that, at version 42, lacked the course_name, hole_no
        // and hdcp_no columns.
        String[] details = {"ScoreBankDetail", "ScoreBankDetailTemp", "ScoreBankDetailSub", "ScoreBankDetailSubTemp"};
        // The test builds the same database file DatabaseHelper uses with the current schema, then
        // strips it back to look like version 42.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("GDO.SCOREAPPS.DB"), null);
        new DatabaseHelper(app).onCreate(old);
        for (String table : details) {
            for (String column : columns(old, table)) {
                // The regex matches course_name, hole_no1 to hole_no9 and hdcp_no1 to hdcp_no9,
                // with a single digit each.
                if (column.matches("course_name|hole_no\\d|hdcp_no\\d")) old.execSQL("ALTER TABLE " + table + " DROP COLUMN " + column);
            }
        }
        for (String table : new String[]{"ScoreBank", "ScoreBankTemp"}) old.execSQL("ALTER TABLE " + table + " DROP COLUMN recovery3921_flag");
        // One round with one front detail row exists before the upgrade, so the test can check it
        // survives and gets flagged.
        old.execSQL("INSERT INTO ScoreBank (gc_id, round_date, local_id, compe_code) VALUES (10001, 1, 'old', 'C1')");
        old.execSQL("INSERT INTO ScoreBankDetail (gc_id, round_date, local_id, round_type, score1) VALUES (10001, 1, 'old', 0, 5)");
        // Marking the file as version 42 makes the next open through DatabaseHelper upgrade it.
        // Closing first frees the file for the helper.
        old.setVersion(42);
        old.close();

        SQLiteDatabase db = DatabaseHelper.getWritableDatabase(app);
        assertEquals(45, db.getVersion());
        for (String table : details) {
            assertTrue(table, columns(db, table).containsAll(Arrays.asList("course_name", "hole_no1", "hole_no9", "hdcp_no1", "hdcp_no9")));
        }
        // The round stored before the upgrade comes out with recovery3921_flag set to 1.
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT recovery3921_flag FROM ScoreBank WHERE local_id='old'", null));
        // The old row, written with round_type 0, is found as the FRONT half with its score
        // intact.
        assertEquals(5, AbstractScoreBankModel.getScoreBankDetail("old", RoundType.FRONT, 0).score1);
    }

    /** Executor (the app's transactional writer) with null text and boxed numbers; a failing step rolls everything back. */
    @Test
    public void executorWritesNullTextAndBoxedNumbersAndRollsBackWhenAStepFails() {
        ScoreFriendMember friend = friend(1, 12.5f);                       // user_id and hdcp_switch stay null
        DataBaseTransactionManager.execute(app, executor -> { executor.insert(friend); return null; });
        SQLiteDatabase db = DatabaseHelper.getReadableDatabase(app);
        // ifnull shows the null user_id as '-', and the float handicap comes back as 12.5, giving
        // "-|12.5".
        assertEquals("-|12.5", DatabaseUtils.stringForQuery(db, "SELECT ifnull(user_id, '-') || '|' || round_hdcp FROM ScoreFriendMember", null));
        friend.round_hdcp = null;
        DataBaseTransactionManager.execute(app, executor -> {
            // The update is keyed on local_id and order_no. With round_hdcp now null, the column
            // is written as NULL.
            executor.update(friend, Arrays.asList("local_id", "order_no"), new String[]{LOCAL_ID, "1"});
            return null;
        });
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT count(*) FROM ScoreFriendMember WHERE round_hdcp IS NULL", null));
        try {
            DataBaseTransactionManager.execute(app, executor -> {
                // The order-2 row goes in first. The next insert collides with the existing
                // order-1 row and throws, and the rollback removes the order-2 row as well.
                executor.insert(friend(2, null));
                executor.insert(friend);                                    // the same key again
                return null;
            });
            // Reaching this line means no SQLException was thrown, which fails the test.
            fail();
        } catch (SQLException expected) {
            // Only the single friend row committed earlier is left.
            assertEquals("the failed transaction left nothing", 1, DatabaseUtils.queryNumEntries(db, "ScoreFriendMember"));
        }
    }

    /** The per-half rules the score card, summary and analysis rest on: holes with a par count, unentered scores don't. */
    @Test
    public void aHalfCountsTheHolesWithAParAndOnlyEnteredScores() {
        // Worked example: seven nonzero pars give 7 active holes. Scores of -1 and 0 are skipped,
        // so 5+3+6+4+4=22. The pars total 4+5+3+4+4+3+4=27.
        ScoreBankDetailTemp sevenHoles = detail(RoundType.FRONT, 1, "1", new int[]{4, 5, 3, 4, 4, 3, 4, 0, 0}, new int[]{5, -1, 3, 0, 6, 4, 4, 0, 0});
        sevenHoles.course_name = "東コース";
        assertEquals(7, sevenHoles.getActiveHoleCount());
        assertFalse(sevenHoles.isNineHoleCourse());
        assertEquals(22, sevenHoles.getTotalScores());
        assertEquals(27, sevenHoles.getTotalPar());
        // Half "1" gives the course name followed by " OUT".
        assertEquals("東コース OUT", sevenHoles.getDisplayCourseName());

        // new int[9] leaves every par at 0, but all nine scores of 4 still add up to 36.
        ScoreBankDetailTemp noPar = detail(RoundType.BACK, 2, "2", new int[9], new int[]{4, 4, 4, 4, 4, 4, 4, 4, 4});
        assertEquals("a half saved before pars were kept has no active hole", 0, noPar.getActiveHoleCount());
        assertEquals(36, noPar.getTotalScores());
        assertFalse(noPar.isValidReAnalysisData());
        // Once every hole has a par of 4 and 300 yards, the half counts as a full nine that is
        // valid for re-analysis.
        for (int i = 1; i <= 9; i++) { noPar.setPar(i, 4); noPar.setYard(i, 300); }   // the free-input defaults
        assertTrue(noPar.isValidReAnalysisData());
        assertTrue(noPar.isNineHoleCourse());
        // With no course_name, the display name is just the half label.
        assertEquals("IN", noPar.getDisplayCourseName());
    }

    /**
     * Builds a friend row for the shared round. user_id and hdcp_switch stay unset, and hdcp may
     * be null.
     */
    private static ScoreFriendMember friend(int order, Float hdcp) {
        ScoreFriendMember friend = new ScoreFriendMember();
        friend.gc_id = 10001; friend.round_date = ROUND_DATE; friend.order_no = order; friend.friend_name = "佐藤";
        friend.round_hdcp = hdcp; friend.local_id = LOCAL_ID;
        return friend;
    }

    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) names.add(c.getString(c.getColumnIndexOrThrow("name")));
        }
        return names;
    }

    /**
     * Builds a detail row for one half with 2 putts on each hole. Hole numbers run 1 to 9 when
     * inout is "1" and 10 to 18 otherwise.
     */
    private static ScoreBankDetailTemp detail(RoundType half, int course, String inout, int[] pars, int[] scores) {
        ScoreBankDetailTemp d = new ScoreBankDetailTemp();
        d.gc_id = 10001; d.round_date = ROUND_DATE; d.local_id = LOCAL_ID; d.round_type = half.ordinal();
        d.course_id_no = course; d.inout_type = inout;
        for (int i = 1; i <= 9; i++) {
            d.setPar(i, pars[i - 1]);
            d.setScore(i, scores[i - 1]);
            d.setPutt(i, 2);
            d.setHoleNo(i, "1".equals(inout) ? i : i + 9);
        }
        return d;
    }

    /**
     * Builds a fairway row for one half, with flags given as a comma-separated list of hole
     * values.
     */
    private static ScoreFairWayTemp fairway(RoundType half, int course, String inout, String flags) {
        ScoreFairWayTemp f = new ScoreFairWayTemp();
        f.gc_id = 10001; f.round_date = ROUND_DATE; f.local_id = LOCAL_ID; f.round_type = half.ordinal();
        f.course_id_no = course; f.inout_type = inout; f.fairway_flag = flags;
        return f;
    }

    /**
     * Builds member 1's score row for one half.
     */
    private static ScoreBankDetailMemberTemp member(RoundType half, int course, String inout, int[] scores) {
        ScoreBankDetailMemberTemp m = new ScoreBankDetailMemberTemp();
        m.gc_id = 10001; m.round_date = ROUND_DATE; m.local_id = LOCAL_ID; m.round_type = half.ordinal();
        m.member_id = 1; m.course_id_no = course; m.inout_type = inout;
        for (int i = 1; i <= 9; i++) m.setScore(i, scores[i - 1]);
        return m;
    }
}
