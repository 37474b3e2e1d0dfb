/*
 * Binds a date and a guid into the DAO's pooled update statement and runs it inside a transaction,
 * releasing the statement afterwards even on failure.
 */
package app.db

import com.galtavel.golftech.provider.db.GlxDb

// Update the last access date of a course in db
internal class UpdateLastAccess(val guid: String?, val date: Long) : (GlxDb) -> Unit {
  override fun invoke(db: GlxDb) {
    val dao = db.getDao()
    dao.database.assertNotSuspendingTransaction()
    val statement = dao.updateLastAccessStatement.acquire()
    // The date goes to placeholder 1 and the guid to placeholder 2, so the statement's parameters
    // must appear in that order.
    statement.bindLong(1, date)
    if (guid == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, guid)
    }
    dao.database.beginTransaction()
    try {
      statement.executeUpdateDelete()
      dao.database.setTransactionSuccessful()
    } finally {
      // The transaction is closed before the statement goes back to the pool.
      dao.database.endTransaction()
      dao.updateLastAccessStatement.release(statement)
    }
  }
}
