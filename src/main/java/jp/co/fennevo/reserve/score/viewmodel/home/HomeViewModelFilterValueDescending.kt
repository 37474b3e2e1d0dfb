/*
 * Comparator ordering round filter conditions by filterData.filterValue, largest first.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

import jp.co.fennevo.reserve.score.entity.dto.RoundFilterCondition

internal val filterValueDescending = compareByDescending<RoundFilterCondition> { it.filterData.filterValue }
