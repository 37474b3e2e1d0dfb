/*
 * Room database for GlxDb. It builds the SQLite open helper around CrsOpenHelperDelegate, tracks
 * changes to the table GlxCrs, wipes that table on request and hands out one shared CrsDaoImpl.
 * Room calls createOpenHelper and createInvalidationTracker itself while the database is set up,
 * and app code reaches data through getDao. The static accessors at the end give the delegate the
 * callback list and let it store the opened database and start the invalidation tracker.
 */
package com.galtavel.golftech.provider.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.coursedb.CrsDaoImpl;
import app.coursedb.CrsOpenHelperDelegate;

/**
 * Room implementation of GlxDb. The open-helper delegate and the DAO live in app.coursedb; the
 * static accessors below give the delegate the protected RoomDatabase state it needs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GlxDb_Impl extends GlxDb {
    // Passed to RoomOpenHelper as both the identity hash and the legacy hash. Room compares it
    // with the hash stored in the database file on open, so it has to change whenever the schema
    // does.
    private static final String IDENTITY_HASH = "729b10ca5de3a3f788a2d64daa6fd60d";

    // Created on the first getDao call. It is volatile so that a thread that sees it non-null also
    // sees the fully built DAO.
    private volatile CrsDaoImpl _crsDaoImpl;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // RoomOpenHelper is the callback SQLite calls on create, upgrade and open, and it hands
        // that work to the delegate.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new CrsOpenHelperDelegate(this), IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory comes from the database builder, so the kind of helper is chosen there, not
        // here.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables and no views. Only changes to
        // GlxCrs reach observers, and a new table also has to be named here or queries on it are
        // never invalidated.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GlxCrs");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction. If execSQL throws, setTransactionSuccessful is
            // skipped and endTransaction rolls the delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `GlxCrs`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint moves the logged changes into the main file before VACUUM
            // compacts it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller holds an outer
            // transaction, endTransaction above leaves it open, and the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The DAO needs no type converters, so Room has none to supply for it.
        _typeConvertersMap.put(CrsDaoImpl.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations are declared, so no specs are required and none are run.
        return new HashSet<>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public CrsDaoImpl getDao() {
        // Fast path without the lock once the DAO exists.
        if (_crsDaoImpl != null) {
            return _crsDaoImpl;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that both passed the first check still
            // build only one CrsDaoImpl.
            if (_crsDaoImpl == null) {
                _crsDaoImpl = new CrsDaoImpl(this);
            }
            return _crsDaoImpl;
        }
    }

    // Accessors used by CrsOpenHelperDelegate, which is outside this package and cannot reach the
    // protected members of RoomDatabase itself.

    public static List<? extends Callback> dropCallbacks(GlxDb_Impl database) {
        // This accessor and the eight after it all return this same mCallbacks list itself, not a
        // copy, so the delegate sees exactly the callbacks registered on the database.
        return database.mCallbacks;
    }

    public static List<? extends Callback> dropCallbacksToCount(GlxDb_Impl database) {
        return database.mCallbacks;
    }

    public static List<? extends Callback> dropCallbacksToNotify(GlxDb_Impl database) {
        return database.mCallbacks;
    }

    public static List<? extends Callback> createCallbacks(GlxDb_Impl database) {
        return database.mCallbacks;
    }

    public static List<? extends Callback> createCallbacksToCount(GlxDb_Impl database) {
        return database.mCallbacks;
    }

    public static List<? extends Callback> createCallbacksToNotify(GlxDb_Impl database) {
        return database.mCallbacks;
    }

    public static List<? extends Callback> openCallbacks(GlxDb_Impl database) {
        return database.mCallbacks;
    }

    public static List<? extends Callback> openCallbacksToCount(GlxDb_Impl database) {
        return database.mCallbacks;
    }

    public static List<? extends Callback> openCallbacksToNotify(GlxDb_Impl database) {
        return database.mCallbacks;
    }

    public static void setDatabase(GlxDb_Impl database, SupportSQLiteDatabase db) {
        // Stores the opened database in RoomDatabase's protected mDatabase field.
        database.mDatabase = db;
    }

    public static void initInvalidationTracker(GlxDb_Impl database, SupportSQLiteDatabase db) {
        // Hands the opened database to RoomDatabase's internal hook, which starts invalidation
        // tracking for GlxCrs on it.
        database.internalInitInvalidationTracker(db);
    }
}
