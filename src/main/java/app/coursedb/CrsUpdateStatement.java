/*
 * Shared UPDATE that writes all five version and date columns for one crGuid; CrsDaoImpl.updateAll
 * binds placeholders 1 to 6 in this order. The newlines and indentation are only whitespace to
 * SQLite.
 */
package app.coursedb;

import androidx.room.SharedSQLiteStatement;

import com.galtavel.golftech.provider.db.GlxDb;

// UpdateAll
public final class CrsUpdateStatement extends SharedSQLiteStatement {
    public CrsUpdateStatement(GlxDb db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "\n    UPDATE GlxCrs \n    SET cachedVersion = ?, \n        serverVersion = ?, \n        cachedDate = ?, \n        serverVersionDate = ?, \n        lastAccessDate = ?\n    WHERE crGuid = ?\n    ";
    }
}
