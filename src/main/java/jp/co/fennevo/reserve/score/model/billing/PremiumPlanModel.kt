/*
 * Reads the user's Google Play Billing state (current purchases, purchase history and product
 * details) through the billing client built once by billingClient() at construction. Three suspend
 * functions await the billing KTX extensions and hand back the raw response code paired with the
 * returned list, leaving error handling to the caller. Two callback-style functions first call the
 * inherited connectGooglePlay, then run their query inside its callback and push results into a
 * caller-supplied MutableSharedFlow. In that flow the first field of each item tells connection
 * success from query outcome. Query parameters come from queryPurchasesParams,
 * queryPurchaseHistoryParams and skuDetailsParams.
 */
package jp.co.fennevo.reserve.score.model.billing

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * サブスクリプションモデル
 */
open class PremiumPlanModel : GooglePlayModel() {

    /**
     * Google Play billing client
     */
    override val playStoreBillingClient: BillingClient = billingClient()

    /**
     * 購入情報取得
     * @return result.billingResult.responseCode, result.purchasesList
     */
    suspend fun fetchPurchaseInfoSimple(): Pair<Int, List<Purchase>> {
        val result = playStoreBillingClient.queryPurchasesAsync(queryPurchasesParams())
        Log.d(
            "課金_コースマップDL",
            "購入情報 取得 responseCode: ${result.billingResult.responseCode} 件数: ${result.purchasesList.size}"
        )
        // The purchase list is non-null in this return type, while the history and product
        // variants below may carry null, so callers of those must handle it.
        return Pair(result.billingResult.responseCode, result.purchasesList)
    }

    /**
     * 購入履歴情報取得
     * @return result.billingResult.responseCode, result.purchaseHistoryRecordList
     */
    suspend fun fetchPurchaseHistoryInfoSimple(): Pair<Int, List<PurchaseHistoryRecord>?> {
        val result =
            playStoreBillingClient.queryPurchaseHistory(queryPurchaseHistoryParams())
        Log.d(
            "課金_コースマップDL",
            "購入情報履歴 取得 responseCode: ${result.billingResult.responseCode} 件数: ${result.purchaseHistoryRecordList?.size}"
        )
        // The history list is passed through as nullable without substituting an empty list.
        return Pair(result.billingResult.responseCode, result.purchaseHistoryRecordList)
    }

    /**
     * 商品情報取得
     * @return result.billingResult.responseCode, result.skuDetailsList
     */
    suspend fun fetchProductInfoSimple(): Pair<Int, List<SkuDetails>?> {
        val result = playStoreBillingClient.querySkuDetails(skuDetailsParams())
        Log.d(
            "課金_コースマップDL",
            "商品情報 取得 responseCode: ${result.billingResult.responseCode} 件数: ${result.skuDetailsList?.size}"
        )
        // Returns the whole product list; fetchProductInfo, by contrast, keeps only its first
        // entry.
        return Pair(result.billingResult.responseCode, result.skuDetailsList)
    }

