package com.syrivik.lib

import java.util.TimeZone

internal object GDPRChecker {
    // Raw UTC offsets in milliseconds, from UTC-1 to UTC+3
    private const val WEST_END_OF_MILLIS_FROM_UTC = -1 * 60 * 60 * 1000
    private const val EAST_END_OF_MILLIS_FROM_UTC = 3 * 60 * 60 * 1000
    fun isInTimeZone() =
        TimeZone.getDefault().let {
            // Inclusive bounds; rawOffset ignores daylight saving, so raw UTC+3 passes year-round.
            it.rawOffset in WEST_END_OF_MILLIS_FROM_UTC..EAST_END_OF_MILLIS_FROM_UTC
        }
}
