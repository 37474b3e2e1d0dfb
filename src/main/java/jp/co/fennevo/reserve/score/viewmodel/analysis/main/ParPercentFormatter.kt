package jp.co.fennevo.reserve.score.viewmodel.analysis.main

import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.formatter.IValueFormatter

/**
 * Labels for the analysis rates: percentages keep one decimal (42.35 gives "42.4%"), and OB and
 * penalty averages are plain numbers with one decimal (1.25 gives "1.3").
 */
class ParPercentFormatter : IValueFormatter {

    override fun getFormattedValue(value: Float): String = getPercentValue(value)

    fun getPercentValue(value: Float): String = String.format("%.1f%%", value)

    fun getOBValue(value: Float): String = String.format("%.1f", value)
}
