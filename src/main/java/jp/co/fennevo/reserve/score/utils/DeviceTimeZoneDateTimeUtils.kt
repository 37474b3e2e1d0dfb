/*
 * Computes epoch-millisecond boundaries such as the previous year's last day, month start and end,
 * start of day, and offsets from today. Each function reads and adjusts calendar fields in one
 * time zone, by default the device's, then carries the resulting wall-clock fields into a calendar
 * of a second zone, by default Asia/Tokyo. The private cloneCalendar extension does that carrying
 * step. It copies year through millisecond field by field, so the returned instant is the same
 * wall-clock reading reinterpreted in the return zone, not the same instant. Public functions
 * build a calendar through DateTimeUtils.calendar or today, change it, pass it through
 * cloneCalendar and read timeInMillis. The device zone is looked up again on every call.
 */
package jp.co.fennevo.reserve.score.utils

import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.SECOND
import java.util.Calendar.YEAR
import java.util.Date
import java.util.TimeZone
import jp.co.fennevo.reserve.score.utils.DateTimeUtils.CalendarType
import jp.co.fennevo.reserve.score.utils.DateTimeUtils.DateFormatPattern.YYYY_MM_DD3
import jp.co.fennevo.reserve.score.utils.DateTimeUtils.calendar
import jp.co.fennevo.reserve.score.utils.DateTimeUtils.formatter
import jp.co.fennevo.reserve.score.utils.DateTimeUtils.timeZoneAsiaTokyo
import jp.co.fennevo.reserve.score.utils.DateTimeUtils.today

/** デバイスのタイムゾーンを使用するDateTimeユーティリティ */
internal object DeviceTimeZoneDateTimeUtils {

  /**
   * デバイスTZのyyyy/MM/dd形式
   *
   * @param date 日付
   */
  @JvmStatic
  fun formatYYYYMMDD3(date: Long): String =
    formatter(
        YYYY_MM_DD3,
        deviceTimeZone(),
    )
        .format(date)

  /**
   * デバイスTZの前年末日 0:00:00
   *
   * year=2022 の場合、2021/12/31 0:00:00を返す
   *
   * @return デバイスTZの前年末日 0:00:00（AsiaTokyoで返す）
   */
  @JvmStatic
  fun epochMsLastDayOfPreviousYear(year: Int): Long =
    epochMsLastDayOfPreviousYear(year, deviceTimeZone(), timeZoneAsiaTokyo)

  /**
   * calendarTimeZoneの前年末日 0:00:00
   *
   * @param year 基準の年
   * @param calendarTimeZone カレンダーに適用したいTZを指定。DeviceTimeZoneがデフォルト
   * @param returnTimeZone 返したいTZを指定。AsiaTokyoがデフォルト
   * @return 前年末日 0:00:00
   */
  fun epochMsLastDayOfPreviousYear(
    year: Int,
    calendarTimeZone: TimeZone = deviceTimeZone(),
    returnTimeZone: TimeZone = timeZoneAsiaTokyo,
  ): Long {
    // calendarTimeZoneのカレンダー作成
    val calendar = calendar(CalendarType.EMPTY, calendarTimeZone)

    // 前年末日付をセット
    calendar.set(Calendar.YEAR, year)
    // With MONTH 0 and DATE 0, the fields resolve to 31 December of year - 1 when cloneCalendar
    // reads them back with get, so year 2022 gives 2021/12/31 before the time is set to midnight.
    calendar.set(Calendar.MONTH, 0) // 0-11
    calendar.set(Calendar.DATE, 0) // 0 は前月の末日
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)

    // TZ指定のカレンダーに変換
    val newCalendar = calendar.cloneCalendar(returnTimeZone = returnTimeZone)

