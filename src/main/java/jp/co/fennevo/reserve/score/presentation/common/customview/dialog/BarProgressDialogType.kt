/*
 * Each constant pairs a title and an abort-button string resource with its own progress message,
 * read through the application instance.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.dialog

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication

/**
 * プログレスバー設定時に使用するDialogの登録
 */
enum class BarProgressDialogType(
    val titleRes: Int,
    val abortBtnLabelRes: Int
) {

    HomeGolfFriendSync(
        R.string.home_syncing_title,
        R.string.home_syncing_button
    ) {

        // The message gets current, limit and a whole percent: current 3 of limit 8 gives 3 / 8 *
        // 100 = 37.5, truncated to 37.
        override fun barProgressBody(current: Int, limit: Int): String =
            ScoreApplication.getInstance().getString(
                R.string.home_syncing_body,
                current,
                limit,
                (current.toFloat() / limit * 100).toInt()
            )
    },
    SplashRecoverySCOREAPP3307(
        R.string.splash_recovery_dialog_progress_title,
        R.string.splash_recovery_dialog_abort_button_label
    ) {

        // Only the truncated percent goes into this message; current and limit do not appear in
        // it.
        override fun barProgressBody(current: Int, limit: Int): String {
            return ScoreApplication.getInstance().getString(
                R.string.splash_recovery_dialog_progress_message,
                (current.toFloat() / limit * 100).toInt()
            )
        }
    };

    /**
     * プログレスバー本文のmessageを生成
     */
    abstract fun barProgressBody(current: Int, limit: Int): String
}
