/*
 * Wraps one ranking API item as a list row tagged RowType.Item.
 */
package jp.co.fennevo.reserve.score.viewmodel.gear.ranking

import jp.co.fennevo.reserve.score.entity.api.GearRankingRankItem

class ItemData(val data: GearRankingRankItem) : GearRankingData(RowType.Item)
