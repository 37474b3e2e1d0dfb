/*
 * Finds the download status of one course. It returns a status already stored in GLXManager's
 * check-cache store if there is one; otherwise it queries glxDataModel.checkCache and stores the
 * result. On success, cacheExist and hasUpdatedVer map to Old, UpToDate or NotComplete. A failure
 * is reported to Crashlytics and mapped to InvalidTokenError or NotComplete.
 */
package jp.co.fennevo.reserve.score.model.coursemap

import com.galtavel.golftech.helper.GLXStatus

/**
 * 処理タイミングに最新のDLバージョンを取得しキャッシュに保持する処理。ただし同キーでキャッシュが作成されていた場合は最新のバージョンを取得せず
 * キャッシュからバージョンを返す処理。
 * キャッシュチェックでエラーが発生した場合はFirebaseにエラーを記録する。
 */
internal suspend fun GLXManager.validateAndCheckCacheResult(dlGlxCourseId: String): DLVersionCheckStatus {
    GLXManager.getCheckCacheCache(glxCourseId = dlGlxCourseId)?.let {
        // キャッシュがすでにある場合はキャッシュ結果を返す
        return it
    } ?: run {
        // キャッシュがない場合は最新のキャッシュ状態を取得する。エラー発生時はFirebaseに記録する
        with(glxDataModel.checkCache(dlGlxCourseId)) {
            val cacheResultData = data
            var returnDlVersionCheckStatus: DLVersionCheckStatus
            // Both branches build a Triple so that the apply below can store the status together
            // with the cached and server versions; the first element is the value returned.
            val (checkCacheResult, cacheDlVersion, serverDlVersion) = if (status == GLXStatus.SUCCESS) {
                // Null data, or a false or null cacheExist, gives NotComplete; a null
                // hasUpdatedVer gives UpToDate.
                returnDlVersionCheckStatus = if (cacheResultData?.cacheExist == true) {
                    if (cacheResultData.hasUpdatedVer == true) {
                        DLVersionCheckStatus.Old
                    } else {
                        DLVersionCheckStatus.UpToDate
                    }
                } else {
                    DLVersionCheckStatus.NotComplete
                }
                Triple(returnDlVersionCheckStatus, cacheResultData?.cachedVer, cacheResultData?.serverVer)
            } else {
                // The exception is recorded but not thrown, and its course and hole IDs come from
                // glxHole, not from dlGlxCourseId.
                GLXSDKException(
                    baseMessage = "キャッシュチェックでエラー発生",
                    glxErrorCode = errorCode,
                    glxErrorMessage = message,
                    glxHole = glxHole,
                    lastInnerErrorStack = glxDataModel.lastInnerErrorStack,
                ).recordFirebase()
                // Only INVALID_TOKEN stays a separate status, which validateAndCheckCacheProcess
                // handles by retry count; every other error code becomes NotComplete.
                returnDlVersionCheckStatus = when (errorCode) {
                    GLXError.INVALID_TOKEN.code -> {
                        DLVersionCheckStatus.Error.GLXError.InvalidTokenError(
                            errorCode = errorCode,
                            message = message,
                        )
                    }
                    else -> {
                        DLVersionCheckStatus.NotComplete
                    }
                }
                Triple(returnDlVersionCheckStatus, cacheResultData?.cachedVer, cacheResultData?.serverVer)
            }.apply {
                // 取得したステータス結果をキャッシュに保存する
                GLXManager.setCheckCacheCache(
                    glxCourseId = dlGlxCourseId,
                    newValue = first,
                    mapCacheVersion = second,
                    mapServerVersion = third,
                )
            }
            // Error results are stored under dlGlxCourseId as well.
            return checkCacheResult
        }
    }
}
