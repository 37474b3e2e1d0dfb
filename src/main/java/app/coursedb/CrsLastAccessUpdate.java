/*
 * Shared UPDATE that sets lastAccessDate for one crGuid; bind the date at index 1 and the crGuid
 * at index 2.
 */
package app.coursedb;

import androidx.room.SharedSQLiteStatement;

import com.galtavel.golftech.provider.db.GlxDb;

/* UpdateLastAccess */
public final class CrsLastAccessUpdate extends SharedSQLiteStatement {
    public CrsLastAccessUpdate(GlxDb db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "UPDATE GlxCrs SET lastAccessDate = ? WHERE crGuid = ?";
    }
}
