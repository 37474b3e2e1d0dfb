/*
 * Reads golf course master data (names, greens, holes, per-tee yardages, course halves, ratings,
 * attributes and mappings) from two sources, and writes reserved-course details into one of them.
 * The attached source is one cached SQLiteDatabase on which ScoreApp.db is attached under the
 * schema name userdb; getDBAttach creates it lazily and every caller shares it. The other source
 * is read through DatabaseManager and written through a transactional Executor. Methods taking a
 * dbType query the attached tables when it equals ATTACH_DB_TYPE and the DatabaseManager store for
 * any other value; getGCType and getGCTypeOrNothing pick that value by probing the attached table
 * first. insertReserveGolfCourse validates a reservation, deletes the course's stored rows and
 * rebuilds them in one transaction.
 */
package jp.co.fennevo.reserve.score.repository;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.entity.api.HoleList;
import jp.co.fennevo.reserve.score.entity.api.ReservedCourse;
import jp.co.fennevo.reserve.score.entity.api.ReservedGolfCourseDetail;
import jp.co.fennevo.reserve.score.entity.api.ReservedGreen;
import jp.co.fennevo.reserve.score.entity.api.ReservedTee;
import jp.co.fennevo.reserve.score.entity.dto.G0500gcAttributeItemMaster;
import jp.co.fennevo.reserve.score.entity.dto.G0501gcAttributeInfo;
import jp.co.fennevo.reserve.score.entity.dto.GCCourseRate;
import jp.co.fennevo.reserve.score.entity.dto.GCGeneral;
import jp.co.fennevo.reserve.score.entity.dto.GCGreen;
import jp.co.fennevo.reserve.score.entity.dto.GCGreenMaster;
import jp.co.fennevo.reserve.score.entity.dto.GCHole;
import jp.co.fennevo.reserve.score.entity.dto.GCHoleTeePosition;
import jp.co.fennevo.reserve.score.entity.dto.GCMapping;
import jp.co.fennevo.reserve.score.entity.dto.GolfCourseInout;
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager;
import jp.co.fennevo.reserve.score.repository.database.DatabaseHelper;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;
import jp.co.fennevo.reserve.score.repository.database.Executor;
import jp.co.fennevo.reserve.score.utils.ConfigURL;
import jp.co.fennevo.reserve.score.utils.Utilities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds only static members; every method is called on the class and shares the cached attached
 * connection held in sDbAttach.
 */
public final class GolfCourseModel {

    private static final String TAG = GolfCourseModel.class.getSimpleName();
    /**
     * The userdb prefix names the schema that getDBAttach's ATTACH statement creates, so queries
     * using this name work only on the connection returned by getDBAttach.
     */
    private static final String USERDB_G0002_GC_GENARAL = "userdb.G0002_gc_general";
    private static final String GC_ID = "gc_id";
    private static final String GC_NAME = "gc_name";
    private static final String GREEN_NO = "green_no";
    private static final String PAR_NO = "par_no";
    private static final String IDX = "idx";
    private static final String NAME_KANA = "name_kana";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String HDCP_NO = "hdcp_no";
    /**
     * Single-key filter shared by the DatabaseManager lookups and by the local branch of several
     * readers; the gcId is always bound as its decimal string.
     */
    private static final String SELECTION = "gc_id=?";
    /**
     * Restricts tee-position rows to holes 1 and 10, the first hole of each half, so
     * getGCHoleTeePositions gets one yardage per tee instead of one per hole. The first three
     * placeholders take gcId, courseIdNo and inoutType in that order.
     */
    private static final String SELECTION_INOUT = "gc_id=? and course_id_no=? and inout_type=? and hole_id_no in (" + "1" + ", "
            + "10" + ")";

    /**
     * Lazily created attached connection; volatile so that a thread reading it outside the lock
     * sees the fully attached object once another thread has published it.
     */
    private static volatile SQLiteDatabase sDbAttach;
    /**
     * Lock object used only by getDBAttach to serialise the first creation of sDbAttach.
     */
    private static final String SYNC_OBJECT = "SYNC_OBJECT";

    /**
     * Protected so the class is not instantiated from outside its package.
     */
    protected GolfCourseModel() {
    }

    /**
     * ScoreApp.dbを userdb としてアタッチしたDBを取得する。初回呼び出し時にアタッチしてキャッシュする。
     *
     * @param application
     * @return userdbをアタッチしたDBオブジェクト
     */
    public static SQLiteDatabase getDBAttach(Context application) {
        // Fast path: once the connection is cached, later calls return it directly and ignore the
        // argument.
        if (sDbAttach == null) {
            synchronized (SYNC_OBJECT) {
                // Second check inside the lock, because another thread may have finished the
                // attach while this one waited.
                if (sDbAttach == null) {
                    try {
                        // The attach is run on the helper's readable database, which becomes the
                        // shared connection.
                        SQLiteDatabase db = DatabaseHelper.getReadableDatabase(application);

                        // The file path comes from the application context's files directory
                        // parent plus ConfigURL.DB_PATH, not from the argument passed in.
                        String dbName = Utilities.getContext().getFilesDir().getParentFile().getAbsolutePath() + ConfigURL.DB_PATH + "ScoreApp.db";

                        String statement = "attach database '" + dbName + "' as userdb";
                        // After this statement, tables of ScoreApp.db are reachable as
                        // userdb.<table> on this connection.
                        db.execSQL(statement);

                        // Assigned only after the ATTACH succeeded, so no caller ever receives a
                        // connection without the userdb schema.
                        sDbAttach = db;
                    } catch (SQLException e) {
                        Log.w("gdo", "getDBAttach is fail:" + e.getLocalizedMessage());
                        // The exception is rethrown and sDbAttach stays null, so the next call
                        // tries the whole attach again. Callers that wrap the query in a catch for
                        // SQLException absorb this failure.
                        throw e;
                    }
                }
                return sDbAttach;
            }
        } else {
            return sDbAttach;
        }
    }

    /**
     * Variant for callers without a Context; it uses the ScoreApplication singleton, so it only
     * works after that instance exists.
     */
    private static SQLiteDatabase getDBAttach() {
        return getDBAttach(ScoreApplication.getInstance());
    }

    /**
     * Values of the dbType argument. Readers compare only against ATTACH_DB_TYPE, so LOCAL_DB_TYPE
     * and NON_EXISTED_DB_TYPE both select the DatabaseManager branch.
     */
    public static final int NON_EXISTED_DB_TYPE = -1;
    public static final int ATTACH_DB_TYPE = 0;
    public static final int LOCAL_DB_TYPE = 1;

    /**
     * Decides which source holds the course row for (gcId, idx): the attached table is checked
     * first, then the local one. When neither has the row, ATTACH_DB_TYPE is returned rather than
     * a "missing" value.
     */
    public static int getGCType(Context context, int gcId, int idx) {
        GCGeneral gc = getGCGeneralByIdx(context, gcId, idx);
        if (gc == null) {
            gc = getGCGeneralLocalByIdx(context, gcId, idx);
            if (gc == null) {
                // A course found in neither source is still reported as attached; use
                // getGCTypeOrNothing to tell this case apart.
                return ATTACH_DB_TYPE;
            } else {
                return LOCAL_DB_TYPE;
            }
        } else {
            return ATTACH_DB_TYPE;
        }
    }

    /**
     * ゴルフ場のデータタイプを取得（とる場所がないときにNONEを用意）
     *
     * @param context
     * @param gcId
     * @param idx
     * @return
     */
    public static int getGCTypeOrNothing(Context context, int gcId, int idx) {
        // Same probing order as getGCType; it differs only in returning NON_EXISTED_DB_TYPE when
        // neither source has the row.
        GCGeneral gc = getGCGeneralByIdx(context, gcId, idx);
        if (gc == null) {
            gc = getGCGeneralLocalByIdx(context, gcId, idx);
            if (gc == null) {
                return NON_EXISTED_DB_TYPE;
            } else {
                return LOCAL_DB_TYPE;
            }
        } else {
            return ATTACH_DB_TYPE;
        }
    }

