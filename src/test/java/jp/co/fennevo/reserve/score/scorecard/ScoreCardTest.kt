/*
 * Robolectric tests that save one round through Rounds and then check how the score card shows it,
 * exports it and reopens it. The first test drives the real path: history list, then the card
 * activity built from the intent the history started, then its view model, on-screen text, the
 * media store and the edit hand-off. The second test builds ScoreCardModel directly from the saved
 * banks to check one derived total. Because lists, models and dialogs fill in after setup, each
 * step first waits with Rounds.until before it reads or clicks anything.
 */
package jp.co.fennevo.reserve.score.scorecard

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.analysis.Rounds
import jp.co.fennevo.reserve.score.analysis.Rounds.all
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.ScoreCardModel
import jp.co.fennevo.reserve.score.presentation.view.history.ScoreHistoryActivity
import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity
import jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity
import jp.co.fennevo.reserve.score.testing.AppTest
import jp.co.fennevo.reserve.score.viewmodel.scorecard.ScoreCardViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

/** A saved round's card (with a fellow), opened from the history; saved as a picture; edited again. */
class ScoreCardTest : AppTest() {

    @Test
    fun showsTheCardSavesItsPictureAndOpensItForEditing() {
        val pars = Rounds.PARS
        // Every odd-indexed hole gets one stroke over par, and every hole gets two putts; the
        // fellow plays par plus one on every hole, so the fellow totals 72 + 18 = 90.
        val id = Rounds.save(Rounds.SAKURA, Rounds.NOV14, IntArray(18) { pars[it] + it % 2 }, IntArray(18) { 2 }, fellow = IntArray(18) { pars[it] + 1 })
        val history = Robolectric.buildActivity(ScoreHistoryActivity::class.java, Intent(app, ScoreHistoryActivity::class.java)).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.listViewScoreList)
        // Row 0 is only bound after the adapter loads, so clicking before this wait would hit a
        // null holder.
        Rounds.until { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Rounds.until { shadowOf(history).peekNextStartedActivityForResult()?.intent?.component?.className == ScoreCardActivity::class.java.name }
        val card = Robolectric.buildActivity(ScoreCardActivity::class.java, shadowOf(history).nextStartedActivityForResult.intent).setup().get()
        // Using the activity as owner returns the same ViewModel instance the screen itself uses.
        val model = ViewModelProvider(card)[ScoreCardViewModel::class.java]
        Rounds.until { model.backRound.value != null && model.summaryData.value != null }

        // holes, pars, strokes and putts of each half; totals: par 72, 81 strokes (a bogey every other hole), 36 putts
        for ((half, first) in listOf(model.frontRound.value!! to 0, model.backRound.value!! to 9)) {
            val holes = (first until first + 9)
            assertEquals(holes.map { "${it + 1}" }, (0..8).map { half.getHoleNo(it) })
            assertEquals(holes.map { "${pars[it]}" }, (0..8).map { half.getHolePar(it) })
            assertEquals(holes.map { "${pars[it] + it % 2}" }, (0..8).map { half.getHoleStroke(it) })
            assertEquals(List(9) { "2" }, (0..8).map { half.getHolePutt(it) })
        }
        // The front nine has the extra stroke on indexes 1, 3, 5 and 7, giving 36 + 4 = 40; the
        // back nine has it on 9, 11, 13, 15 and 17, giving 36 + 5 = 41.
        assertEquals(listOf("40", "41"), listOf(model.frontRound.value!!.totalScore, model.backRound.value!!.totalScore))
        val summary = model.summaryData.value!!
        assertEquals(listOf("72", "81", "36"), listOf(summary.totalParLabel, summary.totalScoreLabel, summary.totalPutt))
        Rounds.until { card.findViewById<TextView>(R.id.firstFellowNameTxt).isShown }
        val shown = card.window.decorView.all<TextView>().filter { it.isShown }.map { it.text.toString() }
        // on screen: the course, the fellow, the card's totals (the fellow's 90 too), each hole's row (number, par,
        // yards, strokes, putts, the fellow's strokes) and each nine's total row
        assertTrue(shown.toString(), shown.containsAll(listOf(Rounds.NAMES[Rounds.SAKURA], "佐藤", "6404", "72", "81", "36", "+9", "90")))
        // Hole 1 is par 4 with 4 strokes (index 0 adds nothing) and the fellow's 5; hole 2 is par
        // 5 with 6 strokes; the OUT fellow total is 36 + 9 = 45.
        for (row in listOf(listOf("1", "4", "382", "4", "2", "5"), listOf("2", "5", "498", "6", "2", "6"), listOf("OUT", "36", "3214", "40", "18", "45"),
                listOf("18", "4", "394", "5", "2", "5"), listOf("IN", "36", "3190", "41", "18", "45"))) {
            assertTrue("$row in $shown", java.util.Collections.indexOfSubList(shown, row) >= 0)
        }

        // save: the picture goes to the media store, hidden until written
        val media = shadowOf(card.contentResolver)
        media.setNextDatabaseIdForInserts(0)  // the device's media store: its first picture gets id 1
        val bytes = ByteArrayOutputStream()
        // Opening the inserted picture's URI then writes into bytes, so the saved image can be
        // inspected.
        media.registerOutputStream(MediaStore.Images.Media.getContentUri("external_primary").buildUpon().appendPath("1").build(), bytes)
        card.findViewById<View>(R.id.btnSaveScoreCard).performClick()
        positive(card, "YesNoDialogFragment")
        // The finish dialog is taken as the sign that saving is done, so the insert and update
        // statements are read only after it appears.
        Rounds.until { card.supportFragmentManager.findFragmentByTag("finish_dialog") != null }
        val added = media.insertStatements.single().contentValues
        assertEquals(listOf("image/png", true), listOf(added.getAsString(MediaStore.Images.ImageColumns.MIME_TYPE), added.getAsBoolean(MediaStore.MediaColumns.IS_PENDING)))
        // After the image data is written, one update clears the pending flag and makes the
        // picture visible.
        assertEquals(false, media.updateStatements.single().contentValues.getAsBoolean(MediaStore.MediaColumns.IS_PENDING))
        assertTrue(bytes.size() > 0)
        assertEquals(listOf(0x89, 'P'.code, 'N'.code, 'G'.code, 0x0D, 0x0A, 0x1A, 0x0A).map { it.toByte() }, bytes.toByteArray().take(8))  // PNG data, as its name and MIME type say

        // edit: the round is copied for input and the score input opens on it
        card.findViewById<View>(R.id.editLabelTxt).performClick()
        Rounds.until { card.isFinishing }
        val input = shadowOf(card).nextStartedActivity
        assertEquals(Input3Activity::class.java.name, input.component!!.className)
        // The extras are the bank type, the round's id and the input mode the score input opens
        // with.
        assertEquals(listOf(1, id, 1), listOf(input.getIntExtra("SCORE_BANK_TYPE", -1), input.getStringExtra("localIdOrScoreNo"), input.getIntExtra("SCORE_BANK_INPUT_MODE_EXTRA", -1)))
        assertNotNull(AbstractScoreBankModel.getScoreBank(id, 1))
    }

