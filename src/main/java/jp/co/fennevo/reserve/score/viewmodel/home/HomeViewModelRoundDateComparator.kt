/*
 * Base comparator ordering score banks by ascending round_date, extendable with
 * thenByCreateDatetime.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent

internal val roundDateComparator = compareBy<AbstractScoreBankParent> { it.round_date }
