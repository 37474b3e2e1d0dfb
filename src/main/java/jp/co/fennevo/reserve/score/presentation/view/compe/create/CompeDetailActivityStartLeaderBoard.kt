/*
 * Opens the leaderboard table from the compe detail screen. It clears the detail tooltip and looks
 * up the score bank for the current compe_code to get its local id. It then copies the compe
 * fields into intent extras and starts the leaderboard for a result.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.create

import android.content.Intent
import jp.co.fennevo.reserve.score.presentation.view.compe.leaderboard.LeaderBoardTableActivity
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils

/**
 * CompeDetailActivityStartLeaderBoard リーダーボードに遷移
 */

internal suspend fun CompeDetailActivity.startLeaderBoardTable() {
    CompeUtils.getInstance().resetDetailToolTip()
    val compe_code = this.mCompeDetailInfo.compe_code
    var bank = viewModel.getScoreBank(compe_code)
    // localId is null when getScoreBank returns null; the "localId" extra is still put, carrying
    // that null.
    val localId = bank?.local_id

    val intent = Intent(this, LeaderBoardTableActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    intent.putExtra("SCORE_BANK_COMPE_CODE", this.mCompeDetailInfo.compe_code)
    intent.putExtra("SCORE_BANK_GC_ID_EXTRA", this.mCompeDetailInfo.gc_id)
    intent.putExtra("SCORE_BANK_GC_IDX_EXTRA", this.mCompeDetailInfo.idx)
    val roundDate = viewModel.roundDate(this.mCompeDetailInfo)
    // Sent as a Long, so the receiving screen must read this key with a long getter.
    intent.putExtra("SCORE_BANK_ROUND_DATE_EXTRA", roundDate.toLong())
    intent.putExtra("SCORE_BANK_COMPE_OWNER", this.mCompeDetailInfo.compe_owner)
    intent.putExtra("COMPE_VIEW_MODE", mCompeMode)
    intent.putExtra("START_FROM_COMPE_DETAIL", true)
    intent.putExtra("SCORE_BANK_DUPLICATE_MEMBER", this.mCompeDuplicateMemberName)
    intent.putExtra("SCORE_BANK_DUPLICATE_MEMBER_SCORES", this.mDulicateScoreStr)
    intent.putExtra("localId", localId)
    // START_FROM_LEADER_BOARD is the request code that identifies this result when it comes back.
    startActivityForResult(intent, CompeDetailActivity.START_FROM_LEADER_BOARD)
}
