/*
 * Runs a Google Play subscription purchase and reports each outcome as a PurchaseInfo on the flow
 * passed in. billing connects, queries SKU details and launches the purchase for the first SKU.
 * The store's answer arrives in onPurchasesUpdated: OK goes to processPurchases,
 * ITEM_ALREADY_OWNED goes through queryPurchases, and every other code emits straight away.
 * processPurchases hands each purchased entry to verifyReceipt, and emits a result itself only
 * when there are none. All emits use tryEmit, which never suspends, so whether a value is kept
 * depends on the flow's buffer and collectors.
 */
package jp.co.fennevo.reserve.score.model.billing

import android.app.Activity
import android.util.Log

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * GooglePlayで決済を行う領域
 *
 * @param billingFlow 結果を返す SharedFlow
 */
class BillingModel(
    private val billingFlow: MutableSharedFlow<GooglePlayModel.PurchaseInfo>
) : GooglePlayModel() {

    /**
     * Built once with the model and shared by every query, purchase launch and response.
     */
    override val playStoreBillingClient = billingClient()

    /**
     * 課金
     *
     * 商品情報 -> 購入 へ
     */
    fun billing(activity: Activity) {
        connectGooglePlay { isConnect ->
            Log.d(TAG, "-------------購入 開始-------------")
            if (isConnect) {
                Log.d(TAG, "商品情報 取得開始")
                // SKU details are requested only inside the connect callback, after the connection
                // reported success.
                playStoreBillingClient.querySkuDetailsAsync(skuDetailsParams()) { billingResult, skuDetailsList ->
                    try {
                        // Wrapped in try so that a failure in this debug logging cannot stop the
                        // purchase.
                        sendFirebaseCrashlyticsLog(billingResult.responseCode, skuDetailsList)
                    } catch (e: Exception) {
                        // デバッグ用機能のため例外が発生しても無視する
                        Log.d(TAG, "デバッグ用機能のため例外が発生しても無視する")
                    }
                    Log.i(TAG, "商品情報 responseCode: ${billingResult.responseCode} 件数: ${skuDetailsList?.size}")
                    // apply returns the non-null receiver, so the run branch is reached only when
                    // the list is null or empty. Only the first SKU is ever bought.
                    skuDetailsList?.firstOrNull()?.apply {
                        Log.d(TAG, "商品情報 あり responseCode: ${billingResult.responseCode} 件数: ${skuDetailsList.size}")
                        // 購入
                        playStoreBillingClient.launchBillingFlow(activity, billingFlowParams(this))
                    } ?: run {
                        Log.d(TAG, "商品情報 なし responseCode: ${billingResult.responseCode} 件数: ${skuDetailsList?.size}")
                        // 商品情報が無い場合はデータ取得あり(true)を返す。
                        billingFlow.tryEmit(PurchaseInfo(true, billingResult.responseCode to null))
                    }
                }
            } else {
                Log.d(TAG, "購入 失敗 GooglePlay ログインエラー")
                // アプリ内課金に未対応の場合はデータ取得なし(false)を返す。
                billingFlow.tryEmit(PurchaseInfo(false, null))
            }
        }
    }

    /**
     * 課金レスポンス
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // OK and ITEM_ALREADY_OWNED leave emitting to the later steps, and the other branches emit
        // here.
        when(billingResult.responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                Log.i(TAG, "購入結果 失敗 responseCode: BillingResponseCode.SERVICE_DISCONNECTED")
                // GooglePlayの接続に失敗。データ取得なし(false)を返す。
                billingFlow.tryEmit(PurchaseInfo(false, billingResult.responseCode to null))
            }
            BillingClient.BillingResponseCode.OK -> {
                Log.i(TAG, "購入結果 responseCode: BillingResponseCode.OK")
                // 支払い処理へ
                processPurchases(billingResult.responseCode, purchases)
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.i(TAG, "購入結果 responseCode: BillingResponseCode.ITEM_ALREADY_OWNED")
                // 購入済みの場合は購入情報を取得
                queryPurchases(billingResult.responseCode)
            }
            else -> {
                Log.i(TAG, "購入結果 失敗 responseCode: ${billingResult.responseCode} ${billingResult.debugMessage}")
                // その他の場合 ローカルのデータを返す。
                billingFlow.tryEmit(PurchaseInfo(true, billingResult.responseCode to null))
            }
        }
    }

    /**
     * 購入情報の取得
     */
    private fun queryPurchases(responseCode: Int) {
        // Without subscription support, false is emitted with the code that led here.
        if (isSubscriptionSupported()) {
            Log.i(TAG, "購入情報 取得開始")
            playStoreBillingClient.queryPurchasesAsync(queryPurchasesParams()) { billingResult, purchaseList ->
                Log.i(TAG, "購入情報 件数: ${purchaseList.size}")
                // Passes on the query's own response code, not the ITEM_ALREADY_OWNED code.
                processPurchases(billingResult.responseCode, purchaseList)
            }
        } else {
            Log.i(TAG, "商品情報 サブスク非対応")
            // 商品情報が無い場合はデータ取得なし(false)を返す。
            billingFlow.tryEmit(PurchaseInfo(false, responseCode to null))
        }
    }

    /**
     * レシート情報の送信
     *
     * レシート情報をサーバーで確認する。
     */
    private fun processPurchases(billingResponseCode: Int, purchases: List<Purchase>?) {
        // Drops entries in any other state, such as pending. A list that holds only pending
        // entries therefore emits true with no purchase.
        val listPurchases = purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (listPurchases.isNullOrEmpty()) {
            // レシート情報が無い場合はデータ取得あり(true)を返す。
            billingFlow.tryEmit(PurchaseInfo(true, billingResponseCode to null))
            return
        }
        // Each purchased entry is verified separately, using the same flow.
        listPurchases.forEach { verifyReceipt(billingFlow, it) }
    }
}
