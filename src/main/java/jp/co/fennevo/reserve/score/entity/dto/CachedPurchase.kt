/*
 * Wraps a billing Purchase, reading its purchaseToken and skus when constructed, and carries an id
 * that starts at 0.
 */
package jp.co.fennevo.reserve.score.entity.dto

import com.android.billingclient.api.Purchase

class CachedPurchase(val data: Purchase) {

    var id = 0
    val purchaseToken: String = data.purchaseToken
    val skus: ArrayList<String> = data.skus

    /**
     * Equality and hashCode both defer to the wrapped Purchase, so this matches another wrapper or
     * a bare Purchase holding equal data.
     */
    override fun equals(other: Any?): Boolean {

        return if (other is CachedPurchase) {
            this.data == other.data
        } else if (other is Purchase) {
            this.data == other
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }
}
