/*
 * Sends purchase-related events to Firebase Analytics. sendEventLog first sets the user property
 * when logged in. It then fills a Bundle with the first SKU, the purchase token cut into numbered
 * pieces, and the order id.
 */
package jp.co.fennevo.reserve.score.model.billing

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import jp.co.fennevo.reserve.score.entity.dto.CachedPurchase
import jp.co.fennevo.reserve.score.utils.Utilities

import kotlin.jvm.JvmStatic

object FirebaseEventModel {

    /**
     * Length of each token piece. Only the last piece can be shorter.
     */
    private const val FIREBASE_PARAM_MAX_LENGTH = 100

    enum class Event(val eventName: String) {
        UseCoursemap("score_use_coursemap"),
        PurchasePlan("score_purchase_plan")
    }

    @JvmStatic
    fun setGdon() {
        // Stores the user id as the "gdon" user property, so later events carry it.
        FirebaseAnalytics.getInstance(Utilities.getContext()).setUserProperty("gdon", Utilities.getUserId())
    }

    fun sendEventLog(event: Event, purchases: CachedPurchase) {
        if (Utilities.isLogin()) {
            setGdon()
        }
        val bundle = Bundle()
        // Only the first SKU of the cached purchase is recorded.
        bundle.putString("subscriptionId", purchases.skus[0])

        // token は100文字を超える事があるため 100文字以内に変換
        val tokenList = mutableListOf<String>()
        var token: String = purchases.data.purchaseToken
        // A 250-character token gives token_0 and token_1 of 100 characters each, and token_2 of
        // 50. A token of exactly 100 characters stays whole as token_0.
        while (token.length > FIREBASE_PARAM_MAX_LENGTH) {
            val str: String = token.substring(0, FIREBASE_PARAM_MAX_LENGTH)
            tokenList.add(str)
            token = token.substring(FIREBASE_PARAM_MAX_LENGTH)
        }
        // The remainder is always added, so there is always at least token_0.
        tokenList.add(token)
        tokenList.forEachIndexed { index, s ->
            bundle.putString("token_$index", s)
        }

        bundle.putString("orderId", purchases.data.orderId)
        FirebaseAnalytics.getInstance((Utilities.getContext())).logEvent(event.eventName, bundle)
    }
}
