/*
 * Computes a score bank's total score with the model that matches its type.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel

/**
 * Free banks go to ScoreBankFreeModel; every other bank is cast to AbstractScoreBank, so any other
 * subtype throws ClassCastException.
 */
internal fun scoreBankTotalScore(scoreBank: AbstractScoreBankParent): Int =
    when (scoreBank) {
        is AbstractScoreBankFree -> ScoreBankFreeModel.getTotalScore(scoreBank)
        else -> AbstractScoreBankModel.getTotalScore(scoreBank as AbstractScoreBank)
    }
