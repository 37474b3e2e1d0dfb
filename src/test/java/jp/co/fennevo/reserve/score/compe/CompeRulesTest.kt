/*
 * Checks competition rules against the app's own code and the server: CompeUtils' score and
 * handicap arithmetic, whether a course's nines allow a Peoria competition, the gross and net
 * ranks read back from a leaderboard, and the dialogs shown when a join is refused. The helpers
 * act for whoever SignIn.`as` signed in last: newCompe makes that member the owner, and play joins
 * and posts as them. So each test signs in before calling them, and Rounds saves the strokes that
 * play posts.
 */
package jp.co.fennevo.reserve.score.compe

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import java.time.LocalDate
import java.time.ZoneId
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.analysis.Rounds
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.entity.api.CourseHiddenHole
import jp.co.fennevo.reserve.score.entity.api.LeaderBoardMember
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.CompeModel
import jp.co.fennevo.reserve.score.model.ScoreBankTempModel
import jp.co.fennevo.reserve.score.model.compe.CompeHandlerModel
import jp.co.fennevo.reserve.score.model.compe.CompeRemoveTask
import jp.co.fennevo.reserve.score.model.compe.LoadCompeDetailTask
import jp.co.fennevo.reserve.score.model.datamodel.CreateCompeDataModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.repository.xmlparser.compe.CompeWebService
import jp.co.fennevo.reserve.score.server.SignIn
import jp.co.fennevo.reserve.score.testing.AppTest
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The rules the competitions rest on: CompeUtils' arithmetic, the Peoria courses, the ranking read back, the server's codes. */
class CompeRulesTest : AppTest() {

    /**
     * Midnight today in Tokyo as epoch milliseconds, the same form Rounds uses for round dates, so
     * a competition and its rounds share one play date.
     */
    private val today = LocalDate.now(ZoneId.of("Asia/Tokyo")).atStartOfDay(ZoneId.of("Asia/Tokyo")).toInstant().toEpochMilli()

    /**
     * Builds the competition's hidden-hole nines from (course id, in/out type) pairs.
     */
    private fun nines(vararg c: Pair<Int, String>) = c.map { (id, inout) -> CourseHiddenHole().apply { course_id_no = id; inout_type = inout } }

    /**
     * Creates a competition at course 10001 for today using both nines. Callers read compe_code
     * from the returned object once createCompe has run.
     */
    private fun newCompe(name: String) = CompeDetailInfo().apply {
        compe_name = name; play_date = today; gc_id = Rounds.SAKURA; idx = 1; gc_name = "さくらヒルズカントリークラブ"
        compe_owner = LoginSession.getInstance().userId
        mCourseHiddenHoles = nines(1 to "1", 2 to "2")
        runBlocking(Dispatchers.IO) { CompeModel().createCompe(app, this@apply, CreateCompeDataModel.CreateCompeMode.Create) }
    }

    /** Joins as the member signed in (as the join screen does) and posts a round's strokes to the leaderboard as the score input does. */
    private fun play(code: String, scores: IntArray) {
        CompeWebService.getInstance().getJoinCompeXmlResult(LoginSession.getInstance().userId, LoginSession.getInstance().userName, code)
        // Saves a full round for today at the same course, reads its score bank back and tags it
        // with the competition code before posting.
        val bank = AbstractScoreBankModel.getScoreBank(Rounds.save(Rounds.SAKURA, today, scores), 0).apply { compe_code = code }
        // The post is given a temp copy of the round, not the saved bank itself.
        val playing = ScoreBankTempModel.createScoreBankTemp(app, bank, 1, 0) as AbstractScoreBank
        assertEquals(CompeModel.JoinCompeMultiAndPostScoreResult.Success,
            runBlocking(Dispatchers.IO) { CompeModel().joinCompeMultiAndPostScore(false, playing) }.first)
    }

    /**
     * Collects the text of each TextView under v, depth first in child order. Other leaf views add
     * nothing.
     */
    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /** Joins by code through the app's join task and answers the texts of the dialog it shows. */
    private fun joinShows(code: String, tag: String): List<String> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        LoadCompeDetailTask(host, LoadCompeDetailTask.MODE_JOIN_COMPE, true, 0, false).execute(code)
        // The dialog is not there when execute returns, so the test waits until a fragment with
        // the tag is found.
        until { host.supportFragmentManager.findFragmentByTag(tag) != null }
        // dialog!! and window!! throw if the fragment found has no dialog, which fails the test.
        return texts((host.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView)
    }

