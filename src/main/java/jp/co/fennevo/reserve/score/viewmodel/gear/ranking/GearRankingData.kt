/*
 * Because the class is sealed, its subclasses are fixed at compile time, so a when over them can
 * be exhaustive.
 */
package jp.co.fennevo.reserve.score.viewmodel.gear.ranking

sealed class GearRankingData(val type: RowType)
