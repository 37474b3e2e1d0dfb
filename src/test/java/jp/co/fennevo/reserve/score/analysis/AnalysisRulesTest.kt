package jp.co.fennevo.reserve.score.analysis

import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.analysis.ScoreAnalysisCompute
import jp.co.fennevo.reserve.score.testing.AppTest
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.NewAnalysisViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/** What the analysis of a saved round counts, and which rounds the averages leave out. */
class AnalysisRulesTest : AppTest() {

    private val pars = Rounds.PARS
    private fun averages() = NewAnalysisViewModel().apply { roundNum = 10 }.getAverageList()

    @Test
    fun holesAndPuttsFallIntoTheirKinds() {
        // to par: albatross, eagle, birdie, par, bogey, double, triple, quadruple, then pars; putts 0 to 4, then 2
        val toPar = intArrayOf(-3, -2, -1, 0, 1, 2, 3, 4) + IntArray(10)
        val putts = intArrayOf(0, 1, 2, 3, 4) + IntArray(13) { 2 }
        val a = ScoreAnalysisCompute.getScoreBankAnalysis(Rounds.save(Rounds.SAKURA, Rounds.NOV14, IntArray(18) { pars[it] + toPar[it] }, putts))!!
        assertEquals(listOf(2, 1, 11, 1, 3), listOf(a.total_eagle, a.total_birdie, a.total_par, a.total_bogey, a.total_bogey_plus))
        // strokes of each kind, as the score tab stacks them: 1 + 3, 2, pars, 5, 5 + 7 + 9
        assertEquals(listOf(4f, 2f, 44f, 5f, 21f), listOf(a.total_score_eagle, a.total_score_birdie, a.total_score_par, a.total_score_bogey, a.total_score_bogey_plus))
        assertEquals(76, a.total_score)
        // rates of 18 holes; an albatross or a quadruple bogey has none
        assertEquals(listOf(1, 11, 1, 1, 1).map { it * 100f / 18 }, listOf(a.rate_birdie, a.rate_par, a.rate_bogey, a.rate_double_bogey, a.rate_triple_bogey))
        assertEquals(listOf(1, 1, 14, 2), listOf(a.total_zero_pat, a.total_one_pat, a.total_two_pat, a.total_three_pat_plus))
        assertEquals(36, a.total_pat)
    }

    @Test
    fun averagesLeaveOutWhatARoundLacks() {
        // no rounds: every figure "none" (-1), no handicap, one round as divisor
        assertEquals(listOf(-1f, -1f, -1f, 0f, 0f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f, 1f), averages())
        // a front nine only is kept but not analysed
        val nine = Rounds.save(Rounds.SAKURA, Rounds.NOV14 - 7 * 86_400_000L, IntArray(18) { pars[it] }, IntArray(18) { 2 }, nineOnly = true)
        assertNotNull(AbstractScoreBankModel.getScoreBank(nine, 0))
        assertNull(ScoreAnalysisCompute.getScoreBankAnalysis(nine))
        // a round without putts counts for the score, not for putts, par on or bogey on
        Rounds.save(Rounds.SAKURA, Rounds.NOV14, IntArray(18) { pars[it] + 1 }, IntArray(18) { 2 })
        Rounds.save(Rounds.FUJIMI, Rounds.NOV21, IntArray(18) { pars[it] })
        assertEquals(listOf(81f, 36f, 72f, 0f, 0f, 0f, 100f), averages().take(7))
        assertEquals(2f, averages().last())
    }
}
