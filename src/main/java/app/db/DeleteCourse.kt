/*
 * Deletes the course matching a guid by binding it into the DAO's pooled delete statement and
 * running it inside a transaction; a null guid is bound as SQL NULL.
 */
package app.db

import com.galtavel.golftech.provider.db.GlxDb

// Delete course from db
internal class DeleteCourse(val guid: String?) : (GlxDb) -> Unit {
  override fun invoke(db: GlxDb) {
    val dao = db.getDao()
    dao.database.assertNotSuspendingTransaction()
    val statement = dao.deleteCrsStatement.acquire()
    if (guid == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, guid)
    }
    dao.database.beginTransaction()
    try {
      statement.executeUpdateDelete()
      dao.database.setTransactionSuccessful()
    } finally {
      // Ending the transaction before releasing the statement returns it to the DAO's pool even
      // when the delete throws.
      dao.database.endTransaction()
      dao.deleteCrsStatement.release(statement)
    }
  }
}