    // 前年末日 0:00:00をtime(Long)に変換
    return newCalendar.timeInMillis
  }

  /**
   * デバイスTZの引数のtimeを含む月の末日23:59:59
   *
   * ex）<br/>
   * time=2022/9/29, calendarTimeZone=AsiaTokyo, returnTimeZone=EuropeParis<br/>
   * la = (2022/9/30 23:59:59のEuropeParisタイムゾーンのToLong)
   *
   * @param time 月末を取得したい時を指定する
   * @param calendarTimeZone time に適用したいTZを指定。DeviceTimeZoneがデフォルト
   * @param returnTimeZone 返したいTZを指定。AsiaTokyoがデフォルト
   * @return デバイスTZの指定された時を含むmonthの末日23:59:59
   */
  fun epochMsEndDateOfMonth(
    time: Long,
    calendarTimeZone: TimeZone = deviceTimeZone(),
    returnTimeZone: TimeZone = timeZoneAsiaTokyo,
  ): Long {
    // calendarTimeZoneのカレンダー作成
    val calendar = calendar(CalendarType.EMPTY, calendarTimeZone)
    // The instant is set before any field changes, so the month being ended is the one containing
    // time as seen in calendarTimeZone; getActualMaximum then gives that month's real length, e.g.
    // 30 for September 2022 or 29 for February 2024.
    calendar.timeInMillis = time

    // 月末日に置き換え
    calendar.set(DATE, calendar.getActualMaximum(DATE))
    // The time is pushed to 23:59:59 on that last day, e.g. 2022/9/29 becomes 2022/9/30 23:59:59,
    // and only then are the fields copied into returnTimeZone.
    calendar.set(HOUR_OF_DAY, 23)
    calendar.set(MINUTE, 59)
    calendar.set(SECOND, 59)

    // TZ指定のカレンダーに変換
    val newCalendar = calendar.cloneCalendar(returnTimeZone = returnTimeZone)

    // 月末日の23:59:59をtime(Long)に変換
    return newCalendar.timeInMillis
  }

  /**
   * デバイスTZの引数のtimeを含む月の1日0:00:00を返す
   *
   * 例）入力 2022/9/29 12:34:56
   *
   * 出力 2022/9/1 00:00:00
   *
   * @param date 月を取得したい時を指定する
   * @param calendarTimeZone date に適用したいTZを指定。DeviceTimeZoneがデフォルト
   * @param returnTimeZone 返したいTZを指定。AsiaTokyoがデフォルト
   * @return デバイスTZの指定された時を含むmonthの1日0:00:00
   */
  fun epochMsFirstDateOfMonth(
    date: Long,
    calendarTimeZone: TimeZone = deviceTimeZone(),
    returnTimeZone: TimeZone = timeZoneAsiaTokyo,
  ): Long {
    // calendarTimeZone に変換
    val calendar = calendar(CalendarType.EMPTY, calendarTimeZone)
    // Only year and month are read in calendarTimeZone and the day and time of date are dropped; a
    // fresh returnTimeZone calendar is then built from those two values directly, so this function
    // needs no cloneCalendar step.
    calendar.timeInMillis = date
    val year = calendar.get(YEAR)
    val month = calendar.get(MONTH)

    // 1日 0:0:0 に調整
    val calendarFirstDate = calendar(CalendarType.EMPTY, returnTimeZone)
    calendarFirstDate.set(YEAR, year)
    calendarFirstDate.set(MONTH, month)
    calendarFirstDate.set(DATE, 1)
    calendarFirstDate.set(HOUR_OF_DAY, 0)
    calendarFirstDate.set(MINUTE, 0)
    calendarFirstDate.set(SECOND, 0)
    // Milliseconds are cleared here so the result lands exactly on the first second of the month.
    calendarFirstDate.set(MILLISECOND, 0)

    // 最低ライン1900/1/1
    if (calendarFirstDate.get(YEAR) < 1900) {
      // Any year before 1900 is replaced by 1900/1/1 00:00:00, e.g. a date in March 1850 returns
      // 1900/1/1; the month is reset along with the year, so the result is the first month of 1900
      // and not the input's month.
      calendarFirstDate.set(YEAR, 1900)
      calendarFirstDate.set(MONTH, 0)
    }

    return calendarFirstDate.timeInMillis
  }

  /**
   * デバイスTZの当月から11カ月前1日0:00:00を返す
   *
   * @param calendarTimeZone カレンダーに適用したいTZを指定。DeviceTimeZoneがデフォルト
   * @param returnTimeZone 返したいTZを指定。AsiaTokyoがデフォルト
   * @return デバイスTZの11カ月前1日0:00:00
   */
  fun epochMsLast11Month(
    calendarTimeZone: TimeZone = deviceTimeZone(),
    returnTimeZone: TimeZone = timeZoneAsiaTokyo,
  ): Long {
    // calendarTimeZoneの設定
    val calendar = calendar(CalendarType.NOW, calendarTimeZone)

    // 11ヶ月前
    calendar.add(YEAR, -1)
    // One year back and then one month forward lands eleven months back: now 2022/9/15 becomes
    // 2021/9/15, then 2021/10/15, and the lines below move it to 2021/10/1 00:00:00.
    calendar.add(MONTH, +1)

    // 1日 0:0:0 に調整
    calendar.set(DATE, 1)
    calendar.set(HOUR_OF_DAY, 0)
    calendar.set(MINUTE, 0)
    calendar.set(SECOND, 0)
    calendar.set(MILLISECOND, 0)

    // TZ指定のカレンダーに変換
    val timeTokyo = calendar.cloneCalendar(returnTimeZone = returnTimeZone)

    // 日時をtime(Long)に変換
    return timeTokyo.timeInMillis
  }

  /**
   * デバイスTZの当日
   *
   * @param calendarTimeZone カレンダーに適用したいTZを指定。DeviceTimeZoneがデフォルト
   * @param returnTimeZone 返したいTZを指定。AsiaTokyoがデフォルト
   * @return デバイスTZの当日
   */
  fun epochMsToday(
    calendarTimeZone: TimeZone = deviceTimeZone(),
    returnTimeZone: TimeZone = timeZoneAsiaTokyo,
  ): Long =
    today(calendarTimeZone)
        .cloneCalendar(returnTimeZone = returnTimeZone)
        .timeInMillis

  /**
   * デバイスTZの当日からmonthカ月前の翌日
   *
   * @param month 遡る月数
   * @param calendarTimeZone カレンダーに適用したいTZを指定。DeviceTimeZoneがデフォルト
   * @param returnTimeZone 返したいTZを指定。AsiaTokyoがデフォルト
   * @return デバイスTZの当日からmonthカ月前の翌日
   */
  fun epochMsMinusMonth(
    month: Int,
    calendarTimeZone: TimeZone = deviceTimeZone(),
    returnTimeZone: TimeZone = timeZoneAsiaTokyo,
  ): Long =
    today(calendarTimeZone)
        .apply {
          // Calendar.add clamps the day when the target month is shorter, so 2022/5/31 with month
          // 1 becomes 2022/4/30 and then 2022/5/1 after the next line; 2022/9/29 with month 3
          // gives 2022/6/30. Both steps act in calendarTimeZone before the copy.
          add(MONTH, -month) // monthカ月前
          add(DATE, 1) // 翌日
        }
        .cloneCalendar(returnTimeZone = returnTimeZone)
        .timeInMillis

  /**
   * デバイスTZの当月末日 0:00:00
   *
   * @return デバイスTZの当月末日 0:00:00
   */
  @JvmStatic fun epochMsNextMonth() = epochMsRecentTimeByMonthDuration(-1)

  /**
   * デバイスTZの現在からmonthNumberカ月前の月の前月末日 0:00:00を返す
   *
   * @param monthNumber 遡る月数（負の値で先の月）
   */
  @JvmStatic
  fun epochMsRecentTimeByMonthDuration(monthNumber: Int): Long {
    // Kotlin calls that pass only monthNumber resolve to this overload, because Kotlin prefers a
    // candidate that needs no default arguments; it supplies the same device and Tokyo zones that
    // the defaults below would.
    val calendarTimeZone = deviceTimeZone()
    val returnTimeZone = timeZoneAsiaTokyo
    return epochMsRecentTimeByMonthDuration(monthNumber, calendarTimeZone, returnTimeZone)
  }

  /**
   * The month offset is applied to the current moment, and then cloneCalendar replaces the day
   * with 0 and the time with midnight, which resolves to the end of the month before the shifted
   * one. Now 2022/9/15 with monthNumber 2 gives July, then 2022/6/30 00:00:00; monthNumber -1
   * gives the end of the current month, which epochMsNextMonth returns.
   */
  fun epochMsRecentTimeByMonthDuration(
    monthNumber: Int,
    calendarTimeZone: TimeZone = deviceTimeZone(),
    returnTimeZone: TimeZone = timeZoneAsiaTokyo,
  ): Long {
    // calendarTimeZoneの設定
    val calendar = calendar(CalendarType.NOW, calendarTimeZone)

    // monthNumberヶ月前
    calendar.add(MONTH, -1 * monthNumber)

    // 日付0（前月末日）の0:0:0 に調整
    return calendar
        .cloneCalendar(
            dayOfMonth = 0,
            hourOfDay = 0,
            minute = 0,
            second = 0,
            millisecond = 0,
            returnTimeZone = returnTimeZone,
        )
        .timeInMillis
  }

  /**
   * デバイスTZの引数のepochMsの0:00:00
   *
   * @param calendarTimeZone epochMs に適用したいTZを指定。DeviceTimeZoneがデフォルト
   * @param returnTimeZone 返したいTZを指定。AsiaTokyoがデフォルト
   * @return デバイスTZの引数のepochMsの0:00:00
   */
  fun epochMsBeginningOfDay(
    epochMs: Long,
    calendarTimeZone: TimeZone = deviceTimeZone(),
    returnTimeZone: TimeZone = timeZoneAsiaTokyo,
  ): Long {
    // calendarTimeZoneの設定
    val calendar = calendar(CalendarType.EMPTY, calendarTimeZone)
    // The instant is set first, so the time overrides below apply to the calendar date of epochMs
    // as seen in calendarTimeZone; year, month and day are copied unchanged.
    calendar.timeInMillis = epochMs

    // 0:0:0 に調整
    val newCalendar = calendar.cloneCalendar(
        hourOfDay = 0,
        minute = 0,
        second = 0,
        millisecond = 0,
        returnTimeZone = returnTimeZone,
    )
    // Because cloneCalendar keeps wall-clock fields, a UTC device with epochMs at 2022/9/30 15:00
    // UTC yields 2022/9/30 00:00 Tokyo time, which is 2022/9/29 15:00 UTC.
    return newCalendar.timeInMillis
  }

  /**
   * デバイスTZの来年の末日 年のみ＋１: 12/31 23:59:59
   *
   * @return デバイスTZの来年の末日
   */
  fun lastDateOfNextYear(
    calendarTimeZone: TimeZone = deviceTimeZone(),
    returnTimeZone: TimeZone = timeZoneAsiaTokyo,
  ): Date {
    // デバイスTZにして来年12/31 23:59:59をセット
    val calendar = calendar(CalendarType.NOW, calendarTimeZone)
    // One year is added to the current date, then month and day are fixed; December has 31 days,
    // so DATE 31 never rolls over. Now 2022/5/10 gives 2023/12/31 23:59:59.000, reinterpreted in
    // returnTimeZone and returned as a Date.
    calendar.add(Calendar.YEAR, 1) // 来年
    calendar.set(Calendar.MONTH, 11) // 0-11
    calendar.set(Calendar.DATE, 31) // 1-n
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    calendar.set(Calendar.MILLISECOND, 0)

    // returnTimeZoneのカレンダーに変換してDateで返す
    return calendar.cloneCalendar(returnTimeZone = returnTimeZone).time
  }

  /**
   * カレンダーの各値をreturnTimeZoneのカレンダーに写す（指定した値はその値で置き換える）
   *
   * @param year
   * @param month
   * @param dayOfMonth
   * @param hourOfDay
   * @param minute
   * @param second
   * @param millisecond
   * @param returnTimeZone
   * @return returnTimeZoneのカレンダー
   */
  private fun Calendar.cloneCalendar(
    year: Int? = null,
    month: Int? = null,
    dayOfMonth: Int? = null,
    hourOfDay: Int? = null,
    minute: Int? = null,
    second: Int? = null,
    millisecond: Int? = null,
    returnTimeZone: TimeZone = timeZoneAsiaTokyo,
  ) = calendar(CalendarType.EMPTY, returnTimeZone).apply {
    set(YEAR, year ?: this@cloneCalendar.get(YEAR))
    set(MONTH, month ?: this@cloneCalendar.get(MONTH))
    set(DATE, dayOfMonth ?: this@cloneCalendar.get(DATE))
    set(HOUR_OF_DAY, hourOfDay ?: this@cloneCalendar.get(HOUR_OF_DAY))
    set(MINUTE, minute ?: this@cloneCalendar.get(MINUTE))
    set(SECOND, second ?: this@cloneCalendar.get(SECOND))
    set(MILLISECOND, millisecond ?: this@cloneCalendar.get(MILLISECOND))
  }

  /** デバイスタイムゾーン */
  private fun deviceTimeZone() = TimeZone.getDefault()
}
