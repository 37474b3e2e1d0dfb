package jp.co.fennevo.reserve.score.model.datamodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.android.billingclient.api.Purchase
import jp.co.fennevo.reserve.score.entity.dto.CachedPurchase
import jp.co.fennevo.reserve.score.entity.dto.PremiumPlan
import jp.co.fennevo.reserve.score.infrastructure.BillingDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *
 *
 * - GoogleBillingを利用して取得した契約状況をキャッシュするためのデータベースを操作するデータモデル
 * リモートの契約状況のキャッシュとして利用する場合でも使って良い
 *
 */
class BillingDataModel(private val application: Application) {
    companion object {
        const val PREMIUM_PLAN_SKU = "premium_plan_month"
    }

    /**
     * Lazy, so the database is opened on first use rather than when this model is constructed.
     */
    private val database: BillingDatabase by lazy {
        BillingDatabase.getInstance(application)
    }

    /**
     *
     * プレミアムプラン契約状況をキャッシュしたテーブルから現在の購入状況を取得
     *
     */
    suspend fun premiumPlanSimple(): PremiumPlan? {
        // The DAO read is a direct call, so it runs on the IO dispatcher to keep it off the
        // caller's thread.
        return withContext(Dispatchers.IO) {
            database.entitlementsDao().get()
        }
    }

    /**
     * @warning screen background thread only
     *
     * DBから購入状況を取得するObservableを取得する(このObservableを常時リスンする)
     *
     * プレミアムプラン契約状況をキャッシュしたテーブルから現在の購入状況を特定し、すぐに取得できるようにObservableを準備しおく
     *
     */
    fun premiumPlan(): LiveData<PremiumPlan> {
        // No dispatcher switch here. The result is a LiveData, so values arrive through observers
        // rather than being returned by this call.
        return database.entitlementsDao().getPremiumPlan()
    }



    /**
     * @warning screen background thread only
     *
     * Google Play BillingPuspose取得
     * Google Play Billingから取得したPurchaseの履歴を取得
     *
     */
    fun purchase(): LiveData<CachedPurchase> {
        return database.purchaseDao().getPurchase()
    }

    suspend fun purchaseSimple(): CachedPurchase? {
        return withContext(Dispatchers.IO) {
            database.purchaseDao().get()
        }
    }

    /**
     * @warning should be run in coroutine scope.
     *
     * Purchase DB 全削除
     *
     */
    suspend fun purchaseDeleteAll() {
        withContext(Dispatchers.IO) {
            database.purchaseDao().deleteAll()
        }
    }

    /**
     * @warning should be run in coroutine scope.
     *
     * Purchase内部生成データ保存
     *
     * Google Play Billingから取得したPurchase履歴 保存
     *
     */
    suspend fun purchaseInsert(purchases: Array<Purchase>) {
        withContext(Dispatchers.IO) {
            // The spread passes the array as varargs. An empty array calls insert with no rows.
            database.purchaseDao().insert(*purchases)
        }
    }

    /**
     *
     * Entitlement DB全部削除
     *
     */
    suspend fun entitlementsDeleteAll() {
        // Clears the cached entitlement only. Purchase rows are removed separately through
        // purchaseDeleteAll.
        withContext(Dispatchers.IO) {
            database.entitlementsDao().deleteAll()
        }
    }

    /**
     * @warning should be run in coroutine scope.
     *
     * Entitlement内部生成データ保存
     *
     * Google Play Billingから取得したPurchaseの履歴を元に、現在契約中かどうかの情報を保持するためのテーブルに購入状況を保存する
     *
     */
    suspend fun entitlementsInsert(premium: PremiumPlan) {
        withContext(Dispatchers.IO) {
            database.entitlementsDao().insert(premium)
        }
    }
}
