/*
 * Turns a period string such as "P7D" or "P1Y2M" into a day count from now. It falls back to 30
 * when the string is blank or shorter than three characters.
 */
package jp.co.fennevo.reserve.score.utils

import java.util.Calendar

class SubscriptionPeriod {

    companion object {
        private const val TRIAL_PERIOD_PREMIUMPLAN = 30

        private val DAY = Pair('D', Calendar.DAY_OF_MONTH)
        private val WEEK = Pair('W', Calendar.WEEK_OF_YEAR)
        private val MONTH = Pair('M', Calendar.MONTH)
        private val YEAR = Pair('Y', Calendar.YEAR)

        private val LIST_OF_PERIOD = listOf(DAY, WEEK, MONTH, YEAR)

        fun convPeriod(period: String): Int {
            if (period.isNotBlank() && period.length >= 3) {
                // Drops the leading character, puts a comma after the first occurrence of each
                // unit letter, then removes the last character: "P1Y2M" becomes "1Y,2M".
                val per = StringBuffer(period.substring(1))
                LIST_OF_PERIOD.forEach {
                    val i = per.indexOf(it.first)
                    if (i >= 0) {
                        per.insert(i + 1, ',')
                    }
                }
                per.deleteCharAt(per.lastIndex)
                val listPeriod = per.toString().split(',')
                val now = DateTimeUtils.calendar(DateTimeUtils.CalendarType.NOW)
                val endDate = DateTimeUtils.calendar(DateTimeUtils.CalendarType.NOW)
                // Here per is the unit pair, shadowing the buffer; each count is added to endDate
                // in day, week, month, year order.
                LIST_OF_PERIOD.forEach { per ->
                    listPeriod.forEach { grade ->
                        val g = grade.last()
                        if (per.first == g) {
                            endDate.add(per.second, grade.substring(0, grade.length - 1).toInt())
                        }
                    }
                }
                return diff(endDate.timeInMillis, now.timeInMillis)
            }
            return TRIAL_PERIOD_PREMIUMPLAN
        }

        private fun diff(day1: Long, day2: Long): Int {
            // Whole days, truncated toward zero; "P7D" yields 7.
            return ((day1 - day2) / (1000 * 60 * 60 * 24)).toInt()
        }
    }

}