    /**
     * ゴルフコースの基本情報を取得
     *
     * @param context
     * @param gcId
     * @return ゴルフコースの基本情報
     */
    public static GCGeneral getGCGeneralById(Context context, int gcId, int dbType) {

        // A null context yields null for either source.
        if (context == null) {
            return null;
        }
        String[] values = new String[]{"" + gcId};

        // Any dbType other than ATTACH_DB_TYPE, including NON_EXISTED_DB_TYPE, falls to the
        // DatabaseManager branch below.
        if (dbType == ATTACH_DB_TYPE) {
            Cursor c = null;
            GCGeneral result = null;
            try {
                c = getDBAttach(context).query(
                        USERDB_G0002_GC_GENARAL,
                        new String[]{GC_ID, GC_NAME, IDX, NAME_KANA},
                        " gc_id=? ", values, null, null, null);
                // Only the first matching row is read; when several idx rows share the gc_id,
                // which one comes first is not fixed by the query because it has no ORDER BY.
                while (c.moveToNext()) {
                    result = new GCGeneral();
                    result.gc_id = c.getInt(c.getColumnIndex(GC_ID));
                    result.idx = c.getInt(c.getColumnIndex(IDX));
                    result.gc_name = c.getString(c.getColumnIndex(GC_NAME));
                    result.name_kana = c.getString(c.getColumnIndex(NAME_KANA));
                    break;
                }
                return result;
            } catch (SQLException ex) {
                android.util.Log.e("gdo", "getDBAttach で例外発生:" + ex.toString());
            } finally {
                if (c != null && c.isClosed() == false) {
                    c.close();
                    c = null;
                }
            }
            // Reached only after an SQLException, where result is still null.
            return result;

        } else {
            // Local lookup by gc_id alone, handing back whatever single item DatabaseManager
            // selects.
            return (GCGeneral) DatabaseManager.getSelectionItem(context, GCGeneral.class, SELECTION, values, null);
        }
    }

    /**
     * 属性項目マスタ情報取得
     *
     * @param context
     * @return
     */
    public static ArrayList<G0500gcAttributeItemMaster> getG0500gcAttributeItemMaster(Context context) {
        if (context == null) {
            return null;
        }
        Cursor c = null;
        ArrayList<G0500gcAttributeItemMaster> result = new ArrayList<>();
        try {
            String tableName = "G0500_gc_attribute_item_master";
            String[] columns = {"attr_item_id", "attr_item_name", "display_order"};
            // The master rows come back sorted by display_order, so the list order is the display
            // order.
            c = getDBAttach(context).query(tableName, columns, null, null, null, null, "display_order");

            while (c.moveToNext()) {
                G0500gcAttributeItemMaster data = new G0500gcAttributeItemMaster();
                data.setAttr_item_id(c.getInt(c.getColumnIndex("attr_item_id")));
                data.setAttr_item_name(c.getString(c.getColumnIndex("attr_item_name")));
                data.setDisplay_order(c.getInt(c.getColumnIndex("display_order")));
                result.add(data);
            }
        } catch (SQLException ex) {
            android.util.Log.e("gdo", "getDBAttach で例外発生:" + ex.toString());
        } finally {
            if (c != null && c.isClosed() == false) {
                c.close();
                c = null;
            }
        }
        return result;
    }

    /**
     * attribute_item_idに対応したゴルフコースの属性情報を取得
     *
     * @param context
     * @return
     */
    public static ArrayList<G0501gcAttributeInfo> getG0501gcAttributeInfo(Context context, String attributeItemId) {
        if (context == null) {
            return null;
        }
        Cursor c = null;
        ArrayList<G0501gcAttributeInfo> results = new ArrayList<>();
        try {
            String tableName = "G0501_gc_attribute_info";
            String[] columns = new String[]{"gc_id", "attr_item_id"};
            String[] values = new String[]{attributeItemId};
            // Only gc_id is used from each row; every row matches the given attribute item id.
            c = getDBAttach(context).query(tableName, columns, "attr_item_id=?", values, null, null, null);

            while (c.moveToNext()) {
                G0501gcAttributeInfo data = new G0501gcAttributeInfo();
                data.setGc_id(c.getInt(c.getColumnIndex("gc_id")));
                // The attribute id is taken from the argument, parsed once per row, rather than
                // read from the cursor.
                data.setAttr_item_id(Integer.valueOf(attributeItemId));
                results.add(data);
            }
        } catch (SQLException ex) {
            android.util.Log.e("gdo", "getDBAttach で例外発生:" + ex.toString());
        } finally {
            if (c != null && c.isClosed() == false) {
                c.close();
                c = null;
            }
        }
        return results;
    }

    /**
     * ゴルフコースのidxの最大値を取得
     * 
     * @param context
     * @param gcId
     * @return ゴルフコースのidxの最大値
     */
    public static int getMaxIdx(Context context, int gcId) {
        if (context == null) {
            return -1;
        }

        // The largest idx of the course across both sources, or -1 if neither has it. Example:
        // attached idx 3 and local idx 5 give 5. Every row of each source is compared.
        String[] values = new String[]{"" + gcId};
        boolean found = false;
        int max = -1;
        Cursor c = null;
        try {
            c = getDBAttach(context).query(USERDB_G0002_GC_GENARAL, new String[]{IDX}, " gc_id=? ",
                    values, null, null, null);
            while (c.moveToNext()) {
                int idx = c.getInt(c.getColumnIndex(IDX));
                max = found ? Math.max(max, idx) : idx;
                found = true;
            }
        } catch (SQLException ex) {
            android.util.Log.e("gdo", "getDBAttach で例外発生:" + ex.toString());
        } finally {
            if (c != null && c.isClosed() == false) {
                c.close();
                c = null;
            }
        }

        // Local rows for the same gc_id are folded into the same running maximum, so a course
        // present in both sources yields the larger idx.
        List<GCGeneral> myapps = (List<GCGeneral>) DatabaseManager.getSelectionList(context, GCGeneral.class, SELECTION, values, null);
        if (myapps != null) {
            for (GCGeneral myapp : myapps) {
                max = found ? Math.max(max, myapp.idx) : myapp.idx;
                found = true;
            }
        }
        return found ? max : -1;

    }

    /**
     * ゴルフコースの基本情報を取得
     * 
     * @param context
     * @param gcId
     * @param idx
     * @return ゴルフコースの基本情報
     */
    public static GCGeneral getGCGeneralByIdx(Context context, int gcId, int idx) {
        if (context == null) {
            return null;
        }
        Cursor c = null;
        GCGeneral result = null;
        try {
            // Matches on both gc_id and idx, so each (course, idx) pair is looked up separately.
            c = getDBAttach(context).query(
                    USERDB_G0002_GC_GENARAL,
                    new String[]{GC_ID, GC_NAME, IDX, NAME_KANA},
                    " gc_id=? AND idx=?",
                    new String[]{"" + gcId, "" + idx}, null, null, null);
            if (c != null) {
                while (c.moveToNext()) {
                    result = new GCGeneral();
                    result.gc_id = c.getInt(c.getColumnIndex(GC_ID));
                    result.idx = c.getInt(c.getColumnIndex(IDX));
                    result.gc_name = c.getString(c.getColumnIndex(GC_NAME));
                    result.name_kana = c.getString(c.getColumnIndex(NAME_KANA));
                    break;
                }
            }
            return result;
        } catch (SQLException ex) {
            // Returns null on a database error without logging, so getGCType and
            // getGCTypeOrNothing treat such a failure as "not in the attached source" and fall
            // through to the local lookup.
            return null;
        } finally {
            if (c != null && c.isClosed() == false) {
                c.close();
                c = null;
            }
        }
    }

