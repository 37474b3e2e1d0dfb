/*
 * Room database that gives access to four billing DAOs and is kept as a single instance for the
 * whole process.
 */
package jp.co.fennevo.reserve.score.infrastructure

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import jp.co.fennevo.reserve.score.repository.dao.AugmentedSkuDetailsDao
import jp.co.fennevo.reserve.score.repository.dao.EntitlementsDao
import jp.co.fennevo.reserve.score.repository.dao.PurchaseDao
import jp.co.fennevo.reserve.score.repository.dao.PurchaseHistoryDao

abstract class BillingDatabase : RoomDatabase() {

    abstract fun skuDetailsDao(): AugmentedSkuDetailsDao
    abstract fun entitlementsDao(): EntitlementsDao
    abstract fun purchaseDao(): PurchaseDao
    abstract fun purchaseHistoryDao(): PurchaseHistoryDao

    companion object {
        private val DATABASE_NAME = "ScoreBilling"

        @Volatile
        private var INSTANCE: BillingDatabase? = null

        fun getInstance(context: Context): BillingDatabase {
            // The volatile read skips locking once the database exists, and the second check
            // inside synchronized stops two threads from both building it.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context.applicationContext).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(appContext: Context): BillingDatabase {
            // When the schema version changes and no migration is given, Room drops and recreates
            // the tables, so stored billing rows are lost.
            return Room.databaseBuilder(appContext, BillingDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
