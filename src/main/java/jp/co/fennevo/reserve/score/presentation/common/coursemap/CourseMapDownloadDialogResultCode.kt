/*
 * Pairs each outcome of the course map download prompt dialogs with a fixed integer result code
 * and with the download result status that outcome reports. The codes run from 10000 to 10011, one
 * per constant. Only the completed-download success case carries Success, and every other outcome,
 * including user cancel and no space, reports Failure.
 */
package jp.co.fennevo.reserve.score.presentation.common.coursemap

/**
 * resultCode is the number a dialog hands back, and courseMapDownloadResultStatus is the status it
 * stands for, so each new constant needs both. CourseMapDownloadYesNoDialogResultCode reuses 10000
 * to 10003 with other meanings, so a bare integer maps to a constant here only when it is known to
 * come from these dialogs.
 */
enum class CourseMapDownloadDialogResultCode(val resultCode: Int, val courseMapDownloadResultStatus: CourseMapDownload.CourseMapDownloadResultStatus) {
    /**
     * エリア外に関する結果通知用プロンプトダイアログ: OKに該当する結果コード
     */
    OUT_OF_SERVICE_DIALOG_RESULT_CODE_2(10000, CourseMapDownload.CourseMapDownloadResultStatus.Failure),

    /**
     * ダウンロード完了に関する結果通知用プロンプトダイアログ: OKに該当する結果コード
     */
    DOWNLOAD_COMPLETED_DIALOG_SUCCESS_RESULT_CODE(10001, CourseMapDownload.CourseMapDownloadResultStatus.Success),

    /**
     * GLXのエラーダイアログ: キャンセルに該当する結果コード
     */
    GLX_ERROR_DIALOG_STATUS_CANCEL_RESULT_CODE(10002, CourseMapDownload.CourseMapDownloadResultStatus.Failure),

    /**
     * GLXのエラーダイアログ: リミットに該当する結果コード
     */
    GLX_ERROR_DIALOG_STATUS_LIMIT_RESULT_CODE(10003, CourseMapDownload.CourseMapDownloadResultStatus.Failure),

    /**
     * GLXのエラーダイアログ: エラーに該当する結果コード
     */
    GLX_ERROR_DIALOG_STATUS_FAILURE_RESULT_CODE(10004, CourseMapDownload.CourseMapDownloadResultStatus.Failure),

    /**
     * ダウンロード完了に関する結果通知用プロンプトダイアログ:ERRORに該当する結果コード
     */
    DOWNLOAD_COMPLETED_DIALOG_FAILURE_RESULT_CODE(10005, CourseMapDownload.CourseMapDownloadResultStatus.Failure),

    /**
     * ダウンロード完了に関する結果通知用プロンプトダイアログ: ユーザーキャンセルに該当する結果コード
     */
    DOWNLOAD_COMPLETED_DIALOG_CANCELLED_RESULT_CODE(10006, CourseMapDownload.CourseMapDownloadResultStatus.Failure),

    /**
     * スペース不足に対する結果通知用プロンプトダイアログ 、ストレージのエラーダイアログ: OK/cancelに該当する結果コード
     */
    NO_SPACE_DIALOG_RESULT_CODE(10007, CourseMapDownload.CourseMapDownloadResultStatus.Failure),

    /**
     * GLXトークンエラー(トークン取得時にNetworkError)結果通知用プロンプトダイアログ
     */
    GLX_TOKEN_NETWORK_ERROR_DIALOG_RESULT_CODE(10008, CourseMapDownload.CourseMapDownloadResultStatus.Failure),

    /**
     * GLXトークンエラー(トークン取得時にサーバーエラーが発生)結果通知用プロンプトダイアログ
     */
    GLX_TOKEN_SERVER_ERROR_DIALOG_RESULT_CODE(10009, CourseMapDownload.CourseMapDownloadResultStatus.Failure),

    /**
     * GLX認証エラー(認証が取れず、アプリのネットワークがOFF)結果通知用プロンプトダイアログ
     */
    GLX_AUTH_NETWORK_OFF_DIALOG_RESULT_CODE(10010, CourseMapDownload.CourseMapDownloadResultStatus.Failure),

    /**
     * GLX認証エラー(Googleログインエラー)結果通知用プロンプトダイアログ
     */
    GOOGLE_LOGIN_ERROR_DIALOG_RESULT_CODE(10011, CourseMapDownload.CourseMapDownloadResultStatus.Failure)
}
