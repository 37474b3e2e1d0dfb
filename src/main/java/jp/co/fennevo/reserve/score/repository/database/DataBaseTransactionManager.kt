/*
 * Runs a block of Executor work inside one SQLite transaction on the writable database.
 */
package jp.co.fennevo.reserve.score.repository.database

import android.content.Context

object DataBaseTransactionManager {

    @JvmStatic
    fun execute(context: Context, processes: (Executor) -> Unit) {
        val db = DatabaseHelper.getWritableDatabase(context)
        // If processes throws, setTransactionSuccessful is skipped, so endTransaction in finally
        // rolls everything back and the exception propagates.
        try {
            db.beginTransaction()
            processes(Executor(db))
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    @JvmStatic
    suspend fun <T> executeCoroutine(context: Context, processes: suspend (Executor) -> T) : T {
        val db = DatabaseHelper.getWritableDatabase(context)
        // SQLite transactions belong to the thread that began them, so the block should finish on
        // that thread.
        try {
            db.beginTransaction()
            val result = processes(Executor(db))
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }
}
