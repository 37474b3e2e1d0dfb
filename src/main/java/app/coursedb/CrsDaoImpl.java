package app.coursedb;

import androidx.room.RoomDatabase;

import com.galtavel.golftech.provider.db.GlxDb;

public final class CrsDaoImpl {

    public final RoomDatabase __db;

    public final CrsInsertAdapter __insertionAdapterOfGlxCrsEntity;

    public final CrsDeleteStatement __preparedStmtOfDeleteCrs;

    public final CrsLastAccessUpdate __preparedStmtOfUpdateLastAccess;

    public final CrsServerVersionUpdate __preparedStmtOfUpdateServerVersion;

    public final CrsUpdateStatement __preparedStmtOfUpdateAll;

    /**
     * All statements are built on the same database passed in.
     */
    public CrsDaoImpl(GlxDb db) {
        this.__db = db;
        // Each statement is built once here and reused across calls; SharedSQLiteStatement
        // recycles its compiled statement.
        this.__insertionAdapterOfGlxCrsEntity = new CrsInsertAdapter(db);
        this.__preparedStmtOfDeleteCrs = new CrsDeleteStatement(db);
        this.__preparedStmtOfUpdateLastAccess = new CrsLastAccessUpdate(db);
        this.__preparedStmtOfUpdateServerVersion = new CrsServerVersionUpdate(db);
        new CrsDeleteOldest(db);
        this.__preparedStmtOfUpdateAll = new CrsUpdateStatement(db);
    }
}
