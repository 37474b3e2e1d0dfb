/*
 * Tie-breaker ordering by create_datetime, with zero values sorted last.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent

/**
 * A create_datetime of 0 maps to Long.MAX_VALUE, so 5 sorts before 0.
 */
internal fun Comparator<AbstractScoreBankParent>.thenByCreateDatetime(): Comparator<AbstractScoreBankParent> =
    thenBy { if (it.create_datetime == 0L) Long.MAX_VALUE else it.create_datetime }
