/*
 * Stores and reads premium-plan SKU detail rows through a Room database. Writes use a prepared
 * insertion adapter or a shared delete statement, and each write runs in its own transaction. The
 * two interface default methods are also run inside a transaction opened here. Reads build a query
 * and run it through DBUtil. read maps each cursor row, and readAll repeats it for results with
 * several rows. getPremiumPlanSkuDetails returns LiveData that re-runs the premium-plan query
 * whenever Room reports a change to the premium plan table.
 */
package jp.co.fennevo.reserve.score.repository.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.fennevo.reserve.score.Const;
import jp.co.fennevo.reserve.score.entity.dto.AugmentedSkuDetails;

/**
 * Room implementation of AugmentedSkuDetailsDao, in the form Room's compiler generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AugmentedSkuDetailsDao_Impl implements AugmentedSkuDetailsDao {
    // Both plan SKUs are written into the SQL as quoted literals rather than bound, so queries
    // built from this string are acquired with zero arguments. The SKU constants must not contain
    // a single quote, or the SQL breaks.
    private static final String PREMIUM_PLAN_QUERY = "SELECT * FROM " + Const.PremiumPlan.TABLE_NAME + " WHERE sku IN ('"
            + Const.PremiumPlan.SKU_PREMIUM_PLAN_MONTH + "', '" + Const.PremiumPlan.SKU_PREMIUM_PLAN_YEAR + "')";

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<AugmentedSkuDetails> __insertionAdapterOfAugmentedSkuDetails;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public AugmentedSkuDetailsDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // The insert statement is prepared once per DAO and reused by insert. Each call binds all
        // eight columns in the order listed in createQuery.
        this.__insertionAdapterOfAugmentedSkuDetails = new EntityInsertionAdapter<AugmentedSkuDetails>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE deletes any row that hits a uniqueness conflict and writes this one
                // instead. If sku is a unique key, inserting the same SKU twice updates the row
                // rather than failing.
                return "INSERT OR REPLACE INTO `" + Const.PremiumPlan.TABLE_NAME + "` (`sku`,`type`,`price`,`title`,`description`,`subscriptionPeriod`,`freeTrialPeriod`,`originalJson`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final AugmentedSkuDetails entity) {
                // sku and originalJson are bound without a null check, so the entity must carry
                // non-null values for both; Android's statement binding rejects a null string.
                statement.bindString(1, entity.getSku());
                // The remaining text fields may be absent and are stored as SQL NULL through
                // bindNullable.
                bindNullable(statement, 2, entity.getType());
                bindNullable(statement, 3, entity.getPrice());
                bindNullable(statement, 4, entity.getTitle());
                bindNullable(statement, 5, entity.getDescription());
                bindNullable(statement, 6, entity.getSubscriptionPeriod());
                bindNullable(statement, 7, entity.getFreeTrialPeriod());
                statement.bindString(8, entity.getOriginalJson());
            }
        };
        // deleteAll shares this statement, so the compiled DELETE is reused across calls instead
        // of being prepared each time. Every acquire must be paired with a release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM augmented_sku_details";
            }
        };
    }

    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public void insert(final AugmentedSkuDetails augmentedSkuDetails) {
        // Throws if the current thread is inside a suspending transaction. The insert and its
        // commit share one transaction. An exception skips setTransactionSuccessful, so
        // endTransaction rolls the insert back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAugmentedSkuDetails.insert(augmentedSkuDetails);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public SkuDetails insertOrUpdate(final SkuDetails skuDetails) {
        // Runs the interface's default insertOrUpdate inside one transaction, so every write it
        // makes commits together. If the body throws, setTransactionSuccessful is skipped and
        // endTransaction rolls those writes back. DAO calls made from that body join this
        // transaction.
        __db.beginTransaction();
        try {
            final SkuDetails _result = AugmentedSkuDetailsDao.super.insertOrUpdate(skuDetails);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertOrUpdateForEnvTest() {
        // Wraps the interface's default body in a transaction in the same way as insertOrUpdate.
        __db.beginTransaction();
        try {
            AugmentedSkuDetailsDao.super.insertOrUpdateForEnvTest();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is released in the outer finally, so it returns to the shared slot even
        // when the delete or the transaction fails.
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
    public AugmentedSkuDetails getById(final String sku) {
        // IN with a single bound value acts as equality on sku. Room pools the statement, and
        // release in the finally returns it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM augmented_sku_details WHERE sku IN (?)", 1);
        _statement.bindString(1, sku);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // An empty result yields null rather than an exception; if several rows match, only
            // the first is mapped.
            return _cursor.moveToFirst() ? read(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<AugmentedSkuDetails>> getPremiumPlanSkuDetails() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(PREMIUM_PLAN_QUERY, 0);
        // The statement is acquired once and reused by every re-run of call. A re-run happens each
        // time the tracked table is invalidated while the LiveData is observed. The false flag
        // means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {Const.PremiumPlan.TABLE_NAME}, false, new Callable<List<AugmentedSkuDetails>>() {
            @Override
            public List<AugmentedSkuDetails> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return readAll(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement can go back to the pool only once the callable itself is
                // garbage-collected, because any later invalidation may call it again.
                _statement.release();
            }
        });
    }

    @Override
    public List<AugmentedSkuDetails> getPremiumPlanSkuDetailsSimple() {
        // Runs the same query as the LiveData version once, on the calling thread, and returns the
        // rows as a plain list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(PREMIUM_PLAN_QUERY, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return readAll(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private static List<AugmentedSkuDetails> readAll(Cursor cursor) {
        // A fresh cursor starts before the first row, so moveToNext visits each row once. An empty
        // result gives an empty list.
        final List<AugmentedSkuDetails> _result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            _result.add(read(cursor));
        }
        return _result;
    }

    private static AugmentedSkuDetails read(Cursor cursor) {
        // Columns are looked up by name, so column order in the table does not matter, but a
        // missing column throws. sku and originalJson are read directly because insert always
        // binds them as non-null strings.
        return new AugmentedSkuDetails(
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sku")),
                nullableString(cursor, "type"),
                nullableString(cursor, "price"),
                nullableString(cursor, "title"),
                nullableString(cursor, "description"),
                nullableString(cursor, "subscriptionPeriod"),
                nullableString(cursor, "freeTrialPeriod"),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "originalJson")));
    }

    private static String nullableString(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        // The explicit isNull check is needed because Cursor.getString on a NULL value is left to
        // the implementation. It also keeps absent fields as Java null.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