    /**
     * Play ストアから 購入情報を取得して flow に流す
     * (承認済みの購入はそのまま流し、未承認の購入はレシート検証に回す)
     */
    fun fetchPurchaseInfo(flow: MutableSharedFlow<PurchaseInfo>) {

        // Everything below runs in the connection callback, so the flow receives nothing until
        // connectGooglePlay reports a result.
        connectGooglePlay(onResponse = { isConnectSuccess ->
            if (isConnectSuccess) {
                // サブスクリプション対応していないデバイスでは処理スキップ
                if (isSubscriptionSupported()) {
                    Log.i("課金_コースマップDL", "購入情報 取得開始")
                    // This is the callback overload rather than the suspend one, so results arrive
                    // asynchronously after this function has already returned.
                    playStoreBillingClient.queryPurchasesAsync(queryPurchasesParams()) { billingResult, purchaseList ->
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // An empty list still emits one item with flag true and a null
                            // purchase, so collectors can tell "connected, nothing bought" from a
                            // connection failure.
                            if (purchaseList.isEmpty()) {
                                Log.d("課金_コースマップDL", "購入情報 なし")
                                flow.tryEmit(
                                    PurchaseInfo(
                                        true,
                                        Pair(billingResult.responseCode, null)
                                    )
                                )
                                return@queryPurchasesAsync
                            }
                            Log.d("課金_コースマップDL", "購入情報 あり 件数: ${purchaseList.size}")
                            // Each acknowledged purchase yields its own emission; this method
                            // emits nothing for unacknowledged ones and passes them to
                            // verifyReceipt with the same flow. For three purchases with two
                            // acknowledged, that is two items here and one verifyReceipt call.
                            for (purchase in purchaseList) {
                                if (purchase.isAcknowledged) {
                                    // 承認済
                                    Log.d(
                                        "課金_コースマップDL",
                                        "購入情報 承認済み isAutoRenewing ${!purchase.isAutoRenewing} ${purchase.purchaseTime}"
                                    )
                                    flow.tryEmit(
                                        PurchaseInfo(
                                            true,
                                            Pair(billingResult.responseCode, purchase)
                                        )
                                    )
                                } else {
                                    // 未承認
                                    Log.d(
                                        "課金_コースマップDL",
                                        "購入情報 未承認 isAutoRenewing ${!purchase.isAutoRenewing} ${purchase.purchaseTime}"
                                    )
                                    verifyReceipt(
                                        flow,
                                        purchase
                                    )
                                }
                            }
                        } else {
                            // 情報が取得できず
                            Log.d("課金_コースマップDL", "購入情報 取得失敗")
                            // A non-OK code keeps the flag true and carries the code, so the
                            // failure is a query error rather than a connection error.
                            flow.tryEmit(
                                PurchaseInfo(
                                    true,
                                    Pair(billingResult.responseCode, null)
                                )
                            )
                        }
                    }
                } else {
                    Log.i("課金_コースマップDL", "商品情報 サブスク非対応")
                    // Emits the same shape as a failed connection, so a collector cannot tell an
                    // unsupported device from a connection error by this item alone.
                    flow.tryEmit(
                        PurchaseInfo(
                            false,
                            null
                        )
                    )
                }
            } else {
                // Google Play に接続できない場合
                flow.tryEmit(
                    PurchaseInfo(
                        false,
                        null
                    )
                )
            }
        })
    }

    /**
     * Play ストアから 商品情報を取得して flow に流す
     */
    fun fetchProductInfo(flow: MutableSharedFlow<ProductInfo>) {
        connectGooglePlay(onResponse = { isConnected ->
            if (isConnected) {
                Log.i("課金_コースマップDL", "商品情報 取得開始")
                // Unlike fetchPurchaseInfo, this path performs no subscription-support check
                // before querying.
                playStoreBillingClient.querySkuDetailsAsync(
                    skuDetailsParams()
                ) { billingResult, skuDetailsList ->

                    val responseCode: Int = billingResult.responseCode
                    // Wrapped so an exception while sending the log cannot stop the emission
                    // below.
                    try {
                        sendFirebaseCrashlyticsLog(responseCode, skuDetailsList)
                    } catch (e: Exception) {
                        Log.d("課金_コースマップDL", "デバッグ用機能のため例外が発生しても無視する")
                    }

                    Log.i(
                        "課金_コースマップDL",
                        "商品情報 responseCode: $responseCode skuDetailsList size: ${skuDetailsList?.size}"
                    )
                    // Only the first SkuDetails is kept: a null or empty list gives a null second
                    // value, and a list of two keeps only the first.
                    flow.tryEmit(
                        ProductInfo(
                            isConnectedGooglePlay = true,
                            productInfo = Pair(responseCode, skuDetailsList?.firstOrNull())
                        )
                    )
                }
            } else {
                Log.d("課金_コースマップDL", "商品情報 取得失敗 GooglePlay ログインエラー")
                // tryEmit does not suspend and its result is ignored, so an item that the flow
                // cannot accept at that moment is dropped.
                flow.tryEmit(
                    ProductInfo(
                        isConnectedGooglePlay = false,
                        productInfo = null
                    )
                )
            }
        })
    }

    /** 商品情報 */
    data class ProductInfo(
        val isConnectedGooglePlay: Boolean,
        val productInfo: Pair<Int, SkuDetails?>?
    )

}
