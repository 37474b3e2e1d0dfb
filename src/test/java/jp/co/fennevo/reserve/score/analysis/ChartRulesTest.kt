/*
 * Checks the in-app charting package against the figures the analysis tabs depend on. Charts are
 * drawn through Rounds.Drawn, a canvas that records each rectangle, arc and text, so sizes, colors
 * and labels can be compared. Formatters and an easing curve are called directly.
 */
package jp.co.fennevo.reserve.score.analysis

import android.graphics.Color
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.animation.Easing
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.charts.BarChart
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.charts.PieChart
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.BarData
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.BarDataSet
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.BarEntry
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.PieData
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.PieDataSet
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.PieEntry
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.formatter.DefaultValueFormatter
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.formatter.PercentFormatter
import jp.co.fennevo.reserve.score.testing.AppTest
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.ParPercentFormatter
import org.junit.Assert.assertEquals
import org.junit.Test

/** The charting package's rules the analysis tabs rely on: stacks, axis, labels, slices, animation. */
class ChartRulesTest : AppTest() {

    @Test
    fun stackedBarsSumTheirSegmentsAndGrowFromNothing() {
        // as the score tab sets its chart up: axis from 0, no margins, whole-number labels
        val chart = BarChart(app).apply { axisLeft.setAxisMinimum(); setViewPortOffsets() }
        // A stacked entry's y is the sum of its segments: 2 + 0 + 4 = 6.
        val stacked = BarEntry(0f, floatArrayOf(2f, 0f, 4f))
        assertEquals(6f, stacked.y)
        chart.data = BarData(listOf(BarDataSet(listOf(stacked, BarEntry(1f, 3f)), "").apply { setColors(Color.RED, Color.GREEN, Color.BLUE) }))
            .apply { barWidth = 0.5f; setValueFormatter(DefaultValueFormatter(0)) }

        // Rectangles come back in drawing order: the stacked bar's three segments, then the single
        // bar.
        val drawn = Rounds.Drawn(chart, 300, 330)
        val (two, zero, four, three) = drawn.rects.map { it.first }
        // x: 1.5 units over 300 px, bars half a unit wide; y: 0 to 6.6 (a tenth above the top) over 330 px
        assertEquals(100f, two.width(), 0.01f)
        // The x range runs from -0.25 to 1.25 at 200 px a unit, so the bar at x = 1 is centered at
        // 1.25 × 200 = 250.
        assertEquals(250f, three.centerX(), 0.01f)
        // At 330 / 6.6 = 50 px a unit, the values 2, 4 and 3 give 100, 200 and 150 px. With no
        // offsets, the first segment sits on the view's bottom edge.
        assertEquals(listOf(330f, 100f, 200f, 150f), listOf(two.bottom, two.height(), four.height(), three.height()))
        assertEquals(0f, zero.height())
        assertEquals(two.top, four.bottom)
        assertEquals(listOf(Color.RED, Color.GREEN, Color.BLUE, Color.GREEN), drawn.rects.map { it.second })  // segments by stack, bars by entry
        assertEquals(listOf("2", "4", "3"), drawn.texts)  // an empty segment is not labelled

        chart.animateXY(1000, 1000)  // the bars grow from nothing
        // Drawn right after the animation starts, nothing has grown yet, so no rectangles are
        // recorded.
        assertEquals(0, Rounds.Drawn(chart, 300, 330).rects.size)
    }

    @Test
    fun piesShareTheirAngleAndLabelsFormatValues() {
        val pie = PieChart(app).apply { data = PieData(PieDataSet(listOf(PieEntry(1f, "a"), PieEntry(3f, "b")), "")) }
        // Values 1 and 3 share 360 degrees as 90 and 270. The first slice starts at 270 and the
        // second follows at 270 + 90 = 360.
        assertEquals(listOf(270f to 90f, 360f to 270f), Rounds.Drawn(pie).arcs.map { it.first to it.second })
        // the fairway tab's half pie: 180 degrees from 9 o'clock
        pie.maxAngle = 180f
        pie.rotationAngle = 180f
        pie.data = PieData(PieDataSet(listOf(PieEntry(1f, ""), PieEntry(1f, ""), PieEntry(2f, "")), ""))
        // With maxAngle 180, the total of 4 maps 1, 1 and 2 to 45, 45 and 90 degrees. The slices
        // are laid end to end from the rotation angle: 180, 225, 270.
        assertEquals(listOf(180f to 45f, 225f to 45f, 270f to 90f), Rounds.Drawn(pie).arcs.map { it.first to it.second })

        assertEquals("85.7 %", PercentFormatter().getFormattedValue(85.714f))
        assertEquals(listOf("7.1%", "1.3"), ParPercentFormatter().run { listOf(getFormattedValue(7.142f), getOBValue(1.25f)) })
        assertEquals(listOf("8", "72"), DefaultValueFormatter(0).run { listOf(getFormattedValue(7.56f), getFormattedValue(72f)) })
        // Quadratic in-out gives 2 × 0.25² = 0.125 below the middle and 1 − 2 × 0.25² = 0.875
        // above it, with 0.5 exactly at the middle.
        assertEquals(listOf(0.125f, 0.5f, 0.875f), listOf(0.25f, 0.5f, 0.75f).map { Easing.EaseInOutQuad.getInterpolation(it) })
    }
}
