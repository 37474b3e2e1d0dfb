/*
 * Implements a Room database with four tables: SKU details, entitlements, cached purchases and
 * purchase history. createOpenHelper builds a RoomOpenHelper whose delegate creates or drops the
 * tables and forwards lifecycle events to registered callbacks. On open, the delegate also checks
 * that each table on disk matches the expected columns. The DAO getters each create their DAO
 * lazily, once, and share it. clearAllTables empties every table in one transaction. Table names
 * come from the Const and PurchaseHistory constants, so the create, drop, validate, tracker and
 * delete statements must all use the same names.
 */
package jp.co.fennevo.reserve.score.infrastructure;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.fennevo.reserve.score.Const;
import jp.co.fennevo.reserve.score.entity.dto.PurchaseHistory;
import jp.co.fennevo.reserve.score.repository.dao.AugmentedSkuDetailsDao;
import jp.co.fennevo.reserve.score.repository.dao.AugmentedSkuDetailsDao_Impl;
import jp.co.fennevo.reserve.score.repository.dao.EntitlementsDao;
import jp.co.fennevo.reserve.score.repository.dao.EntitlementsDao_Impl;
import jp.co.fennevo.reserve.score.repository.dao.PurchaseDao;
import jp.co.fennevo.reserve.score.repository.dao.PurchaseDao_Impl;
import jp.co.fennevo.reserve.score.repository.dao.PurchaseHistoryDao;
import jp.co.fennevo.reserve.score.repository.dao.PurchaseHistoryDao_Impl;