    /**
     * ゴルフコースの基本情報を取得 (端末側のみ)
     * 
     * @param context
     * @param gcId
     * @param idx
     * @return ゴルフコースの基本情報
     */
    public static GCGeneral getGCGeneralLocalByIdx(Context context, int gcId, int idx) {
        if (context == null) {
            return null;
        }
        // Same two-key lookup as getGCGeneralByIdx, but against the DatabaseManager store only.
        return (GCGeneral) DatabaseManager.getSelectionItem(context, GCGeneral.class, GC_ID + "=? AND " + IDX + "=?",
                new String[]{"" + gcId, "" + idx }, null);
    }

    /**
     * 都道府県からゴルフコースを検索 Dateフィールドは返さない
     * 
     * @param context
     * @param state_id
     *        都道府県ID
     * @return ゴルフコースの基本情報
     */
    public static ArrayList<GCGeneral> searchCourseByArea(Context context, String state_id) {
        if (context == null) {
            return null;
        }
        Cursor c = null;
        ArrayList<GCGeneral> results = new ArrayList<GCGeneral>();
        GCGeneral result = null;
        try {
            // Attached source only; rows for the prefecture come back sorted by the kana reading,
            // ascending.
            c = getDBAttach(context).query(
                    USERDB_G0002_GC_GENARAL,
                    new String[]{GC_ID, IDX, GC_NAME, NAME_KANA},
                    "state_id=? ",
                    new String[]{state_id}, null, null, NAME_KANA + " ASC");
            android.util.Log.d("gdo", "searchCourseByArea state_id=" + state_id);
            while (c.moveToNext()) {
                result = new GCGeneral();
                result.gc_id = c.getInt(c.getColumnIndex(GC_ID));
                result.idx = c.getInt(c.getColumnIndex(IDX));
                result.gc_name = c.getString(c.getColumnIndex(GC_NAME));
                result.name_kana = c.getString(c.getColumnIndex(NAME_KANA));
                results.add(result);
            }
        } catch (SQLException ex) {
            android.util.Log.e("gdo", "getDBAttach で例外発生:" + ex.toString());
        } finally {
            if (c != null && c.isClosed() == false) {
                c.close();
                c = null;
            }
        }
        return results;
    }

    /**
     * ゴルフコースを検索 Dateフィールドは返さない
     *
     * @param context
     * @param gcKeywordValue
     *        ゴルフ場名またはカナに部分一致させるキーワード
     * @return ゴルフコースの基本情報
     */
    public static ArrayList<GCGeneral> searchCourseByName(Context context, String gcKeywordValue) {

        if (context == null) {
            return null;
        }
        Cursor c = null;
        String[] values;
        // A null keyword returns null instead of an empty list. Otherwise the keyword is wrapped
        // for a substring match: "abc" becomes "%abc%" and is tested against both the name and the
        // kana, so any % or _ typed by the user also act as LIKE wildcards.
        if (gcKeywordValue != null) {
            String keyword = "%" + gcKeywordValue + "%";
            values = new String[]{keyword, keyword};
        } else {
            return null;
        }

        ArrayList<GCGeneral> results = new ArrayList<GCGeneral>();
        GCGeneral result = null;
        try {
            c = getDBAttach(context).query(
                    USERDB_G0002_GC_GENARAL,
                    new String[]{GC_ID, IDX, GC_NAME, NAME_KANA},
                    " ( gc_name LIKE ? OR name_kana LIKE ? ) ",
                    values, null, null, NAME_KANA + " ASC");

            while (c.moveToNext()) {
                result = new GCGeneral();
                result.gc_id = c.getInt(c.getColumnIndex(GC_ID));
                result.idx = c.getInt(c.getColumnIndex(IDX));
                result.gc_name = c.getString(c.getColumnIndex(GC_NAME));
                result.name_kana = c.getString(c.getColumnIndex(NAME_KANA));
                results.add(result);
            }
        } catch (SQLException ex) {
            android.util.Log.e("gdo", "getDBAttach で例外発生:" + ex.toString());
        } finally {
            if (c != null && c.isClosed() == false) {
                c.close();
                c = null;
            }
        }
        return results;
    }

    /**
     * ゴルフコースを検索 緯度・経度からのゴルフ場検索
     * 
     * @param geoHashes
     * @return ゴルフコースの基本情報
     */
    public static List<GCGeneral> searchCourseByGeoHashes(List<String> geoHashes) {
        // geohashはプレースホルダでバインドする
        final String WHERE_GEOHASH =
                "geohash4 in (" + String.join(",", Collections.nCopies(geoHashes.size(), "?")) + ")";

        ArrayList<GCGeneral> results = new ArrayList<>();

        // An empty list returns an empty result without touching the database.
        if (geoHashes.isEmpty()) {
            return results;
        }

        // Uses the no-argument getDBAttach; try-with-resources closes the cursor whether or not
        // the loop throws. Results are ordered by gc_id descending and include latitude and
        // longitude as strings.
        try (Cursor c = getDBAttach().query(
                     USERDB_G0002_GC_GENARAL,
                     new String[]{GC_ID, IDX, GC_NAME, NAME_KANA, LATITUDE, LONGITUDE},
                     WHERE_GEOHASH, geoHashes.toArray(new String[0]), null, null, GC_ID + " DESC")
        ) {

            while (c.moveToNext()) {
                GCGeneral result = new GCGeneral();
                result.gc_id = c.getInt(c.getColumnIndex(GC_ID));
                result.idx = c.getInt(c.getColumnIndex(IDX));
                result.gc_name = c.getString(c.getColumnIndex(GC_NAME));
                result.name_kana = c.getString(c.getColumnIndex(NAME_KANA));
                result.latitude = c.getString(c.getColumnIndex(LATITUDE));
                result.longitude = c.getString(c.getColumnIndex(LONGITUDE));
                results.add(result);
            }
        } catch (SQLException ex) {
            android.util.Log.e("gdo", "getDBAttach で例外発生:" + ex);
        }
        return results;
    }

    /**
     * ゴルフ場名を取得
     * 
     * @param context
     * @param gcId
     * @param dbType
     * @return
     */
    public static String getGCName(Context context, int gcId, int dbType) {
        if (context == null) {
            return null;
        }
        if (dbType == ATTACH_DB_TYPE) {
            Cursor c = null;
            String[] values;
            values = new String[]{"" + gcId};
            // Starts as an empty string, so on the attached branch a missing course or a database
            // error yields "" while the local branch yields null.
            String result = "";

            try {
                c = getDBAttach(context).query(USERDB_G0002_GC_GENARAL, new String[]{GC_ID, GC_NAME}, " gc_id=? ",
                        values, null, null, null);

                while (c.moveToNext()) {
                    result = c.getString(c.getColumnIndex(GC_NAME));
                    break;
                }
            } catch (SQLException ex) {
                android.util.Log.e("gdo", "getDBAttach で例外発生:" + ex.toString());
            } finally {
                if (c != null && c.isClosed() == false) {
                    c.close();
                    c = null;
                }
            }
            return result;

        } else {
            // The local branch reuses getGCGeneralById with the same dbType, which sends it to
            // DatabaseManager.
            GCGeneral gcGeneral = getGCGeneralById(context, gcId, dbType);
            if (gcGeneral == null) {
                return null;
            }
            return gcGeneral.gc_name;
        }
    }

