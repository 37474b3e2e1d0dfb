/*
 * One shared instance that marks a row of type RowType.Empty and holds nothing else.
 */
package jp.co.fennevo.reserve.score.viewmodel.gear.ranking

object EmptyData : GearRankingData(RowType.Empty)
