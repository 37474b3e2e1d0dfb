/*
 * Validates and recovers a score bank's score data, then branches on the returned recovery status.
 * On success it opens Input3Activity for that bank. On failure or when offline it shows a
 * one-button dialog whose title and message match the case. mLoading is dismissed after whichever
 * branch ran.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.create

import android.content.Intent
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.model.recovery.ScoreCourseDataRecovery
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity
import jp.co.fennevo.reserve.score.utils.Constant

/**サイレントリカバリ後、3−3画面に遷移する */

internal suspend fun CompeDetailActivity.transitionInput3Activity(scoreBank: AbstractScoreBank, hasTempScore: Boolean) {
    val local_id = scoreBank.local_id
    // Requires scoreBank.local_id to be non-null; otherwise the !! throws before any branch runs
    // and before mLoading is dismissed.
    val status = viewModel.validateAndUpdateScoreData(local_id!!)
    when (status) {
        //データリカバリ成功の場合
        ScoreCourseDataRecovery.RecoveryWS403Status.RecoveryWS403Success ->{
            // 入力途中データ未存在の場合
            if (!hasTempScore) {
                // Clearing happens only when there is no in-progress score, so existing score card
                // parameters are kept when a temporary score exists.
                viewModel.clearScoreCardParameter()
            }
            // 3-3画面へ遷移
            val intent = Intent(this, Input3Activity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("SCORE_BANK_TYPE", Constant.TYPE_SCORE_BANK_TEMP)
            intent.putExtra("SCORE_BANK_INPUT_MODE_EXTRA", 1)
            intent.putExtra("SCORE_BANK_COMPE_CODE", scoreBank.compe_code)
            intent.putExtra("SCORE_BANK_GC_ID_EXTRA", scoreBank.gc_id)
            intent.putExtra("SCORE_BANK_GC_IDX_EXTRA", scoreBank.idx)
            intent.putExtra("SCORE_BANK_HISTORY", true)
            intent.putExtra("SCORE_BANK_ROUND_DATE_EXTRA", scoreBank.round_date)
            // Unlike the string keys above, this key comes from the Input3Activity property
            // reference through the project's putExtra extension.
            intent.putExtra(Input3Activity::localIdOrScoreNo, scoreBank.local_id)
            startActivity(intent)
        }
        //データリカバリ失敗の場合
        ScoreCourseDataRecovery.RecoveryWS403Status.RecoveryWS403Failure ->{
            // The button id is status.code and the fragment tag is status.name, so this dialog's
            // result can be told apart from the offline dialog's.
            val dialog = VerticalButtonDialogFragment.newInstance(
                R.string.recovery_3307_dialog_failure_title,
                R.string.recovery_3307_dialog_failure_message,
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    status.code
                )
            )
            dialog.show(supportFragmentManager, status.name)
        }
        //リカバリ失敗時点オフラインの場合
        ScoreCourseDataRecovery.RecoveryWS403Status.RecoveryWS403OffNetwork -> {
            val dialog = VerticalButtonDialogFragment.newInstance(
                R.string.recovery_3307_dialog_network_off_title,
                R.string.recovery_3307_dialog_network_off_message,
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    status.code
                )
            )
            dialog.show(supportFragmentManager, status.name)
        }
    }
    // Reached after every branch, including after startActivity in the success case.
    mLoading.dismiss()
}
