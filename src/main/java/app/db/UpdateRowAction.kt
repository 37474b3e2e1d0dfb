/*
 * Runs one prepared update against the course database: it binds value, timestamp and key to the
 * DAO's update statement, executes it inside a transaction and hands the statement back. As a
 * (GlxDb)->Unit it can be passed wherever such a function is expected.
 */
package app.db

import androidx.sqlite.db.SupportSQLiteStatement
import app.coursedb.CrsDaoImpl
import com.galtavel.golftech.provider.db.GlxDb

class UpdateRowAction(private val key: String?,
            private val value: String?, private val timestamp:Long):(GlxDb)->Unit{
    override fun invoke(db: GlxDb)
    {
        val dao: CrsDaoImpl = db.getDao()
        dao.database.assertNotSuspendingTransaction()
        val statement: SupportSQLiteStatement = dao.updateLastVersionStatement.acquire()
        // Placeholder 1 takes the value, 2 the timestamp and 3 the key, and a null is bound as SQL
        // NULL.
        if (value == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, value)
        }
        statement.bindLong(2, timestamp)
        if (key == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, key)
        }
        dao.database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
            // Release sits in finally, so it runs even when the update throws.
            dao.updateLastVersionStatement.release(statement)
        }
    }

}
