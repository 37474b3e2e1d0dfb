package jp.co.fennevo.reserve.score.analysis

import android.content.Intent
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.lifecycle.ViewModelProvider
import jp.co.fennevo.reserve.score.analysis.Rounds.all
import androidx.viewpager.widget.ViewPager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.AnalysisAdapter
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.CalculateProgressDialog
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankAnalysis
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.NewAnalysisActivity
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.charts.BarChart
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.charts.PieChart
import jp.co.fennevo.reserve.score.server.SignIn
import jp.co.fennevo.reserve.score.testing.AppTest
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.NewAnalysisViewModel
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.fennevo.reserve.score.presentation.view.analysis.select.SelectGolfCourseActivity
import jp.co.fennevo.reserve.score.presentation.view.analysis.select.SelectTimeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.robolectric.Robolectric

/** The analysis screen: its charts and numbers from rounds saved through the app. */
class AnalysisScreenTest : AppTest() {

    private val pars = Rounds.PARS
    // A, older: all bogeys (90), two putts each, fairway kept but holes 1 (left) and 2 (right)
    private fun roundA() = Rounds.save(Rounds.SAKURA, Rounds.NOV14, IntArray(18) { pars[it] + 1 }, IntArray(18) { 2 },
        IntArray(18) { if (it == 0) 2 else if (it == 1) 4 else 3 })
    // B, newer: pars with two putts on the front (par on), bogeys with one putt on the back (81, 27 putts)
    private fun roundB() = Rounds.save(Rounds.FUJIMI, Rounds.NOV21, IntArray(18) { pars[it] + it / 9 }, IntArray(18) { 2 - it / 9 })

    private fun openFromHome() = Robolectric.buildActivity(NewAnalysisActivity::class.java,
        Intent(app, NewAnalysisActivity::class.java).putExtra("PARAM_FROM_HOME", true)).setup().get()

    @Test
    fun drawsBarAndPieChartsOfSavedRounds() {
        roundA(); roundB()
        val screen = openFromHome()
        val pager = screen.findViewById<ViewPager>(R.id.analysisViewPager)
        // the pager's own positions: each tab at its ordinal + 1, behind a copy of the last one
        val page = { tab: Int -> (pager.adapter as AnalysisAdapter).getRegisteredFragment(tab + 1)!!.requireView() }
        val score = { page(0) }
        // the pager gets its adapter and pages once the rounds are read
        Rounds.until { (pager.adapter as AnalysisAdapter?)?.getRegisteredFragment(1)?.view?.all<PieChart>()?.singleOrNull()?.data != null }
        shadowIdle(1500)

        // score bars: one stacked bar a round (oldest first, centred among empty slots): bogey-plus, bogey, par, birdie, eagle
        val bar = score().all<BarChart>().single()
        val stacks = bar.data.dataSets.single().entries.map { it.yVals.toList() }
        assertEquals(listOf(0f, 90f, 0f, 0f, 0f), stacks[4])
        assertEquals(listOf(0f, 45f, 36f, 0f, 0f), stacks[5])
        assertEquals(10, stacks.size)
        // drawn: the 90-stroke bogey segment of A is 90/45 times the height of B's, and B's par segment sits on it
        val rects = Rounds.Drawn(bar).rects.filter { it.first.height() > 0 }
        assertEquals(3, rects.size)
        assertEquals(2f, rects[0].first.height() / rects[1].first.height(), 0.01f)
        assertEquals(rects[1].first.top, rects[2].first.bottom, 0.5f)
        // pie: holes by result over both rounds, 27 bogeys and 9 pars, drawn as 3/4 and 1/4 of the circle
        val pie = score().all<PieChart>().single()
        val slices = pie.data.dataSet.entries
        assertEquals(listOf("EAGLE", "BIRDIE", "PAR", "BOGEY", "BOGEYPLUS"), slices.map { it.label })
        assertEquals(listOf(0, 0, 25, 75, 0), slices.map { Math.round(it.value * 100 / slices.sumOf { e -> e.value.toDouble() }).toInt() })
        val sweeps = Rounds.Drawn(pie).arcs.map { it.second }
        assertEquals(90f, sweeps[2], 0.1f)
        assertEquals(270f, sweeps[3], 0.1f)

        // putt tab: a round's putts split by its share of holes of each kind (3+, 2, 1, 0): A all two-putt, B half and half of 27
        pager.currentItem = 1
        shadowIdle(1500)
        val putt = page(1).all<BarChart>().single()
        val puttStacks = putt.data.dataSets.single().entries.map { it.yVals.toList() }
        assertEquals(listOf(0f, 36f, 0f, 0f), puttStacks[4])
        assertEquals(listOf(0f, 13.5f, 13.5f, 0f), puttStacks[5])
    }