/**
 * Room implementation of BillingDatabase (schema version 1), written in the form Room's compiler
 * generates; Room.databaseBuilder finds it by the "_Impl" suffix.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BillingDatabase_Impl extends BillingDatabase {
    // Stored in room_master_table, and compared by Room when an existing file opens; a mismatch
    // stops the open, so this must change whenever the table definitions change.
    private static final String IDENTITY_HASH = "b8891cd6d4a558717c3c846ae4bd19c2";

    // Each DAO field is volatile so the unlocked null check in its getter sees a fully built
    // instance.
    private volatile AugmentedSkuDetailsDao _augmentedSkuDetailsDao;

    private volatile EntitlementsDao _entitlementsDao;

    private volatile PurchaseDao _purchaseDao;

    private volatile PurchaseHistoryDao _purchaseHistoryDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Delegate(1) sets schema version 1. createAllTables runs on a new file, and onPreMigrate
        // and onPostMigrate wrap any migration between versions.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // The SKU table is keyed by sku, and originalJson is its only other NOT NULL
                // column. These flags must match the notNull values in onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `" + Const.PremiumPlan.TABLE_NAME + "` (`sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `subscriptionPeriod` TEXT, `freeTrialPeriod` TEXT, `originalJson` TEXT NOT NULL, PRIMARY KEY(`sku`))");
                // Entitlement flags are stored as INTEGER NOT NULL. id is the primary key but is
                // not AUTOINCREMENT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `entitlements` (`isTrial` INTEGER NOT NULL, `isCanceled` INTEGER NOT NULL, `expired` INTEGER NOT NULL, `id` INTEGER NOT NULL, `registrationTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Purchases use an AUTOINCREMENT id, so SQLite never reuses the id of a deleted
                // row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `" + Const.Purchase.TABLE_NAME + "` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `" + PurchaseHistory.TABLE_NAME + "` (`productId` TEXT NOT NULL, `purchaseTime` INTEGER NOT NULL, PRIMARY KEY(`productId`))");
                // Row 42 of room_master_table holds the identity hash, and INSERT OR REPLACE keeps
                // it a single row.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Runs on a destructive migration, after which Room recreates the tables. The
                // order does not matter because no foreign keys are declared.
                db.execSQL("DROP TABLE IF EXISTS `" + Const.PremiumPlan.TABLE_NAME + "`");
                db.execSQL("DROP TABLE IF EXISTS `entitlements`");
                db.execSQL("DROP TABLE IF EXISTS `" + Const.Purchase.TABLE_NAME + "`");
                db.execSQL("DROP TABLE IF EXISTS `" + PurchaseHistory.TABLE_NAME + "`");
                // mCallbacks is read once into a local, so the null check and the loop use the
                // same list.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        // Lets callbacks react to the loss of all stored rows.
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                // Runs only when a new file has just had its tables created.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // The open database is stored before the invalidation tracker is initialised,
                // because the tracker and the DAOs work through it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Drops any FTS content-sync triggers before migrating. No FTS table is defined
                // here.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Expected columns for the SKU table. Each Column gives its type, its notNull flag
                // and its primary-key position (1 for the key, 0 otherwise), and all of these must
                // match the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsSku = new HashMap<>(8);
                _columnsSku.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSku.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSku.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSku.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSku.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSku.put("subscriptionPeriod", new TableInfo.Column("subscriptionPeriod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSku.put("freeTrialPeriod", new TableInfo.Column("freeTrialPeriod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSku.put("originalJson", new TableInfo.Column("originalJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Checks stop at the first table that differs, and that table's failure is
                // returned.
                final RoomOpenHelper.ValidationResult _skuResult = validate(db, Const.PremiumPlan.TABLE_NAME, _columnsSku,
                        "jp.co.fennevo.reserve.score.entity.dto.AugmentedSkuDetails");
                if (!_skuResult.isValid) {
                    return _skuResult;
                }
                // Five columns, matching the CREATE statement, with id as the only key column.
                final HashMap<String, TableInfo.Column> _columnsEntitlements = new HashMap<>(5);
                _columnsEntitlements.put("isTrial", new TableInfo.Column("isTrial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEntitlements.put("isCanceled", new TableInfo.Column("isCanceled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEntitlements.put("expired", new TableInfo.Column("expired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEntitlements.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEntitlements.put("registrationTime", new TableInfo.Column("registrationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final RoomOpenHelper.ValidationResult _entitlementsResult = validate(db, "entitlements", _columnsEntitlements,
                        "jp.co.fennevo.reserve.score.entity.dto.PremiumPlan");
                if (!_entitlementsResult.isValid) {
                    return _entitlementsResult;
                }
                // id is key position 1 and data is NOT NULL, matching the AUTOINCREMENT table
                // above.
                final HashMap<String, TableInfo.Column> _columnsPurchase = new HashMap<>(2);
                _columnsPurchase.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPurchase.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final RoomOpenHelper.ValidationResult _purchaseResult = validate(db, Const.Purchase.TABLE_NAME, _columnsPurchase,
                        "jp.co.fennevo.reserve.score.entity.dto.CachedPurchase");
                if (!_purchaseResult.isValid) {
                    return _purchaseResult;
                }
                final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<>(2);
                _columnsHistory.put("productId", new TableInfo.Column("productId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistory.put("purchaseTime", new TableInfo.Column("purchaseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The last table's result is returned directly, whether valid or not.
                return validate(db, PurchaseHistory.TABLE_NAME, _columnsHistory,
                        "jp.co.fennevo.reserve.score.entity.dto.PurchaseHistory");
            }

            /** Compares one table on disk with its entity; a difference fails the open. */
            private RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String tableName,
                                                             HashMap<String, TableInfo.Column> columns, String entityName) {
                // The expected TableInfo declares no foreign keys and no indices. TableInfo.read
                // loads the real definition for comparison.
                final TableInfo _info = new TableInfo(tableName, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existing = TableInfo.read(db, tableName);
                if (!_info.equals(_existing)) {
                    // The message names the table and entity and shows the expected and found
                    // definitions, to help trace a schema mismatch.
                    return new RoomOpenHelper.ValidationResult(false, tableName + "(" + entityName + ").\n"
                            + " Expected:\n" + _info + "\n"
                            + " Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The file name comes from config; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so both maps are empty, and the tracker watches
        // the four named tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
                Const.PremiumPlan.TABLE_NAME, "entitlements", Const.Purchase.TABLE_NAME, PurchaseHistory.TABLE_NAME);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes commit together or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `" + Const.PremiumPlan.TABLE_NAME + "`");
            _db.execSQL("DELETE FROM `entitlements`");
            _db.execSQL("DELETE FROM `" + Const.Purchase.TABLE_NAME + "`");
            _db.execSQL("DELETE FROM `" + PurchaseHistory.TABLE_NAME + "`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint flushes the WAL into the main file before VACUUM reclaims space.
            // VACUUM is skipped while an outer transaction is still open, because SQLite rejects
            // it there.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // No DAO uses type converters, so each maps to an empty list.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(AugmentedSkuDetailsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(EntitlementsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PurchaseDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PurchaseHistoryDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed.
        return new HashSet<>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist, so the list is empty.
        return new ArrayList<>();
    }

    @Override
    public AugmentedSkuDetailsDao skuDetailsDao() {
        // The fast path skips the lock once the DAO exists. The second check inside the lock stops
        // two threads from both creating one.
        if (_augmentedSkuDetailsDao != null) {
            return _augmentedSkuDetailsDao;
        }
        synchronized (this) {
            if (_augmentedSkuDetailsDao == null) {
                _augmentedSkuDetailsDao = new AugmentedSkuDetailsDao_Impl(this);
            }
            return _augmentedSkuDetailsDao;
        }
    }

    @Override
    public EntitlementsDao entitlementsDao() {
        // Same lazy single-instance pattern as skuDetailsDao.
        if (_entitlementsDao != null) {
            return _entitlementsDao;
        }
        synchronized (this) {
            if (_entitlementsDao == null) {
                _entitlementsDao = new EntitlementsDao_Impl(this);
            }
            return _entitlementsDao;
        }
    }

    @Override
    public PurchaseDao purchaseDao() {
        // Same lazy single-instance pattern as skuDetailsDao.
        if (_purchaseDao != null) {
            return _purchaseDao;
        }
        synchronized (this) {
            if (_purchaseDao == null) {
                _purchaseDao = new PurchaseDao_Impl(this);
            }
            return _purchaseDao;
        }
    }

    @Override
    public PurchaseHistoryDao purchaseHistoryDao() {
        // Same lazy single-instance pattern as skuDetailsDao.
        if (_purchaseHistoryDao != null) {
            return _purchaseHistoryDao;
        }
        synchronized (this) {
            if (_purchaseHistoryDao == null) {
                _purchaseHistoryDao = new PurchaseHistoryDao_Impl(this);
            }
            return _purchaseHistoryDao;
        }
    }
}
