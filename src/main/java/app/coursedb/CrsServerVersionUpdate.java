/*
 * Shared UPDATE that changes only serverVersion and serverVersionDate for one crGuid, binding
 * version, date and crGuid at indexes 1, 2 and 3; the cached fields stay as they are.
 */
package app.coursedb;

import androidx.room.SharedSQLiteStatement;

import com.galtavel.golftech.provider.db.GlxDb;

/* UpdateServerVersion */
public final class CrsServerVersionUpdate extends SharedSQLiteStatement {
    public CrsServerVersionUpdate(GlxDb db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "UPDATE GlxCrs SET serverVersion = ?, serverVersionDate = ? WHERE crGuid = ?";
    }
}
