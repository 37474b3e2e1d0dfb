/*
 * Room DAO that caches Play Billing SkuDetails as AugmentedSkuDetails rows and reads them back.
 * insertOrUpdate copies the fields of a SkuDetails into a new row and writes it through insert,
 * whose REPLACE strategy overwrites a conflicting row. The two premium-plan queries select only
 * the monthly and yearly SKUs named in Const, one as LiveData that re-emits on table changes and
 * one as a blocking list. insertOrUpdateForEnvTest writes one fixed monthly subscription row
 * through the same insert.
 */
package jp.co.fennevo.reserve.score.repository.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import jp.co.fennevo.reserve.score.Const
import jp.co.fennevo.reserve.score.entity.dto.AugmentedSkuDetails

@Dao
interface AugmentedSkuDetailsDao {

    /**
     * IN with a single bound value acts as equality; returns null when no row has this sku.
     */
    @Query("SELECT * FROM augmented_sku_details WHERE sku IN (:sku)")
    fun getById(sku: String): AugmentedSkuDetails?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(augmentedSkuDetails: AugmentedSkuDetails)

    @Query("DELETE FROM augmented_sku_details")
    fun deleteAll()

    /**
     * データベースに保存されているプレミアムプランの商品詳細を取得
     */
    @Query("SELECT * FROM ${Const.PremiumPlan.TABLE_NAME} WHERE sku IN ('${Const.PremiumPlan.SKU_PREMIUM_PLAN_MONTH}', '${Const.PremiumPlan.SKU_PREMIUM_PLAN_YEAR}')")
     fun getPremiumPlanSkuDetails() : LiveData<List<AugmentedSkuDetails>>

    /**
     * データベースに保存されているプレミアムプランの商品詳細を取得
     */
    @Query("SELECT * FROM ${Const.PremiumPlan.TABLE_NAME} WHERE sku IN ('${Const.PremiumPlan.SKU_PREMIUM_PLAN_MONTH}', '${Const.PremiumPlan.SKU_PREMIUM_PLAN_YEAR}')")
    fun getPremiumPlanSkuDetailsSimple() : List<AugmentedSkuDetails>

    /** SkuDetailsオブジェクトを保存する */
    @Transaction
    fun insertOrUpdate(skuDetails: SkuDetails) : SkuDetails {
        // Keeps everything after the first 12 characters of toString() as the stored JSON column;
        // a string shorter than 12 characters throws StringIndexOutOfBoundsException.
        val jsonString = skuDetails.toString().substring(12)
        insert(
            AugmentedSkuDetails(
                skuDetails.sku,
                skuDetails.type,
                skuDetails.price,
                skuDetails.title,
                skuDetails.description,
                skuDetails.subscriptionPeriod,
                skuDetails.freeTrialPeriod,
                jsonString
            )
        )
        // Returns the argument unchanged so the caller can keep using the value it just stored.
        return skuDetails
    }

    /**
     * テスト用の商品詳細をデータベースに保存する
     */
    @Transaction
    fun insertOrUpdateForEnvTest() {
        // Values are fixed rather than taken from a billing response; the period P1M and trial
        // P4W2D are ISO 8601 durations, one month and four weeks two days.
        insert(
            AugmentedSkuDetails(
                "premium_plan_month",
                BillingClient.SkuType.SUBS,
                "￥300",
                "ACMEスコア　プレミアムプラン（月額購入・自動更新） (ACMEスコア-ゴルフスコア管理・分析アプリ)",
                "コースマップ表示　GPSナビ距離計測などが利用できます。",
                "P1M",
                "P4W2D",
                "{\"productId\":\"premium_plan_month\",\"type\":\"subs\",\"title\":\"ACMEスコア　プレミアムプラン（月額購入・自動更新） (ACMEスコア-ゴルフスコア管理・分析アプリ)\",\"name\":\"ACMEスコア　プレミアムプラン（月額購入・自動更新）\",\"iconUrl\":\"https:\\/\\/lh3.googleusercontent.com\\/dD0f3tpwJis6dH52u8K7wYSwpF-mG5NLxKuTghc6MR-eRLLpiQZNb1212bCR4iH41Jk\",\"description\":\"コースマップ表示　GPSナビ距離計測などが利用できます。\",\"price\":\"￥300\",\"price_amount_micros\":300000000,\"price_currency_code\":\"JPY\",\"skuDetailsToken\":\"AEuhp4LetSw9Q_cFn5nIszwKaiG6LuEhjMresNdMA9g8Ngxx_mjb-X2rle3yWKYDr9SyiQpvtYUbAECYPSNcJ-Z6fOFBhK4zgbcQ6UGwxGQ=\",\"subscriptionPeriod\":\"P1M\",\"freeTrialPeriod\":\"P4W2D\"}"
            )
        )
    }
}
