package app.db

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.coursedb.GlxCrsEntity
import com.galtavel.golftech.provider.db.GlxDb
import kotlin.jvm.internal.Ref

internal class GetCourseByGuid(val result: Ref.ObjectRef<GlxCrsEntity?>, val guid: String?)
  : (GlxDb) -> Unit {
  override fun invoke(db: GlxDb) {
    val dao = db.getDao()
    val query = RoomSQLiteQuery.acquire("SELECT * FROM GlxCrs WHERE crGuid = ? ", 1)
    // A null guid binds NULL; in SQL crGuid = NULL is never true, so the result is null.
    if (guid == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, guid)
    }
    dao.database.assertNotSuspendingTransaction()
    val cursor = DBUtil.query(dao.database, query, false, null)
    val course: GlxCrsEntity? = try {
      // Column indices are resolved before moving the cursor, so a missing column throws even when
      // no row matches.
      val crGuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "crGuid")
      val crsSSIndex = CursorUtil.getColumnIndexOrThrow(cursor, "crsSS")
      val crsG1Index = CursorUtil.getColumnIndexOrThrow(cursor, "crsG1")
      val crsU1Index = CursorUtil.getColumnIndexOrThrow(cursor, "crsU1")
      val crsK1Index = CursorUtil.getColumnIndexOrThrow(cursor, "crsK1")
      val crsV1Index = CursorUtil.getColumnIndexOrThrow(cursor, "crsV1")
      val crsHasGvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "crsHasGv")
      val cachedVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cachedVersion")
      val serverVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverVersion")
      val cachedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cachedDate")
      val serverVersionDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverVersionDate")
      val lastAccessDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastAccessDate")
      // Only the first matching row is read; any later rows with the same crGuid are ignored.
      if (cursor.moveToFirst()) {
        // Arguments are positional, so this order must match the GlxCrsEntity constructor; only
        // crsHasGv is non-nullable, stored as an int where non-zero means true.
        GlxCrsEntity(
          if (cursor.isNull(crGuidIndex)) null else cursor.getString(crGuidIndex),
          if (cursor.isNull(crsSSIndex)) null else cursor.getString(crsSSIndex),
          if (cursor.isNull(crsG1Index)) null else cursor.getString(crsG1Index),
          if (cursor.isNull(crsU1Index)) null else cursor.getString(crsU1Index),
          if (cursor.isNull(crsK1Index)) null else cursor.getString(crsK1Index),
          if (cursor.isNull(crsV1Index)) null else cursor.getString(crsV1Index),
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
      // Runs even if a column lookup throws.
      cursor.close()
      query.release()
    }
    result.element = course
  }
}
