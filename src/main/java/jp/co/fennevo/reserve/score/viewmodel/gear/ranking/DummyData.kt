/*
 * One shared instance that marks a row of type RowType.Dummy and carries no other data.
 */
package jp.co.fennevo.reserve.score.viewmodel.gear.ranking

object DummyData : GearRankingData(RowType.Dummy)