    @Test
    fun averagesHandicapAndTheirFilters() {
        SignIn.`as`("td-analysis")  // a member of its own: the handicap counts all the member's rounds on the server
        Rounds.backup(roundA())
        Rounds.backup(roundB())
        val screen = openFromHome()
        val model = ViewModelProvider(screen)[NewAnalysisViewModel::class.java]
        val pager = screen.findViewById<ViewPager>(R.id.analysisViewPager)
        Rounds.until { pager.adapter != null }
        // score, putts, best, handicap and real handicap (GS/getHdcp: best differential, B's 81 - 69.1 of the regular tee, x 0.96),
        // par on, bogey on, sand save (none), fairway kept / left / right (12, 1 and 1 of A's 14 par-4/5 holes), OB, penalty, rounds
        assertEquals(listOf(85.5f, 31.5f, 81f, 11.4f, 11.42f, 25f, 75f, -1f, 85.71f, 7.14f, 7.14f, 0f, 0f, 2f),
            model.getAverageList().map { Math.round(it * 100) / 100f })

        // period: "latest round" leaves B
        screen.findViewById<View>(R.id.buttonAnalysisTimeChange).performClick()
        choose(screen, SelectTimeActivity::class.java, R.id.analysisChangeTimeRv, 1)
        assertEquals(listOf(81f, 27f), model.getAverageList().take(2))
        // course: さくら's latest round is A
        screen.findViewById<View>(R.id.buttonAnalysisGolfCourseChange).performClick()
        choose(screen, SelectGolfCourseActivity::class.java, R.id.golfCourseChangeRv, 1)
        assertEquals(listOf(90f, 36f), model.getAverageList().take(2))
        assertEquals(Rounds.NAMES[Rounds.SAKURA], screen.findViewById<TextView>(R.id.textAnalysisGolfCourseChange).text)
    }

