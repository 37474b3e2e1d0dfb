/*
 * Deletes every row whose lastAccessDate equals the table minimum: with dates 5, 5 and 9, both
 * rows at 5 go, and rows with a null date never match.
 */
package app.coursedb;

import androidx.room.SharedSQLiteStatement;

import com.galtavel.golftech.provider.db.GlxDb;

/* DeleteOldest */
public final class CrsDeleteOldest extends SharedSQLiteStatement {
    public CrsDeleteOldest(GlxDb db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM GlxCrs WHERE lastAccessDate = (SELECT MIN(lastAccessDate) FROM GlxCrs)";
    }
}
