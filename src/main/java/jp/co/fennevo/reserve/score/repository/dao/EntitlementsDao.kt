/*
 * Room DAO over the entitlements table, which the LIMIT 1 queries treat as holding one PremiumPlan
 * row. The vararg insert and update accept any Entitlement but forward only PremiumPlan instances
 * to the Room-generated methods, and isPremiumPlanUser answers from the synchronous get.
 */
package jp.co.fennevo.reserve.score.repository.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import jp.co.fennevo.reserve.score.entity.dto.Entitlement
import jp.co.fennevo.reserve.score.entity.dto.PremiumPlan

@Dao
interface EntitlementsDao {

    @Query("SELECT * FROM `entitlements` LIMIT 1")
    fun get(): PremiumPlan?

    @Query("SELECT * FROM `entitlements` LIMIT 1")
    fun getPremiumPlan(): LiveData<PremiumPlan>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(premium: PremiumPlan)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(premium: PremiumPlan)

    @Delete
    fun delete(premium: PremiumPlan)

    @Query("DELETE FROM `entitlements`")
    fun deleteAll()

    /**
     * The smart cast makes insert(it) resolve to the PremiumPlan overload rather than recursing;
     * other Entitlement subtypes are dropped without error.
     */
    fun insert(vararg entitlements: Entitlement) {
        entitlements.forEach {
            when(it) {
                is PremiumPlan -> insert(it)
                else -> { }
            }
        }
    }

    fun update(vararg entitlements: Entitlement) {
        entitlements.forEach {
            when(it) {
                is PremiumPlan -> update(it)
                else -> { }
            }
        }
    }

    /**
     * False when the table is empty; otherwise whatever isAvailable() reports for the first row.
     */
    fun isPremiumPlanUser() = get()?.isAvailable() ?: false
}
