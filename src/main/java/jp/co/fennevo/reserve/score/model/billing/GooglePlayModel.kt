/*
 * Wraps a Play Billing client for subscription purchases, with each subclass supplying the client
 * through playStoreBillingClient. Billing calls need a connected client, which connectGooglePlay
 * sets up or reuses, with one retry. verifyReceipt acknowledges a purchase, sends tracking, and
 * pushes the outcome into a caller-owned shared flow. The remaining members build query, SKU, flow
 * and acknowledge parameters and report SKU lookups to Crashlytics with readable response-code
 * names.
 */
package jp.co.fennevo.reserve.score.model.billing

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.utils.tracking.FirebaseCrashlyticsLog
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import kotlinx.coroutines.flow.MutableSharedFlow

abstract class GooglePlayModel : PurchasesUpdatedListener {
    /**
     * Every member reads this property, and connection state lives in the client instance, so it
     * must return the same instance each time for a connection made by connectGooglePlay to carry
     * over to later calls.
     */
    abstract val playStoreBillingClient: BillingClient

    /**
     * verifyReceipt emits this with the connection flag set to true and the acknowledge response
     * code paired with the purchase.
     */
    data class PurchaseInfo(
        val isConnectedGooglePlay: Boolean,
        val purchaseInfo: Pair<Int, Purchase?>?
    )

