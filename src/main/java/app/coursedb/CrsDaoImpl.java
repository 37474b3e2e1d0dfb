/*
 * Data access for the GlxCrs table on a Room database. Each operation first checks that it is not
 * inside a suspending transaction, then runs either a pooled query or a shared precompiled
 * statement. Writes are wrapped in a transaction so a failure rolls back. Statement helpers are
 * built once in the constructor against the same database and reused across calls, and each
 * acquire is matched by a release in a finally block.
 */
package app.coursedb;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galtavel.golftech.provider.db.GlxDb;

import java.util.ArrayList;
import java.util.List;

public final class CrsDaoImpl {

    public final RoomDatabase database;

    public final CrsInsertAdapter __insertionAdapterOfGlxCrsEntity;

    public final CrsDeleteStatement deleteCrsStatement;

    public final CrsLastAccessUpdate updateLastAccessStatement;

    public final CrsServerVersionUpdate updateLastVersionStatement;

    public final CrsUpdateStatement __preparedStmtOfUpdateAll;

    /**
     * Every helper wraps the same db; a shared statement compiles its SQL on first acquire and is
     * reused after that.
     */
    public CrsDaoImpl(GlxDb db) {
        this.database = db;
        this.__insertionAdapterOfGlxCrsEntity = new CrsInsertAdapter(db);
        this.deleteCrsStatement = new CrsDeleteStatement(db);
        this.updateLastAccessStatement = new CrsLastAccessUpdate(db);
        this.updateLastVersionStatement = new CrsServerVersionUpdate(db);
        new CrsDeleteOldest(db);
        this.__preparedStmtOfUpdateAll = new CrsUpdateStatement(db);
    }

    /**
     * The adapter uses INSERT OR REPLACE, so inserting an entity whose crGuid already exists
     * replaces that row instead of failing.
     */
    public void insertGlxCrs(GlxCrsEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            __insertionAdapterOfGlxCrsEntity.insert(entity);
            // This marks the commit; if insert throws, it is skipped and endTransaction rolls the
            // insert back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public List<String> getAllCrGuids() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT crGuid FROM GlxCrs", 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // getCount presizes the list; an empty table yields an empty list, never null.
            final List<String> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0));
            }
            return result;
        } finally {
            // Closing the cursor and releasing the query happen even if reading throws; release
            // puts the query back in Room's pool.
            cursor.close();
            query.release();
        }
    }

    public void updateAll(String cachedVersion, String serverVersion, long cachedDate, long serverVersionDate,
                          long lastAccessDate, String crGuid) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = __preparedStmtOfUpdateAll.acquire();
        // Indexes 1 to 6 follow the placeholder order in CrsUpdateStatement's query, with crGuid
        // last for the WHERE clause.
        statement.bindString(1, cachedVersion);
        statement.bindString(2, serverVersion);
        statement.bindLong(3, cachedDate);
        statement.bindLong(4, serverVersionDate);
        statement.bindLong(5, lastAccessDate);
        statement.bindString(6, crGuid);
        database.beginTransaction();
        try {
            // The affected-row count is ignored, so an unknown crGuid updates nothing and raises
            // no error.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Releasing after endTransaction hands the statement back for reuse by the next call.
            __preparedStmtOfUpdateAll.release(statement);
        }
    }
}
