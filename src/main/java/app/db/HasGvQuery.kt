/*
 * Reads the crsHasGv flag for one course guid into the shared BooleanRef. An unknown guid, a null
 * guid or a stored zero all yield false, so the caller cannot tell a missing course from one whose
 * flag is off.
 */
package app.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import com.galtavel.golftech.provider.db.GlxDb
import kotlin.jvm.internal.Ref

internal class HasGvQuery(val result: Ref.BooleanRef, val guid: String?) : (GlxDb) -> Unit {
  override fun invoke(db: GlxDb) {
    val dao = db.getDao()
    val query = RoomSQLiteQuery.acquire("SELECT crsHasGv FROM GlxCrs WHERE crGuid = ? ", 1)
    if (guid == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, guid)
    }
    dao.database.assertNotSuspendingTransaction()
    val cursor = dbQuery(dao.database, query, false, null)
    val hasGv = try {
      // The && short-circuits, so getInt is never called on an empty cursor.
      cursor.moveToFirst() && cursor.getInt(0) != 0
    } finally {
      cursor.close()
      query.release()
    }
    result.element = hasGv
  }
}
