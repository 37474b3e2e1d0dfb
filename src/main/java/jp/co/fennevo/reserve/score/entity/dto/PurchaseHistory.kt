package jp.co.fennevo.reserve.score.entity.dto

/**
 * Pairs a product id with its purchase time; neither field may be null.
 */
data class PurchaseHistory(
    val productId: String,
    val purchaseTime: Long
)
