/*
 * Room DAO caching billing purchases as CachedPurchase rows, read back as the first row either as
 * LiveData or synchronously.
 */
package jp.co.fennevo.reserve.score.repository.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.android.billingclient.api.Purchase
import jp.co.fennevo.reserve.score.Const
import jp.co.fennevo.reserve.score.entity.dto.CachedPurchase

@Dao
interface PurchaseDao {

    /**
     * There is no ORDER BY, so with several rows the one returned is not fixed.
     */
    @Query("SELECT * FROM ${Const.Purchase.TABLE_NAME} LIMIT 1")
    fun getPurchase(): LiveData<CachedPurchase>

    @Query("SELECT * FROM ${Const.Purchase.TABLE_NAME} LIMIT 1")
    fun get(): CachedPurchase?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(purchase: CachedPurchase)

    @Delete()
    fun delete(vararg purchases: CachedPurchase)

    @Delete()
    fun delete(purchase: Purchase)

    @Query("DELETE FROM `${Const.Purchase.TABLE_NAME}`")
    fun deleteAll()

    /** BillingClient.PurchaseオブジェクトをCachedPurchaseに変換して保存する */
    fun insert(vararg purchases: Purchase) {
        // Each Purchase is wrapped in a CachedPurchase and written through the entity insert, so a
        // conflicting row is replaced; an empty call writes nothing.
        purchases.forEach {
            insert(CachedPurchase(it))
        }
    }
}
