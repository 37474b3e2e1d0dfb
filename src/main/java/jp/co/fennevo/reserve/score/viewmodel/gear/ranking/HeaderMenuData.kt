/*
 * Singleton header-menu row, placed first in both heart and ranking lists.
 */
package jp.co.fennevo.reserve.score.viewmodel.gear.ranking

object HeaderMenuData : GearRankingData(RowType.HeaderMenu)
