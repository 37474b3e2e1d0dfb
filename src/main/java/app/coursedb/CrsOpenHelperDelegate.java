/*
 * Room open-helper delegate for schema version 2 of the GlxCrs database. It creates or drops the
 * table and runs the registered database callbacks at create, open and destructive-migration time.
 * It also checks that the table found on disk matches the expected columns and index. The DDL in
 * createAllTables, the identity hash row and the expected TableInfo in onValidateSchema describe
 * the same schema and must be changed together.
 */
package app.coursedb;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galtavel.golftech.provider.db.GlxDb_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class CrsOpenHelperDelegate extends RoomOpenHelper.Delegate {

    public final GlxDb_Impl database;

    public CrsOpenHelperDelegate(GlxDb_Impl impl) {
        // Room compares this schema version with the version stored in the database to decide
        // whether migrations run.
        super(2);
        database = impl;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `GlxCrs` (`crGuid` TEXT NOT NULL, `crsSS` TEXT NOT NULL, `crsG1` TEXT NOT NULL, `crsU1` TEXT NOT NULL, `crsK1` TEXT NOT NULL, `crsV1` TEXT NOT NULL, `crsHasGv` INTEGER NOT NULL, `cachedVersion` TEXT, `serverVersion` TEXT, `cachedDate` INTEGER, `serverVersionDate` INTEGER, `lastAccessDate` INTEGER, PRIMARY KEY(`crGuid`))");
        // onValidateSchema expects this index by name, so dropping or renaming it here makes
        // validation fail.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_GlxCrs_crGuid` ON `GlxCrs` (`crGuid`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room reads this row on open and compares the stored hash with the one it expects for the
        // entities; a mismatch stops the open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '729b10ca5de3a3f788a2d64daa6fd60d')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Callbacks are notified only after the table is gone, and only when a callback list
        // exists.
        db.execSQL("DROP TABLE IF EXISTS `GlxCrs`");
        if (GlxDb_Impl.dropCallbacks(database) != null) {
            int size = GlxDb_Impl.dropCallbacksToCount(database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) GlxDb_Impl.dropCallbacksToNotify(database).get(i)).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        if (GlxDb_Impl.createCallbacks(database) != null) {
            int size = GlxDb_Impl.createCallbacksToCount(database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) GlxDb_Impl.createCallbacksToNotify(database).get(i)).onCreate(db);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // Attaching the database and starting invalidation tracking both come before any open
        // callback runs.
        GlxDb_Impl.setDatabase(database, db);
        GlxDb_Impl.initInvalidationTracker(database, db);
        if (GlxDb_Impl.openCallbacks(database) != null) {
            int size = GlxDb_Impl.openCallbacksToCount(database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) GlxDb_Impl.openCallbacksToNotify(database).get(i)).onOpen(db);
            }
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Clears Room's FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        // Expected columns, keyed by name and sized for the twelve columns. Column arguments are
        // name, type, not-null flag, primary-key position, default value and origin. crGuid alone
        // has position 1, and the first seven columns are not-null, matching createAllTables.
        HashMap tableInfo = new HashMap(12);
        tableInfo.put("crGuid", new TableInfo.Column("crGuid", "TEXT", true, 1, null, 1));
        tableInfo.put("crsSS", new TableInfo.Column("crsSS", "TEXT", true, 0, null, 1));
        tableInfo.put("crsG1", new TableInfo.Column("crsG1", "TEXT", true, 0, null, 1));
        tableInfo.put("crsU1", new TableInfo.Column("crsU1", "TEXT", true, 0, null, 1));
        tableInfo.put("crsK1", new TableInfo.Column("crsK1", "TEXT", true, 0, null, 1));
        tableInfo.put("crsV1", new TableInfo.Column("crsV1", "TEXT", true, 0, null, 1));
        tableInfo.put("crsHasGv", new TableInfo.Column("crsHasGv", "INTEGER", true, 0, null, 1));
        tableInfo.put("cachedVersion", new TableInfo.Column("cachedVersion", "TEXT", false, 0, null, 1));
        tableInfo.put("serverVersion", new TableInfo.Column("serverVersion", "TEXT", false, 0, null, 1));
        tableInfo.put("cachedDate", new TableInfo.Column("cachedDate", "INTEGER", false, 0, null, 1));
        tableInfo.put("serverVersionDate", new TableInfo.Column("serverVersionDate", "INTEGER", false, 0, null, 1));
        tableInfo.put("lastAccessDate", new TableInfo.Column("lastAccessDate", "INTEGER", false, 0, null, 1));
        // There are no foreign keys; the single unique index on crGuid mirrors the DDL in
        // createAllTables.
        HashSet foreignKeys = new HashSet(0);
        HashSet indices = new HashSet(1);
        indices.add(new TableInfo.Index("index_GlxCrs_crGuid", true, Arrays.asList("crGuid")));
        TableInfo tableInfo2 = new TableInfo("GlxCrs", tableInfo, foreignKeys, indices);
        TableInfo internalInfo = TableInfo.read(database, "GlxCrs");
        // TableInfo equality compares columns, foreign keys and indices. On a mismatch the message
        // shows the expected and found schemas one after the other; a match returns valid with no
        // message.
        return !tableInfo2.equals(internalInfo) ? new RoomOpenHelper.ValidationResult(false,
                "GlxCrs(com.galtavel.golftech.provider.db.GlxCrsEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + internalInfo) :
                new RoomOpenHelper.ValidationResult(true, null);
    }
}
