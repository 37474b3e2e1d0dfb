/*
 * Shared DELETE for one course row, with its crGuid bound at index 1; because crGuid is the
 * primary key, at most one row goes.
 */
package app.coursedb;

import androidx.room.SharedSQLiteStatement;

import com.galtavel.golftech.provider.db.GlxDb;

/* DeleteCrs */
public final class CrsDeleteStatement extends SharedSQLiteStatement {
    public CrsDeleteStatement(GlxDb db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM GlxCrs WHERE crGuid = ? ";
    }
}
