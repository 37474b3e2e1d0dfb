/*
 * Room DAO storing PurchaseHistory rows for lookup by order ID, with a replace-on-conflict insert
 * and a full-table delete.
 */
package jp.co.fennevo.reserve.score.repository.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import jp.co.fennevo.reserve.score.entity.dto.PurchaseHistory

@Dao
interface PurchaseHistoryDao {

    /**
     * Returns null when no row has this order ID.
     */
    @Query("SELECT * FROM ${PurchaseHistory.TABLE_NAME} WHERE ${PurchaseHistory.ORDER_ID} IN (:id)")
    fun getById(id: String): PurchaseHistory?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(purchaseHistory: PurchaseHistory)

    @Query("DELETE FROM ${PurchaseHistory.TABLE_NAME}")
    fun deleteAll()
}
