/*
 * Record of one purchase: a product id with its purchase time, plus table and column name
 * constants.
 */
package jp.co.fennevo.reserve.score.entity.dto

data class PurchaseHistory(
    val productId: String,
    val purchaseTime: Long
) {
    companion object {
        const val TABLE_NAME = "purchase_history"
        const val ORDER_ID = "productId"
    }
}