    public static String[] getGCNameAndKana(Context context, int gcId, int dbType) {
        if (context == null) {
            return null;
        }
        if (dbType == ATTACH_DB_TYPE) {
            Cursor c = null;
            String[] values;
            values = new String[]{"" + gcId};
            // When no row matches or the query fails, both slots stay null but the array itself is
            // still returned.
            String[] result = new String[2];

            try {
                c = getDBAttach(context).query(USERDB_G0002_GC_GENARAL,
                        new String[]{GC_ID, GC_NAME, NAME_KANA},
                        " gc_id=? ", values, null, null, null);

                while (c.moveToNext()) {
                    result[0] = c.getString(c.getColumnIndex(GC_NAME));
                    result[1] = c.getString(c.getColumnIndex(NAME_KANA));
                    break;
                }
            } catch (SQLException ex) {
                android.util.Log.e("gdo", "getDBAttach で例外発生:" + ex.toString());
            } finally {
                if (c != null && c.isClosed() == false) {
                    c.close();
                    c = null;
                }
            }
            return result;
        } else {
            // Index 0 holds the name and index 1 the kana, matching the attached branch.
            GCGeneral gcGeneral = getGCGeneralById(context, gcId, dbType);
            if (gcGeneral == null) {
                return null;
            }
            String[] result = new String[2];

            result[0] = gcGeneral.gc_name;
            result[1] = gcGeneral.name_kana;
            return result;
        }
    }

    /**
     * ゴルフ場コースの一覧を取得
     * 
     * @param context
     * @param gcId
     * @return ゴルフ場コースの一覧
     */
    public static ArrayList<GolfCourseInout> getGolfCourseInoutList(Context context, int gcId, int dbType) {

        if (context == null) {
            return null;
        }
        if (dbType == ATTACH_DB_TYPE) {

            String[] values;
            values = new String[]{"" + gcId};

            Cursor c = null;
            ArrayList<GolfCourseInout> results = new ArrayList<GolfCourseInout>();
            GolfCourseInout result = null;
            try {
                // Each row is one course half (course_id_no plus inout_type) of the golf course,
                // returned in ascending course_id_no order.
                c = getDBAttach(context).query("userdb.Golf_course_inout",
                        new String[]{"course_id_no", "course_name", GC_ID, "inout_type"}, " gc_id=? ", values, null,
                        null, "course_id_no ASC");

                while (c.moveToNext()) {
                    result = new GolfCourseInout();
                    result.course_id_no = c.getInt(c.getColumnIndex("course_id_no"));
                    result.course_name = c.getString(c.getColumnIndex("course_name"));
                    result.gc_id = c.getInt(c.getColumnIndex(GC_ID));
                    result.inout_type = c.getString(c.getColumnIndex("inout_type"));
                    results.add(result);
                }
            } catch (SQLException ex) {
                android.util.Log.e("gdo", "getDBAttach で例外発生:" + ex.toString());
            } finally {
                if (c != null && c.isClosed() == false) {
                    c.close();
                    c = null;
                }
            }
            return results;
        } else {
            // The local branch asks for course_id_no and inout_type both descending, while the
            // attached branch sorts only by course_id_no ascending.
            return (ArrayList<GolfCourseInout>) DatabaseManager.getSelectionList(context, GolfCourseInout.class, SELECTION,
                    new String[]{"" + gcId}, "course_id_no DESC, inout_type DESC");

        }

    }

    /**
     * ゴルフコースのグリーン情報を取得
     * 
     * @param context
     * @param gcId
     * @return ゴルフコースのグリーン列
     */
    public static ArrayList<GCGreen> getListGCGreen(Context context, int gcId, int dbType) {

        if (context == null) {
            return null;
        }
        String[] values;
        values = new String[]{"" + gcId};
        if (dbType == ATTACH_DB_TYPE) {

            Cursor c = null;
            // Stays null if the query throws before the list is created, so callers of the
            // attached branch can receive null as well as an empty list.
            ArrayList<GCGreen> results = null;
            GCGreen result = null;
            try {
                c = getDBAttach(context).query("userdb.G0301_gc_green",
                        new String[]{"gc_id", GREEN_NO},
                        " gc_id=? ", values, null, null, null);

                if (c != null) {
                    results = new ArrayList<GCGreen>();
                    while (c.moveToNext()) {
                        result = new GCGreen();
                        result.gc_id = c.getInt(c.getColumnIndex(GC_ID));
                        result.green_no = c.getInt(c.getColumnIndex(GREEN_NO));
                        results.add(result);
                    }
                }
            } catch (SQLException ex) {
                android.util.Log.e("gdo", "getDBAttach で例外発生:" + ex.toString());
            } finally {
                if (c != null && c.isClosed() == false) {
                    c.close();
                    c = null;
                }
            }
            return results;
        } else {
            // Local greens are requested in green_no descending order.
            return (ArrayList<GCGreen>) DatabaseManager.getSelectionList(context, GCGreen.class, SELECTION,
                    values, GREEN_NO + " DESC");
        }
    }

    /**
     * ゴルフコースのグリーンマスター情報を取得
     * 
     * @param context
     * @param greenNo
     * @return ゴルフコースマスターのグリーン
     */
    public static GCGreenMaster getGCGreenMaster(Context context, int greenNo, int dbType) {
        String[] values;
        values = new String[]{"" + greenNo};
        // Green masters are keyed by green_no alone, with no golf course filter, in both sources.
        if (dbType == ATTACH_DB_TYPE) {

            Cursor c = null;
            GCGreenMaster result = null;
            try {
                c = getDBAttach(context).query("userdb.G0300_gc_green_master",
                        new String[]{GREEN_NO, "green_name"}, "green_no=?", values, null, null, null);
                if (c == null) {
                    return result;
                }

                while (c.moveToNext()) {
                    result = new GCGreenMaster();
                    result.green_no = c.getInt(c.getColumnIndex(GREEN_NO));
                    result.green_name = c.getString(c.getColumnIndex("green_name"));
                    break;
                }
            } catch (SQLException ex) {
                android.util.Log.e("gdo", "getDBAttach で例外発生:" + ex.toString());
            } finally {
                if (c != null && c.isClosed() == false) {
                    c.close();
                    c = null;
                }
            }
            return result;
        } else {
            return (GCGreenMaster) DatabaseManager.getSelectionItem(context, GCGreenMaster.class, "green_no=?", values, null);
        }
    }

    /**
     * ホールのティー別ヤード情報を取得
     * 
     * @param context
     * @param courseIdNo
     * @param gcId
     * @param inoutType
     * @param holeIdNo
     * @param teeNo
     * @param dbType
     * @return ホールのティー別ヤード情報
     */
    private static GCHoleTeePosition getGCHoleTeePosition(Context context, int courseIdNo, int gcId, String inoutType, int holeIdNo,
                                                         int teeNo, int dbType) {

        if (context == null || inoutType == null) {
            return null;
        }
        // All five keys must match, so the result is the yardage of one hole from one tee of one
        // course half.
        String selection = GC_ID + "=? AND course_id_no=? AND tee_no=? AND inout_type=? AND hole_id_no=?";
        String[] values = new String[]{"" + gcId, "" + courseIdNo, "" + teeNo, inoutType, "" + holeIdNo};

        if (dbType == ATTACH_DB_TYPE) {

            GCHoleTeePosition result = null;
            Cursor c = null;
            try {
                c = getDBAttach(context).query("userdb.G0018_gc_hole_teeposition",
                        new String[]{"tee_pos_type", "yard_no"},
                        selection, values, null, null, null);
                if (c != null) {
                    // Only the first matching row is used; identifying fields are copied from the
                    // arguments and only tee_pos_type and yard_no come from the cursor.
                    while (c.moveToNext()) {
                        result = new GCHoleTeePosition();
                        result.gc_id = gcId;
                        result.course_id_no = courseIdNo;
                        result.hole_id_no = holeIdNo;
                        result.inout_type = inoutType;
                        result.tee_pos_type = c.getString(c.getColumnIndex("tee_pos_type"));
                        result.yard_no = c.getInt(c.getColumnIndex("yard_no"));
                        break;
                    }
                }
            } catch (SQLException ex) {
                android.util.Log.e("gdo", "getDBAttach で例外発生:" + ex.toString());
            } finally {
                if (c != null && c.isClosed() == false) {
                    c.close();
                    c = null;
                }
            }
            return result;
        } else {
            return (GCHoleTeePosition) DatabaseManager.getSelectionItem(context, GCHoleTeePosition.class, selection, values, null);
        }

    }

