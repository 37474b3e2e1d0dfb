/*
 * Carries the launch arguments for Input4SummaryActivity and turns them into an Intent.
 * factoryIntent creates an Intent aimed at that activity and applies the optional flags. It then
 * writes every other field as an extra, each under a fixed string key, except the last two, which
 * are keyed by the activity's own properties.
 */
package jp.co.fennevo.reserve.score.entity

import android.content.Context
import android.content.Intent
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity

data class Input4SummaryActivityParams(
    val scoreBunkType: Int,
    val compeCode: String?,
    val compeOwner: String?,

    val gcId: Int,
    val idx: Int,
    val eventId: String?,
    val gdoUserId: String?,
    val userId: String?,
    val roundDate: Long,
    val roundDateMaster: Long,
    val layoutPattern: Input4SummaryActivity.LayoutPattern,
    val localIdOrScoreNo: String?,
    val flags: Int? = null
) {

    /**
     * Flags are assigned only when non-null, so leaving flags at its null default keeps the
     * Intent's default flags.
     */
    fun factoryIntent(context: Context): Intent = Intent(context, Input4SummaryActivity::class.java).also { intent ->
        if (flags != null) intent.flags = flags
        intent.putExtra("SCORE_BANK_TYPE", scoreBunkType)
        intent.putExtra("SCORE_BANK_COMPE_CODE", compeCode)
        intent.putExtra("SCORE_BANK_COMPE_OWNER", compeOwner)
        intent.putExtra("SCORE_BANK_GC_ID_EXTRA", gcId)
        intent.putExtra("SCORE_BANK_GC_IDX_EXTRA", idx)
        intent.putExtra("ROUND_PLUS_EVENT_ID", eventId)
        intent.putExtra("ROUND_PLUS_GDO_USER_ID", gdoUserId)
        intent.putExtra("SCORE_BANK_USER_ID_EXTRA", userId)
        intent.putExtra("SCORE_BANK_ROUND_DATE_EXTRA", roundDate)
        intent.putExtra("SCORE_BANK_ROUND_DATE_MASTER_EXTRA", roundDateMaster)
        // These last two go through the imported putExtra extension, which takes a property
        // reference of the activity as the key.
        intent.putExtra(Input4SummaryActivity::layoutPattern, layoutPattern)
        intent.putExtra(Input4SummaryActivity::localIdOrScoreNo, localIdOrScoreNo)
    }
}
