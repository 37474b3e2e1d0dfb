/*
 * Maps Dto classes to SQLite tables through reflection. Each Dto class exposes public static
 * TABLE_NAME, TABLE_COLS (pairs of column name and SQL type, key column first) and an optional
 * MULTI_PRIMARY_KEY, plus public fields named after its columns. createTable builds the CREATE
 * statement from these. insert, update and delete turn an item's fields into ContentValues, and
 * query fills new instances from cursor rows by column name. The first column is the key for
 * update and delete. When it is named "id", SQLite assigns it and a single insert writes it back;
 * most failures are logged and returned as null or -1 instead of thrown.
 */
package jp.co.fennevo.reserve.score.repository.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.entity.dto.Databasable;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankTemp;
import jp.co.fennevo.reserve.score.utils.tracking.FirebaseCrashlyticsLog;

/**
 * Only code in this package can create an instance, since the class is final with a protected
 * constructor; every member is static.
 */
public final class DatabaseManager {

    // INSERT実行用失敗コード与える
    public static final int FAILED = -1;
    /**
     * Value that callers inside the package can compare results against, alongside FAILED.
     */
    static final int SUCCESS = 0;

    private static final String TAG_DB_ERROR = "DatabaseManager Error";

    // update,delete区別用
    private static final int UPDATE_MODE = 0;
    /**
     * Passed to edit() to choose between its update branch and its delete branch.
     */
    private static final int DELETE_MODE = 1;

    // テーブルごとのDtoキャッシュ
    private static Map<Class<?>, List<?>> sTableCache = new HashMap<>();

    protected DatabaseManager() {
    }

    /**
     * Reads the public static TABLE_NAME of the Dto class; the argument to field.get is ignored
     * for a static field, and a missing or non-public field gives null, which every caller treats
     * as failure.
     */
    private static String getTableName(Class<?> table) {
        String result = null;
        if (table == null) {
            return null;
        }
        try {
            Field field = table.getField("TABLE_NAME");
            result = (String) field.get(table);

        } catch (SecurityException |
                NoSuchFieldException |
                IllegalArgumentException |
                IllegalAccessException e) {
            FirebaseCrashlyticsLog.INSTANCE.send("DatabaseManager.getTableName", e.getClass().getName() + " - " + e.getLocalizedMessage());
            result = null;
        }
        return result;
    }

    /**
     * Returns the Dto's TABLE_COLS, where each entry is {name, SQL type} and entry 0 is the key
     * column. A key named "id" must be declared "INTEGER PRIMARY KEY" or "INTEGER PRIMARY KEY
     * AUTOINCREMENT", otherwise null is returned. The callers then refuse to read or write that
     * table.
     */
    private static String[][] getTableColumns(Class<?> table) {
        String[][] result = null;
        if (table == null) {
            return null;
        }
        try {
            Field field = table.getField("TABLE_COLS");
            result = (String[][]) field.get(table);

        } catch (SecurityException |
                NoSuchFieldException |
                IllegalArgumentException |
                IllegalAccessException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return null;
        }
        // An empty array skips the key check and is returned as is.
        if (result.length == 0) {
            return result;
        } else {
            String[] pkDefinition = result[0];
            String pkName = pkDefinition[0];
            String pkKind = pkDefinition[1];
            if ("id".equals(pkName) && (!pkKind.equals("INTEGER PRIMARY KEY AUTOINCREMENT")
                    && !pkKind.equals("INTEGER PRIMARY KEY"))) {
                return null;
            }
            return result;
        }
    }

    /**
     * Optional table-level key clause; null here just means the Dto declares none, and createTable
     * then adds nothing.
     */
    private static String getMultiPrimaryKey(Class<?> table) {
        String result = null;
        if (table == null) {
            return null;
        }
        try {
            Field field = table.getField("MULTI_PRIMARY_KEY");
            result = (String) field.get(table);

        } catch (SecurityException |
                NoSuchFieldException |
                IllegalArgumentException |
                IllegalAccessException e) {
            FirebaseCrashlyticsLog.INSTANCE.send("DatabaseManager.getMultiPrimaryKey", e.getClass().getName() + " - " + e.getLocalizedMessage());
            result = null;
        }
        return result;
    }

    /**
     * Builds the table from the Dto's current TABLE_COLS.
     */
    static void createTableCleanInstall(SQLiteDatabase db, Class<?> cls) {
        createTable(db, cls, getTableColumns(cls));
    }

