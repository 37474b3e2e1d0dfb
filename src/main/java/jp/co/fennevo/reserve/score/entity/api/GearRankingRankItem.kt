package jp.co.fennevo.reserve.score.entity.api

/**
 * ギアランキングの1商品。rankStatus は 0:変動なし 1:新規 2:上昇 3:下降。
 */
class GearRankingRankItem {
    var productName: String? = null
    var makerName: String? = null
    var imageUrl: String? = null
    var productUrl: String? = null
    var rank: Int = 0
    var rankStatus: Int = 0
}
