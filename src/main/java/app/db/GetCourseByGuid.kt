/*
 * Loads one GlxCrsEntity by guid and delivers it through the ObjectRef result, or null when no row
 * matches. Every column index is resolved by name before a row is read, so a table lacking any
 * listed column throws at that point. The cursor and the pooled query are released in finally
 * either way.
 */
package app.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import app.coursedb.GlxCrsEntity
import com.galtavel.golftech.provider.db.GlxDb
import kotlin.jvm.internal.Ref

internal class GetCourseByGuid(val result: Ref.ObjectRef<GlxCrsEntity?>, val guid: String?)
  : (GlxDb) -> Unit {
  override fun invoke(db: GlxDb) {
    val dao = db.getDao()
    // A null guid binds NULL, and in SQL "crGuid = NULL" is never true, so that case always gives
    // an empty result and a null entity.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM GlxCrs WHERE crGuid = ? ", 1)
    if (guid == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, guid)
    }
    dao.database.assertNotSuspendingTransaction()
    val cursor = dbQuery(dao.database, query, false, null)
    val course: GlxCrsEntity? = try {
      // Looking indices up by name keeps the reads correct whatever column order SELECT * returns.
      val crGuidIndex = getColumnIndexOrThrow(cursor, "crGuid")
      val crsSSIndex = getColumnIndexOrThrow(cursor, "crsSS")
      val crsG1Index = getColumnIndexOrThrow(cursor, "crsG1")
      val crsU1Index = getColumnIndexOrThrow(cursor, "crsU1")
      val crsK1Index = getColumnIndexOrThrow(cursor, "crsK1")
      val crsV1Index = getColumnIndexOrThrow(cursor, "crsV1")
      val crsHasGvIndex = getColumnIndexOrThrow(cursor, "crsHasGv")
      val cachedVersionIndex = getColumnIndexOrThrow(cursor, "cachedVersion")
      val serverVersionIndex = getColumnIndexOrThrow(cursor, "serverVersion")
      val cachedDateIndex = getColumnIndexOrThrow(cursor, "cachedDate")
      val serverVersionDateIndex = getColumnIndexOrThrow(cursor, "serverVersionDate")
      val lastAccessDateIndex = getColumnIndexOrThrow(cursor, "lastAccessDate")
      // Only the first matching row is read; any further rows with the same guid are ignored.
      if (cursor.moveToFirst()) {
        // The six text columns are read directly, crsHasGv treats any non-zero integer as true (2
        // gives true, 0 false), and the last five columns map SQL NULL to Kotlin null.
        GlxCrsEntity(
          cursor.getString(crGuidIndex),
          cursor.getString(crsSSIndex),
          cursor.getString(crsG1Index),
          cursor.getString(crsU1Index),
          cursor.getString(crsK1Index),
          cursor.getString(crsV1Index),
          cursor.getInt(crsHasGvIndex) != 0,
          if (cursor.isNull(cachedVersionIndex)) null else cursor.getString(cachedVersionIndex),
          if (cursor.isNull(serverVersionIndex)) null else cursor.getString(serverVersionIndex),
          if (cursor.isNull(cachedDateIndex)) null else cursor.getLong(cachedDateIndex),
          if (cursor.isNull(serverVersionDateIndex)) null else cursor.getLong(serverVersionDateIndex),
          if (cursor.isNull(lastAccessDateIndex)) null else cursor.getLong(lastAccessDateIndex),
        )
      } else {
        null
      }
    } finally {
      cursor.close()
      query.release()
    }
    // The assignment comes after finally, so result is written only when the read finished without
    // throwing.
    result.element = course
  }
}
