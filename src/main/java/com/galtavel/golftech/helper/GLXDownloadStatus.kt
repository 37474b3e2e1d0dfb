/*
 * Reports a download's outcome as success, a progress value or an error. Error rewrites its
 * message into error JSON through ErrorMapper, then logs a stack trace and keeps a snapshot of the
 * debug log.
 */
package com.galtavel.golftech.helper

import app.crypto.ErrorMapper
import app.log.DebugLog

sealed class GLXDownloadStatus {
    object Success : GLXDownloadStatus()

    data class Error(val errorCode: Int, var message: String = "") : GLXDownloadStatus() {
        private val TAG_CLASS = ""

        private var errorStack = ""

        init {
            // An empty message gives JSON without details; any other text is wrapped with the
            // code.
            if (message.isEmpty()) {
                message = ErrorMapper.buildErrorJsonWithoutDetails(errorCode)
            } else {
                message = ErrorMapper.buildErrorJson(errorCode, message)
            }
            DebugLog.appendStackTrace("Error: $errorCode | $message", TAG_CLASS, "GLXDownloadStatus")
            // The log is read once, at construction, so later log entries are not seen by
            // getLastInnerErrorStack.
            errorStack = DebugLog.getLog()
        }

        fun getLastInnerErrorStack(): String {
            return errorStack
        }
    }

    data class Progress(val progress: Int) : GLXDownloadStatus()
}
