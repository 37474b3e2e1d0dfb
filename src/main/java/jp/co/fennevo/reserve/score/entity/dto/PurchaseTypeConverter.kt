/*
 * Turns a Purchase into one string by joining its JSON and signature with a pipe, and back.
 */
package jp.co.fennevo.reserve.score.entity.dto

import com.android.billingclient.api.Purchase

class PurchaseTypeConverter {

    fun toString( purchase: Purchase ): String {
        return purchase.originalJson + "|" + purchase.signature
    }

    fun toPurchase( data: String ): Purchase {
        // Expects the toString form, with the JSON first and the signature second.
        data.split('|').let { list ->
            return Purchase(list[0], list[1])
        }
    }
}