    /**
     * Columns are passed in separately, so a caller can create the table from a definition other
     * than the class's TABLE_COLS. Example: TABLE_NAME "score", cols {{"id","INTEGER PRIMARY KEY
     * AUTOINCREMENT"},{"name","TEXT"}}, MULTI_PRIMARY_KEY "PRIMARY KEY(a, b)". This gives "CREATE
     * TABLE score (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, PRIMARY KEY(a, b));".
     */
    static void createTable(SQLiteDatabase db, Class<?> cls, String[][] tableCols) {
        String tableName = getTableName(cls);
        if ((tableName == null) || (tableCols == null)) {
            throw new IllegalArgumentException("テーブル名、またはカラム名の取得に失敗.");
        }

        StringBuilder sb = new StringBuilder();
        for (String[] col : tableCols) {
            sb.append(", " + col[0] + " " + col[1]);
        }
        String multiPringKey = getMultiPrimaryKey(cls);
        if (multiPringKey == null) multiPringKey = "";
        else multiPringKey = ", " + multiPringKey;
        // substring(2) drops the leading ", " added before the first column.
        db.execSQL(String.format("CREATE TABLE %s (%s);", tableName, sb.substring(2) + multiPringKey));
    }

    /**
     * Returns null when the class's column definition is rejected by getTableColumns; db.insert
     * and update then receive null values.
     */
    private static ContentValues toContentValues(Databasable item) {
        String[][] tableCols = getTableColumns(item.getClass());
        if (tableCols == null) {
            return null;
        }
        return getContentValues(tableCols, item);
    }