    @Test
    fun leavingWhileTheHandicapLoadsStillShowsTheTabsOnReturn() {
        SignIn.`as`("td-analysis-away")
        roundA()
        // the member leaves the screen before GS/getHdcp's answer reaches it: answers posted to the main thread wait
        val held = java.util.concurrent.LinkedBlockingQueue<Runnable>()
        ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() {
            override fun postToMainThread(runnable: Runnable) { held.add(runnable) }
        })
        val screen = try {
            Robolectric.buildActivity(NewAnalysisActivity::class.java, Intent(app, NewAnalysisActivity::class.java).putExtra("PARAM_FROM_HOME", true)).setup().pause().stop()
        } finally {
            ArchTaskExecutor.getInstance().setDelegate(null)
        }
        held.forEach { it.run() }
        val model = ViewModelProvider(screen.get())[NewAnalysisViewModel::class.java]
        Rounds.until { model.getHdcpResult.value != null }
        // and comes back: the tabs are there
        screen.restart().resume()
        Rounds.until { screen.get().findViewById<ViewPager>(R.id.analysisViewPager).adapter != null }
    }

    @Test
    fun leavingDuringTheHandicapCountUpDoesNotCrash() {
        SignIn.`as`("td-analysis-leave")
        roundA()
        val screen = Robolectric.buildActivity(NewAnalysisActivity::class.java, Intent(app, NewAnalysisActivity::class.java).putExtra("PARAM_FROM_HOME", true)).setup()
        val pager = screen.get().findViewById<ViewPager>(R.id.analysisViewPager)
        Rounds.until { pager.adapter != null }
        // the handicap tab counts its value up; the member leaves before it has finished
        pager.currentItem = 4
        screen.pause().stop().destroy()
        shadowIdle(1500)
    }

    @Test
    fun turningThePhoneWhileTheAnalysisUpgradesDoesNotCrash() {
        roundA()
        // the round's analysis is one an older app kept: the screen offers to compute it again
        val rows = { DatabaseManager.getSelectionList(app, ScoreBankAnalysis::class.java, null, null, null) as List<ScoreBankAnalysis> }
        rows().forEach { it.calculated_flg = 0; DatabaseManager.update(app, it) }
        val screen = Robolectric.buildActivity(NewAnalysisActivity::class.java, Intent(app, NewAnalysisActivity::class.java)).setup()
        val asked = { screen.get().supportFragmentManager.findFragmentByTag("analytics_dialog")?.view }
        Rounds.until { asked() != null }
        asked()!!.findViewById<View>(R.id.positiveButtonTouchArea).performClick()
        // the member agrees and turns the phone while it computes; the progress dialog comes back with the screen,
        // and the computation's progress, posted to the main thread, ends no app there (Android's crash)
        val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val was = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> if (t == android.os.Looper.getMainLooper().thread) crashes += e else was?.uncaughtException(t, e) }
        try {
            screen.recreate()
            Rounds.until { rows().all { it.calculated_flg == 1 } }
            shadowIdle(1500)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(was)
        }
        assertEquals(listOf<Throwable>(), crashes)
        assertTrue(screen.get().supportFragmentManager.findFragmentByTag("progress_dialog") is CalculateProgressDialog)
    }

    @Test
    fun anUpgradePausedOnceRunsWhenAcceptedAgain() {
        roundA()
        val rows = { DatabaseManager.getSelectionList(app, ScoreBankAnalysis::class.java, null, null, null) as List<ScoreBankAnalysis> }
        val toCompute = { rows().forEach { it.calculated_flg = 0; DatabaseManager.update(app, it) } }
        toCompute()
        val screen = Robolectric.buildActivity(NewAnalysisActivity::class.java, Intent(app, NewAnalysisActivity::class.java)).setup().get()
        val fragments = screen.supportFragmentManager
        val accept = {
            Rounds.until { fragments.findFragmentByTag("analytics_dialog")?.view != null }
            fragments.findFragmentByTag("analytics_dialog")!!.requireView().findViewById<View>(R.id.positiveButtonTouchArea).performClick()
        }
        // the member accepts the upgrade and pauses it at once
        accept()
        fragments.executePendingTransactions()
        (fragments.findFragmentByTag("progress_dialog") as CalculateProgressDialog).dialog!!.findViewById<View>(R.id.btnAbort).performClick()
        shadowIdle(1500)
        // rounds still to compute; the period is chosen again (unchanged), the upgrade is offered again and accepted
        toCompute()
        screen.findViewById<View>(R.id.buttonAnalysisTimeChange).performClick()
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        accept()
        Rounds.until { fragments.findFragmentByTag("finish_dialog") != null }
        assertTrue(rows().all { it.calculated_flg == 1 })
    }

    /** Opens the filter screen the analysis screen started, taps its row [row] and hands the result back. */
    private fun choose(screen: NewAnalysisActivity, type: Class<out Activity>, list: Int, row: Int) {
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component!!.className)
        val filter = Robolectric.buildActivity(type, started.intent).setup().get()
        val rows = filter.findViewById<RecyclerView>(list)
        Rounds.until { (rows.adapter?.itemCount ?: 0) > row }
        rows.scrollToPosition(row)
        Rounds.until { rows.findViewHolderForAdapterPosition(row) != null }
        rows.findViewHolderForAdapterPosition(row)!!.itemView.all<TextView>().first().performClick()
        assertTrue(filter.isFinishing)
        val adapter = screen.findViewById<ViewPager>(R.id.analysisViewPager).adapter
        shadowOf(screen).receiveResult(started.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        Rounds.until { screen.findViewById<ViewPager>(R.id.analysisViewPager).adapter !== adapter }
    }

    private fun shadowIdle(ms: Long) = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(ms, java.util.concurrent.TimeUnit.MILLISECONDS)
}
