/*
 * Counts the rows in GlxCrs and passes the total back through the shared IntRef, because invoke
 * returns nothing; callers read count.element once the call returns.
 */
package app.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import com.galtavel.golftech.provider.db.GlxDb
import kotlin.jvm.internal.Ref

internal class CountCoursesQuery(val count: Ref.IntRef) : (GlxDb) -> Unit {
  override fun invoke(db: GlxDb) {
    val dao = db.getDao()
    val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM GlxCrs", 0)
    dao.database.assertNotSuspendingTransaction()
    val cursor = dbQuery(dao.database, query, false, null)
    val total = try {
      // A COUNT(*) query always yields one row, and the zero branch only covers a cursor that
      // comes back empty.
      if (cursor.moveToFirst()) cursor.getInt(0) else 0
    } finally {
      cursor.close()
      query.release()
    }
    count.element = total
  }
}
