/*
 * Decides whether a score bank matches the pending temporary score record. It reads temp rows
 * whose modify_flag is not "2" and checks only the first row returned.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

import android.app.Application
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeTemp
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankTemp
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager

/**
 * Regular banks match on gc_id plus round_date against the temp row's round_date_master, while
 * free banks match on round_date, gc_name and score_no. When the query returns no rows,
 * firstOrNull gives null, and null == true yields false. Any other parent subtype returns false
 * without a query.
 */
internal fun HomeViewModel.findTempScore(scoreBank: AbstractScoreBankParent): Boolean =
    when (scoreBank) {
        is AbstractScoreBank -> {
            (DatabaseManager.getSelectionList(
                getApplication<Application>(),
                ScoreBankTemp::class.java,
                "modify_flag!=?",
                arrayOf("2"),
                null,
            ) as ArrayList<ScoreBankTemp>).firstOrNull()?.let { tempScore ->
                scoreBank.gc_id == tempScore.gc_id && scoreBank.round_date == tempScore.round_date_master
            } == true
        }
        is AbstractScoreBankFree -> {
            (DatabaseManager.getSelectionList(
                getApplication<Application>(),
                ScoreBankFreeTemp::class.java,
                "modify_flag!=?",
                arrayOf("2"),
                null,
            ) as ArrayList<AbstractScoreBankFree>).firstOrNull()?.let { tempScore ->
                scoreBank.round_date == tempScore.round_date_master &&
                    scoreBank.gc_name == tempScore.gc_name &&
                    scoreBank.score_no == tempScore.score_no
            } == true
        }
        else -> false
    }
