/*
 * Computes a score bank's total putts by delegating to the model that matches its type.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel

internal fun scoreBankTotalPutt(scoreBank: AbstractScoreBankParent): Int =
    when {
        // A pat_flag of 0 yields 0 before any type check.
        scoreBank.pat_flag == 0 -> 0
        // Any bank that is not free must be an AbstractScoreBank, or the cast throws.
        scoreBank is AbstractScoreBankFree -> ScoreBankFreeModel.getTotalPutt(scoreBank)
        else -> AbstractScoreBankModel.getTotalPutt(scoreBank as AbstractScoreBank)
    }
