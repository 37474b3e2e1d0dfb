/*
 * Turns a token-validation result into a download status. On success it passes
 * validateAndCheckCacheResult to the caller's action as the per-course checker; on failure it
 * returns a ValidateError without checking any course. An error status from the action can then
 * become UpToDate when hasLocalCache reports a cache for the manager's course list.
 */
package jp.co.fennevo.reserve.score.model.coursemap

import com.galtavel.golftech.helper.GLXStatus
import jp.co.fennevo.reserve.score.model.datamodel.GLXApiResult

/**
 * DL完了確認処理。トークン検証結果[validateResponse]に従って処理を行う。
 *   - 検証成功時は[action]にキャッシュチェック処理を渡し、その結果を返値とする。
 *   - 検証エラー時は[DLVersionCheckStatus.Error.GLXError.ValidateError]を返値とする。
 *   - 結果が[DLVersionCheckStatus.Old]もしくは[DLVersionCheckStatus.UpToDate]以外の場合、ローカルキャッシュが存在すれば[DLVersionCheckStatus.UpToDate]を返値とする。
 *     ただし[retryCounter]が1未満の[DLVersionCheckStatus.Error.GLXError.InvalidTokenError]はそのまま返値とする。
 */
internal suspend fun GLXManager.validateAndCheckCacheProcess(
    validateResponse: GLXApiResult<Boolean>,
    action: suspend (suspend (String) -> DLVersionCheckStatus) -> DLVersionCheckStatus,
    retryCounter: Int,
): DLVersionCheckStatus {
    var returnStatus: DLVersionCheckStatus = when (validateResponse.status) {
        GLXStatus.SUCCESS -> {
            // The action decides how courses are iterated, and checkCourseDLVersionLoop takes a
            // checker of this same shape.
            action { validateAndCheckCacheResult(it) }
        }
        GLXStatus.ERROR -> {
            return DLVersionCheckStatus.Error.GLXError.ValidateError(
                errorCode = validateResponse.errorCode,
                message = validateResponse.message
            )
        }
    }
    // 最新でも旧バージョンでもない場合、ローカルキャッシュがあれば最新として扱う
    when (returnStatus) {
        is DLVersionCheckStatus.UpToDate, is DLVersionCheckStatus.Old -> {
            // そのまま返す
        }
        is DLVersionCheckStatus.Error.GLXError.InvalidTokenError -> {
            // リトライ前のトークンエラーはそのまま返す
            if (retryCounter >= 1) {
                // Example: InvalidTokenError with retryCounter 0 is returned as is, while with
                // retryCounter 1 and a local cache it becomes UpToDate.
                if (hasLocalCache(glxCourseIdList)) {
                    returnStatus = DLVersionCheckStatus.UpToDate
                }
            }
        }
        else -> {
            // ローカルキャッシュが存在する場合は最新として扱う
            if (hasLocalCache(glxCourseIdList)) {
                returnStatus = DLVersionCheckStatus.UpToDate
            }
        }
    }

    return returnStatus
}
