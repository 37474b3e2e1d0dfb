/*
 * Checks the score history screen end to end: two rounds are saved, one of them backed up; the
 * screen lists both, and a multi-select delete removes them from the local score and analysis
 * stores and from the server. serverRounds asks the sync model for the member's server score list
 * and casts the result to the success type, so any other result ends the test with a cast error.
 * Waits go through Rounds.until because the rows, counters, dialog and toast all appear after
 * background work.
 */
package jp.co.fennevo.reserve.score.history

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.analysis.Rounds
import jp.co.fennevo.reserve.score.analysis.Rounds.all
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.SyncGettingScoreListSuccess
import jp.co.fennevo.reserve.score.model.SyncScoreModel
import jp.co.fennevo.reserve.score.model.analysis.ScoreAnalysisCompute
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.view.history.ScoreHistoryActivity
import jp.co.fennevo.reserve.score.server.SignIn
import jp.co.fennevo.reserve.score.testing.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The score history lists the saved rounds; deleting removes them here and, once backed up, on the server. */
class ScoreHistoryTest : AppTest() {

    private fun serverRounds() = (runBlocking { SyncScoreModel().syncGettingScoreList(LoginSession.getInstance().userId) } as SyncGettingScoreListSuccess).serverScoreList

    @Test
    fun listsRoundsAndDeletesThemLocallyAndOnTheServer() {
        SignIn.`as`("td-history")
        val pars = Rounds.PARS
        // One over par on each hole with two putts, so its row shows 90.
        val local = Rounds.save(Rounds.SAKURA, Rounds.NOV14, IntArray(18) { pars[it] + 1 }, IntArray(18) { 2 })
        // Par on every hole gives 72, and eighteen twos give 36 putts; this round is backed up, so
        // exactly one round is on the server.
        val synced = Rounds.save(Rounds.FUJIMI, Rounds.NOV21, IntArray(18) { pars[it] }, IntArray(18) { 2 })
        Rounds.backup(synced)
        assertEquals(1, serverRounds().size)

        // opened from home
        val screen = Robolectric.buildActivity(ScoreHistoryActivity::class.java, Intent(app, ScoreHistoryActivity::class.java)
            .putExtra("fromMenu", 0).putExtra("PARAM_FROM_HOME", true)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.listViewScoreList)
        // Rows are bound lazily, so each lookup waits for the holder at that position before
        // returning its item view.
        val row = { i: Int -> Rounds.until { list.findViewHolderForAdapterPosition(i) != null }; list.findViewHolderForAdapterPosition(i)!!.itemView }
        // Polls for two items, the second row bound and the not-synced count filled, so the reads
        // below see settled values.
        Rounds.until { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null && text(screen, R.id.notSyncedNum) != "" }
        // newest first: course, score and putts; two rounds, one of them not yet on the server
        val shown = (0..1).map { i -> row(i).all<TextView>().map { it.text.toString() } }
        // The later-dated, backed-up round comes first.
        assertTrue(shown[0].toString(), shown[0].contains(Rounds.NAMES[Rounds.FUJIMI]) && shown[0].any { it.endsWith("72") } && shown[0].any { it.endsWith("36") })
        assertTrue(shown[1].toString(), shown[1].contains(Rounds.NAMES[Rounds.SAKURA]) && shown[1].any { it.endsWith("90") })
        // Two records in total, of which one, the round saved only on the phone, is not synced.
        assertEquals(listOf("2", "1"), listOf(text(screen, R.id.total_record), text(screen, R.id.notSyncedNum)))

        // edit, tick both, delete, confirm
        screen.findViewById<View>(R.id.headerView).findViewById<View>(R.id.btnRight).performClick()
        row(0).performClick()
        row(1).performClick()
        screen.findViewById<View>(R.id.sclistDeleteScore).performClick()
        // The confirm dialog's view is created after the click, so it is polled before its
        // positive button is pressed.
        Rounds.until { screen.supportFragmentManager.findFragmentByTag("delete_confirm_dialog")?.view != null }
        (screen.supportFragmentManager.findFragmentByTag("delete_confirm_dialog") as DialogFragment).requireView()
            .findViewById<View>(R.id.positiveButtonTouchArea).performClick()
        Rounds.until { ShadowToast.getTextOfLatestToast() != null && list.adapter!!.itemCount == 0 }

        assertEquals(screen.getString(R.string.sc_scorelist_item_delete_toast), ShadowToast.getTextOfLatestToast())
        assertEquals(1001, shadowOf(screen).resultCode)  // the home graph reloads
        for (id in listOf(local, synced)) {
            // Each id must be gone from both the score bank at index 0 and the analysis store.
            assertNull(AbstractScoreBankModel.getScoreBank(id, 0))
            assertNull(ScoreAnalysisCompute.getScoreBankAnalysis(id))
        }
        assertEquals(0, serverRounds().size)  // GS/deleteScore reached the server
    }

    private fun text(screen: ScoreHistoryActivity, id: Int) = screen.findViewById<TextView>(id).text.toString()
}
