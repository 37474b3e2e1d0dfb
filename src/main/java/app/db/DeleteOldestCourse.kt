/*
 * Finds the guid of the course with the smallest lastAccessDate and removes that course's cached
 * files through CachePaths and CourseManager. It returns Unit when a guid was found and null when
 * the table is empty or the oldest guid is NULL, so the nullable result tells the caller whether
 * anything was removed.
 */
package app.db

import android.content.Context
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import app.crypto.CourseManager
import app.log.CachePaths
import com.galtavel.golftech.provider.db.GlxDb

// Delete oldest course from db; returns null when there is no course
internal class DeleteOldestCourse(val context: Context) : (GlxDb) -> Unit? {
  override fun invoke(db: GlxDb): Unit? {
    val dao = db.getDao()
    val query = RoomSQLiteQuery.acquire(
      "SELECT crGuid FROM GlxCrs WHERE lastAccessDate = (SELECT MIN(lastAccessDate) FROM GlxCrs)",
      0
    )
    dao.database.assertNotSuspendingTransaction()
    val cursor = dbQuery(dao.database, query, false, null)
    val oldest: String? = try {
      // If several courses share the minimum date, only the first row the cursor returns is used.
      if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
    } finally {
      cursor.close()
      query.release()
    }
    // Only the files are removed here; the guid is used just to build the cache paths.
    if (oldest != null) {
      GlxLog.logln("DELETING OLDEST COURSE ==> $oldest")
      val cachePaths = CachePaths(context, oldest)
      CourseManager.deleteCourseFiles(cachePaths)
      return Unit
    }
    return null
  }
}
