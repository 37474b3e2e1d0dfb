/*
 * Exercises SyncActivity and the sync models behind it: refusal while signed out, backing up new
 * rounds and restoring them into an emptied database, refusing a duplicate round, building a post
 * body for an extra nine, reading replies with empty ids, and free-round numbering after an edit
 * on another phone. The screen tests sign in with SignIn.`as` and store rounds with Rounds.save.
 * They open the activity and wait until tv_left shows the expected count. sync() then taps the
 * sync button, confirms sync_dialog and waits for sync_result_dialog. The rest call the models
 * directly: SyncMakeScoreBank for a post body, SyncScoreModelJava for reply parsing, and
 * PostScoreFreeRepositoryImpl to post free rounds as the other phone.
 */
package jp.co.fennevo.reserve.score.sync

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.time.LocalDate
import java.time.ZoneId
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.analysis.Rounds
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankSub
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWaySub
import jp.co.fennevo.reserve.score.infrastructure.repository.PostScoreFreeRepositoryImpl
import jp.co.fennevo.reserve.score.infrastructure.request.PostScoreFreeRequest
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.GetScoreListModel
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.model.ScoreBankTempModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.model.sync.SyncMakeScoreBank
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava
import jp.co.fennevo.reserve.score.presentation.view.sync.SyncActivity
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.server.SignIn
import jp.co.fennevo.reserve.score.testing.AppTest
import jp.co.fennevo.reserve.score.utils.RoundType
import jp.co.fennevo.reserve.score.utils.Utilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The sync screen backs up unsynced rounds and restores rounds from the server. */
class SyncActivityTest : AppTest() {

    private fun open() = Robolectric.buildActivity(SyncActivity::class.java, Intent(app, SyncActivity::class.java)).setup().get()