    /**
     * IN,OUTのティー別ヤード情報を取得
     * 
     * @param context
     * @param courseIdNo
     * @param gcId
     * @param inoutType
     * @param teeNo
     * @param dbType
     * @return IN,OUTのティー別ヤード情報
     */
    private static ArrayList<Integer> getHoleYardList(Context context, int courseIdNo, int gcId, String inoutType, int teeNo, int dbType) {
        if (context == null || inoutType == null) {
            return null;
        }
        // No hole filter, so the query returns one yard_no per hole of the half for the given tee.
        String selection = GC_ID + "=? AND course_id_no=? AND tee_no=? AND inout_type=?";

        String[] values = new String[]{"" + gcId, "" + courseIdNo, "" + teeNo, inoutType};

        ArrayList<Integer> result = new ArrayList<Integer>();

        if (dbType == ATTACH_DB_TYPE) {
            Cursor c = null;
            try {
                c = getDBAttach(context).query("userdb.G0018_gc_hole_teeposition",
                        new String[]{"yard_no"},
                        selection, values, null, null, "hole_id_no ASC");
                while (c.moveToNext()) {
                    result.add(c.getInt(c.getColumnIndex("yard_no")));
                }
            } catch (SQLException ex) {
                android.util.Log.e("gdo", "getDBAttach で例外発生:" + ex.toString());
            } finally {
                if (c != null && c.isClosed() == false) {
                    c.close();
                    c = null;
                }
            }
        } else {
            // The local branch requests hole_id_no descending and copies the yards in that order.
            List<GCHoleTeePosition> items = (List<GCHoleTeePosition>) DatabaseManager.getSelectionList(context, GCHoleTeePosition.class, selection,
                    values, "hole_id_no DESC");
            for (GCHoleTeePosition hole : items) {
                result.add(hole.yard_no);
            }
        }

        return result;
    }

    /**
     * IN,OUTのティー別ヤード情報を取得
     * 
     * @param context
     * @param courseIdNo
     * @param gcId
     * @param inoutType
     * @param teeNo
     * @param dbType
     * @return IN,OUTのティー別ヤード情報
     */
    public static ArrayList<Integer> getYardList(Context context, int courseIdNo, int gcId, String inoutType, int teeNo, int dbType) {
        if (context == null || inoutType == null) {
            return null;
        }
        // An empty list means the requested tee has no yardage rows for this half.
        ArrayList<Integer> result = getHoleYardList(context, courseIdNo, gcId, inoutType, teeNo, dbType);

        // ヤード情報が無い場合は他のティー(1～3)で再取得
        int tryCount = 0;
        // Falls back to tees 1 to 3 until one returns yards. With teeNo 2 and no rows, tee 1 is
        // tried, tee 2 is skipped, then tee 3; if all are empty the last empty list is returned.
        while ((result == null || result.size() == 0) && tryCount < 3) {
            tryCount++;
            if (tryCount == teeNo) {
                continue;
            }
            result = getHoleYardList(context, courseIdNo, gcId, inoutType, tryCount, dbType);
        }

        return result;
    }

    /**
     * ヤード降順・ティー番号昇順のGCHoleTeePositionリストを取得
     * 
     * @param context
     * @param gcId
     * @param courseIdNo
     * @param inoutType
     * @param dbType
     * @return ソートされたティー位置リスト
     */
    public static ArrayList<GCHoleTeePosition> getGCHoleTeePositions(Context context, int gcId, int courseIdNo, String inoutType,
                                                                     int dbType) {

        // A null context gives an empty list rather than null, unlike most readers here.
        ArrayList<GCHoleTeePosition> results = new ArrayList<GCHoleTeePosition>();
        if (context == null) {
            return results;
        }
        String[] values = new String[]{"" + gcId, "" + courseIdNo, "" + inoutType};

        if (dbType == ATTACH_DB_TYPE) {

            // Grouping by tee_pos_type reduces the hole 1 and hole 10 rows to one row per tee
            // position type. This query is not wrapped in a catch, so an SQLException reaches the
            // caller.
            Cursor c = getDBAttach(context).query("userdb.G0018_gc_hole_teeposition",
                    new String[]{"tee_pos_type", "tee_no", "yard_no"}, SELECTION_INOUT,
                    values, "tee_pos_type", null, null);

            // An empty result closes the cursor and returns the empty list before the do-while
            // below, which assumes at least one row.
            if (c == null || c.getCount() == 0) {
                if (c != null) {
                    c.close();
                }
                return results;
            }

            c.moveToFirst();
            do {
                GCHoleTeePosition result = new GCHoleTeePosition();
                result.gc_id = gcId;
                result.course_id_no = courseIdNo;
                result.inout_type = inoutType;
                result.tee_no = c.getInt(c.getColumnIndex("tee_no"));
                result.tee_pos_type = c.getString(c.getColumnIndex("tee_pos_type"));
                result.yard_no = c.getInt(c.getColumnIndex("yard_no"));
                results.add(result);
            } while (c.moveToNext());
            c.close();
        } else {
            // The local branch binds the same selection but does not group, so it can return both
            // the hole 1 and the hole 10 row for a tee.
            results = (ArrayList<GCHoleTeePosition>) DatabaseManager.getSelectionList(context, GCHoleTeePosition.class,
                    SELECTION_INOUT, values, null);
        }

        // Sorts by yard_no descending, breaking ties by tee_no ascending. Example: (tee 2, 400),
        // (tee 1, 420), (tee 1, 400) sort to (1, 420), (1, 400), (2, 400).
        Collections.sort(results, new Comparator<GCHoleTeePosition>() {
            @Override
            public int compare(GCHoleTeePosition lhs, GCHoleTeePosition rhs) {
                if (rhs.yard_no - lhs.yard_no == 0) {
                    return lhs.tee_no - rhs.tee_no;
                }
                return rhs.yard_no - lhs.yard_no;
            }
        });
        return results;
    }

    /**
     * ホールのティー別ヤード数を取得
     * 
     * @param context
     * @param courseIdNo
     * @param gcId
     * @param inoutType
     * @param holeIndex
     * @param teeIndex
     * @param dbType
     * @return ヤード数（無い場合は0）
     */
    private static int getYardNo(Context context, int courseIdNo, int gcId, String inoutType, int holeIndex, int teeIndex, int dbType) {
        // A missing row is reported as 0 yards, which getHoleYard uses as its "no data" signal.
        GCHoleTeePosition result = getGCHoleTeePosition(context, courseIdNo, gcId, inoutType, holeIndex, teeIndex, dbType);
        if (result == null) {
            return 0;
        } else {
            return result.yard_no;
        }
    }

