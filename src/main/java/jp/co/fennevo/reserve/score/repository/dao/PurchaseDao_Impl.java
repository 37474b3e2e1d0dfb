/*
 * Keeps a cached billing purchase in its Room table and hands it back as a CachedPurchase. Every
 * write goes through a prepared adapter or shared statement inside its own transaction. One
 * PurchaseTypeConverter instance turns the Purchase into text on the way in and back into a
 * Purchase on the way out. A purchase can be removed by id, by passing CachedPurchase values to
 * delete, or by its stored text, by passing a bare Purchase. get reads one row with SELECT_ONE
 * directly, and getPurchase reads it as LiveData refreshed on table changes.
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

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

import jp.co.fennevo.reserve.score.Const;
import jp.co.fennevo.reserve.score.entity.dto.CachedPurchase;
import jp.co.fennevo.reserve.score.entity.dto.PurchaseTypeConverter;

/**
 * Room implementation of PurchaseDao, in the form Room's compiler generates. A purchase is stored
 * as `data`, the PurchaseTypeConverter text of the billing Purchase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseDao_Impl implements PurchaseDao {
    // There is no ORDER BY, so when several purchases are stored any one of them may be returned.
    private static final String SELECT_ONE = "SELECT * FROM " + Const.Purchase.TABLE_NAME + " LIMIT 1";

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CachedPurchase> __insertionAdapterOfCachedPurchase;

    // The same converter instance serves insert, delete-by-text and read, so stored text and
    // lookup text are produced the same way.
    private final PurchaseTypeConverter __purchaseTypeConverter = new PurchaseTypeConverter();

    private final EntityDeletionOrUpdateAdapter<CachedPurchase> __deletionAdapterOfCachedPurchase;

    private final SharedSQLiteStatement __preparedStmtOfDeletePurchase;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PurchaseDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCachedPurchase = new EntityInsertionAdapter<CachedPurchase>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // nullif maps an id of 0 to NULL. A CachedPurchase not yet saved (id 0) therefore
                // gets a key from SQLite when id is an integer primary key. A non-zero id replaces
                // the existing row with that id.
                return "INSERT OR REPLACE INTO `" + Const.Purchase.TABLE_NAME + "` (`id`,`data`) VALUES (nullif(?, 0),?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final CachedPurchase entity) {
                statement.bindLong(1, entity.getId());
                // data is bound with bindString, so the converter must produce non-null text for
                // the purchase.
                statement.bindString(2, __purchaseTypeConverter.toString(entity.getData()));
            }
        };
        this.__deletionAdapterOfCachedPurchase = new EntityDeletionOrUpdateAdapter<CachedPurchase>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `" + Const.Purchase.TABLE_NAME + "` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final CachedPurchase entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__preparedStmtOfDeletePurchase = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // The WHERE clause matches the whole stored text, so it deletes only rows written
                // from a Purchase whose converted text is identical.
                return "DELETE FROM `" + Const.Purchase.TABLE_NAME + "` WHERE `data` = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `" + Const.Purchase.TABLE_NAME + "`";
            }
        };
    }

    @Override
    public void insert(final CachedPurchase purchase) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCachedPurchase.insert(purchase);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final CachedPurchase... purchases) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each entity is deleted by id within the one transaction, so either all are deleted
            // or none are. An empty array deletes nothing.
            __deletionAdapterOfCachedPurchase.handleMultiple(purchases);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /** A bare Purchase is matched by its stored text, as CachedPurchase.equals matches it by data. */
    @Override
    public void delete(final Purchase purchase) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePurchase.acquire();
        // The converted text is bound once here, and the statement then executes in its own
        // transaction.
        _stmt.bindString(1, __purchaseTypeConverter.toString(purchase));
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // The statement is released even when the delete or the transaction fails, so the
            // shared slot is always returned.
            __preparedStmtOfDeletePurchase.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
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
    public CachedPurchase get() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_ONE, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Returns null when nothing is cached.
            return _cursor.moveToFirst() ? read(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<CachedPurchase> getPurchase() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_ONE, 0);
        // The callable re-runs each time Const.Purchase.TABLE_NAME is invalidated. The statement
        // stays acquired for those re-runs and is released only in finalize.
        return __db.getInvalidationTracker().createLiveData(new String[] {Const.Purchase.TABLE_NAME}, false, new Callable<CachedPurchase>() {
            @Override
            public CachedPurchase call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return _cursor.moveToFirst() ? read(_cursor) : null;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    private CachedPurchase read(Cursor cursor) {
        // read is an instance method rather than static because decoding needs the converter
        // field. The id is applied after construction since the constructor takes only the
        // Purchase.
        final CachedPurchase _item = new CachedPurchase(
                __purchaseTypeConverter.toPurchase(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "data"))));
        _item.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
        return _item;
    }
}
