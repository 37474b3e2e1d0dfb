/*
 * Turns a crash's thread report into its protobuf form. An ErrorReportProto is filled from the
 * report's fields and from the nested stack trace and thread conversions, then set as the error
 * report of a ThreadReportProto.
 */
package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.sdk.ErrorReportProto
import com.solraren.android.sdk.ThreadReportProto

/**
 * Crash report holding the package, application version, stack trace, threads and mapping
 * version. It is sent as a [ThreadReportProto] wrapping an [ErrorReportProto].
 */
internal data class AndroidThreadReport(
    val packageName: String,
    val applicationVersion: String,
    val errorStackTrace: ErrorStackTrace,
    val threads: List<ThreadData>,
    val mappingVersion: String,
) {
    internal fun toAnalyticsProto(): ThreadReportProto {
        val threadReport = ThreadReportProto.newBuilder()

        val errorReport = ErrorReportProto.newBuilder()

        with(errorReport) {
            // The this@AndroidThreadReport labels are needed because inside with(errorReport) a
            // bare name resolves to the builder's own property first, which would copy the
            // builder's value onto itself.
            packageName = this@AndroidThreadReport.packageName
            applicationVersion = this@AndroidThreadReport.applicationVersion
            errorStackTrace = this@AndroidThreadReport.errorStackTrace.toAnalyticsProto()
            mappingVersion = this@AndroidThreadReport.mappingVersion
            addAllThreads(threads.map { it.toAnalyticsProto() })
        }

        threadReport.errorReport = errorReport.build()
        return threadReport.build()
    }
}