    /**
     * GCHolePositionから該当ヤードを取得、無い場合は別ティーの同じインアウト
     * 
     * @param context
     * @param courseIdNo
     * @param gcId
     * @param inoutType
     * @param holeIndex
     * @param teeIndex
     * @param dbType
     * @return ヤード数
     */
    public static int getHoleYard(Context context, int courseIdNo, int gcId, String inoutType, int holeIndex, int teeIndex, int dbType) {
        if (context == null || inoutType == null) {
            return 0;
        }

        int result = getYardNo(context, courseIdNo, gcId, inoutType, holeIndex, teeIndex, dbType);

        // ヤードが0の場合は他のティー(1～3)で再取得
        int tryCount = 0;
        // Same fallback order as getYardList: with teeIndex 1 and no yardage, tees 2 and 3 are
        // tried; a result still 0 after tee 3 is returned as 0.
        while (result == 0 && tryCount < 3) {
            tryCount++;
            if (tryCount == teeIndex) {
                continue;
            }
            result = getYardNo(context, courseIdNo, gcId, inoutType, holeIndex, tryCount, dbType);
        }

        return result;
    }

    /**
     * ホール情報を取得
     * 
     * @param context
     * @param gcId
     * @return ホール情報
     */
    public static GCHole getGCHole(Context context, int courseIdNo, int gcId, String inoutType, int holeIdNo, int dbType) {

        if (context == null || inoutType == null) {
            return null;
        }
        // The hole id and the hole id plus 9 are both accepted, so hole 3 matches a row for hole 3
        // or for hole 12 of the half.
        String selection = GC_ID + "=? AND course_id_no=? AND inout_type=? AND hole_id_no in (?, ?)";
        String[] values = new String[]{"" + gcId, "" + courseIdNo, inoutType, "" + holeIdNo,
                "" + (holeIdNo + 9 )};

        if (dbType == ATTACH_DB_TYPE) {

            GCHole result = null;
            Cursor c = null;
            try {
                c = getDBAttach(context).query("userdb.G0016_gc_hole", new String[]{HDCP_NO, PAR_NO},
                        selection, values, null, null, null);

                if (c != null) {
                    while (c.moveToNext()) {
                        result = new GCHole();
                        result.gc_id = gcId;
                        result.course_id_no = courseIdNo;
                        // hole_id_no is set to the requested value even when the matched row was
                        // the +9 hole.
                        result.hole_id_no = holeIdNo;
                        result.inout_type = inoutType;
                        result.hdcp_no = c.getInt(c.getColumnIndex(HDCP_NO));
                        result.par_no = c.getInt(c.getColumnIndex(PAR_NO));
                        break;
                    }
                }
            } catch (SQLException ex) {
                android.util.Log.e("gdo", "getDBAttach で例外発生:" + ex.toString());
            } finally {
                if (c != null && c.isClosed() == false) {
                    c.close();
                    c = null;
                }
            }
            return result;
        } else {
            // Local branch uses the same two-hole selection and returns a single item.
            return (GCHole) DatabaseManager.getSelectionItem(context, GCHole.class, selection, values, null);
        }
    }

    /**
     * par_noが0より大きいgchole listを返却する
     */
    public static List<GCHole> getAvailableGcHoleList(Context context, int gcId, int courseIdNo, String inoutType, int dbType) {
        // Keeps only holes whose par_no is above 0, via isExistsHole; a null list from
        // getGCHoleList is passed through as null.
        List<GCHole> holes = getGCHoleList(context, gcId, courseIdNo, inoutType, dbType);

        if (holes != null) {
            return holes
                    .stream()
                    .filter(hole -> isExistsHole(hole.par_no))
                    .collect(Collectors.toList());
        }

        return null;
    }

    /**
     * ゴルフ場コースのホール一覧を取得
     * 
     * @param context
     * @param gcId
     * @return ホールの一覧
     */
    public static ArrayList<GCHole> getGCHoleList(Context context, int gcId, int courseIdNo, String inoutType, int dbType) {

        if (context == null || inoutType == null) {
            return null;
        }
        String selection = GC_ID + "=? AND course_id_no=? AND inout_type=?";
        String[] values = new String[]{"" + gcId, "" + courseIdNo, inoutType};

        Cursor c = null;
        if (dbType == ATTACH_DB_TYPE) {

            ArrayList<GCHole> results = new ArrayList<GCHole>();
            GCHole result = null;
            try {
                c = getDBAttach(context).query("userdb.G0016_gc_hole", new String[]{HDCP_NO, "hole_id_no", PAR_NO},
                        selection, values, null, null, "hole_id_no ASC");
                // Rows come in ascending hole order, each carrying its own hole id, par and
                // handicap.
                while (c.moveToNext()) {
                    result = new GCHole();
                    result.gc_id = gcId;
                    result.course_id_no = courseIdNo;
                    result.inout_type = inoutType;
                    // A null or empty handicap column is stored as -1 so callers can tell "no
                    // handicap" apart from a real number; otherwise the column is read as an int.
                    String hdcpNoString = c.getString(c.getColumnIndex(HDCP_NO));
                    if (hdcpNoString == null || hdcpNoString.equalsIgnoreCase("")) {
                        result.hdcp_no = -1;
                    } else {
                        result.hdcp_no = c.getInt(c.getColumnIndex(HDCP_NO));
                    }
                    result.hole_id_no = c.getInt(c.getColumnIndex("hole_id_no"));
                    result.par_no = c.getInt(c.getColumnIndex(PAR_NO));
                    results.add(result);
                }
            } catch (SQLException ex) {
                android.util.Log.e("gdo", "getDBAttach で例外発生:" + ex.toString());
            } finally {
                if (c != null && c.isClosed() == false) {
                    c.close();
                    c = null;
                }
            }
            return results;
        } else {
            // The local branch returns holes in descending hole id order.
            return (ArrayList<GCHole>) DatabaseManager.getSelectionList(context, GCHole.class, selection, values,
                    "hole_id_no DESC");
        }

    }

    /**
     * GCのコースマッピングを取得
     * 
     * @param context
     * @param gcId
     * @return コースマッピングの一覧
     */
    public static ArrayList<GCMapping> getGCMappings(Context context, int gcId) {
        // A null context gives an empty list, and mappings are read only from the attached source.
        if (context == null) {
            return new ArrayList<>();
        }
        String[] values = new String[]{"" + gcId};
        Cursor c = null;
        ArrayList<GCMapping> results = new ArrayList<>();
        GCMapping result = null;
        try {
            c = getDBAttach(context).query("userdb.G0000_gc_mapping",
                    new String[]{GC_ID, "course_id_no", "inout_type", "hole_id_no", "gcid", "cid", "holeno"},
                    "gc_id=?", values, null, null, null);
            while (c.moveToNext()) {
                result = new GCMapping();
                result.gc_id = c.getInt(c.getColumnIndex(GC_ID));
                result.course_id_no = c.getInt(c.getColumnIndex("course_id_no"));
                result.inout_type = c.getString(c.getColumnIndex("inout_type"));
                result.hole_id_no = c.getInt(c.getColumnIndex("hole_id_no"));
                result.gcid = c.getString(c.getColumnIndex("gcid"));
                result.cid = c.getInt(c.getColumnIndex("cid"));
                result.holeno = c.getInt(c.getColumnIndex("holeno"));
                results.add(result);
            }
        } catch (SQLException ex) {
            android.util.Log.e("gdo", "getDBAttach で例外発生:" + ex.toString());
        } finally {
            if (c != null && c.isClosed() == false) {
                c.close();
                c = null;
            }
        }
        return results;
    }

