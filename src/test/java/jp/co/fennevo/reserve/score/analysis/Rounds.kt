package jp.co.fennevo.reserve.score.analysis

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import jp.co.fennevo.reserve.score.entity.dto.FreeInputMember
import jp.co.fennevo.reserve.score.entity.localfile.Ball
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.ScoreCommonModel
import jp.co.fennevo.reserve.score.model.SyncScoreModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankDetailMemberTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankDetailTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreBankTempDataModel
import jp.co.fennevo.reserve.score.model.datamodel.ScoreFairWayTempDataModel
import jp.co.fennevo.reserve.score.model.input.score.Input3SaveScoreTask
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.utils.RoundType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Saves rounds as the app does: the play-info rows Input2 writes (the temp data models), Input3's per-hole
 * writes (ScoreCommonModel), then Input4's Input3SaveScoreTask, which keeps the round and computes its analysis;
 * [backup] sends it to the server as the summary screen does. Courses 10001 and 10002 (idx 1, OUT then IN)
 * both have pars [PARS].
 */
object Rounds {
    const val SAKURA = 10001
    const val FUJIMI = 10002
    /** Round dates as the play-info screen gives them: midnight, Tokyo time (14 and 21 November 2023). */
    const val NOV14 = 1_699_887_600_000L
    const val NOV21 = 1_700_492_400_000L
    val NAMES = mapOf(SAKURA to "さくらヒルズカントリークラブ", FUJIMI to "富士見高原ゴルフ倶楽部")
    val PARS = intArrayOf(4, 5, 3, 4, 4, 3, 4, 5, 4, 4, 4, 3, 5, 4, 4, 3, 5, 4)

    /**
     * 18 holes (or the front nine): scores, putts (null: not entered), fairway codes (2 left, 3 kept, 4 right), the
     * scores of a fellow (佐藤) when one played along; returns the local id.
     */
    @JvmOverloads
    fun save(gcId: Int, date: Long, scores: IntArray, putts: IntArray? = null, fairways: IntArray? = null, nineOnly: Boolean = false,
             fellow: IntArray? = null): String {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val ctx = host.application
        val bank = ScoreBankTempDataModel().createScoreBankTemp(
            gcId, NAMES[gcId], 1, "山田", date, 1, 1, 1, 2, Ball(), 1, "1", 2, if (nineOnly) null else "2",
            if (putts != null) 1 else 0, fellow?.let { listOf(FreeInputMember("佐藤", 1)) }, null, null, null, null, null, 0, 0, 0, 0, "", null, null, null
        )
        runBlocking(Dispatchers.IO) {
            val details = ScoreBankDetailTempDataModel().createScoreBankDetailsInstance(bank, GolfCourseModel.getGCType(ctx, gcId, 1))
            DataBaseTransactionManager.executeCoroutine(ctx) { ex ->
                ScoreBankTempDataModel().insert(ex, bank)
                ScoreBankDetailTempDataModel().modifyScoreBankDetailTemps(ex, details)
                ScoreFairWayTempDataModel().modifyScoreFairwayTemps(ex, ScoreFairWayTempDataModel().createScoreFairwayTempList(bank))
            }
        }
        // the fellow's rows, as play info writes them for the members it names
        ScoreBankDetailMemberTempDataModel().createScoreBankDetailMemberTempList(bank).flatten().forEach { it.second?.let { row -> DatabaseManager.insert(ctx, row) } }
        for (half in if (nineOnly) listOf(RoundType.FRONT) else listOf(RoundType.FRONT, RoundType.BACK)) {
            val detail = AbstractScoreBankModel.getScoreBankDetail(bank.local_id, half, 1)
            val fairway = AbstractScoreBankModel.getScoreFairWay(bank.local_id, half, 1)
            for (i in 0 until 9) {
                val h = half.ordinal * 9 + i
                ScoreCommonModel.updateUserScoreWithIndex(ctx, detail, i + 1, scores[h])
                putts?.let { ScoreCommonModel.updateUserPatWithIndex(ctx, detail, i + 1, it[h]) }
                fairways?.let { ScoreCommonModel.updateFairwayWithIndex(ctx, fairway, i, it[h]) }
                fellow?.let { ScoreCommonModel.updateMemberScoreWithIndex(ctx, AbstractScoreBankModel.getScoreBankDetailMember(bank.local_id, 1, half, 1), i + 1, it[h]) }
            }
        }
        Input3SaveScoreTask(host, bank.local_id, gcId, 1, date, date, 1, null, null, null, null, null, null, 0, null).execute(false)
        until { host.isFinishing }
        // the summary of the saved round follows, as after Input4
        assertEquals(Input4SummaryActivity::class.java.name, shadowOf(host).nextStartedActivityForResult.intent.component!!.className)
        shadowOf(host).nextStartedActivity
        return bank.local_id
    }

    /** Sends a saved round to the server, as the summary screen does for a signed-in member. */
    fun backup(localId: String) = runBlocking(Dispatchers.IO) { SyncScoreModel().save(0, localId, LoginSession.getInstance().userId) }

    /** Lets the main looper run, with short real pauses for background work, until [done] holds (20 s at most). */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun View.tree(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

    inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

    /** What a view draws at the given size: its rectangles and arcs (with their colors). */
    class Drawn(view: View, w: Int = 400, h: Int = 300) : Canvas() {
        val rects = mutableListOf<Pair<RectF, Int>>()
        val arcs = mutableListOf<Triple<Float, Float, Int>>()
        val texts = mutableListOf<String>()
        init {
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, w, h)
            view.draw(this)
        }
        override fun drawRect(l: Float, t: Float, r: Float, b: Float, p: Paint) { rects += RectF(l, t, r, b) to p.color }
        override fun drawArc(oval: RectF, start: Float, sweep: Float, useCenter: Boolean, p: Paint) { arcs += Triple(start, sweep, p.color) }
        override fun drawText(text: String, x: Float, y: Float, p: Paint) { texts += text }
    }
}