    @Test
    fun leaderboardArithmetic() {
        val u = CompeUtils.getInstance()
        // strokes to par over the holes played; a hole not played yet (-1) is left out
        assertEquals("2", u.getTotal(arrayOf("5", "4", "-1"), arrayOf("4", "3", "4")))
        assertEquals("0", u.getTotal(null, null))
        val member = LeaderBoardMember().apply { frontScores = "5,4"; frontPars = "4,4"; backScores = "3,-1"; backPars = "4,5" }
        // The front nine gives (5 − 4) + (4 − 4) = 1 and the back gives 3 − 4 = −1, with the
        // unplayed hole skipped, for a total of 0.
        assertEquals("0", u.getTotalScore(member))
        // a plus handicap (negative) shows with "+"; net scores are rounded to one place
        assertEquals("+2.4", u.invertNegativeHandicap("-2.4"))
        assertEquals("12", u.invertNegativeHandicap("12"))
        assertNull(u.invertNegativeHandicap(null))
        // 70.25 becomes 70.3, so the half rounds up.
        assertEquals("70.3", u.getRoundValue("70.25"))
        assertEquals("-", u.getRoundValue("-"))
    }

    @Test
    fun peoriaNeedsNinesWithAPar3APar5AndFourHiddenPar4s() {
        val type = GolfCourseModel.getGCType(app, Rounds.SAKURA, 1)
        val out = GolfCourseModel.getGCHoleList(app, Rounds.SAKURA, 1, "1", type)
        assertTrue(CompeUtils.newPeoriaAvailable(out))
        // onEach changes the holes of out in place, turning each par 5 into a par 3.
        assertFalse(CompeUtils.newPeoriaAvailable(out.onEach { if (it.par_no == 5) it.par_no = 3 })) // no par 5 left
        val compe = CompeDetailInfo().apply { gc_id = Rounds.SAKURA; mCourseHiddenHoles = nines(1 to "1", 2 to "2") }
        assertTrue(CompeUtils.getInstance().checkPeoriaRuleValidate(app, type, compe))
        compe.mCourseHiddenHoles = nines(1 to "1") // one nine is not a Peoria competition
        assertFalse(CompeUtils.getInstance().checkPeoriaRuleValidate(app, type, compe))
    }

    @Test
    fun leaderboardRanksGrossAndNetAsTheAppReadsThem() {
        SignIn.`as`("te-rank-host")
        val host = LoginSession.getInstance().userId
        val code = newCompe("順位杯").compe_code!!
        // The pars add up to 72, so one over on every hole makes 90.
        play(code, IntArray(18) { Rounds.PARS[it] + 1 }) // 90
        SignIn.`as`("te-rank-a"); play(code, Rounds.PARS) // 72
        SignIn.`as`("te-rank-b"); play(code, Rounds.PARS) // 72
        // Back as host, the test fetches the member list, sets the host's handicap to 20 and sends
        // the whole list back.
        SignIn.`as`("te-rank-host")
        val members = CompeHandlerModel.getInstance().getCompeMembersHandler(CompeWebService.getInstance().getCompeMembersXmlResult(code, host)).compeMembers
        members.first { it.id == host }.handicap = "20"
        CompeWebService.getInstance().getUpdateCompeMembersXmlResult(code, members)

        fun board(rankType: Int) = CompeHandlerModel.getInstance().getLeaderBoardTableHandler(
            CompeWebService.getInstance().getLeaderBoardTableXmlResult(code, host, rankType)).leaderBoard.leaderBoardMembers
        // gross: the two level-par rounds tie for first, the host is third
        assertEquals(listOf(1, 1, 3), board(0).map { it.ranks })
        assertEquals(host, board(0).last().memberId)
        // 18 over par, from one extra stroke on each of 18 holes.
        assertEquals("18", CompeUtils.getInstance().getTotalScore(board(0).last()))
        // net: 90 less a handicap of 20 leads
        assertEquals(listOf(host to 1), board(1).take(1).map { it.memberId to it.ranks })
        // 90 − 20 = 70, shown with one decimal.
        assertEquals("70.0", CompeUtils.getInstance().getRoundValue(board(1).first().net))
    }

    @Test
    fun joiningAFullOrDeletedCompetitionIsRefused() {
        SignIn.`as`("te-full-host")
        val host = LoginSession.getInstance().userId
        val full = newCompe("満員杯").compe_code!!
        // 99 companions fill it (the stand-in holds 100)
        CompeWebService.getInstance().getJoinMultiXmlResult(full, host, (1..99).joinToString(",") { "同伴$it" })
        val gone = newCompe("中止杯")
        // Removing it returns true, and its code is still used for the join attempt below.
        assertTrue(CompeRemoveTask.removeCompe(app, gone.compe_code, host, today))

        // A member who is in neither competition tries to join both.
        SignIn.`as`("te-late")
        // 116: the competition is full
        assertTrue(joinShows(full, ErrorDialogFragment.tag).contains(app.getString(R.string.compe_join_full_error_text)))
        // 115: the competition was deleted; the app offers the inquiry
        assertTrue(joinShows(gone.compe_code!!, "ERROR_DIALOG").contains(app.getString(R.string.compe_join_was_contact_text)))
    }
}