    /**
     * 組合せ指定した、コース2つのレートを取得
     * 
     * @param context
     * @param gcId
     * @param selectedGreenNo
     * @param selectedTeeNo
     * @param firstCourseIdNo
     * @param firstInoutType
     * @param secondCourseIdNo
     * @param secondInoutType
     * @return コース組合せのレート
     */
    public static GCCourseRate getCourseRate(Context context, int gcId, int selectedGreenNo, int selectedTeeNo, int firstCourseIdNo,
                                             String firstInoutType, int secondCourseIdNo, String secondInoutType) {
        if (context == null) {
            return null;
        }
        Cursor c = null;
        GCCourseRate result = null;
        try {
            // All seven keys must match, so the rate belongs to one green, one tee and an ordered
            // pair of course halves; swapping first and second may match a different row or none.
            c = getDBAttach(context).query("userdb.G0303_gc_course_rate",
                    new String[]{"rate_jga", "rate_gdo", "rate_status"},
                    "gc_id=? AND green_no=? AND tee_no=? AND course_id_no1=? AND inout_type1=? AND course_id_no2=? AND inout_type2=?",
                    new String[]{"" + gcId, "" + selectedGreenNo, "" + selectedTeeNo, "" + firstCourseIdNo,
                            firstInoutType, "" + secondCourseIdNo, secondInoutType}, null, null, null);
            if (c == null) {
                return result;
            }
            // moveToNext checks that a row exists; moveToFirst then positions on the first row
            // before the columns are read.
            if (c.moveToNext()) {
                c.moveToFirst();
                result = new GCCourseRate();
                result.setRateJGA(c.getString(c.getColumnIndex("rate_jga")));
                result.setRateGDO(c.getString(c.getColumnIndex("rate_gdo")));
                result.setRateStatus(c.getString(c.getColumnIndex("rate_status")));
            }
        } catch (SQLException ex) {
            android.util.Log.e("gdo", "getDBAttach で例外発生:" + ex.toString());
        } finally {
            if (c != null && c.isClosed() == false) {
                c.close();
                c = null;
            }
        }
        return result;

    }

    /**
     * ホールリストのParをトータルする
     * 
     * @param holes
     * @return Parの合計
     */
    public static int getTotalPar(ArrayList<GCHole> holes) {
        // A null list totals 0; each hole's par_no is added as stored, including any 0 par.
        if (holes == null) {
            return 0;
        }
        int total = 0;
        for (GCHole hole : holes) {
            total += hole.par_no;
        }
        return total;
    }

    /**
     * ヤードリストをトータルする
     * 
     * @param holes
     * @return ヤードの合計
     */
    public static int getTotalYard(ArrayList<Integer> holes) {
        // A null list totals 0; otherwise the yards are summed in list order.
        if (holes == null) {
            return 0;
        }
        int total = 0;
        for (int i = 0; i < holes.size(); i++) {
            total += holes.get(i);
        }
        return total;
    }

