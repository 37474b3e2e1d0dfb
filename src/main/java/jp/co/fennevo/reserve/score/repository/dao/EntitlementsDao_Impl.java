/*
 * Persists the entitlement state of a premium plan in the entitlements table and reads it back.
 * Each write method opens a transaction around one prepared adapter or shared statement.
 * bindPremiumPlan supplies the same five column values to both insert and update. get and
 * getPremiumPlan share SELECT_ONE: get returns the row directly, and getPremiumPlan wraps it in
 * LiveData that re-queries whenever entitlements changes. read turns a cursor row back into a
 * PremiumPlan.
 */
package jp.co.fennevo.reserve.score.repository.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import jp.co.fennevo.reserve.score.entity.dto.PremiumPlan;

/**
 * Room implementation of EntitlementsDao, in the form Room's compiler generates. PremiumPlan rows
 * live in `entitlements`, keyed by the Entitlement id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EntitlementsDao_Impl implements EntitlementsDao {
    // There is no ORDER BY, so if the table holds more than one row, SQLite may return any of
    // them; callers get at most one plan.
    private static final String SELECT_ONE = "SELECT * FROM `entitlements` LIMIT 1";

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PremiumPlan> __insertionAdapterOfPremiumPlan;

    // Deletion matches on id alone, so only the entity's id matters and its other fields are
    // ignored.
    private final EntityDeletionOrUpdateAdapter<PremiumPlan> __deletionAdapterOfPremiumPlan;

    private final EntityDeletionOrUpdateAdapter<PremiumPlan> __updateAdapterOfPremiumPlan;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public EntitlementsDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPremiumPlan = new EntityInsertionAdapter<PremiumPlan>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `entitlements` (`isTrial`,`isCanceled`,`expired`,`id`,`registrationTime`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final PremiumPlan entity) {
                bindPremiumPlan(statement, entity);
            }
        };
        this.__deletionAdapterOfPremiumPlan = new EntityDeletionOrUpdateAdapter<PremiumPlan>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `entitlements` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final PremiumPlan entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfPremiumPlan = new EntityDeletionOrUpdateAdapter<PremiumPlan>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The sixth parameter repeats the id in the WHERE clause, so update rewrites the
                // row that already has this id and keeps that id. A PremiumPlan whose id has no
                // row changes nothing. OR REPLACE removes any other row that would clash on a
                // unique column.
                return "UPDATE OR REPLACE `entitlements` SET `isTrial` = ?,`isCanceled` = ?,`expired` = ?,`id` = ?,`registrationTime` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final PremiumPlan entity) {
                bindPremiumPlan(statement, entity);
                statement.bindLong(6, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `entitlements`";
            }
        };
    }

    private static void bindPremiumPlan(SupportSQLiteStatement statement, PremiumPlan entity) {
        // Booleans are stored as 1 or 0, and read converts them back with != 0. Positions 1 to 5
        // follow the column order of both the INSERT and the UPDATE text, so a column change must
        // be made in all three places.
        statement.bindLong(1, entity.isTrial() ? 1 : 0);
        statement.bindLong(2, entity.isCanceled() ? 1 : 0);
        statement.bindLong(3, entity.getExpired());
        statement.bindLong(4, entity.getId());
        statement.bindLong(5, entity.getRegistrationTime());
    }

    @Override
    public void insert(final PremiumPlan premium) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPremiumPlan.insert(premium);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final PremiumPlan premium) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows removed, and that count is dropped; deleting a
            // plan with no matching id is not an error.
            __deletionAdapterOfPremiumPlan.handle(premium);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final PremiumPlan premium) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A missing row is ignored here as well, and the whole change rolls back if the
            // statement throws.
            __updateAdapterOfPremiumPlan.handle(premium);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it is returned even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public PremiumPlan get() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_ONE, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // An empty table gives null, which callers must treat as no entitlement.
            return _cursor.moveToFirst() ? read(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<PremiumPlan> getPremiumPlan() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_ONE, 0);
        // The callable re-runs each time entitlements is invalidated, so it delivers null once the
        // last row is deleted.
        return __db.getInvalidationTracker().createLiveData(new String[] {"entitlements"}, false, new Callable<PremiumPlan>() {
            @Override
            public PremiumPlan call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return _cursor.moveToFirst() ? read(_cursor) : null;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is released only when the callable is collected, since later
                // invalidations reuse the same acquired statement.
                _statement.release();
            }
        });
    }

    private static PremiumPlan read(Cursor cursor) {
        // The constructor takes the trial, canceled and expired values. id and registrationTime
        // are set afterward, so both must be applied before the object is returned.
        final PremiumPlan _item = new PremiumPlan(
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isTrial")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isCanceled")) != 0,
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "expired")));
        _item.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
        _item.setRegistrationTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "registrationTime")));
        return _item;
    }
}
