/*
 * Wraps one hearted product as a HeartItem row in the heart list.
 */
package jp.co.fennevo.reserve.score.viewmodel.gear.ranking

import jp.co.fennevo.reserve.score.entity.api.GearRankingRankItem

class HeartItemData(val data: GearRankingRankItem) : GearRankingData(RowType.HeartItem)
