/*
 * Binds a GlxCrsEntity to a twelve-placeholder INSERT OR REPLACE into GlxCrs, in column order;
 * Room's insertion adapter calls bind for each entity before executing. Null reference fields are
 * bound as SQL NULL, and the boolean is bound as 0 or 1.
 */
package app.coursedb;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galtavel.golftech.provider.db.GlxDb;

/* InsertAdapter */
public final class CrsInsertAdapter extends EntityInsertionAdapter<GlxCrsEntity> {

    public CrsInsertAdapter(GlxDb db) {
        super(db);
    }

    @Override
    public String createQuery() {
        // The column order here fixes the bind indexes below, so a new column needs an entry here
        // and a matching bind at the next index.
        return "INSERT OR REPLACE INTO `GlxCrs` (`crGuid`,`crsSS`,`crsG1`,`crsU1`,`crsK1`,`crsV1`,`crsHasGv`,`cachedVersion`,`serverVersion`,`cachedDate`,`serverVersionDate`,`lastAccessDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, GlxCrsEntity value) {
        // The schema marks crGuid and the five crs text columns NOT NULL, so callers must fill
        // them; a NULL bound for any of them makes the insert fail.
        if (value.crGuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.crGuid);
        }

        if (value.crsSS == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.crsSS);
        }

        if (value.crsG1 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.crsG1);
        }

        if (value.crsU1 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.crsU1);
        }

        if (value.crsK1 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.crsK1);
        }

        if (value.crsV1 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.crsV1);
        }

        // Stored as an integer: true becomes 1 and false becomes 0.
        statement.bindLong(7, value.crsHasGv ? 1L : 0L);

        if (value.cachedVersion == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.cachedVersion);
        }

        if (value.serverVersion == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.serverVersion);
        }

        // The three dates are boxed Longs, so a missing date stays NULL instead of becoming 0.
        if (value.cachedDate == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, value.cachedDate);
        }

        if (value.serverVersionDate == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, value.serverVersionDate);
        }

        if (value.lastAccessDate == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, value.lastAccessDate);
        }

    }
}
