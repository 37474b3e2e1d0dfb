/*
 * Reports a user cancellation by emitting an Error status with the user-cancelled code on the
 * given flow.
 */
package app.crypto

import com.galtavel.golftech.helper.GLXDownloadStatus
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun cancelDownloadSuspend(statusFlow: MutableSharedFlow<GLXDownloadStatus>) {
    // Emit a user-cancelled download error.
    statusFlow.emit(GLXDownloadStatus.Error(ErrorCode.USER_CANCELLED_DOWNLOAD.code))
}
