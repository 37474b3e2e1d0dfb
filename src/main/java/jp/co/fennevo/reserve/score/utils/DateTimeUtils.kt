/*
 * Converts between date-time strings, `Date`/`Calendar` objects and epoch milliseconds using a
 * fixed set of `SimpleDateFormat` patterns, with the Asia/Tokyo zone and Japanese locale as
 * defaults. Parsing and formatting go through `formatter()`, and calendar math starts from
 * `calendar()`, which returns either a cleared or a current-time `GregorianCalendar`. The
 * `epochMs*` parsers funnel into `formatDateAndTranslateMilliseconds`, which turns a parse failure
 * into -1L instead of throwing, so callers must check for -1. The boundary helpers derive fixed
 * instants from `CALENDAR_START_YEAR` and `CALENDAR_LAST_YEAR`.
 */
package jp.co.fennevo.reserve.score.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {

    /**
     * Patterns are parsed strictly as literal text, so the CJK characters and the full-width
     * parentheses in some entries must appear exactly in the input for parsing to succeed.
     */
    enum class DateFormatPattern(val format: String) {
        YYYY("yyyy"),
        YYYY_MM("yyyy年MM月"),
        YYYY_MM_DD("yyyy-MM-dd"),
        YYYY_MM_DD2("yyyy/MM/dd"),
        YYYY_MM_DD3("yyyyMMdd"),
        YYYY_MM_DD4("yyyy.MM.dd"),
        YYYY_MM_DD5("yyyy年MM月dd日"),
        YYYY_MM_DD_HH_MM("yyyy/MM/dd HH:mm"),
        YYYY_MM_DD_HH_MM_SS("yyyy/MM/dd HH:mm:ss"),
        YYYY_MM_DD_HH_MM_SS2("yyyy-MM-dd HH:mm:ss"),
        YYYY_MM_DD_HH_MM_SS3("yyyy-MM-dd-HHmmss"),
        YYYY_MM_DD_HH_MM_SS_SSS("yyyy/MM/dd HH:mm:ss.SSS"),
        YYYY_MM_DD_E("yyyy/MM/dd（E）"),
        YYYY_MM_DD_E2("yyyy年MM月dd日(E)"),
        YYYY_MM_DD_T_HH_MM_SS("yyyy-MM-dd'T'HH:mm:ss"),
        YYYY_M_D("yyyy年M月d日"),
        YYYY_M_D_E("yyyy年M月d日(E)"),
        YYYY_M_D_E2("yyyy.M.d(E)"),
        M_D("M/d"),
        HH_MM_SS_SSS("HH:mm:ss.SSS"),
        HH_MM_SS("HH:mm:ss"),
    }

    /**
     * `EMPTY` gives a calendar with every field cleared; `NOW` keeps the current instant. See
     * `calendar()`.
     */
    enum class CalendarType {
        EMPTY,
        NOW
    }

    /**
     * Default zone for both `formatter()` and `calendar()`, so results with no explicit zone are
     * Tokyo wall-clock values.
     */
    val timeZoneAsiaTokyo: TimeZone = TimeZone.getTimeZone("Asia/Tokyo")
    const val CALENDAR_START_YEAR = 1900
    private const val CALENDAR_LAST_YEAR = 2199

    /**
     * A null input yields -1L, the same value as an unparsable one.
     */
    @JvmStatic
    fun epochMsYYYYMMDDHHMMSS2(dateTime: String?) = dateTime?.let {
        formatDateAndTranslateMilliseconds(
            it,
            DateFormatPattern.YYYY_MM_DD_HH_MM_SS2
        )
    } ?: -1L

    /**
     * Unlike the `epochMs*` helpers, this propagates `ParseException` to the caller.
     */
    @Throws(ParseException::class)
    fun dateYYYYMMDDHHMMSS2(dateTime: String) =
        formatDate(
            dateTime,
            DateFormatPattern.YYYY_MM_DD_HH_MM_SS2
        )

    /**
     * Starts from the current instant but overwrites every field down to the millisecond, so none
     * of the current time leaks into the result: midnight of January 1 of `CALENDAR_START_YEAR` in
     * Tokyo.
     */
    fun calendarStartDate() =
        calendar(CalendarType.NOW).apply {
            set(Calendar.YEAR, CALENDAR_START_YEAR)
            set(Calendar.MONTH, 0)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time

    fun calendarStartDate2() =
        calendar(CalendarType.NOW).apply {
            set(Calendar.YEAR, CALENDAR_START_YEAR)
            set(Calendar.MONTH, 0)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Adding one year and then subtracting 1 ms moves from January 1 00:00:00.000 to
            // December 31 23:59:59.999 of the same year, the last instant of the start year.
            add(Calendar.YEAR, 1)
            add(Calendar.MILLISECOND, -1)
        }.time

    fun calendarLastDate() =
        calendar(CalendarType.NOW).apply {
            set(Calendar.YEAR, CALENDAR_LAST_YEAR)
            set(Calendar.MONTH, 0)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Same step as in `calendarStartDate2`: the result is December 31 23:59:59.999 of
            // `CALENDAR_LAST_YEAR`.
            add(Calendar.YEAR, 1)
            add(Calendar.MILLISECOND, -1)
        }.time

    /**
     * Zeroes the time through `AM_PM` plus `HOUR` rather than `HOUR_OF_DAY`. Those fields are set
     * last, so the calendar resolves the hour from them and lands at 00:00. It returns the
     * `Calendar` itself, not a `Date`.
     */
    fun today(timeZone: TimeZone = timeZoneAsiaTokyo) =
        calendar(CalendarType.NOW, timeZone).apply {
            set(Calendar.AM_PM, 0)
            set(Calendar.HOUR, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

    fun formatNowYYYYMMDDHHMM() = formatYYYYMMDDHHMM(Date())

    fun formatYYYYMMDDHHMM(date: Date): String =
        formatter(DateFormatPattern.YYYY_MM_DD_HH_MM).format(date)

    /**
     * `month` is zero-based as in `Calendar` (0 is January). Because the calendar starts cleared,
     * milliseconds are 0. The lenient calendar rolls month 12 over into January of the next year.
     */
    fun epochMs(year: Int, month: Int, day: Int): Long {
        val calendar =
            calendar(CalendarType.EMPTY).apply { set(year, month, day, 0, 0, 0) }
        return calendar.timeInMillis
    }

    fun epochMsToday(): Long {
        val calendar = today()
        return calendar.timeInMillis
    }

    @JvmStatic
    fun epochMsNow(): Long = System.currentTimeMillis()

    @JvmStatic
    fun epochMsCreateDateTime(dateTime: String?): Long {
        // A null string returns -1L instead of throwing.
        if (dateTime == null) {
            return -1L
        }
        // Input containing a '.' is parsed with milliseconds, so it keeps sub-second precision;
        // other input is parsed to whole seconds.
        return if (dateTime.contains(".")) {
            formatDateAndTranslateMilliseconds(dateTime, DateFormatPattern.YYYY_MM_DD_HH_MM_SS_SSS)
        } else {
            formatDateAndTranslateMilliseconds(dateTime, DateFormatPattern.YYYY_MM_DD_HH_MM_SS)
        }
    }

    @JvmStatic
    fun epochMsModifyDateTime(dateTime: String?): Long {
        if (dateTime == null) {
            return -1L
        }

        // Drop the fractional seconds part, if any
        val trimmedDateTime = if (dateTime.contains(".")) {
            dateTime.substring(0, dateTime.indexOf('.'))
        } else {
            dateTime
        }
        return formatDateAndTranslateMilliseconds(
            trimmedDateTime,
            DateFormatPattern.YYYY_MM_DD_HH_MM_SS
        )
    }

    @JvmStatic
    fun currentYear(): Int {
        // This is the year in Tokyo, so around New Year it can differ from the UTC year.
        val calendar = calendar(CalendarType.NOW)
        return calendar.get(Calendar.YEAR)
    }

    fun compareTime(startTime: String, endTime: String): Boolean {
        val nowUtc = epochMsNow()
        val startTimeUtc = epochMsYYYYMMDDHHMMSS2(startTime)
        val endTimeUtc = epochMsYYYYMMDDHHMMSS2(endTime)
        // The range is inclusive at both ends. An unparsable start becomes -1, which leaves the
        // lower bound effectively open. An unparsable end becomes -1, so the result is false.
        return (nowUtc in startTimeUtc..endTimeUtc)
    }

    fun compareDate(date1: String, date2: String): Boolean {
        // This is a strict comparison, so equal dates return false. An unparsable `date1` becomes
        // -1 and so counts as earlier than any valid `date2`.
        return epochMsYYYYMMDD(date1) < epochMsYYYYMMDD(date2)
    }

    fun formatYYYYMMDDHHMMSS3(date: Date): String =
        formatter(DateFormatPattern.YYYY_MM_DD_HH_MM_SS3).format(date)

    fun isSameDay(date1: Long, date2: Long): Boolean {
        // Compares calendar days in Tokyo, so two instants 1 ms apart on either side of JST
        // midnight are different days.
        val tz = ZoneId.of("Asia/Tokyo")
        val d1 = Instant.ofEpochMilli(date1).atZone(tz).toLocalDate()
        val d2 = Instant.ofEpochMilli(date2).atZone(tz).toLocalDate()
        return d1 == d2
    }

    fun isJstMidnight(epochMs: Long): Boolean {
        val cal = calendar(CalendarType.EMPTY, timeZoneAsiaTokyo).apply {
            timeInMillis = epochMs
        }

        // Seconds and milliseconds are ignored, so any instant within the first minute after JST
        // midnight counts.
        val h = cal.get(Calendar.HOUR_OF_DAY)
        val m = cal.get(Calendar.MINUTE)
        return h == 0 && m == 0
    }


    fun trimDayOfWeek(date: String): String {
        // For a string shaped like "X年Y月Z日(w)", the split on 日 gives ["X年Y月Z", "(w)"].
        val splitDate = date.split("日")
        val splitTruncateDate = splitDate.run {
            // Trailing empty pieces, which a string ending in 日 produces, are dropped. If every
            // piece is empty, as with the input "日", the result is an empty list.
            val targetIndex = indexOfLast { !it.isNullOrEmpty() }
            if (targetIndex < 0) {
                emptyList()
            } else {
                this.slice(IntRange(0, targetIndex))
            }
        }
        // Only a single 日 followed by more text yields two pieces; the text after 日 is then cut
        // off. No 日, several 日, or a string ending in 日 returns the input unchanged.
        return if (splitTruncateDate.size == 2) {
            "${splitTruncateDate[0]}日"
        } else {
            date
        }
    }

    /**
     * Formats and then re-parses at seconds precision, which truncates the milliseconds of
     * `dateValue`.
     */
    fun epochMsYYYYMMDDHHMMSS(dateValue: Long?) =
        epochMsYYYYMMDDHHMMSS(
            formatter(DateFormatPattern.YYYY_MM_DD_HH_MM_SS).format(dateValue)
        )

    fun formatYYYYMM(date: Long): String =
        formatter(DateFormatPattern.YYYY_MM).format(date)

    fun formatYYYYMD(date: Date): String =
        formatter(DateFormatPattern.YYYY_M_D).format(date)

    @JvmStatic
    fun formatYYYYMD(date: Long): String =
        formatter(DateFormatPattern.YYYY_M_D).format(date)

    @JvmStatic
    fun formatYYYYMMDDHHMMSSSSS(date: Long): String =
        formatter(DateFormatPattern.YYYY_MM_DD_HH_MM_SS_SSS).format(date)

    @JvmStatic
    fun formatYYYYMMDD(date: Long): String =
        formatter(DateFormatPattern.YYYY_MM_DD).format(date)

    @JvmStatic
    fun formatYYYYMMDD3(date: Long): String =
        formatter(DateFormatPattern.YYYY_MM_DD3).format(date)

    fun formatYYYYMDE2(date: Long): String =
        formatter(DateFormatPattern.YYYY_M_D_E2).format(date)

    @JvmStatic
    fun formatYYYYMDE(date: Long): String =
        formatter(DateFormatPattern.YYYY_M_D_E).format(date)

    fun formatYYYY(dateValue: Long?): String =
        formatter(DateFormatPattern.YYYY).format(dateValue)

    fun formatYYYYMMDDE(dateValue: Long?): String =
        formatter(DateFormatPattern.YYYY_MM_DD_E).format(dateValue)

    fun epochMsYYYYMMDDTHHMMSS(date: String) =
        formatDateAndTranslateMilliseconds(
            date,
            DateFormatPattern.YYYY_MM_DD_T_HH_MM_SS
        )

    fun epochMsYYYYMMDD(dateTime: String) =
        formatDateAndTranslateMilliseconds(
            dateTime,
            DateFormatPattern.YYYY_MM_DD
        )

    @JvmStatic
    fun epochMsYYYYMMDD3(dateTime: String) =
        formatDateAndTranslateMilliseconds(
            dateTime,
            DateFormatPattern.YYYY_MM_DD3
        )

    @JvmStatic
    fun epochMsYYYYMMDDHHMMSSSSS(dateTime: String) =
        formatDateAndTranslateMilliseconds(
            dateTime,
            DateFormatPattern.YYYY_MM_DD_HH_MM_SS_SSS
        )

    @JvmStatic
    fun epochMsYYYYMMDD2(dateTime: String) =
        formatDateAndTranslateMilliseconds(
            dateTime,
            DateFormatPattern.YYYY_MM_DD2
        )

    /**
     * The round trip through a date-only pattern truncates any instant to midnight of its Tokyo
     * day.
     */
    fun epochMsYYYYMMDD2(dateValue: Long?) =
        epochMsYYYYMMDD2(
            formatter(DateFormatPattern.YYYY_MM_DD2).format(dateValue)
        )

    fun epochMsYYYYMMDDHHMMSS(dateTime: String) =
        formatDateAndTranslateMilliseconds(
            dateTime,
            DateFormatPattern.YYYY_MM_DD_HH_MM_SS
        )

    fun formatHHMMSSSSS(dateValue: Long?): String =
        formatter(DateFormatPattern.HH_MM_SS_SSS).format(dateValue)

    fun formatYYYYMMDD4(dateValue: Long?): String =
        formatter(DateFormatPattern.YYYY_MM_DD4).format(dateValue)

    fun formatMD(dateValue: Long?): String =
        formatter(DateFormatPattern.M_D).format(dateValue)

    @JvmStatic
    fun formatYYYYMMDDE2(dateTime: String?): String {
        var date = ""
        try {
            // `parse` either returns a date or throws, so the null branch below is reached only
            // when `dateTime` is null.
            date = dateTime?.let {
                val formatter = formatter(DateFormatPattern.YYYY_MM_DD5)
                // Trims characters up to and including the space, such as ASCII control
                // characters. Text after the closing 日 is ignored by `parse`, while a mismatch
                // earlier in the string throws, and the method then returns "".
                formatter.parse(it.trim { c -> c <= ' ' })
            }.let {
                if (it == null) {
                    ""
                } else {
                    formatter(DateFormatPattern.YYYY_MM_DD_E2).format(it)
                }
            }
        } catch (ignored: ParseException) {
        }
        return date
    }

    @Throws(ParseException::class)
    private fun formatDate(dateTime: String, pattern: DateFormatPattern) =
        formatter(pattern).parse(dateTime)

    /**
     * `SimpleDateFormat` is lenient by default, so out-of-range fields roll over rather than fail:
     * month 13 parses as January of the next year.
     */
    private fun formatDateAndTranslateMilliseconds(dateTime: String, pattern: DateFormatPattern): Long = try {
        formatDate(dateTime, pattern).let { it?.time ?: -1L }
    } catch (e: ParseException) {
        -1L
    }

    /**
     * A new formatter is built on each call, so no instance is shared between callers.
     * `Locale.JAPANESE` makes the `E` patterns print Japanese weekday names.
     */
    fun formatter(
        pattern: DateFormatPattern,
        timeZone: TimeZone = timeZoneAsiaTokyo
    ) =
        SimpleDateFormat(pattern.format, Locale.JAPANESE).apply {
            this.timeZone = timeZone
        }

    fun calendar(
        type: CalendarType,
        timeZone: TimeZone = timeZoneAsiaTokyo
    ): Calendar = GregorianCalendar(timeZone, Locale.JAPANESE).apply {
        when (type) {
            // After `clear()`, a field that is never set falls back to its epoch default,
            // 1970-01-01 00:00 in the calendar's zone.
            CalendarType.EMPTY -> clear()
            CalendarType.NOW -> {}
        }
    }
}