    /**
     * Rejects the reservation before writing anything: a null context, an empty green list, any
     * course without tees or any tee without holes returns false.
     */
    public static boolean insertReserveGolfCourse(Context context, ReservedGolfCourseDetail reservedGolfCourseDetail) {
        if (context == null) {
            return false;
        }

        if (reservedGolfCourseDetail.reservedGreenList == null || reservedGolfCourseDetail.reservedGreenList.size() == 0) {
            return false;
        }

        for (ReservedCourse reservedCourse : reservedGolfCourseDetail.reservedCourseList) {
            if (reservedCourse.reservedTeeList == null || reservedCourse.reservedTeeList.size() == 0) {
                return false;
            }

            for (ReservedTee reservedTee : reservedCourse.reservedTeeList) {
                if (reservedTee.holeList == null || reservedTee.holeList.size() == 0) {
                    return false;
                }
            }
        }

        try {
            // All deletes and inserts run inside one DataBaseTransactionManager call, so the
            // course's rows are replaced as a unit.
            DataBaseTransactionManager.execute(context, new Function1<Executor, Unit>() {
                @Override
                public Unit invoke(Executor executor) {

                    // 一旦現在のDBを削除
                    String gcId = String.valueOf(reservedGolfCourseDetail.gcId);
                    String where = GC_ID + "=?";
                    String[] selectionArgs = new String[]{gcId};

                    // Every existing local row for the gc_id in the general, green, hole,
                    // tee-position and course-half tables is deleted before new rows are written.
                    for (GCGeneral gcGeneral : (List<GCGeneral>) DatabaseManager.getSelectionList(context, GCGeneral.class, where, selectionArgs, null)) {
                        executor.delete(gcGeneral);
                    }

                    for (GCGreen gcGreen : (List<GCGreen>) DatabaseManager.getSelectionList(context, GCGreen.class, where, selectionArgs, null)) {
                        executor.delete(gcGreen);
                    }

                    for (GCHole gcHole : (List<GCHole>) DatabaseManager.getSelectionList(context, GCHole.class, where, selectionArgs, null)) {
                        executor.delete(gcHole);
                    }

                    for (GCHoleTeePosition holePosition : (List<GCHoleTeePosition>) DatabaseManager.getSelectionList(context, GCHoleTeePosition.class, where, selectionArgs, null)) {
                        executor.delete(holePosition);
                    }

                    for (GolfCourseInout golfCourseInout : (List<GolfCourseInout>) DatabaseManager.getSelectionList(context, GolfCourseInout.class, where, selectionArgs, null)) {
                        executor.delete(golfCourseInout);
                    }

                    // 予約ゴルフ場の情報をDBに反映
                    for (ReservedGreen reservedGreen : reservedGolfCourseDetail.reservedGreenList) {
                        insertGCGreenMaster(context, reservedGreen.greenId, reservedGreen.greenName, executor);
                        insertGCGreen(context, reservedGreen.greenId, reservedGolfCourseDetail.gcId, executor);
                    }

                    // Writes the course's general row with the idx from the reservation.
                    insertGCGeneral(context, reservedGolfCourseDetail.gcId, reservedGolfCourseDetail.gcName,
                            reservedGolfCourseDetail.idx, reservedGolfCourseDetail.gcNameKana, executor);

                    // Each reserved course half writes its own course-half row, holes and tee
                    // positions.
                    for (ReservedCourse reservedCourse : reservedGolfCourseDetail.reservedCourseList) {
                        insertCourseDetail(context, reservedGolfCourseDetail.gcId, reservedCourse, executor);
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            Log.e("DBエラー", e.getMessage());
            // Only an SQLException is turned into false; the transaction is expected to have
            // written nothing in that case.
            return false;
        }

        return true;
    }

    /**
     * Writes the course-half row first, then the holes and tee yardages of each tee.
     */
    private static void insertCourseDetail(Context context, int gcId, ReservedCourse reservedCourse, Executor executor) {
        insertGCInout(context, gcId, reservedCourse.courseId, reservedCourse.courseInout, reservedCourse.courseName, executor);

        for (ReservedTee reservedTee : reservedCourse.reservedTeeList) {
            insertReservedTee(context, gcId, reservedCourse, reservedTee, executor);
        }
    }

    private static void insertReservedTee(Context context, int gcId, ReservedCourse reservedCourse, ReservedTee reservedTee,
                                          Executor executor) {
        // The hole row is upserted once per tee, so when several tees list the same hole, the par
        // and handicap from the last tee processed remain.
        for (HoleList hole : reservedTee.holeList) {
            insertGCHole(context, gcId, reservedCourse.courseId, reservedCourse.courseInout, hole.getHoleIdNo(), hole.getParNo(),
                    hole.getHdcpNo(), executor);
            insertGCHoleTeePosition(context, gcId, reservedCourse.courseId, reservedCourse.courseInout, hole.getHoleIdNo(),
                    reservedTee.teeId, reservedTee.teeName, hole.getYardNo(), executor);
        }
    }

    /**
     * Upsert by green_no against the local store: a new master is inserted, or the existing one
     * gets the new name.
     */
    private static void insertGCGreenMaster(Context context, int greenNo, String greenName, Executor executor) {
        GCGreenMaster prevGcGreenMaster = getGCGreenMaster(context, greenNo, LOCAL_DB_TYPE);
        if (prevGcGreenMaster == null) {
            GCGreenMaster newGcGreenMaster = new GCGreenMaster();
            newGcGreenMaster.green_no = greenNo;
            newGcGreenMaster.green_name = greenName;
            executor.insert(newGcGreenMaster);
        } else {
            prevGcGreenMaster.green_no = greenNo;
            prevGcGreenMaster.green_name = greenName;
            executor.update(prevGcGreenMaster);
        }
    }

    /**
     * Upsert keyed by gc_id and green_no, so a green is linked to the course once.
     */
    private static void insertGCGreen(Context context, int greenId, int gcId, Executor executor) {
        String gcIdKey = GC_ID + "=? AND " + GREEN_NO + "=?";
        String gcIdValue = String.valueOf(gcId);
        String greenIdValue = String.valueOf(greenId);
        String[] values = new String[]{gcIdValue, greenIdValue};

        GCGreen prevRowGcGreen = (GCGreen) DatabaseManager.getSelectionItem(context, GCGreen.class, gcIdKey, values, null);
        if (prevRowGcGreen == null) {
            GCGreen newGcGreen = new GCGreen();
            newGcGreen.gc_id = gcId;
            newGcGreen.green_no = greenId;
            executor.insert(newGcGreen);
        } else {
            prevRowGcGreen.gc_id = gcId;
            prevRowGcGreen.green_no = greenId;
            executor.update(prevRowGcGreen);
        }
    }

    /**
     * Upsert keyed by gc_id alone, using the local lookup, so a course keeps a single general row
     * whose idx is overwritten.
     */
    private static void insertGCGeneral(Context context, int gcId, String gcName, int idx, String nameKana, Executor executor) {
        GCGeneral prevRowGcGeneral = getGCGeneralById(context, gcId, LOCAL_DB_TYPE);
        if (prevRowGcGeneral == null) {
            GCGeneral newGcGeneral = new GCGeneral();
            newGcGeneral.gc_id = gcId;
            newGcGeneral.idx = idx;
            newGcGeneral.gc_name = gcName;
            newGcGeneral.name_kana = nameKana;
            executor.insert(newGcGeneral);
        } else {
            prevRowGcGeneral.gc_id = gcId;
            prevRowGcGeneral.idx = idx;
            prevRowGcGeneral.gc_name = gcName;
            prevRowGcGeneral.name_kana = nameKana;
            executor.update(prevRowGcGeneral);
        }
    }

    /**
     * Upsert keyed by gc_id, course id, half and hole id; par and handicap are overwritten on an
     * existing row.
     */
    private static void insertGCHole(Context context, int gcId, int courseIdNo, String inoutType, int holeIdNo, int par, int hdcpNo,
                                     Executor executor) {
        String gcHoleWhere = GC_ID + "=? AND course_id_no=? AND inout_type=? AND hole_id_no=?";
        String[] gcHoleWhereValue = new String[]{String.valueOf(gcId), String.valueOf(courseIdNo), inoutType, String.valueOf(holeIdNo)};
        GCHole prevRowGcHole = (GCHole) DatabaseManager.getSelectionItem(context, GCHole.class, gcHoleWhere, gcHoleWhereValue, null);

        if (prevRowGcHole == null) {
            GCHole newGcHole = new GCHole();
            newGcHole.gc_id = gcId;
            newGcHole.course_id_no = courseIdNo;
            newGcHole.inout_type = inoutType;
            newGcHole.hole_id_no = holeIdNo;
            newGcHole.par_no = par;
            newGcHole.hdcp_no = hdcpNo;
            executor.insert(newGcHole);
        } else {
            prevRowGcHole.gc_id = gcId;
            prevRowGcHole.course_id_no = courseIdNo;
            prevRowGcHole.inout_type = inoutType;
            prevRowGcHole.hole_id_no = holeIdNo;
            prevRowGcHole.par_no = par;
            prevRowGcHole.hdcp_no = hdcpNo;
            executor.update(prevRowGcHole);
        }
    }

    /**
     * Upsert keyed by the hole's keys plus tee_no; the tee name is stored in tee_pos_type, the
     * column getGCHoleTeePositions groups by.
     */
    private static void insertGCHoleTeePosition(Context context, int gcId, int courseIdNo, String inoutType, int holeIdNo, int teeNo, String teeName,
                                                int yardNo, Executor executor) {
        String gcHoleTeePositionWhere =
                GC_ID + "=? AND tee_no=? AND course_id_no=? AND inout_type=? AND hole_id_no=?";
        String[] gcHoleTeePositionWhereValue =
                new String[]{String.valueOf(gcId), String.valueOf(teeNo), String.valueOf(courseIdNo), inoutType,
                        String.valueOf(holeIdNo)};
        GCHoleTeePosition prevRowGcHoleTeePosition = (GCHoleTeePosition) DatabaseManager
                .getSelectionItem(context, GCHoleTeePosition.class, gcHoleTeePositionWhere,
                        gcHoleTeePositionWhereValue, null);

        if (prevRowGcHoleTeePosition == null) {
            GCHoleTeePosition newGcHoleTeePosition = new GCHoleTeePosition();
            newGcHoleTeePosition.gc_id = gcId;
            newGcHoleTeePosition.course_id_no = courseIdNo;
            newGcHoleTeePosition.inout_type = inoutType;
            newGcHoleTeePosition.hole_id_no = holeIdNo;

            newGcHoleTeePosition.tee_no = teeNo;
            newGcHoleTeePosition.tee_pos_type = teeName;

            newGcHoleTeePosition.yard_no = yardNo;
            executor.insert(newGcHoleTeePosition);
        } else {
            prevRowGcHoleTeePosition.gc_id = gcId;
            prevRowGcHoleTeePosition.course_id_no = courseIdNo;
            prevRowGcHoleTeePosition.inout_type = inoutType;
            prevRowGcHoleTeePosition.hole_id_no = holeIdNo;

            prevRowGcHoleTeePosition.tee_no = teeNo;
            prevRowGcHoleTeePosition.tee_pos_type = teeName;

            prevRowGcHoleTeePosition.yard_no = yardNo;
            executor.update(prevRowGcHoleTeePosition);
        }
    }

    /**
     * Upsert keyed by gc_id, course id and half.
     */
    private static void insertGCInout(Context context, int gcId, int courseIdNo, String inoutType, String courseName, Executor executor) {
        String courseIdNoWhere = GC_ID + "=? AND course_id_no=? AND inout_type=?";
        String[] courseIdNoWhereValue = new String[]{String.valueOf(gcId), String.valueOf(courseIdNo), inoutType};
        GolfCourseInout prevRowCourseInout = (GolfCourseInout) DatabaseManager
                .getSelectionItem(context, GolfCourseInout.class, courseIdNoWhere, courseIdNoWhereValue, null);

        // A null course name is stored as an empty string.
        if (courseName == null) {
            courseName = "";
        }
        if (prevRowCourseInout == null) {
            GolfCourseInout newCourseInout = new GolfCourseInout();
            newCourseInout.gc_id = gcId;
            newCourseInout.course_name = courseName;
            newCourseInout.course_id_no = courseIdNo;
            newCourseInout.inout_type = inoutType;

            executor.insert(newCourseInout);
        } else {
            prevRowCourseInout.gc_id = gcId;
            prevRowCourseInout.course_name = courseName;
            prevRowCourseInout.course_id_no = courseIdNo;
            prevRowCourseInout.inout_type = inoutType;

            executor.update(prevRowCourseInout);
        }

    }

    /**
     * 有効なホールか
     *
     * @param par parNo
     * @return 有効な場合true
     */
    private static boolean isExistsHole(int par) {
        // A hole counts as existing only when its par is positive; 0 or a negative par filters it
        // out.
        return par > 0;
    }
}