    private static ContentValues getContentValues(String[][] tableCols, Databasable item) {
        ContentValues result = new ContentValues();
        try {
            // When the key column is "id" it is left out, so SQLite assigns the row id instead of
            // storing the field's current value. Example: cols {id, name, score} give values for
            // name and score only.
            int offset = "id".equals(tableCols[0][0]) ? 1 : 0;

            Field field;

            for (int i = offset; i < tableCols.length; i++) {
                String[] colDef = tableCols[i];

                // Each column needs a public field with the same name on the item; a missing one
                // makes the whole result null rather than a partial set.
                field = item.getClass().getField(colDef[0]);
                Class<?> fieldType = field.getType();
                if (fieldType.equals(boolean.class)) {
                    result.put(colDef[0], (Boolean) field.get(item));
                } else if (fieldType.equals(byte.class)) {
                    result.put(colDef[0], (Byte) field.get(item));
                } else if (fieldType.equals(double.class)) {
                    result.put(colDef[0], (Double) field.get(item));
                } else if (fieldType.equals(float.class) || fieldType.equals(Float.class)) {
                    result.put(colDef[0], (Float) field.get(item));
                } else if (fieldType.equals(int.class) || fieldType.equals(Integer.class)) {
                    result.put(colDef[0], (Integer) field.get(item));
                } else if (fieldType.equals(long.class)) {
                    result.put(colDef[0], (Long) field.get(item));
                } else if (fieldType.equals(short.class)) {
                    result.put(colDef[0], (Short) field.get(item));
                } else {
                    // Every type not listed above, String included, goes through the String cast.
                    result.put(colDef[0], (String) field.get(item));
                }
            }

        } catch (SecurityException |
                NoSuchFieldException |
                IllegalArgumentException |
                IllegalAccessException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Copies each cursor column into the public field with the same name. For a primitive or
     * String field, the type's simple name is capitalised to pick the Cursor getter, e.g. int
     * becomes getInt(i), long becomes getLong(i) and String becomes getString(i). Fields of boxed
     * or other types are skipped and keep their defaults. A column without a matching field stops
     * the loop and returns false, leaving earlier fields already set.
     */
    private static boolean inflateRow(Cursor cursor, Databasable item) {
        boolean result = false;
        try {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                Field field = item.getClass().getField(cursor.getColumnName(i));

                Class<?> fieldType = field.getType();
                if (fieldType.isPrimitive() || fieldType.equals(String.class)) {
                    String TypeName = fieldType.getSimpleName();
                    TypeName = TypeName.substring(0, 1).toUpperCase(Locale.getDefault()) + TypeName.substring(1);

                    field.set(item, cursor.getClass().getMethod("get" + TypeName, int.class).invoke(cursor, i));

                }
            }
            result = true;

        } catch (SecurityException |
                NoSuchFieldException |
                NoSuchMethodException |
                IllegalArgumentException |
                IllegalAccessException |
                InvocationTargetException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Unlimited variant; the limit is passed as null.
     */
    public static List<?> query
            (Context context, Class<?> table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        return query(context, table, columns, selection, selectionArgs, groupBy, having, orderBy, null);
    }

    /**
     * Returns null when the context, table name or column definition is missing, when no readable
     * database is available, or on a reflective or SQL error. Otherwise it returns a list,
     * possibly empty, of new instances created with the Dto's public no-arg constructor.
     */
    private static List<?> query
            (Context context, Class<?> table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        String tableName = getTableName(table);
        if ((context == null) || (tableName == null) || (getTableColumns(table) == null)) {
            // Only the ScoreBank and ScoreBankTemp tables report these failures to Crashlytics;
            // other tables fail silently.
            if (table == ScoreBank.class
                    || table == ScoreBankTemp.class) {
                String contextStatus = context == null ? "null" : "not null";
                String tableNameStatus = tableName == null ? "null" : tableName;

                FirebaseCrashlyticsLog.INSTANCE.send("DatabaseManager.query", "Context：" + contextStatus + ", tablename：" + tableNameStatus);
            }
            return null;
        }

        List<Databasable> result = new ArrayList<>();
        Cursor cur = null;
        try {
            SQLiteDatabase db = DatabaseHelper.getReadableDatabase(context);
            if (db == null) {
                if (table == ScoreBank.class
                        || table == ScoreBankTemp.class) {
                    FirebaseCrashlyticsLog.INSTANCE.send("DatabaseManager.query", "SQLiteDatabase is null");
                }
                return null;
            }

            cur = db.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy, limit);

            Constructor<?> constructor = table.getConstructor();

            Object item = null;

            // Rows are read from last to first, so the list is the reverse of the SQL order.
            // Example: orderBy "id ASC" over ids 1, 2 and 3 yields a list holding 3, 2, 1.
            if (cur.moveToLast()) {
                item = constructor.newInstance();
                // Instances that are not Databasable are skipped, so the list can hold fewer
                // entries than the cursor has rows.
                if (item instanceof Databasable) {
                    Databasable row = (Databasable) item;
                    inflateRow(cur, row);
                    result.add(row);
                }
            }

            while (cur.moveToPrevious()) {
                item = constructor.newInstance();
                if (item instanceof Databasable) {
                    Databasable row = (Databasable) item;
                    inflateRow(cur, row);
                    result.add(row);
                }

            }

        } catch (SecurityException |
                NoSuchMethodException |
                IllegalArgumentException |
                InstantiationException |
                IllegalAccessException |
                InvocationTargetException |
                SQLException e) {
            FirebaseCrashlyticsLog.INSTANCE.send("DatabaseManager.query", e.getClass().getName() + " : " + e.getLocalizedMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            result = null;

        } finally {
            // Closing here covers both the normal return and the exception path.
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }

        return result;
    }

    /**
     * Inserts one item into the table named by its class and returns the new row id, or -1. The
     * first column is passed as SQLite's null-column hack so a row with no other values can still
     * be inserted.
     */
    public static long insert(Context context, Databasable item) {
        Class<?> table = item.getClass();

        String tableName = getTableName(table);
        String[][] tableCols = getTableColumns(table);

        if ((context == null) ||
                (tableName == null) ||
                (tableCols == null)) {

            Log.e("gdo",
                    "insert context[" + (context == null ? "null" : "not null") + "]" +
                            " or tableName[" + (tableName + "]") +
                            " or tableCols[" + (tableCols == null ? "null" : "not null")
                            + "] is null");
            return FAILED;
        }
        long result = -1;
        try {
            Field field = table.getField(tableCols[0][0]);
            Log.d("gdo", "insert " + tableName + "," + field.getName());
            // A key named "id" must be a long field because the returned row id is stored back
            // into it below; any other key column may have any type.
            if (!field.getType().equals(long.class)) {
                if ("id".equals(field.getName())) {
                    Log.e("gdo", "insert id is not long");
                    return -1;
                }
            }
            SQLiteDatabase db = DatabaseHelper.getWritableDatabase(context);
            result = db.insert(tableName, tableCols[0][0], toContentValues(item));
            Log.d("gdo", "insert return=" + result);
            // After this, the item carries the id SQLite assigned; on failure the field is set to
            // -1.
            if ("id".equals(field.getName())) {
                field.set(item, result);
            }

        } catch (SecurityException |
                NoSuchFieldException |
                IllegalArgumentException |
                IllegalAccessException |
                SQLException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            result = -1;
        }

        // The cache is left alone when nothing was written.
        if (result != -1) {
            invalidateListCache(table);
        }

        return result;
    }

    /**
     * Inserts every Databasable element into the table of the first element's class inside one
     * transaction and returns how many rows went in. An empty list returns 0 without touching the
     * database. Unlike the single-item insert, the assigned ids are not written back to the items.
     */
    public static int insert(Context context, List<?> items) {
        if (items.isEmpty()) {
            Log.w("gdo", "insert item is empty");
            return 0;
        }
        Class<?> table = items.get(0).getClass();
        String tableName = getTableName(table);
        String[][] tableCols = getTableColumns(table);

        if ((context == null) ||
                (tableName == null) ||
                (tableCols == null)) {

            Log.e("gdo",
                    "insert context[" + (context == null ? "null" : "not null") + "]" +
                            " or tableName[" + (tableName + "]") +
                            " or tableCols[" + (tableCols == null ? "null" : "not null")
                            + "] is null");
            return FAILED;
        }
        try {
            // Same key-type check as the single insert, done once for the whole batch.
            Field field = table.getField(tableCols[0][0]);
            Log.d("gdo", "insert " + tableName + "," + field.getName());
            if (!field.getType().equals(long.class)) {
                if ("id".equals(field.getName())) {
                    Log.e("gdo", "insert id is not long");
                    return -1;
                }
            }
        } catch (SecurityException |
                NoSuchFieldException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return -1;
        }
        SQLiteDatabase db = DatabaseHelper.getWritableDatabase(context);
        db.beginTransaction();
        int rows = 0;
        for (Object obj : items) {
            if (obj instanceof Databasable) {
                // A failed row only leaves the counter unchanged; the others still go in.
                if (db.insert(tableName, tableCols[0][0], toContentValues((Databasable) obj)) != -1) {
                    rows++;
                }
            }
        }
        // Marked successful regardless of how many rows failed, so every row that was inserted is
        // committed.
        db.setTransactionSuccessful();
        db.endTransaction();

        if (rows != 0) {
            invalidateListCache(table);
        }
        return rows;
    }

    public static int update(Context context, Databasable item) {
        return edit(context, item, UPDATE_MODE);
    }

    public static int delete(Context context, Databasable item) {
        return edit(context, item, DELETE_MODE);
    }

    /**
     * Shared by update and delete. The row is matched on the first column using its value as text.
     * Example: key "id" holding 42 gives the clause "id=?" with argument "42". Returns the number
     * of rows affected, -1 on error, or FAILED when the table definition is missing.
     */
    private static int edit(Context context, Databasable item, int mode) {
        Class<?> table = item.getClass();

        String tableName = getTableName(table);
        String[][] tableCols = getTableColumns(table);

        if ((context == null) ||
                (tableName == null) ||
                (tableCols == null)) {
            return FAILED;
        }
        Log.d("gdo", "sql edit " + tableName + " mode=" + mode);

        int result;
        try {
            Field field = table.getField(tableCols[0][0]);
            // An "id" key that is not a long is refused here, as it is for insert.
            if (!field.getType().equals(long.class)) {
                if ("id".equals(field.getName())) {
                    return -1;
                }
            }

            if (mode == UPDATE_MODE) {
                // The update writes every column except an "id" key, so the key itself is never
                // changed.
                result = DatabaseHelper.getWritableDatabase(context).update(tableName,
                        toContentValues(item),
                        String.format("%s=?", tableCols[0][0]),
                        new String[]{String.valueOf(field.get(item))});

            } else {
                result = DatabaseHelper.getWritableDatabase(context).delete(tableName,
                        String.format("%s=?", tableCols[0][0]),
                        new String[]{String.valueOf(field.get(item))});
            }

        } catch (SecurityException |
                NoSuchFieldException |
                IllegalArgumentException |
                IllegalAccessException |
                SQLException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return -1;
        }

        // Zero affected rows means nothing matched, so the cache is kept.
        if (result != 0) {
            invalidateListCache(table);
        }
        return result;
    }

    /**
     * Returns every column of the matching rows in the reversed order that query produces; null on
     * any failure.
     */
    public static List<?> getSelectionList
            (Context context, Class<?> table, String selection, String[] selectionArgs, String sortOrder) {
        String tableName = getTableName(table);
        if ((context == null) || (tableName == null)) {
            if (table == ScoreBank.class
                    || table == ScoreBankTemp.class) {
                String contextStatus = context == null ? "null" : "not null";
                String tableNameStatus = tableName == null ? "null" : tableName;

                FirebaseCrashlyticsLog.INSTANCE.send("DatabaseManager.getSelectionList", "Context：" + contextStatus + ", tablename：" + tableNameStatus);
            }
            return null;
        }
        return query(context, table, null,
                selection, selectionArgs, null, null, sortOrder);
    }

    /**
     * Like getSelectionList but passes limit, e.g. "10", through to SQLite. The limit applies
     * before the reversal, so with orderBy "id DESC" and limit "3" over ids 1 to 5, the list holds
     * 3, 4, 5.
     */
    public static List<?> getLimitSelectionList
            (Context context, Class<?> table, String selection, String[] selectionArgs, String sortOrder, String limit) {
        String tableName = getTableName(table);
        if ((context == null) || (tableName == null)) {
            return null;
        }
        return query(context, table, null,
                selection, selectionArgs, null, null, sortOrder, limit);
    }

    /**
     * Returns the first element of getSelectionList, or null when the list is null or empty.
     * Because query reverses the rows, this is the row the SQL order places last. Example:
     * sortOrder "id DESC" over ids 1, 2 and 3 returns id 1.
     */
    public static Databasable getSelectionItem
            (Context context, Class<?> table, String selection, String[] selectionArgs, String sortOrder) {
        String tableName = getTableName(table);

        // Built before the checks so the argument values can go into the failure reports below.
        String selectionArgsToString = selectionArgs == null ? "" : String.join(", ", selectionArgs);

        if ((context == null) || (tableName == null)) {
            if (table == ScoreBank.class
                    || table == ScoreBankTemp.class) {
                String contextStatus = context == null ? "null" : "not null";
                String tableNameStatus = tableName == null ? "null" : tableName;
                String selectionStatus = selection == null ? "" : selection;

                FirebaseCrashlyticsLog.INSTANCE.send("DatabaseManager.getSelectionItem",
                        "Context：" + contextStatus + ", tableName：" + tableNameStatus + "\n selection：" + selectionStatus + "\n params：" + selectionArgsToString);
            }
            return null;
        }
        List<?> list = getSelectionList(context, table, selection, selectionArgs, sortOrder);

        if (list == null || list.size() == 0) {
            if (table == ScoreBank.class
                    || table == ScoreBankTemp.class) {
                String listStatus = list == null ? "null" : "empty";
                String selectionStatus = selection == null ? "" : selection;

                FirebaseCrashlyticsLog.INSTANCE.send("DatabaseManager.getSelectionItem",
                        "tablename：" + table.getSimpleName() + " result： " + listStatus + "\n selection：" + selectionStatus + "\n params：" + selectionArgsToString);
            }
            return null;
        } else {
            return (Databasable) list.get(0);
        }
    }

    /**
     * Only a class with a readable TABLE_NAME has its entry dropped; for any other class the call
     * does nothing.
     */
    private static void invalidateListCache(Class<?> table) {
        String tableName = getTableName(table);
        if (tableName == null) {
            return;
        }

        sTableCache.remove(table);
    }

    /**
     * Deletes rows whose local_id equals member_Id, using the application instance instead of a
     * passed context. Returns the number of rows removed, FAILED when the table definition is
     * missing, or -1 on any exception.
     */
    public static int deleteScoreFriendMember(Class<?> table, String member_Id) {
        String tableName = getTableName(table);
        String[][] tableCols = getTableColumns(table);

        if ((tableName == null) ||
                (tableCols == null)) {
            return FAILED;
        }

        int result;
        try {
            // The format string has no placeholder, so the clause is always "local_id=?";
            // tableCols[8] is still evaluated, so a table with fewer than nine columns ends in the
            // catch and returns -1.
            result = DatabaseHelper.getWritableDatabase(ScoreApplication.getInstance())
                    .delete(tableName,
                            String.format("local_id=?", tableCols[8][0]),
                            new String[]{member_Id});
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return -1;
        }

        // Like edit, the cache is dropped only when at least one row was removed.
        if (result != 0) {
            invalidateListCache(table);
        }
        return result;
    }
}
