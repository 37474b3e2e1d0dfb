/*
 * Combines per-course download-version checks over every course ID of a GLXManager into one
 * status, and stops at the first result that is neither Old nor UpToDate.
 */
package jp.co.fennevo.reserve.score.model.coursemap

/**
 * [glxCourseIdList]で保持しているコースIDすべてに対し、[function]の返値を順に取得する。
 * [function]の返値の優先度は
 *   [DLVersionCheckStatus.Error]>[DLVersionCheckStatus.NotComplete]>[DLVersionCheckStatus.Old]>[DLVersionCheckStatus.UpToDate]
 * とする。
 *
 * - 引数[function]にチェックを行う処理を記述すること。（チェック処理で渡すコースIDは[function]のIDを参照すること）
 * - [function]の処理を変更することにより様々な個所に対応した処理が作成可能。
 * - [function]が[DLVersionCheckStatus.Old]もしくは[DLVersionCheckStatus.UpToDate]以外の場合はそこで処理を終了し、その状態を返値とする。
 * - すべてが[DLVersionCheckStatus.Old]もしくは[DLVersionCheckStatus.UpToDate]の場合はループ終了後、
 * 　[DLVersionCheckStatus.Old]が含まれていたかフラグにより判定し、
 *   もし含まれていたのであれば[DLVersionCheckStatus.Old]を、含まれていなければ[DLVersionCheckStatus.UpToDate]を返値とする。
 */
suspend fun GLXManager.checkCourseDLVersionLoop(
    function: suspend (String) -> DLVersionCheckStatus
): DLVersionCheckStatus {
    var allVersionsFresh = true
    for (glxCourseId in glxCourseIdList) {
        // The !! throws NullPointerException on a null ID. Example: statuses UpToDate, Old,
        // UpToDate give Old; if the second were NotComplete, it would be returned at once and the
        // third ID would never be checked.
        when (val status = function(glxCourseId!!)) {
            is DLVersionCheckStatus.Old -> allVersionsFresh = false
            is DLVersionCheckStatus.UpToDate -> continue
            else -> return status
        }
    }
    // An empty course list returns UpToDate.
    return if (allVersionsFresh) DLVersionCheckStatus.UpToDate else DLVersionCheckStatus.Old
}