    private fun text(a: SyncActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Walks the view tree depth-first and collects each TextView's text in child order; other leaf
     * views add nothing.
     */
    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /** Taps sync, confirms, and waits for the result dialog. */
    private fun sync(a: SyncActivity) {
        a.findViewById<View>(R.id.sync_button).performClick()
        // The click's work is posted to the main looper, so idle() must run before the
        // confirmation dialog exists.
        idle()
        (a.supportFragmentManager.findFragmentByTag("sync_dialog") as DialogFragment).requireView()
            .findViewById<View>(R.id.positiveButtonTouchArea).performClick()
        // The sync runs in the background and its result is posted to the main looper, so each
        // poll runs the looper before looking for the result dialog.
        until { idle(); a.supportFragmentManager.findFragmentByTag("sync_result_dialog") != null }
    }

    @Test
    fun signedOutItAsksToSignIn() {
        val a = open()
        // A signed-out member sees "-" in place of a count.
        assertEquals("-", text(a, R.id.tv_left))
        a.findViewById<View>(R.id.sync_button).performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // the login dialog
        // Sync stops at the login dialog and never asks for confirmation.
        assertNull(a.supportFragmentManager.findFragmentByTag("sync_dialog"))
    }

    @Test
    fun backsUpUnsyncedRoundsAndRestoresThemIntoAnEmptyDatabase() {
        SignIn.`as`("te-sync")
        // Midnight on 2024-06-01 in Tokyo in epoch milliseconds; the second round is stored a day
        // later, at day + 86,400,000.
        val day = LocalDate.of(2024, 6, 1).atStartOfDay(ZoneId.of("Asia/Tokyo")).toInstant().toEpochMilli()
        // The first round has par + 1 on every hole; the second has par on even indexes and par +
        // 1 on odd ones, so hole 1 is par and hole 2 a bogey.
        val first = IntArray(18) { Rounds.PARS[it] + 1 }
        val second = IntArray(18) { Rounds.PARS[it] + it % 2 }
        val ids = listOf(Rounds.save(Rounds.SAKURA, day, first), Rounds.save(Rounds.FUJIMI, day + 86_400_000, second))

        // two rounds wait to be backed up, none is synced
        var a = open()
        until { idle(); text(a, R.id.tv_left) == "2" }
        assertEquals("0", text(a, R.id.tv_right))
        sync(a)
        // 3 is the modify_flag value the backup leaves on each round it posted.
        assertEquals(listOf(3, 3), ids.map { AbstractScoreBankModel.getScoreBank(it, 0).modify_flag })
        val user = LoginSession.getInstance().userId
        // The list call runs on the IO dispatcher and blocks for its result, which must hold both
        // posted rounds.
        assertEquals(2, runBlocking(Dispatchers.IO) { GetScoreListModel().getScoreList(user) }!!.size)

        // the rounds are gone from the phone; the sync brings them back from the server
        ids.forEach { ScoreBankTempModel.deleteScoreBankByType(it, 0) }
        assertTrue(AbstractScoreBankModel.getScoreBankList(app, 0).isEmpty())
        a = open()
        // After the local delete, the count shows 2 again before the restoring sync.
        until { idle(); text(a, R.id.tv_left) == "2" }
        sync(a)
        // Sorting by round_date puts SAKURA, on the first day, before FUJIMI, on the second,
        // matching the order of first and second.
        val restored = AbstractScoreBankModel.getScoreBankList(app, 0).sortedBy { it.round_date }
        assertEquals(listOf(Rounds.SAKURA, Rounds.FUJIMI), restored.map { it.gc_id })
        listOf(first, second).forEachIndexed { i, scores ->
            val holes = listOf(RoundType.FRONT, RoundType.BACK).flatMap { half ->
                val d = AbstractScoreBankModel.getScoreBankDetail(restored[i].local_id, half, 0)
                listOf(d.score1, d.score2, d.score3, d.score4, d.score5, d.score6, d.score7, d.score8, d.score9)
            }
            // The front nine's nine scores followed by the back nine's must equal the 18 scores
            // that were saved.
            assertEquals(scores.toList(), holes)
        }
    }

    @Test
    fun theSameRoundTwiceIsRefusedAsADuplicate() {
        SignIn.`as`("te-dup")
        val day = LocalDate.of(2024, 8, 3).atStartOfDay(ZoneId.of("Asia/Tokyo")).toInstant().toEpochMilli()
        // The same course, day and scores twice, so the server takes the first post and refuses
        // the second.
        val ids = listOf(Rounds.save(Rounds.SAKURA, day, Rounds.PARS), Rounds.save(Rounds.SAKURA, day, Rounds.PARS))
        val a = open()
        until { idle(); text(a, R.id.tv_left) == "2" }
        // GS/postScore answers 104 for the second: the backup counts it as failed and says so
        sync(a)
        val shown = texts((a.supportFragmentManager.findFragmentByTag("sync_result_dialog") as DialogFragment).requireView())
        // The result dialog must name one failure; the collected texts are the assertion message.
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.yard_point_all_title_partial_failure, 1)))
        // Exactly one round carries the synced flag, 3.
        assertEquals(1, ids.count { AbstractScoreBankModel.getScoreBank(it, 0).modify_flag == 3 }) // only the first is synced
    }

    @Test
    fun anExtraNinesFairwaysArePostedWhenTheBackNineHasNoFairwayRow() {
        val id = Rounds.save(Rounds.SAKURA, Rounds.NOV14, Rounds.PARS)
        // a 15R round: the extra nine with its fairways (all kept); the back nine's fairway row is missing
        DatabaseManager.insert(app, ScoreBankSub().apply { local_id = id; gc_id = Rounds.SAKURA; round_date = Rounds.NOV14; course_id_no = 1; inout_type = "1" })
        DatabaseManager.insert(app, ScoreFairWaySub().apply {
            local_id = id; gc_id = Rounds.SAKURA; round_date = Rounds.NOV14; course_id_no = 1; inout_type = "1"; round_type = RoundType.EXTRA.ordinal
            fairway_data = "0,0,0,0,0,0,0,0,0"; fairway_flag = "3,3,3,3,3,3,3,3,3"; OB_flag = "0,0,0,0,0,0,0,0,0"; bunker_flag = OB_flag; penalty_flag = OB_flag
        })
        // Removing the back nine's fairway row sets up the case the test name describes.
        DatabaseManager.delete(app, AbstractScoreBankModel.getScoreFairWay(id, RoundType.BACK, 0))
        // makeBody returns a pair whose first element is the body that is posted.
        val body = SyncMakeScoreBank.getInstance().makeBody(id, "1", Utilities.getInstance().scoreBankExt)!!.first
        // The extra nine's fairway_flag values must appear in extrafairwaydetail even without a
        // back-nine fairway row.
        assertTrue(body, body.contains("<extrafairwaydetail>3,3,3,3,3,3,3,3,3</extrafairwaydetail>"))
    }

    @Test
    fun aReplyWithAnEmptyIdIsReadNotThrown() {
        // Builds a reply envelope around the given inner XML with error_code 0, so only the inner
        // part differs.
        val reply = { api: String -> "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><api>$api</api><error_code>0</error_code><error_text></error_text></response>" }
        // GS/postScore refused with an empty id: the post is read as refused (104)
        assertEquals("104", SyncScoreModelJava.getInstance().getPostScoreHandler(reply("<status>104</status><id></id>")).statusCode)
        // GS/getScore with an empty id: nothing found
        assertEquals(0, SyncScoreModelJava.getInstance().getScoreBankDownHandler(reply("<Status>1</Status><Total>0</Total><id></id>")).total)
    }

    @Test
    fun aFreeRoundEditedOnAnotherPhoneLeavesTheNextFreeNumberUnused() {
        SignIn.`as`("te-free")
        val user = LoginSession.getInstance().userId
        // the member's other phone posts two free rounds (GS/postScoreFree), later it edits the first
        val post = { mode: Int, id: Int, date: String ->
            runBlocking(Dispatchers.IO) {
                PostScoreFreeRepositoryImpl().postScoreFree(LoginSession.getInstance().accessToken, PostScoreFreeRequest(
                    PostScoreFreeRequest.Api(mode = mode, uid = user, scoreId = id, course = "河川敷ゴルフ場", roundDate = date,
                        frontInout = 0, frontCourse = "OUT", frontPar = "4,4,4,4,4,4,4,4,4", frontScore = "5,5,5,5,5,5,5,5,5", playMode = 1)))
            }!!.api.result.scoreId.toInt()
        }
        val first = post(1, 0, "20240601")
        post(1, 0, "20240602")
        var a = open()
        until { idle(); text(a, R.id.tv_left) == "2" }
        sync(a)
        // The number the next new free round would take, read after the first sync brought both
        // rounds down.
        val next = AppSharedPreferences().SCORE_BANK_FREE_SCORE_NO

        Thread.sleep(1_000) // a second later, as GS/getScoreList gives its times to the second
        post(2, first, "20240601")
        a = open()
        // Only the edited round waits to come down.
        until { idle(); text(a, R.id.tv_left) == "1" }
        sync(a)
        // the edit comes down under its old number; the number the next new free round takes stays unused
        assertEquals(next, AppSharedPreferences().SCORE_BANK_FREE_SCORE_NO)
        // No free round is stored under that unused number.
        assertNull(ScoreBankFreeModel.getScoreBankFree(next.toString(), 4))
    }
}
