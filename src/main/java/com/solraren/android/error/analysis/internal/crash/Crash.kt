/*
 * Holds one captured crash and converts it two ways: into a CrashProto for analytics, which nests
 * the thread report's proto, and into a lighter SrEvent.
 */
package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.sdk.CrashProto
import com.solraren.android.sdk.OperatingSystem
import com.solraren.android.sdk.SrEvent

internal data class Crash(
    val timestamp: Long,
    val context: CrashContext,
    val crashId: Long,
    val relativeTime: Long,
    val threadReport: AndroidThreadReport,
) {

    fun toAnalyticsProto(): CrashProto {
        return CrashProto.newBuilder().apply {
            context = this@Crash.context.toAnalyticsProto()
            // The operating system is fixed to Android. The timestamp is not set on the proto and
            // travels only in the SrEvent.
            operatingSystem = OperatingSystem.OS_ANDROID
            crashId = this@Crash.crashId
            relativeTime = this@Crash.relativeTime
            threadReport = this@Crash.threadReport.toAnalyticsProto()
        }.build()
    }

    internal fun toSrEvent(): SrEvent {
        return SrEvent(
            timestamp = timestamp,
            crashId = crashId,
            relativeTime = relativeTime,
        )
    }
}
