/*
 * Singleton row placed second, after HeaderMenuData, in every built list.
 */
package jp.co.fennevo.reserve.score.viewmodel.gear.ranking

object HeaderMenuFooterData : GearRankingData(RowType.HeaderMenuFooter)