    /**
     * onResponse receives true when billing is usable, and false once the single retry has also
     * failed.
     */
    fun connectGooglePlay(retry: Boolean = true, onResponse: (Boolean) -> Unit) {
        Log.i(TAG, "GooglePlay " + "接続開始")
        /**
         * An already ready client answers synchronously without starting a new connection.
         */
        if (playStoreBillingClient.isReady) {
            Log.i(TAG, "GooglePlay " + "接続済み")
            onResponse(true)
        } else {
            Log.i(TAG, "GooglePlay " + "未接続")
            playStoreBillingClient.startConnection(object : BillingClientStateListener {

                /** GooglePlayの通信準備が完了 */
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // FEATURE_NOT_SUPPORTED also counts as connected, so true here does not mean
                    // subscriptions work; isSubscriptionSupported checks that separately.
                    when (billingResult.responseCode) {
                        // GooglePlay接続成功
                        BillingClient.BillingResponseCode.OK,
                        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                            Log.i(TAG, "GooglePlay " + "接続成功 responseCode: ${billingResult.responseCode}")
                            onResponse(true)
                        }
                        else -> {
                            // The nested call passes retry = false, so there are at most two
                            // attempts: a first SERVICE_UNAVAILABLE retries once, and a second
                            // failure reports false.
                            if (retry) {
                                Log.i(
                                    TAG,
                                    "GooglePlay " + "接続リトライ responseCode: ${billingResult.responseCode} ${billingResult.debugMessage}"
                                )
                                connectGooglePlay(false, onResponse)
                            } else {
                                Log.w(
                                    TAG,
                                    "GooglePlay " + "接続失敗 responseCode: ${billingResult.responseCode} ${billingResult.debugMessage}"
                                )
                                onResponse(false)
                            }
                        }
                    }
                }

                /** GooglePlayと接続が切れた */
                override fun onBillingServiceDisconnected() {
                    Log.i(TAG, "GooglePlay " + "接続断")
                    // The library can call this after setup has already reported true, so one
                    // connect request may invoke onResponse more than once.
                    if (retry) {
                        Log.i(TAG, "GooglePlay " + "接続リトライ")
                        connectGooglePlay(false, onResponse)
                    } else {
                        onResponse(false)
                    }
                }
            })
        }
    }

    fun endConnection() {
        Log.d(TAG, "GooglePlay " + "接続終了")
        // Afterwards isReady is false, so the next connectGooglePlay starts a fresh connection.
        playStoreBillingClient.endConnection()
    }

        /**
         * The body is empty, so results of launched billing flows are dropped unless a subclass
         * overrides this (override members stay open).
         */
        override fun onPurchasesUpdated(
            billingResult: BillingResult,
            purchases: MutableList<Purchase>?
        ) {
        }

        /**
         * レシート承認
         * @see connectGooglePlay
         */
        fun verifyReceipt(billingFlow: MutableSharedFlow<PurchaseInfo>, purchase: Purchase) {
            Log.i(TAG, "レシート承認 開始")
            // The callback runs asynchronously, so the flow emission comes after this method has
            // returned.
            playStoreBillingClient.acknowledgePurchase(acknowledgePurchaseParams(purchase)) { billingResult ->
                when (billingResult.responseCode) {
                    // レシート承認成功
                    BillingClient.BillingResponseCode.OK -> {
                        Log.i(TAG, "レシート承認結果 成功 responseCode: ${billingResult.responseCode} $purchase")
                        // Tracking is sent only after a successful acknowledge; any other purchase
                        // state sends nothing.
                        when (purchase.purchaseState) {
                            // 支払い完了
                            Purchase.PurchaseState.PURCHASED -> {
                                Tracking.PremiumComplete.send()
                            }
                            // 支払い保留中
                            Purchase.PurchaseState.PENDING -> {
                                Tracking.PremiumTrialCompleteProcess.send()
                            }
                        }
                    }
                    // 承認失敗
                    else -> {
                        Log.w(
                            TAG,
                            "レシート承認結果 失敗 responseCode: ${billingResult.responseCode} ${billingResult.debugMessage}"
                        )
                    }
                }
                // This emits on failure as well as success, so collectors must check the response
                // code. tryEmit never suspends, and a flow without buffer capacity can drop the
                // value.
                billingFlow.tryEmit(
                    PurchaseInfo(
                        true,
                        Pair(billingResult.responseCode, purchase)
                    )
                )
            }
        }

    fun sendFirebaseCrashlyticsLog(resultCode: Int, skuDetailsList: List<SkuDetails>?) {
        // A null list is treated the same as an empty one.
        val list = skuDetailsList ?: emptyList()

        FirebaseCrashlyticsLog.send(
            "SCORE_APP-1384",
            "responseCode = ${
                when (resultCode) {
                    BillingClient.BillingResponseCode.OK -> "OK"
                    BillingClient.BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
                    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
                    BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
                    BillingClient.BillingResponseCode.ERROR -> "ERROR"
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
                    BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
                    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
                    BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
                    BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
                    else -> "$resultCode"
                }
            }",
            *if (list.isEmpty()) {
                // The array is spread into the varargs: an empty list yields one placeholder
                // entry, and otherwise there is one raw JSON string per SKU, e.g. two SKUs give
                // two entries.
                arrayOf("skuDetailsList is empty")
            } else {
                list.map { it.originalJson }.toTypedArray()
            }
        )
    }

    /** 購入可能判断 */
    fun isSubscriptionSupported(): Boolean {
        // Only OK counts as supported; any other code, including a disconnected client, gives
        // false.
        return playStoreBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode == BillingClient.BillingResponseCode.OK
    }

    /**
     * 現在アクティブとなっているサブスクリプションのみ取得
     */
    fun queryPurchasesParams() =
        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()

    /** 購入履歴を取得 */
    fun queryPurchaseHistoryParams() =
        QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()

    /**
     * アイテムの検索
     * BillingClient.SkuType.SUBS(自動更新)
     */
    fun skuDetailsParams() =
        SkuDetailsParams.newBuilder().setSkusList(arrayListOf("premium_plan_month")).setType(SKU_TYPE_PREMIUM_PLAN).build()

    /** 決済フロー用の支払いパラメータ */
    fun billingFlowParams(skuDetails: SkuDetails) =
        BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()

    /**
     * 購入アイテムに対する肯定的な承認
     */
    private fun acknowledgePurchaseParams(purchase: Purchase) =
        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

    /** Google Play Billingライブラリの機能にアクセスするためのBillingClientを生成 */
    fun billingClient(): BillingClient {
        // Each call builds a new client on the application context. setListener(this) routes
        // purchase updates to onPurchasesUpdated, and enablePendingPurchases lets PENDING
        // purchases reach verifyReceipt.
        return BillingClient.newBuilder(ScoreApplication.getInstance().applicationContext)
            .enablePendingPurchases().setListener(this).build()
    }

    /**
     * Shared constants: the SKU type used by skuDetailsParams and the log tag for every Log call
     * here.
     */
    companion object {
        /** サブスクリプション用のSkuType */
        const val SKU_TYPE_PREMIUM_PLAN = BillingClient.SkuType.SUBS
        const val TAG = "課金_コースマップDL"
    }
}
