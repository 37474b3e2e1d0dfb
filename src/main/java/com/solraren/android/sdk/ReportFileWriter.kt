/*
 * Serializes a JSON report to UTF-8 bytes and writes them under the report file's name through its
 * storage, after first asking that storage to create the report directory.
 */
package com.solraren.android.sdk

import java.nio.charset.Charset
import org.json.JSONObject

internal class ReportFileWriter(
    private val reportFile: ReportFileInfo,
    private val report: JSONObject,
) {
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun execute() {
        reportFile.directory.let { reportFile.storage.mkdirs(it) }
        reportFile.storage.writeBytesToFile(
            reportFile.fileName,
            report.toString().toByteArray(UTF8),
            false,
        )
    }

    companion object {
        private val UTF8 = Charset.forName("UTF-8")
    }
}
