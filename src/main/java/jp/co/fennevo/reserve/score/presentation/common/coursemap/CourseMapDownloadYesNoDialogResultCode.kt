/*
 * Assigns integer result codes to the affirmative choices of the course map yes/no confirmation
 * dialogs.
 */
package jp.co.fennevo.reserve.score.presentation.common.coursemap

/**
 * Holds only a code and no status. Its values 10000 to 10003 overlap the other result code enum,
 * so the dialog that answered decides which enum a code is read against.
 */
enum class CourseMapDownloadYesNoDialogResultCode (val resultCode: Int) {
    /**
     * （コースマップのダウンロードの可否に関する確認用プロンプトダイアログ）ダウンロードするに該当する結果コード
     */
    DOWNLOAD_DIALOG_RESULT_CODE(10000),

    /**
     * 非会員・非ログインユーザーの利用に関する確認用プロンプトダイアログ: ログインするに該当する結果コード
     */
    USE_LOGIN_DIALOG_RESULT_CODE(10001),

    /**
     * エリア外に関する結果通知用プロンプトダイアログ：キャンセルに該当する結果コード
     */
    OUT_OF_SERVICE_DIALOG_RESULT_CODE_1(10002),

    /**
     * 最新コースマップに関する結果通知用プロンプトダイアログ：ダウンロードするに該当する結果コード
     */
    UPDATE_DOWNLOAD_DIALOG_RESULT_CODE(10003)
}