    @Test
    fun theCardsTotalFairwayKeepIsThePercentOfItsFairways() {
        // every fairway kept but the first of each nine (left): 12 of the 14 holes over par 3
        val id = Rounds.save(Rounds.SAKURA, Rounds.NOV14, Rounds.PARS, fairways = IntArray(18) { if (it % 9 == 0) 2 else 3 })
        val card = ScoreCardModel(0, AbstractScoreBankModel.getScoreBank(id, 0), AbstractScoreBankModel.getScoreBank(id, 2))
        // The expected 85 is 12 / 14 = 85.7 percent with the fraction dropped, not rounded up to
        // 86.
        assertEquals(listOf(14, 85), listOf(card.scoreCardDataTotal.totalFairWayHoleCount, card.scoreCardDataTotal.totalFairWayKeep))
    }

    private fun positive(card: ScoreCardActivity, tagPart: String) {
        // requireView throws while a dialog has no view yet, so the wait also requires a created
        // view, not just a fragment with a matching tag.
        Rounds.until { card.supportFragmentManager.fragments.any { it.tag.orEmpty().contains(tagPart) && it.view != null } }
        (card.supportFragmentManager.fragments.first { it.tag.orEmpty().contains(tagPart) } as DialogFragment).requireView()
            .findViewById<View>(R.id.positiveButtonTouchArea).performClick()
    }
}
