/*
 * Records product purchase times in the PurchaseHistory table and looks up one entry. insert and
 * deleteAll each run in their own transaction using a prepared adapter or shared statement.
 * getById maps the first matching row into a new PurchaseHistory.
 */
package jp.co.fennevo.reserve.score.repository.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.fennevo.reserve.score.entity.dto.PurchaseHistory;

/**
 * Room implementation of PurchaseHistoryDao, in the form Room's compiler generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseHistoryDao_Impl implements PurchaseHistoryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PurchaseHistory> __insertionAdapterOfPurchaseHistory;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PurchaseHistoryDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPurchaseHistory = new EntityInsertionAdapter<PurchaseHistory>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE turns a uniqueness conflict into an overwrite, so re-inserting an
                // existing key refreshes its purchaseTime instead of failing. productId is bound
                // without a null check and must be set.
                return "INSERT OR REPLACE INTO `" + PurchaseHistory.TABLE_NAME + "` (`productId`,`purchaseTime`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final PurchaseHistory entity) {
                statement.bindString(1, entity.getProductId());
                statement.bindLong(2, entity.getPurchaseTime());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM " + PurchaseHistory.TABLE_NAME;
            }
        };
    }

    @Override
    public void insert(final PurchaseHistory purchaseHistory) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPurchaseHistory.insert(purchaseHistory);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the outer finally, so
        // it is returned even when the delete throws.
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
    public PurchaseHistory getById(final String id) {
        // The filter is on the PurchaseHistory.ORDER_ID column, while the result is rebuilt from
        // productId and purchaseTime. IN with one bound value acts as equality.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM " + PurchaseHistory.TABLE_NAME + " WHERE " + PurchaseHistory.ORDER_ID + " IN (?)", 1);
        _statement.bindString(1, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // No match returns null rather than throwing, and only the first of several matches is
            // used.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            return new PurchaseHistory(
                    _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "productId")),
                    _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime")));
        } finally {
            // The cursor is closed before the statement goes back to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }
}
