/*
 * Opens and migrates the app's SQLite database through SQLiteOpenHelper, and makes sure a second,
 * prebuilt database file named ScoreApp.db has been copied out of the app assets. The static get()
 * caches a single instance, and callers reach the database through the static getReadableDatabase
 * and getWritableDatabase overloads. Building an instance first runs the asset copy check. Opening
 * the database then runs either onCreate, which builds every table in DB_ATTACHED_CLASS, or
 * onUpgrade, which applies in one transaction each schema step whose threshold is above the stored
 * version. Copy failures and storage shortages are not thrown; they are kept in static flags that
 * other code reads through checkErrorCopyDataBase, checkErrorStorage and getCopyFileSize.
 */
package jp.co.fennevo.reserve.score.repository.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.entity.dto.AppNotice;
import jp.co.fennevo.reserve.score.entity.dto.ClubItem;
import jp.co.fennevo.reserve.score.entity.dto.CompeDeleteHistory;
import jp.co.fennevo.reserve.score.entity.dto.GCGeneral;
import jp.co.fennevo.reserve.score.entity.dto.GCGreen;
import jp.co.fennevo.reserve.score.entity.dto.GCGreenMaster;
import jp.co.fennevo.reserve.score.entity.dto.GCHole;
import jp.co.fennevo.reserve.score.entity.dto.GCHoleTeePosition;
import jp.co.fennevo.reserve.score.entity.dto.GearNews;
import jp.co.fennevo.reserve.score.entity.dto.GearSale;
import jp.co.fennevo.reserve.score.entity.dto.GolfCourseInout;
import jp.co.fennevo.reserve.score.entity.dto.Hdcp;
import jp.co.fennevo.reserve.score.entity.dto.News;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBank;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankAnalysis;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetail;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailMember;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailMemberSub;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailMemberSubTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailMemberTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailSub;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailSubTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetailTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFree;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeDetail;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeDetailMember;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeDetailMemberTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeDetailTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankSub;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankSubTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWay;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWayFree;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWayFreeTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWaySub;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWaySubTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFairWayTemp;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFriendMember;
import jp.co.fennevo.reserve.score.entity.dto.ScoreFriendMemberTemp;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.utils.ConfigURL;
import jp.co.fennevo.reserve.score.utils.RoundType;
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils;
import jp.co.fennevo.reserve.score.utils.tracking.FirebaseCrashlyticsLog;

/**
 * Extends SQLiteOpenHelper, so the framework chooses between onCreate and onUpgrade by comparing
 * the version stored in the database file with the version passed to super. An instance holds only
 * the Context and the divisor used for megabyte sizes; the cached instance, the copy outcome flags
 * and the copied size are static and shared across the process.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Public thresholds for the three newest upgrade steps. DB_OPTIMIZATION_RECOVERY_3921_FLAG,
     * 45, is also the version passed to super, so a new step appended to onUpgrade with a higher
     * threshold only runs once the version given to the constructor is raised to match it.
     */
    public static final int DB_RECOVER = 43;
    public static final int DB_OPTIMIZATION_WS403 = 44;
    public static final int DB_OPTIMIZATION_RECOVERY_3921_FLAG = 45;
    /**
     * Thresholds for the onUpgrade steps, each tested as oldVersion < constant, so a database at
     * version N receives every step whose constant exceeds N. The values are not declared in
     * numeric order, and two of them are both 21, so the gdon and login_required News columns are
     * always added by the same upgrade.
     */
    private static final int LAST_ANALYSIS_DB_CHANGE = 12;
    private static final int LAST_HDCP_DB_CHANGE = 13;
    private static final int LAST_NOTI_TYPE_DB_CHANGE = 14;
    private static final int LAST_NOTI_GDON_DB_CHANGE = 21;
    private static final int LAST_NOTI_LOGIN_REQUIRED_DB_CHANGE = 21;
    private static final int LAST_NOTI_GDON_LIST_DB_CHANGE = 26;
    private static final int LAST_GEAR_IS_READ_DB_CHANGE = 20;
    private static final int LAST_NEW_ANALYSIS_DB_CHANGE = 18;
    private static final int LAST_ADD_SHOWHDCP_DETAIL_DB_CHANGE = 24;
    private static final int LAST_ADD_BALL_DB_CHANGE = 28;
    private static final int LAST_ADD_SCORE_ID = 29;
    private static final int LAST_ADD_PAR_YARD = 33;
    private static final int LAST_ADD_TYPE = 34;
    private static final int LAST_ADD_NEWS_DB_CHANGE = 36;
    private static final int LAST_CREATE_TABLE_APP_NOTICE = 37;
    private static final int LAST_ADD_CUSTOM_LABEL_APP_NOTICE = 38;
    private static final int LAST_ADD_ENABLE_CLOSE_LABEL_APP_NOTICE = 39;
    private static final int LAST_CREATE_TABLE_FRIEND_MEMBERS = 40;
    private static final int LAST_GEAR_SALE_ADD_COLUMN_ID = 41;
    /**
     * Executed by the version 41 step and again by recoverDB40_42, where a failure such as an
     * already present column is only logged.
     */
    private static final String GEAR_SALE_ADD_COLUMN_ID  = "ALTER TABLE GearSale ADD COLUMN id INTEGER";
    private static final int LAST_ADD_LOCAL_ID = 42;
    /**
     * Oldest thresholds, 4 through 9; onUpgrade checks them first, so their columns exist before
     * later steps run.
     */
    private static final int LAST_SCORE_CHANGE_VERSION = 4;
    private static final int LAST_GC_GENERAL_CHANGE_VERSION = 5;
    private static final int LAST_FRIEND_ID_CHANGE_VERSION = 6;
    private static final int LAST_COMPE_CODE_CHANGE_VERSION = 7;
    private static final int LAST_NOTIFY_DB_CHANGE = 9;

    // New DBを作成したら、書き足す
    private static final Class<?>[] DB_ATTACHED_CLASS = new Class<?>[]{
            ClubItem.class,
            Hdcp.class,
            News.class,
            GearNews.class,
            GearSale.class,
            ScoreBank.class,
            ScoreBankAnalysis.class,
            ScoreBankDetail.class,
            ScoreBankDetailMember.class,
            ScoreBankDetailMemberTemp.class,
            ScoreBankDetailTemp.class,
            ScoreBankFree.class,
            ScoreBankFreeDetail.class,
            ScoreBankFreeDetailMember.class,
            ScoreBankFreeTemp.class,
            ScoreBankFreeDetailTemp.class,
            ScoreBankFreeDetailMemberTemp.class,
            ScoreBankTemp.class,
            ScoreFairWay.class,
            ScoreFairWayTemp.class,
            ScoreBankSub.class,
            ScoreBankDetailSub.class,
            ScoreBankDetailMemberSub.class,
            ScoreBankDetailMemberSubTemp.class,
            ScoreBankDetailSubTemp.class,
            ScoreBankSubTemp.class,
            ScoreFairWaySub.class,
            ScoreFairWaySubTemp.class,
            ScoreFairWayFreeTemp.class,
            ScoreFairWayFree.class,
            GCGeneral.class,
            GCGreen.class,
            GCGreenMaster.class,
            GCHoleTeePosition.class,
            GCHole.class,
            GolfCourseInout.class,
            CompeDeleteHistory.class,
            AppNotice.class,
            ScoreFriendMember.class,
            ScoreFriendMemberTemp.class
    };

    /**
     * Context given to the constructor. When the helper is built through get() this is the
     * application context; the copy check and copyDataBase use it to reach the assets and the
     * files directory.
     */
    private Context mContext;

    /**
     * Chunk size in bytes for the asset copy loop in copyDataBase.
     */
    private static final int BUFFER_SIZE = 1024;
    /**
     * Holds the same 1024 as BUFFER_SIZE; squared it gives 1,048,576, the divisor that turns a
     * byte count into whole megabytes for copyFileSize.
     */
    private int delimiterData = BUFFER_SIZE;
    /**
     * Process-wide instance, created lazily by the synchronized get() and then reused for every
     * static database request.
     */
    private static DatabaseHelper sHelper = null;
    /**
     * Set to true when the asset copy is skipped for lack of free space. Nothing in this class
     * sets it back to false, so once set it stays true for the rest of the process.
     */
    private static Boolean isErrorFreeSpase = false;
    /**
     * Set to true when opening, writing or creating the directory for the asset copy fails. Like
     * the storage flag, no code here resets it.
     */
    private static Boolean isCopyDataBaseError = false;
    /**
     * Size of the asset in whole megabytes, recorded only when the copy is skipped for lack of
     * space; it stays 0 when that never happens.
     */
    private static int copyFileSize;

    /**
     * Yard and par columns for holes one to nine, each as INTEGER, for ScoreBankDetail and, below,
     * its Temp, Sub and SubTemp counterparts. All 72 statements run in the version 33 step, and a
     * failure in any one aborts the whole upgrade.
     */
    private final static String ADD_YARD1_SCORE_BANK_DETAIL =
            "ALTER TABLE ScoreBankDetail ADD COLUMN yard1 INTEGER";
    private final static String ADD_YARD2_SCORE_BANK_DETAIL =
            "ALTER TABLE ScoreBankDetail ADD COLUMN yard2 INTEGER";
    private final static String ADD_YARD3_SCORE_BANK_DETAIL =
            "ALTER TABLE ScoreBankDetail ADD COLUMN yard3 INTEGER";
    private final static String ADD_YARD4_SCORE_BANK_DETAIL =
            "ALTER TABLE ScoreBankDetail ADD COLUMN yard4 INTEGER";
    private final static String ADD_YARD5_SCORE_BANK_DETAIL =
            "ALTER TABLE ScoreBankDetail ADD COLUMN yard5 INTEGER";
    private final static String ADD_YARD6_SCORE_BANK_DETAIL =
            "ALTER TABLE ScoreBankDetail ADD COLUMN yard6 INTEGER";
    private final static String ADD_YARD7_SCORE_BANK_DETAIL =
            "ALTER TABLE ScoreBankDetail ADD COLUMN yard7 INTEGER";
    private final static String ADD_YARD8_SCORE_BANK_DETAIL =
            "ALTER TABLE ScoreBankDetail ADD COLUMN yard8 INTEGER";
    private final static String ADD_YARD9_SCORE_BANK_DETAIL =
            "ALTER TABLE ScoreBankDetail ADD COLUMN yard9 INTEGER";
    private final static String ADD_PAR1_SCORE_BANK_DETAIL =
            "ALTER TABLE ScoreBankDetail ADD COLUMN par1 INTEGER";
    private final static String ADD_PAR2_SCORE_BANK_DETAIL =
            "ALTER TABLE ScoreBankDetail ADD COLUMN par2 INTEGER";
    private final static String ADD_PAR3_SCORE_BANK_DETAIL =
            "ALTER TABLE ScoreBankDetail ADD COLUMN par3 INTEGER";
    private final static String ADD_PAR4_SCORE_BANK_DETAIL =
            "ALTER TABLE ScoreBankDetail ADD COLUMN par4 INTEGER";
    private final static String ADD_PAR5_SCORE_BANK_DETAIL =
            "ALTER TABLE ScoreBankDetail ADD COLUMN par5 INTEGER";
    private final static String ADD_PAR6_SCORE_BANK_DETAIL =
            "ALTER TABLE ScoreBankDetail ADD COLUMN par6 INTEGER";
    private final static String ADD_PAR7_SCORE_BANK_DETAIL =
            "ALTER TABLE ScoreBankDetail ADD COLUMN par7 INTEGER";
    private final static String ADD_PAR8_SCORE_BANK_DETAIL =
            "ALTER TABLE ScoreBankDetail ADD COLUMN par8 INTEGER";
    private final static String ADD_PAR9_SCORE_BANK_DETAIL =
            "ALTER TABLE ScoreBankDetail ADD COLUMN par9 INTEGER";
    private final static String ADD_YARD1_SCORE_BANK_DETAIL_TEMP =
            "ALTER TABLE ScoreBankDetailTemp ADD COLUMN yard1 INTEGER";
    private final static String ADD_YARD2_SCORE_BANK_DETAIL_TEMP =
            "ALTER TABLE ScoreBankDetailTemp ADD COLUMN yard2 INTEGER";
    private final static String ADD_YARD3_SCORE_BANK_DETAIL_TEMP =
            "ALTER TABLE ScoreBankDetailTemp ADD COLUMN yard3 INTEGER";
    private final static String ADD_YARD4_SCORE_BANK_DETAIL_TEMP =
            "ALTER TABLE ScoreBankDetailTemp ADD COLUMN yard4 INTEGER";
    private final static String ADD_YARD5_SCORE_BANK_DETAIL_TEMP =
            "ALTER TABLE ScoreBankDetailTemp ADD COLUMN yard5 INTEGER";
    private final static String ADD_YARD6_SCORE_BANK_DETAIL_TEMP =
            "ALTER TABLE ScoreBankDetailTemp ADD COLUMN yard6 INTEGER";
    private final static String ADD_YARD7_SCORE_BANK_DETAIL_TEMP =
            "ALTER TABLE ScoreBankDetailTemp ADD COLUMN yard7 INTEGER";
    private final static String ADD_YARD8_SCORE_BANK_DETAIL_TEMP =
            "ALTER TABLE ScoreBankDetailTemp ADD COLUMN yard8 INTEGER";
    private final static String ADD_YARD9_SCORE_BANK_DETAIL_TEMP =
            "ALTER TABLE ScoreBankDetailTemp ADD COLUMN yard9 INTEGER";
    private final static String ADD_PAR1_SCORE_BANK_DETAIL_TEMP =
            "ALTER TABLE ScoreBankDetailTemp ADD COLUMN par1 INTEGER";
    private final static String ADD_PAR2_SCORE_BANK_DETAIL_TEMP =
            "ALTER TABLE ScoreBankDetailTemp ADD COLUMN par2 INTEGER";
    private final static String ADD_PAR3_SCORE_BANK_DETAIL_TEMP =
            "ALTER TABLE ScoreBankDetailTemp ADD COLUMN par3 INTEGER";
    private final static String ADD_PAR4_SCORE_BANK_DETAIL_TEMP =
            "ALTER TABLE ScoreBankDetailTemp ADD COLUMN par4 INTEGER";
    private final static String ADD_PAR5_SCORE_BANK_DETAIL_TEMP =
            "ALTER TABLE ScoreBankDetailTemp ADD COLUMN par5 INTEGER";
    private final static String ADD_PAR6_SCORE_BANK_DETAIL_TEMP =
            "ALTER TABLE ScoreBankDetailTemp ADD COLUMN par6 INTEGER";
    private final static String ADD_PAR7_SCORE_BANK_DETAIL_TEMP =
            "ALTER TABLE ScoreBankDetailTemp ADD COLUMN par7 INTEGER";
    private final static String ADD_PAR8_SCORE_BANK_DETAIL_TEMP =
            "ALTER TABLE ScoreBankDetailTemp ADD COLUMN par8 INTEGER";
    private final static String ADD_PAR9_SCORE_BANK_DETAIL_TEMP =
            "ALTER TABLE ScoreBankDetailTemp ADD COLUMN par9 INTEGER";
    private final static String ADD_YARD1_SCORE_BANK_DETAIL_SUB =
            "ALTER TABLE ScoreBankDetailSub ADD COLUMN yard1 INTEGER";
    private final static String ADD_YARD2_SCORE_BANK_DETAIL_SUB =
            "ALTER TABLE ScoreBankDetailSub ADD COLUMN yard2 INTEGER";
    private final static String ADD_YARD3_SCORE_BANK_DETAIL_SUB =
            "ALTER TABLE ScoreBankDetailSub ADD COLUMN yard3 INTEGER";
    private final static String ADD_YARD4_SCORE_BANK_DETAIL_SUB =
            "ALTER TABLE ScoreBankDetailSub ADD COLUMN yard4 INTEGER";
    private final static String ADD_YARD5_SCORE_BANK_DETAIL_SUB =
            "ALTER TABLE ScoreBankDetailSub ADD COLUMN yard5 INTEGER";
    private final static String ADD_YARD6_SCORE_BANK_DETAIL_SUB =
            "ALTER TABLE ScoreBankDetailSub ADD COLUMN yard6 INTEGER";
    private final static String ADD_YARD7_SCORE_BANK_DETAIL_SUB =
            "ALTER TABLE ScoreBankDetailSub ADD COLUMN yard7 INTEGER";
    private final static String ADD_YARD8_SCORE_BANK_DETAIL_SUB =
            "ALTER TABLE ScoreBankDetailSub ADD COLUMN yard8 INTEGER";
    private final static String ADD_YARD9_SCORE_BANK_DETAIL_SUB =
            "ALTER TABLE ScoreBankDetailSub ADD COLUMN yard9 INTEGER";
    private final static String ADD_PAR1_SCORE_BANK_DETAIL_SUB =
            "ALTER TABLE ScoreBankDetailSub ADD COLUMN par1 INTEGER";
    private final static String ADD_PAR2_SCORE_BANK_DETAIL_SUB =
            "ALTER TABLE ScoreBankDetailSub ADD COLUMN par2 INTEGER";
    private final static String ADD_PAR3_SCORE_BANK_DETAIL_SUB =
            "ALTER TABLE ScoreBankDetailSub ADD COLUMN par3 INTEGER";
    private final static String ADD_PAR4_SCORE_BANK_DETAIL_SUB =
            "ALTER TABLE ScoreBankDetailSub ADD COLUMN par4 INTEGER";
    private final static String ADD_PAR5_SCORE_BANK_DETAIL_SUB =
            "ALTER TABLE ScoreBankDetailSub ADD COLUMN par5 INTEGER";
    private final static String ADD_PAR6_SCORE_BANK_DETAIL_SUB =
            "ALTER TABLE ScoreBankDetailSub ADD COLUMN par6 INTEGER";
    private final static String ADD_PAR7_SCORE_BANK_DETAIL_SUB =
            "ALTER TABLE ScoreBankDetailSub ADD COLUMN par7 INTEGER";
    private final static String ADD_PAR8_SCORE_BANK_DETAIL_SUB =
            "ALTER TABLE ScoreBankDetailSub ADD COLUMN par8 INTEGER";
    private final static String ADD_PAR9_SCORE_BANK_DETAIL_SUB =
            "ALTER TABLE ScoreBankDetailSub ADD COLUMN par9 INTEGER";
    private final static String ADD_YARD1_SCORE_BANK_DETAIL_SUB_TEMP =
            "ALTER TABLE ScoreBankDetailSubTemp ADD COLUMN yard1 INTEGER";
    private final static String ADD_YARD2_SCORE_BANK_DETAIL_SUB_TEMP =
            "ALTER TABLE ScoreBankDetailSubTemp ADD COLUMN yard2 INTEGER";
    private final static String ADD_YARD3_SCORE_BANK_DETAIL_SUB_TEMP =
            "ALTER TABLE ScoreBankDetailSubTemp ADD COLUMN yard3 INTEGER";
    private final static String ADD_YARD4_SCORE_BANK_DETAIL_SUB_TEMP =
            "ALTER TABLE ScoreBankDetailSubTemp ADD COLUMN yard4 INTEGER";
    private final static String ADD_YARD5_SCORE_BANK_DETAIL_SUB_TEMP =
            "ALTER TABLE ScoreBankDetailSubTemp ADD COLUMN yard5 INTEGER";
    private final static String ADD_YARD6_SCORE_BANK_DETAIL_SUB_TEMP =
            "ALTER TABLE ScoreBankDetailSubTemp ADD COLUMN yard6 INTEGER";
    private final static String ADD_YARD7_SCORE_BANK_DETAIL_SUB_TEMP =
            "ALTER TABLE ScoreBankDetailSubTemp ADD COLUMN yard7 INTEGER";
    private final static String ADD_YARD8_SCORE_BANK_DETAIL_SUB_TEMP =
            "ALTER TABLE ScoreBankDetailSubTemp ADD COLUMN yard8 INTEGER";
    private final static String ADD_YARD9_SCORE_BANK_DETAIL_SUB_TEMP =
            "ALTER TABLE ScoreBankDetailSubTemp ADD COLUMN yard9 INTEGER";
    private final static String ADD_PAR1_SCORE_BANK_DETAIL_SUB_TEMP =
            "ALTER TABLE ScoreBankDetailSubTemp ADD COLUMN par1 INTEGER";
    private final static String ADD_PAR2_SCORE_BANK_DETAIL_SUB_TEMP =
            "ALTER TABLE ScoreBankDetailSubTemp ADD COLUMN par2 INTEGER";
    private final static String ADD_PAR3_SCORE_BANK_DETAIL_SUB_TEMP =
            "ALTER TABLE ScoreBankDetailSubTemp ADD COLUMN par3 INTEGER";
    private final static String ADD_PAR4_SCORE_BANK_DETAIL_SUB_TEMP =
            "ALTER TABLE ScoreBankDetailSubTemp ADD COLUMN par4 INTEGER";
    private final static String ADD_PAR5_SCORE_BANK_DETAIL_SUB_TEMP =
            "ALTER TABLE ScoreBankDetailSubTemp ADD COLUMN par5 INTEGER";
    private final static String ADD_PAR6_SCORE_BANK_DETAIL_SUB_TEMP =
            "ALTER TABLE ScoreBankDetailSubTemp ADD COLUMN par6 INTEGER";
    private final static String ADD_PAR7_SCORE_BANK_DETAIL_SUB_TEMP =
            "ALTER TABLE ScoreBankDetailSubTemp ADD COLUMN par7 INTEGER";
    private final static String ADD_PAR8_SCORE_BANK_DETAIL_SUB_TEMP =
            "ALTER TABLE ScoreBankDetailSubTemp ADD COLUMN par8 INTEGER";
    private final static String ADD_PAR9_SCORE_BANK_DETAIL_SUB_TEMP =
            "ALTER TABLE ScoreBankDetailSubTemp ADD COLUMN par9 INTEGER";
    /**
     * Also run in the version 33 step, after the 72 yard and par columns.
     */
    private final static String ADD_CALCULATED_FLG_SCORE_BANK_ANALYSIS =
            "ALTER TABLE ScoreBankAnalysis ADD COLUMN calculated_flg INTEGER";
    /**
     * round_type INTEGER columns for twelve detail, member and fairway tables. The version 34 step
     * adds them all before the backfill updates that fill them.
     */
    private final static String ADD_ROUND_TYPE_SCORE_BANK_DETAIL =
            "ALTER TABLE ScoreBankDetail ADD COLUMN round_type INTEGER";
    private final static String ADD_ROUND_TYPE_SCORE_BANK_DETAIL_TEMP =
            "ALTER TABLE ScoreBankDetailTemp ADD COLUMN round_type INTEGER";
    private final static String ADD_ROUND_TYPE_SCORE_BANK_DETAIL_SUB =
            "ALTER TABLE ScoreBankDetailSub ADD COLUMN round_type INTEGER";
    private final static String ADD_ROUND_TYPE_SCORE_BANK_DETAIL_SUB_TEMP =
            "ALTER TABLE ScoreBankDetailSubTemp ADD COLUMN round_type INTEGER";
    private final static String ADD_ROUND_TYPE_SCORE_BANK_DETAIL_MEMBER =
            "ALTER TABLE ScoreBankDetailMember ADD COLUMN round_type INTEGER";
    private final static String ADD_ROUND_TYPE_SCORE_BANK_DETAIL_MEMBER_TEMP =
            "ALTER TABLE ScoreBankDetailMemberTemp ADD COLUMN round_type INTEGER";
    private final static String ADD_ROUND_TYPE_SCORE_BANK_DETAIL_MEMBER_SUB =
            "ALTER TABLE ScoreBankDetailMemberSub ADD COLUMN round_type INTEGER";
    private final static String ADD_ROUND_TYPE_SCORE_BANK_DETAIL_MEMBER_SUB_TEMP =
            "ALTER TABLE ScoreBankDetailMemberSubTemp ADD COLUMN round_type INTEGER";
    private final static String ADD_ROUND_TYPE_SCORE_FAIRWAY =
            "ALTER TABLE ScoreFairWay ADD COLUMN round_type INTEGER";
    private final static String ADD_ROUND_TYPE_SCORE_FAIRWAY_TEMP =
            "ALTER TABLE ScoreFairWayTemp ADD COLUMN round_type INTEGER";
    private final static String ADD_ROUND_TYPE_SCORE_FAIRWAY_SUB =
            "ALTER TABLE ScoreFairWaySub ADD COLUMN round_type INTEGER";
    private final static String ADD_ROUND_TYPE_SCORE_FAIRWAY_SUB_TEMP =
            "ALTER TABLE ScoreFairWaySubTemp ADD COLUMN round_type INTEGER";
    /**
     * Fragments that onUpgrade joins into one backfill UPDATE per table and side. For
     * ScoreBankDetail on the front side the text reads UPDATE <detail> SET round_type=<FRONT
     * ordinal> WHERE id IN (SELECT a.id FROM <detail> a, <ScoreBank> b ON a.gc_id = b.gc_id AND
     * a.round_date = b.round_date AND a.course_id_no = b.front_course_id_no AND a.inout_type =
     * b.front_inout_type). The leading and trailing spaces in these fragments separate the pieces,
     * and the WHERE fragments close the subquery's parenthesis.
     */
    private final static String SET_ROUND_TYPE_SQL_PRE = " SET round_type=";
    private final static String SET_ROUND_TYPE_SQL_MIDDLE = " WHERE id IN (SELECT a.id FROM ";
    private final static String SET_ROUND_TYPE_SQL_POST = " ON a.gc_id = b.gc_id AND a.round_date = b.round_date ";
    private final static String UPDATE_WHERE_FRONT = "AND a.course_id_no = b.front_course_id_no AND a.inout_type = b.front_inout_type)";
    private final static String UPDATE_WHERE_BACK = "AND a.course_id_no = b.back_course_id_no AND a.inout_type = b.back_inout_type)";

    /**
     * Added by the version 12 step.
     */
    private final static String ADD_ANALYSIS_IDX_COMMAND = "ALTER TABLE ScoreBankAnalysis ADD COLUMN idx INTEGER";

    /**
     * News columns added by the version 9, 14, 21 and 26 steps. restoreToCurrentVersionNewsTable
     * adds them again and logs any error.
     */
    private final static String ADD_NEWS_CATEGORY_COMMAND = "ALTER TABLE News ADD COLUMN category TEXT";
    private final static String ADD_NEWS_BANNER_COMMAND = "ALTER TABLE News ADD COLUMN banner TEXT";
    private final static String ADD_NEWS_SEQUENCE_COMMAND = "ALTER TABLE News ADD COLUMN sequence INTEGER";
    private final static String ADD_NEWS_TYPE_COMMAND = "ALTER TABLE News ADD COLUMN badge_type INTEGER";
    private final static String ADD_NEWS_GDON_COMMAND = "ALTER TABLE News ADD COLUMN gdon INTEGER";
    private final static String ADD_NEWS_LOGIN_REQUIRED_COMMAND = "ALTER TABLE News ADD COLUMN login_required INTEGER";
    private final static String ADD_NEWS_GDON_LIST_COMMAND = "ALTER TABLE News ADD COLUMN gdon_list TEXT";
    /**
     * Competition course columns for ScoreBank and ScoreBankTemp, added in the version 7 step.
     */
    private final static String ADD_COMPE_COURSE_INOUT_COMMAND = "ALTER TABLE ScoreBank ADD COLUMN compe_inout_types TEXT";
    private final static String ADD_COMPE_COURSE_IDS_COMMAND = "ALTER TABLE ScoreBank ADD COLUMN compe_course_ids TEXT";
    private final static String ADD_COMPE_COURSE_INOUT_COMMAND_TEMP = "ALTER TABLE ScoreBankTemp ADD COLUMN compe_inout_types TEXT";
    private final static String ADD_COMPE_COURSE_IDS_COMMAND_TEMP = "ALTER TABLE ScoreBankTemp ADD COLUMN compe_course_ids TEXT";
    /**
     * event_id and gdo_user_id for ScoreBank and ScoreBankTemp, added in the version 5 step
     * together with the GCGeneral coordinates below.
     */
    private final static String ADD_EVENT_ID_COMMAND = "ALTER TABLE ScoreBank ADD COLUMN event_id TEXT";
    private final static String ADD_EVENT_ID_COMMAND_TEMP = "ALTER TABLE ScoreBankTemp ADD COLUMN event_id TEXT";
    private final static String ADD_GDO_USER_ID_COMMAND = "ALTER TABLE ScoreBank ADD COLUMN gdo_user_id TEXT";
    private final static String ADD_GDO_USER_ID_COMMAND_TEMP = "ALTER TABLE ScoreBankTemp ADD COLUMN gdo_user_id TEXT";
    /**
     * Coordinates are stored as TEXT columns on GCGeneral.
     */
    private final static String ADD_LATITUDE_COMMAND = "ALTER TABLE GCGeneral ADD COLUMN latitude TEXT";
    private final static String ADD_LONGITUDE_COMMAND = "ALTER TABLE GCGeneral ADD COLUMN longitude TEXT";
    /**
     * Ball and score_id columns. The ScoreBank, ScoreBankTemp, ScoreBankFree and ScoreBankFreeTemp
     * variants run in the version 28 and 29 steps. The ScoreBankSub and ScoreBankSubTemp variants
     * that follow run only through recoverDB28.
     */
    private final static String ADD_SCORE_ID_COMMAND = "ALTER TABLE ScoreBank         ADD COLUMN score_id INTEGER";
    private final static String ADD_BALL_ID_COMMAND = "ALTER TABLE ScoreBank         ADD COLUMN ball_id INTEGER";
    private final static String ADD_BALL_ID_COMMAND_FREE = "ALTER TABLE ScoreBankFree     ADD COLUMN ball_id INTEGER";
    private final static String ADD_BALL_MAKER_ID_COMMAND = "ALTER TABLE ScoreBank         ADD COLUMN ball_maker_id TNTEGER";
    private final static String ADD_BALL_MAKER_ID_COMMAND_FREE = "ALTER TABLE ScoreBankFree     ADD COLUMN ball_maker_id TNTEGER";
    private final static String ADD_BALL_NAME_COMMAND = "ALTER TABLE ScoreBank         ADD COLUMN ball_name TEXT";
    private final static String ADD_BALL_NAME_COMMAND_FREE = "ALTER TABLE ScoreBankFree     ADD COLUMN ball_name TEXT";
    private final static String ADD_BALL_MAKER_NAME_COMMAND = "ALTER TABLE ScoreBank         ADD COLUMN ball_maker_name TEXT";
    private final static String ADD_BALL_MAKER_NAME_COMMAND_FREE = "ALTER TABLE ScoreBankFree     ADD COLUMN ball_maker_name TEXT";
    private final static String ADD_SCORE_ID_COMMAND_TEMP = "ALTER TABLE ScoreBankTemp     ADD COLUMN score_id INTEGER";
    private final static String ADD_BALL_ID_COMMAND_TEMP = "ALTER TABLE ScoreBankTemp     ADD COLUMN ball_id INTEGER";
    private final static String ADD_BALL_ID_COMMAND_FREE_TEMP = "ALTER TABLE ScoreBankFreeTemp ADD COLUMN ball_id INTEGER";
    private final static String ADD_BALL_MAKER_ID_COMMAND_TEMP = "ALTER TABLE ScoreBankTemp     ADD COLUMN ball_maker_id INTEGER";
    private final static String ADD_BALL_MAKER_ID_COMMAND_FREE_TEMP = "ALTER TABLE ScoreBankFreeTemp ADD COLUMN ball_maker_id INTEGER";
    private final static String ADD_BALL_NAME_COMMAND_TEMP = "ALTER TABLE ScoreBankTemp     ADD COLUMN ball_name TEXT";
    private final static String ADD_BALL_NAME_COMMAND_FREE_TEMP = "ALTER TABLE ScoreBankFreeTemp ADD COLUMN ball_name TEXT";
    private final static String ADD_BALL_MAKER_NAME_COMMAND_TEMP = "ALTER TABLE ScoreBankTemp     ADD COLUMN ball_maker_name TEXT";
    private final static String ADD_BALL_MAKER_NAME_COMMAND_FREE_TEMP = "ALTER TABLE ScoreBankFreeTemp ADD COLUMN ball_maker_name TEXT";
    /**
     * Used only by recoverDB28, where each statement's failure is logged and skipped.
     */
    private final static String ADD_BALL_ID_SUB = "ALTER TABLE ScoreBankSub         ADD COLUMN ball_id INTEGER";
    private final static String ADD_BALL_ID_SUB_TEMP = "ALTER TABLE ScoreBankSubTemp     ADD COLUMN ball_id INTEGER";
    private final static String ADD_BALL_MAKER_ID_SUB = "ALTER TABLE ScoreBankSub         ADD COLUMN ball_maker_id TNTEGER";
    private final static String ADD_BALL_MAKER_ID_SUB_TEMP = "ALTER TABLE ScoreBankSubTemp     ADD COLUMN ball_maker_id INTEGER";
    private final static String ADD_BALL_NAME_SUB = "ALTER TABLE ScoreBankSub         ADD COLUMN ball_name TEXT";
    private final static String ADD_BALL_NAME_SUB_TEMP = "ALTER TABLE ScoreBankSubTemp     ADD COLUMN ball_name TEXT";
    private final static String ADD_BALL_MAKER_NAME_SUB = "ALTER TABLE ScoreBankSub         ADD COLUMN ball_maker_name TEXT";
    private final static String ADD_BALL_MAKER_NAME_SUB_TEMP = "ALTER TABLE ScoreBankSubTemp     ADD COLUMN ball_maker_name TEXT";

    /**
     * TEXT local_id columns for nineteen tables. The version 42 step adds them with errors
     * aborting the upgrade, and recoverDB40_42 repeats them with errors ignored.
     */
    private static final String ADD_SCOREBANK_SUB_LOCAL_ID = "ALTER TABLE ScoreBankSub ADD COLUMN local_id TEXT";
    private static final String ADD_SCOREBANK_SUB_TEMP_LOCAL_ID = "ALTER TABLE ScoreBankSubTemp ADD COLUMN local_id TEXT";
    private static final String ADD_SCOREBANK_LOCAL_ID = "ALTER TABLE ScoreBank ADD COLUMN local_id TEXT";
    private static final String ADD_SCOREBANK_TEMP_LOCAL_ID = "ALTER TABLE ScoreBankTemp ADD COLUMN local_id TEXT";
    private static final String ADD_SCOREBANK_DETAIL_LOCAL_ID = "ALTER TABLE ScoreBankDetail ADD COLUMN local_id TEXT";
    private static final String ADD_SCOREBANK_DETAIL_TEMP_LOCAL_ID = "ALTER TABLE ScoreBankDetailTemp ADD COLUMN local_id TEXT";
    private static final String ADD_SCOREBANK_DETAIL_SUB_LOCAL_ID = "ALTER TABLE ScoreBankDetailSub ADD COLUMN local_id TEXT";
    private static final String ADD_SCOREBANK_DETAIL_SUB_TEMP_LOCAL_ID = "ALTER TABLE ScoreBankDetailSubTemp ADD COLUMN local_id TEXT";
    private static final String ADD_SCOREBANK_DETAIL_MEMBER_LOCAL_ID = "ALTER TABLE ScoreBankDetailMember ADD COLUMN local_id TEXT";
    private static final String ADD_SCOREBANK_DETAIL_MEMBER_TEMP_LOCAL_ID = "ALTER TABLE ScoreBankDetailMemberTemp ADD COLUMN local_id TEXT";
    private static final String ADD_SCOREBANK_DETAIL_MEMBER_SUB_LOCAL_ID = "ALTER TABLE ScoreBankDetailMemberSub ADD COLUMN local_id TEXT";
    private static final String ADD_SCOREBANK_DETAIL_MEMBER_SUB_TEMP_LOCAL_ID = "ALTER TABLE ScoreBankDetailMemberSubTemp ADD COLUMN local_id TEXT";
    private static final String ADD_SCOREBANK_ANALYSIS_LOCAL_ID = "ALTER TABLE ScoreBankAnalysis ADD COLUMN local_id TEXT";
    private static final String ADD_SCORE_FAIRWAY_LOCAL_ID = "ALTER TABLE ScoreFairWay ADD COLUMN local_id TEXT";
    private static final String ADD_SCORE_FAIRWAY_TEMP_LOCAL_ID = "ALTER TABLE ScoreFairWayTemp ADD COLUMN local_id TEXT";
    private static final String ADD_SCORE_FAIRWAY_SUB_LOCAL_ID = "ALTER TABLE ScoreFairWaySub ADD COLUMN local_id TEXT";
    private static final String ADD_SCORE_FAIRWAY_SUB_TEMP_LOCAL_ID = "ALTER TABLE ScoreFairWaySubTemp ADD COLUMN local_id TEXT";
    private static final String ADD_SCORE_FRIEND_MEMBER_LOCAL_ID = "ALTER TABLE ScoreFriendMember ADD COLUMN local_id TEXT";
    private static final String ADD_SCORE_FRIEND_MEMBER_TEMP_LOCAL_ID = "ALTER TABLE ScoreFriendMemberTemp ADD COLUMN local_id TEXT";

    /**
     * Member columns for the version 40 step on ScoreBank, ScoreBankTemp, ScoreBankSub and
     * ScoreBankSubTemp; recoverDB40_42 repeats them.
     */
    private final static String ADD_COMPE_MEMBERS = "ALTER TABLE ScoreBank ADD COLUMN compe_members TEXT";
    private final static String ADD_COMPE_MEMBERS_TEMP = "ALTER TABLE ScoreBankTemp ADD COLUMN compe_members TEXT";
    private final static String ADD_MEMBER0_ID = "ALTER TABLE ScoreBank ADD COLUMN member0_id TEXT";
    private final static String ADD_MEMBER0 = "ALTER TABLE ScoreBank ADD COLUMN member0 TEXT";
    private final static String ADD_MEMBER0_TEMP = "ALTER TABLE ScoreBankTemp ADD COLUMN member0 TEXT";

    private final static String ADD_MEMBER0_ID_TEMP = "ALTER TABLE ScoreBankTemp ADD COLUMN member0_id TEXT";
    private final static String ADD_MEMBER0_HDCP = "ALTER TABLE ScoreBank ADD COLUMN member0_hdcp INTEGER";
    private final static String ADD_MEMBER0_HDCP_TEMP = "ALTER TABLE ScoreBankTemp ADD COLUMN member0_hdcp INTEGER";
    private final static String ADD_MEMBER0_SUB = "ALTER TABLE ScoreBankSub ADD COLUMN member0 TEXT";
    private final static String ADD_MEMBER0_SUB_TEMP = "ALTER TABLE ScoreBankSubTemp ADD COLUMN member0 TEXT";
    /**
     * Sets member1_id, member2_id and member3_id to the string "-1" on ScoreBank rows that have no
     * compe_code and at least one id that is not "-1". For example, a row with ids "7", "-1", "-1"
     * becomes all "-1". An id that is NULL compares as unknown, so it does not by itself select
     * the row. Running the statement a second time changes no rows.
     */
    private final static String UPDATE_PARTICIPATION_CANCEL_MEMBER_ID = "UPDATE ScoreBank SET member1_id = \"-1\", member2_id = \"-1\", member3_id = \"-1\" WHERE compe_code IS NULL AND (member1_id != \"-1\" OR member2_id != \"-1\" OR member3_id != \"-1\")";
    /**
     * Added by the version 24 step.
     */
    private final static String ADD_COLUMN_SHOWHDCP_DETAIL = "ALTER TABLE Hdcp ADD COLUMN show_hdcp_detail TEXT";

    /**
     * Competition code and owner columns for ScoreBank and ScoreBankTemp, part of the version 7
     * step.
     */
    private final static String ADD_COMPE_OWNER_COMMAND = "ALTER TABLE ScoreBank ADD COLUMN compe_owner TEXT";
    private final static String ADD_COMPE_CODE_COMMAND = "ALTER TABLE ScoreBank ADD COLUMN compe_code TEXT";
    private final static String ADD_COMPE_CODE_COMMAND_TEMP = "ALTER TABLE ScoreBankTemp ADD COLUMN compe_code TEXT";
    private final static String ADD_COMPE_OWNER_COMMAND_TEMP = "ALTER TABLE ScoreBankTemp ADD COLUMN compe_owner TEXT";

    /**
     * Added by the version 4 step, the oldest step in onUpgrade.
     */
    private final static String ADD_GC_NAME_COMMAND = "ALTER TABLE ScoreBank ADD COLUMN gc_name TEXT";
    private final static String ADD_GC_NAME_COMMAND_TEMP = "ALTER TABLE ScoreBankTemp ADD COLUMN gc_name TEXT";

    /**
     * Used only by the version 20 step, which then recreates both tables with their version 20
     * column sets.
     */
    private final static String DROP_GEAR_NEWS_COMMAND = "DROP TABLE GearNews";
    private final static String DROP_GEAR_SALE_COMMAND = "DROP TABLE GearSale";

    /**
     * AppNotice columns: the two button texts are added by the version 38 step, and
     * enable_close_button and can_launch_app by the version 39 step.
     */
    private static final String ADD_CUSTOM_OPEN_LABEL_TO_APP_NOTICE = "ALTER TABLE AppNotice ADD COLUMN open_button_text TEXT";
    private static final String ADD_CUSTOM_CLOSE_LABEL_TO_APP_NOTICE = "ALTER TABLE AppNotice ADD COLUMN close_button_text TEXT";
    private static final String ADD_ENABLE_CLOSE_LABEL_TO_APP_NOTICE = "ALTER TABLE AppNotice ADD COLUMN enable_close_button INTEGER";
    private static final String ADD_CAN_LAUNCH_APP_TO_APP_NOTICE = "ALTER TABLE AppNotice ADD COLUMN can_launch_app INTEGER";
    /**
     * Lock object shared by every instance for the double-checked asset copy, so two helpers built
     * at once cannot copy at the same time.
     */
    private static final String SYNC_DB_COPY = "SYNC_DB_COPY";

    /**
     * Version 45 step: the columns default to 0, and the two updates then set 1 on every row
     * present at upgrade time. Rows written afterwards carry 0 unless their writer sets the
     * column.
     */
    private static final String ADD_RECOVERY_3921_FLAG_SCORE_BANK = "ALTER TABLE ScoreBank ADD COLUMN recovery3921_flag INTEGER DEFAULT 0";
    private static final String ADD_RECOVERY_3921_FLAG_SCORE_BANK_TEMP = "ALTER TABLE ScoreBankTemp ADD COLUMN recovery3921_flag INTEGER DEFAULT 0";
    private static final String UPDATE_SCORE_BANK_RECOVERY_3921_FLAG = "UPDATE ScoreBank SET recovery3921_flag=1";
    private static final String UPDATE_SCORE_BANK_TEMP_RECOVERY_3921_FLAG = "UPDATE ScoreBankTemp SET recovery3921_flag=1";

    /**
     * Column clauses without a table name. addCourseNameHoleNoHDCPNoToDetail puts "ALTER TABLE
     * <name>" in front, and the leading space keeps the two parts apart. The hole_no columns are
     * INTEGER, while course_name and the hdcp_no columns below are TEXT.
     */
    private static final String ADD_HOLE_NO1_SCORE_BANK_DETAIL =
            " ADD COLUMN hole_no1 INTEGER";
    private static final String ADD_HOLE_NO2_SCORE_BANK_DETAIL =
            " ADD COLUMN hole_no2 INTEGER";
    private static final String ADD_HOLE_NO3_SCORE_BANK_DETAIL =
            " ADD COLUMN hole_no3 INTEGER";
    private static final String ADD_HOLE_NO4_SCORE_BANK_DETAIL =
            " ADD COLUMN hole_no4 INTEGER";
    private static final String ADD_HOLE_NO5_SCORE_BANK_DETAIL =
            " ADD COLUMN hole_no5 INTEGER";
    private static final String ADD_HOLE_NO6_SCORE_BANK_DETAIL =
            " ADD COLUMN hole_no6 INTEGER";
    private static final String ADD_HOLE_NO7_SCORE_BANK_DETAIL =
            " ADD COLUMN hole_no7 INTEGER";
    private static final String ADD_HOLE_NO8_SCORE_BANK_DETAIL =
            " ADD COLUMN hole_no8 INTEGER";
    private static final String ADD_HOLE_NO9_SCORE_BANK_DETAIL =
            " ADD COLUMN hole_no9 INTEGER";
    private static final String ADD_COURSE_NAME_SCORE_BANK_DETAIL =
            " ADD COLUMN course_name TEXT";
    private static final String ADD_HDCP_NO1_SCORE_BANK_DETAIL =
            " ADD COLUMN hdcp_no1 TEXT";
    private static final String ADD_HDCP_NO2_SCORE_BANK_DETAIL =
            " ADD COLUMN hdcp_no2 TEXT";
    private static final String ADD_HDCP_NO3_SCORE_BANK_DETAIL =
            " ADD COLUMN hdcp_no3 TEXT";
    private static final String ADD_HDCP_NO4_SCORE_BANK_DETAIL =
            " ADD COLUMN hdcp_no4 TEXT";
    private static final String ADD_HDCP_NO5_SCORE_BANK_DETAIL =
            " ADD COLUMN hdcp_no5 TEXT";
    private static final String ADD_HDCP_NO6_SCORE_BANK_DETAIL =
            " ADD COLUMN hdcp_no6 TEXT";
    private static final String ADD_HDCP_NO7_SCORE_BANK_DETAIL =
            " ADD COLUMN hdcp_no7 TEXT";
    private static final String ADD_HDCP_NO8_SCORE_BANK_DETAIL =
            " ADD COLUMN hdcp_no8 TEXT";
    private static final String ADD_HDCP_NO9_SCORE_BANK_DETAIL =
            " ADD COLUMN hdcp_no9 TEXT";

    /**
     * Registers the database name with version 45, then runs the asset copy check synchronously.
     * Constructing the helper can therefore do file I/O on the calling thread, while the SQLite
     * file itself is not opened until getReadableDatabase or getWritableDatabase is called.
     */
    public DatabaseHelper(Context context) {
        super(context, "GDO.SCOREAPPS.DB", null, DB_OPTIMIZATION_RECOVERY_3921_FLAG);
        mContext = context;
        // Must follow the assignment of mContext, because the copy check reads the files directory
        // and the assets through it.
        updateGolfCourseMasterDataBaseIfChangeVersion();
    }

    /**
     * Returns null for a null context; otherwise returns the cached instance, creating it on the
     * first call. Being synchronized, it stops two threads from both building a helper and both
     * running the constructor's copy check.
     */
    private static synchronized DatabaseHelper get(Context context) {
        if(context == null) {
            return null;
        }
        if(sHelper != null) {
            return sHelper;
        }
        // Stores the application context, so the cached helper never holds an Activity or another
        // short-lived context passed in by the caller.
        sHelper = new DatabaseHelper(context.getApplicationContext());
        return sHelper;
    }

    /**
     * Static entry point that returns null for a null context instead of throwing. The first call
     * in a process may make the framework run onCreate or onUpgrade before the database is
     * returned.
     */
    public static SQLiteDatabase getReadableDatabase(Context context) {
        if(context == null) return null;
        return get(context).getReadableDatabase();
    }

    /**
     * Same null handling as the readable variant. A failed onUpgrade surfaces here as the
     * RuntimeException thrown from its catch block.
     */
    public static SQLiteDatabase getWritableDatabase(Context context) {
        if(context == null) return null;
        return get(context).getWritableDatabase();
    }

    /**
     * Runs only when the database file has no version yet. It builds each table in
     * DB_ATTACHED_CLASS in array order through DatabaseManager.createTableCleanInstall, so a fresh
     * install gets its tables from that call and none of the onUpgrade steps run. A table left out
     * of the array is created only if some upgrade step creates it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<?> table : DB_ATTACHED_CLASS) {
            DatabaseManager.createTableCleanInstall(db, table);
        }
    }

    /**
     * Applies, in the order written, every step whose threshold is above oldVersion, all inside
     * one transaction. For example, oldVersion 40 runs the steps for 41, 42, 43, 44 and 45 and
     * skips every earlier one, while oldVersion 44 runs only the recovery flag step. An
     * SQLException from any statement outside the recovery helpers aborts the whole batch.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("gdo", "start Database update. from " + oldVersion + " to " + newVersion);
        // True only for an upgrade that starts below 18 and targets exactly 18; the result is
        // published through a static field on ScoreApplication.
        ScoreApplication.isUpdateVer3 = oldVersion < LAST_NEW_ANALYSIS_DB_CHANGE && newVersion == LAST_NEW_ANALYSIS_DB_CHANGE;
        try {

            // A single transaction wraps every step, so a failing statement leaves none of the
            // steps applied once endTransaction runs without setTransactionSuccessful.
            db.beginTransaction();

            // Version 4 step. Each block below is independent and runs whenever oldVersion is
            // below its threshold, so a database several versions behind replays all missing
            // blocks in sequence.
            if (oldVersion < LAST_SCORE_CHANGE_VERSION) {
                db.execSQL(ADD_GC_NAME_COMMAND);
                db.execSQL(ADD_GC_NAME_COMMAND_TEMP);
            }

            // Version 5 step: coordinates on GCGeneral, plus event_id and gdo_user_id on ScoreBank
            // and ScoreBankTemp.
            if (oldVersion < LAST_GC_GENERAL_CHANGE_VERSION) {
                db.execSQL(ADD_LATITUDE_COMMAND);
                db.execSQL(ADD_LONGITUDE_COMMAND);
                db.execSQL(ADD_EVENT_ID_COMMAND);
                db.execSQL(ADD_EVENT_ID_COMMAND_TEMP);
                db.execSQL(ADD_GDO_USER_ID_COMMAND);
                db.execSQL(ADD_GDO_USER_ID_COMMAND_TEMP);
            }

            // Version 6 step: adds member1_email to member3_email on ScoreBank, ScoreBankTemp,
            // ScoreBankFree and ScoreBankFreeTemp.
            if(oldVersion < LAST_FRIEND_ID_CHANGE_VERSION) {
                addFriendIdColumn(db);
            }

            // Version 7 step: competition code, owner, course ids and in/out types on ScoreBank
            // and ScoreBankTemp.
            if(oldVersion < LAST_COMPE_CODE_CHANGE_VERSION) {
                db.execSQL(ADD_COMPE_CODE_COMMAND);
                db.execSQL(ADD_COMPE_OWNER_COMMAND);
                db.execSQL(ADD_COMPE_CODE_COMMAND_TEMP);
                db.execSQL(ADD_COMPE_OWNER_COMMAND_TEMP);
                db.execSQL(ADD_COMPE_COURSE_IDS_COMMAND_TEMP);
                db.execSQL(ADD_COMPE_COURSE_INOUT_COMMAND_TEMP);
                db.execSQL(ADD_COMPE_COURSE_IDS_COMMAND);
                db.execSQL(ADD_COMPE_COURSE_INOUT_COMMAND);
                // CompeUtils adds its member id columns inside the same transaction; which columns
                // are added is decided in that class.
                CompeUtils compeUtils = CompeUtils.getInstance();
                compeUtils.addMemberIdColumn(db);
            }

            // Version 9 step: category, banner and sequence on News.
            if(oldVersion < LAST_NOTIFY_DB_CHANGE) {
                db.execSQL( ADD_NEWS_CATEGORY_COMMAND );
                db.execSQL( ADD_NEWS_BANNER_COMMAND );
                db.execSQL( ADD_NEWS_SEQUENCE_COMMAND );
            }

            // Version 12 step; it runs before the version 18 analysis totals, although neither
            // step depends on the other.
            if(oldVersion < LAST_ANALYSIS_DB_CHANGE) {
                db.execSQL(ADD_ANALYSIS_IDX_COMMAND);
            }

            // Version 13 step: user and member handicap columns on the four ScoreBank variant
            // tables.
            if(oldVersion < LAST_HDCP_DB_CHANGE) {
                hdcpExecute(db);
            }

            if(oldVersion < LAST_NOTI_TYPE_DB_CHANGE) {
                db.execSQL(ADD_NEWS_TYPE_COMMAND);
            }

            // This threshold and the next are both 21, so the gdon and login_required columns are
            // always added in the same upgrade.
            if(oldVersion < LAST_NOTI_GDON_DB_CHANGE) {
                db.execSQL(ADD_NEWS_GDON_COMMAND);
            }

            if(oldVersion < LAST_NOTI_LOGIN_REQUIRED_DB_CHANGE) {
                db.execSQL(ADD_NEWS_LOGIN_REQUIRED_COMMAND);
            }

            // Version 26 step; the version 36 step below tries this column again through
            // restoreToCurrentVersionNewsTable.
            if(oldVersion < LAST_NOTI_GDON_LIST_DB_CHANGE) {
                db.execSQL(ADD_NEWS_GDON_LIST_COMMAND);
            }

            // Version 18 step, placed after the 26 step. This order works because the step touches
            // only ScoreBankAnalysis, while the steps around it change News.
            if(oldVersion < LAST_NEW_ANALYSIS_DB_CHANGE) {
                addNewAnalysisData(db);
            }

            // Version 20 step: both tables are dropped and recreated with their version 20 column
            // sets, so any rows in them are discarded. The version 41 step then adds id to
            // GearSale.
            if(oldVersion < LAST_GEAR_IS_READ_DB_CHANGE) {
                Log.d("gdo", "recreate GearNews GearSale");
                db.execSQL(DROP_GEAR_NEWS_COMMAND);
                db.execSQL(DROP_GEAR_SALE_COMMAND);
                DatabaseManager.createTable(db, GearNews.class, GearNews.TABLE_COLS_VER_20);
                DatabaseManager.createTable(db, GearSale.class, GearSale.TABLE_COLS_VER_20);
            }

            // Version 24 step: adds show_hdcp_detail to Hdcp.
            if(oldVersion < LAST_ADD_SHOWHDCP_DETAIL_DB_CHANGE) {
                Log.d("gdo", "add column show_hdcp_detail");
                db.execSQL(ADD_COLUMN_SHOWHDCP_DETAIL);
            }

            // Version 28 step: sixteen statements adding four ball columns to ScoreBank,
            // ScoreBankTemp, ScoreBankFree and ScoreBankFreeTemp. The Sub tables are covered only
            // by recoverDB28.
            if(oldVersion < LAST_ADD_BALL_DB_CHANGE) {
                Log.i("gdo", "add column ball");
                db.execSQL( ADD_BALL_ID_COMMAND );
                db.execSQL( ADD_BALL_ID_COMMAND_TEMP );
                db.execSQL( ADD_BALL_ID_COMMAND_FREE );
                db.execSQL( ADD_BALL_ID_COMMAND_FREE_TEMP );
                db.execSQL( ADD_BALL_MAKER_ID_COMMAND );
                db.execSQL( ADD_BALL_MAKER_ID_COMMAND_TEMP );
                db.execSQL( ADD_BALL_MAKER_ID_COMMAND_FREE );
                db.execSQL( ADD_BALL_MAKER_ID_COMMAND_FREE_TEMP );
                db.execSQL( ADD_BALL_NAME_COMMAND );
                db.execSQL( ADD_BALL_NAME_COMMAND_TEMP );
                db.execSQL( ADD_BALL_NAME_COMMAND_FREE );
                db.execSQL( ADD_BALL_NAME_COMMAND_FREE_TEMP );
                db.execSQL( ADD_BALL_MAKER_NAME_COMMAND );
                db.execSQL( ADD_BALL_MAKER_NAME_COMMAND_TEMP );
                db.execSQL( ADD_BALL_MAKER_NAME_COMMAND_FREE );
                db.execSQL( ADD_BALL_MAKER_NAME_COMMAND_FREE_TEMP );
            }

            // Version 29 step: score_id on ScoreBank and ScoreBankTemp.
            if(oldVersion < LAST_ADD_SCORE_ID) {
                Log.i("gdo", "DB add column score_id");
                db.execSQL( ADD_SCORE_ID_COMMAND );
                db.execSQL( ADD_SCORE_ID_COMMAND_TEMP );
            }

            // Version 33 step: 72 yard and par columns across the four detail tables, then
            // calculated_flg on ScoreBankAnalysis.
            if (oldVersion < LAST_ADD_PAR_YARD) {
                db.execSQL(ADD_YARD1_SCORE_BANK_DETAIL);
                db.execSQL(ADD_YARD2_SCORE_BANK_DETAIL);
                db.execSQL(ADD_YARD3_SCORE_BANK_DETAIL);
                db.execSQL(ADD_YARD4_SCORE_BANK_DETAIL);
                db.execSQL(ADD_YARD5_SCORE_BANK_DETAIL);
                db.execSQL(ADD_YARD6_SCORE_BANK_DETAIL);
                db.execSQL(ADD_YARD7_SCORE_BANK_DETAIL);
                db.execSQL(ADD_YARD8_SCORE_BANK_DETAIL);
                db.execSQL(ADD_YARD9_SCORE_BANK_DETAIL);
                db.execSQL(ADD_PAR1_SCORE_BANK_DETAIL);
                db.execSQL(ADD_PAR2_SCORE_BANK_DETAIL);
                db.execSQL(ADD_PAR3_SCORE_BANK_DETAIL);
                db.execSQL(ADD_PAR4_SCORE_BANK_DETAIL);
                db.execSQL(ADD_PAR5_SCORE_BANK_DETAIL);
                db.execSQL(ADD_PAR6_SCORE_BANK_DETAIL);
                db.execSQL(ADD_PAR7_SCORE_BANK_DETAIL);
                db.execSQL(ADD_PAR8_SCORE_BANK_DETAIL);
                db.execSQL(ADD_PAR9_SCORE_BANK_DETAIL);

                db.execSQL(ADD_YARD1_SCORE_BANK_DETAIL_TEMP);
                db.execSQL(ADD_YARD2_SCORE_BANK_DETAIL_TEMP);
                db.execSQL(ADD_YARD3_SCORE_BANK_DETAIL_TEMP);
                db.execSQL(ADD_YARD4_SCORE_BANK_DETAIL_TEMP);
                db.execSQL(ADD_YARD5_SCORE_BANK_DETAIL_TEMP);
                db.execSQL(ADD_YARD6_SCORE_BANK_DETAIL_TEMP);
                db.execSQL(ADD_YARD7_SCORE_BANK_DETAIL_TEMP);
                db.execSQL(ADD_YARD8_SCORE_BANK_DETAIL_TEMP);
                db.execSQL(ADD_YARD9_SCORE_BANK_DETAIL_TEMP);
                db.execSQL(ADD_PAR1_SCORE_BANK_DETAIL_TEMP);
                db.execSQL(ADD_PAR2_SCORE_BANK_DETAIL_TEMP);
                db.execSQL(ADD_PAR3_SCORE_BANK_DETAIL_TEMP);
                db.execSQL(ADD_PAR4_SCORE_BANK_DETAIL_TEMP);
                db.execSQL(ADD_PAR5_SCORE_BANK_DETAIL_TEMP);
                db.execSQL(ADD_PAR6_SCORE_BANK_DETAIL_TEMP);
                db.execSQL(ADD_PAR7_SCORE_BANK_DETAIL_TEMP);
                db.execSQL(ADD_PAR8_SCORE_BANK_DETAIL_TEMP);
                db.execSQL(ADD_PAR9_SCORE_BANK_DETAIL_TEMP);

                db.execSQL(ADD_YARD1_SCORE_BANK_DETAIL_SUB);
                db.execSQL(ADD_YARD2_SCORE_BANK_DETAIL_SUB);
                db.execSQL(ADD_YARD3_SCORE_BANK_DETAIL_SUB);
                db.execSQL(ADD_YARD4_SCORE_BANK_DETAIL_SUB);
                db.execSQL(ADD_YARD5_SCORE_BANK_DETAIL_SUB);
                db.execSQL(ADD_YARD6_SCORE_BANK_DETAIL_SUB);
                db.execSQL(ADD_YARD7_SCORE_BANK_DETAIL_SUB);
                db.execSQL(ADD_YARD8_SCORE_BANK_DETAIL_SUB);
                db.execSQL(ADD_YARD9_SCORE_BANK_DETAIL_SUB);
                db.execSQL(ADD_PAR1_SCORE_BANK_DETAIL_SUB);
                db.execSQL(ADD_PAR2_SCORE_BANK_DETAIL_SUB);
                db.execSQL(ADD_PAR3_SCORE_BANK_DETAIL_SUB);
                db.execSQL(ADD_PAR4_SCORE_BANK_DETAIL_SUB);
                db.execSQL(ADD_PAR5_SCORE_BANK_DETAIL_SUB);
                db.execSQL(ADD_PAR6_SCORE_BANK_DETAIL_SUB);
                db.execSQL(ADD_PAR7_SCORE_BANK_DETAIL_SUB);
                db.execSQL(ADD_PAR8_SCORE_BANK_DETAIL_SUB);
                db.execSQL(ADD_PAR9_SCORE_BANK_DETAIL_SUB);

                db.execSQL(ADD_YARD1_SCORE_BANK_DETAIL_SUB_TEMP);
                db.execSQL(ADD_YARD2_SCORE_BANK_DETAIL_SUB_TEMP);
                db.execSQL(ADD_YARD3_SCORE_BANK_DETAIL_SUB_TEMP);
                db.execSQL(ADD_YARD4_SCORE_BANK_DETAIL_SUB_TEMP);
                db.execSQL(ADD_YARD5_SCORE_BANK_DETAIL_SUB_TEMP);
                db.execSQL(ADD_YARD6_SCORE_BANK_DETAIL_SUB_TEMP);
                db.execSQL(ADD_YARD7_SCORE_BANK_DETAIL_SUB_TEMP);
                db.execSQL(ADD_YARD8_SCORE_BANK_DETAIL_SUB_TEMP);
                db.execSQL(ADD_YARD9_SCORE_BANK_DETAIL_SUB_TEMP);
                db.execSQL(ADD_PAR1_SCORE_BANK_DETAIL_SUB_TEMP);
                db.execSQL(ADD_PAR2_SCORE_BANK_DETAIL_SUB_TEMP);
                db.execSQL(ADD_PAR3_SCORE_BANK_DETAIL_SUB_TEMP);
                db.execSQL(ADD_PAR4_SCORE_BANK_DETAIL_SUB_TEMP);
                db.execSQL(ADD_PAR5_SCORE_BANK_DETAIL_SUB_TEMP);
                db.execSQL(ADD_PAR6_SCORE_BANK_DETAIL_SUB_TEMP);
                db.execSQL(ADD_PAR7_SCORE_BANK_DETAIL_SUB_TEMP);
                db.execSQL(ADD_PAR8_SCORE_BANK_DETAIL_SUB_TEMP);
                db.execSQL(ADD_PAR9_SCORE_BANK_DETAIL_SUB_TEMP);

                db.execSQL(ADD_CALCULATED_FLG_SCORE_BANK_ANALYSIS);
            }

            // Version 34 step: the twelve round_type columns come first, because the backfill
            // updates below write to them.
            if (oldVersion < LAST_ADD_TYPE) {
                db.execSQL(ADD_ROUND_TYPE_SCORE_BANK_DETAIL);
                db.execSQL(ADD_ROUND_TYPE_SCORE_BANK_DETAIL_SUB);
                db.execSQL(ADD_ROUND_TYPE_SCORE_BANK_DETAIL_MEMBER);
                db.execSQL(ADD_ROUND_TYPE_SCORE_BANK_DETAIL_MEMBER_SUB);
                db.execSQL(ADD_ROUND_TYPE_SCORE_FAIRWAY);
                db.execSQL(ADD_ROUND_TYPE_SCORE_FAIRWAY_SUB);

                db.execSQL(ADD_ROUND_TYPE_SCORE_BANK_DETAIL_TEMP);
                db.execSQL(ADD_ROUND_TYPE_SCORE_BANK_DETAIL_SUB_TEMP);
                db.execSQL(ADD_ROUND_TYPE_SCORE_BANK_DETAIL_MEMBER_TEMP);
                db.execSQL(ADD_ROUND_TYPE_SCORE_BANK_DETAIL_MEMBER_SUB_TEMP);
                db.execSQL(ADD_ROUND_TYPE_SCORE_FAIRWAY_TEMP);
                db.execSQL(ADD_ROUND_TYPE_SCORE_FAIRWAY_SUB_TEMP);

                // Each main and Temp table gets two updates, FRONT then BACK. They match rows to
                // ScoreBank, or to ScoreBankTemp for the Temp tables, by gc_id and round_date plus
                // the front or back course_id_no and inout_type. A row that matches neither keeps
                // NULL. A row that matches both, as when front and back name the same course and
                // in/out type, ends with the BACK ordinal because that update runs second.
                db.execSQL("UPDATE " + ScoreBankDetail.TABLE_NAME + SET_ROUND_TYPE_SQL_PRE + RoundType.FRONT.ordinal() + SET_ROUND_TYPE_SQL_MIDDLE + ScoreBankDetail.TABLE_NAME + " a, " + ScoreBank.TABLE_NAME + " b" + SET_ROUND_TYPE_SQL_POST + UPDATE_WHERE_FRONT);
                db.execSQL("UPDATE " + ScoreBankDetail.TABLE_NAME + SET_ROUND_TYPE_SQL_PRE + RoundType.BACK.ordinal() + SET_ROUND_TYPE_SQL_MIDDLE + ScoreBankDetail.TABLE_NAME + " a, " + ScoreBank.TABLE_NAME + " b" + SET_ROUND_TYPE_SQL_POST + UPDATE_WHERE_BACK);
                db.execSQL("UPDATE " + ScoreFairWay.TABLE_NAME + SET_ROUND_TYPE_SQL_PRE + RoundType.FRONT.ordinal() + SET_ROUND_TYPE_SQL_MIDDLE + ScoreFairWay.TABLE_NAME + " a, " + ScoreBank.TABLE_NAME + " b" + SET_ROUND_TYPE_SQL_POST + UPDATE_WHERE_FRONT);
                db.execSQL("UPDATE " + ScoreFairWay.TABLE_NAME + SET_ROUND_TYPE_SQL_PRE + RoundType.BACK.ordinal() + SET_ROUND_TYPE_SQL_MIDDLE + ScoreFairWay.TABLE_NAME + " a, " + ScoreBank.TABLE_NAME + " b" + SET_ROUND_TYPE_SQL_POST + UPDATE_WHERE_BACK);
                db.execSQL("UPDATE " + ScoreBankDetailMember.TABLE_NAME + SET_ROUND_TYPE_SQL_PRE + RoundType.FRONT.ordinal() + SET_ROUND_TYPE_SQL_MIDDLE + ScoreBankDetailMember.TABLE_NAME + " a, " + ScoreBank.TABLE_NAME + " b" + SET_ROUND_TYPE_SQL_POST + UPDATE_WHERE_FRONT);
                db.execSQL("UPDATE " + ScoreBankDetailMember.TABLE_NAME + SET_ROUND_TYPE_SQL_PRE + RoundType.BACK.ordinal() + SET_ROUND_TYPE_SQL_MIDDLE + ScoreBankDetailMember.TABLE_NAME + " a, " + ScoreBank.TABLE_NAME + " b" + SET_ROUND_TYPE_SQL_POST + UPDATE_WHERE_BACK);

                db.execSQL("UPDATE " + ScoreBankDetailTemp.TABLE_NAME + SET_ROUND_TYPE_SQL_PRE + RoundType.FRONT.ordinal() + SET_ROUND_TYPE_SQL_MIDDLE + ScoreBankDetailTemp.TABLE_NAME + " a, " + ScoreBankTemp.TABLE_NAME + " b" + SET_ROUND_TYPE_SQL_POST + UPDATE_WHERE_FRONT);
                db.execSQL("UPDATE " + ScoreBankDetailTemp.TABLE_NAME + SET_ROUND_TYPE_SQL_PRE + RoundType.BACK.ordinal() + SET_ROUND_TYPE_SQL_MIDDLE + ScoreBankDetailTemp.TABLE_NAME + " a, " + ScoreBankTemp.TABLE_NAME + " b" + SET_ROUND_TYPE_SQL_POST + UPDATE_WHERE_BACK);
                db.execSQL("UPDATE " + ScoreFairWayTemp.TABLE_NAME + SET_ROUND_TYPE_SQL_PRE + RoundType.FRONT.ordinal() + SET_ROUND_TYPE_SQL_MIDDLE + ScoreFairWayTemp.TABLE_NAME + " a, " + ScoreBankTemp.TABLE_NAME + " b" + SET_ROUND_TYPE_SQL_POST + UPDATE_WHERE_FRONT);
                db.execSQL("UPDATE " + ScoreFairWayTemp.TABLE_NAME + SET_ROUND_TYPE_SQL_PRE + RoundType.BACK.ordinal() + SET_ROUND_TYPE_SQL_MIDDLE + ScoreFairWayTemp.TABLE_NAME + " a, " + ScoreBankTemp.TABLE_NAME + " b" + SET_ROUND_TYPE_SQL_POST + UPDATE_WHERE_BACK);
                db.execSQL("UPDATE " + ScoreBankDetailMemberTemp.TABLE_NAME + SET_ROUND_TYPE_SQL_PRE + RoundType.FRONT.ordinal() + SET_ROUND_TYPE_SQL_MIDDLE + ScoreBankDetailMemberTemp.TABLE_NAME + " a, " + ScoreBankTemp.TABLE_NAME + " b" + SET_ROUND_TYPE_SQL_POST + UPDATE_WHERE_FRONT);
                db.execSQL("UPDATE " + ScoreBankDetailMemberTemp.TABLE_NAME + SET_ROUND_TYPE_SQL_PRE + RoundType.BACK.ordinal() + SET_ROUND_TYPE_SQL_MIDDLE + ScoreBankDetailMemberTemp.TABLE_NAME + " a, " + ScoreBankTemp.TABLE_NAME + " b" + SET_ROUND_TYPE_SQL_POST + UPDATE_WHERE_BACK);

                // The six Sub tables get EXTRA on every row, with no join and no WHERE clause.
                db.execSQL("UPDATE ScoreBankDetailSub" + SET_ROUND_TYPE_SQL_PRE + RoundType.EXTRA.ordinal());
                db.execSQL("UPDATE ScoreFairWaySub" + SET_ROUND_TYPE_SQL_PRE + RoundType.EXTRA.ordinal());
                db.execSQL("UPDATE ScoreBankDetailMemberSub" + SET_ROUND_TYPE_SQL_PRE + RoundType.EXTRA.ordinal());
                db.execSQL("UPDATE ScoreBankDetailSubTemp" + SET_ROUND_TYPE_SQL_PRE + RoundType.EXTRA.ordinal());
                db.execSQL("UPDATE ScoreFairWaySubTemp" + SET_ROUND_TYPE_SQL_PRE + RoundType.EXTRA.ordinal());
                db.execSQL("UPDATE ScoreBankDetailMemberSubTemp" + SET_ROUND_TYPE_SQL_PRE + RoundType.EXTRA.ordinal());
            }

            // Version 36 step: re-adds every News column, tolerating those that already exist.
            if ( oldVersion < LAST_ADD_NEWS_DB_CHANGE) {
                restoreToCurrentVersionNewsTable(db);
            }

            // Version 37 step: creates AppNotice with its version 37 column set. The 38 and 39
            // steps that follow add the button columns, so the three blocks must stay in this
            // order.
            if ( oldVersion < LAST_CREATE_TABLE_APP_NOTICE) {
                DatabaseManager.createTable(db, AppNotice.class, AppNotice.TABLE_COLS_VER_37);
            }

            if ( oldVersion < LAST_ADD_CUSTOM_LABEL_APP_NOTICE) {
                db.execSQL(ADD_CUSTOM_CLOSE_LABEL_TO_APP_NOTICE);
                db.execSQL(ADD_CUSTOM_OPEN_LABEL_TO_APP_NOTICE);
            }

            if ( oldVersion < LAST_ADD_ENABLE_CLOSE_LABEL_APP_NOTICE) {
                db.execSQL(ADD_ENABLE_CLOSE_LABEL_TO_APP_NOTICE);
                db.execSQL(ADD_CAN_LAUNCH_APP_TO_APP_NOTICE);
            }

            // Version 40 step: creates the two friend member tables, then adds the member0,
            // compe_members and handicap columns to the main, Temp and Sub tables.
            if(oldVersion < LAST_CREATE_TABLE_FRIEND_MEMBERS) {
                DatabaseManager.createTable(db, ScoreFriendMember.class, ScoreFriendMember.TABLE_COLS_VER_40);
                DatabaseManager.createTable(db, ScoreFriendMemberTemp.class, ScoreFriendMemberTemp.TABLE_COLS_VER_40);
                db.execSQL(ADD_MEMBER0);
                db.execSQL(ADD_COMPE_MEMBERS);
                db.execSQL(ADD_MEMBER0_ID);
                db.execSQL(ADD_MEMBER0_HDCP);

                db.execSQL(ADD_MEMBER0_TEMP);
                db.execSQL(ADD_COMPE_MEMBERS_TEMP);
                db.execSQL(ADD_MEMBER0_ID_TEMP);
                db.execSQL(ADD_MEMBER0_HDCP_TEMP);

                db.execSQL(ADD_MEMBER0_SUB);
                db.execSQL(ADD_MEMBER0_SUB_TEMP);

                // Runs last in the step, after the new columns exist. It resets the other member
                // ids on rows without a competition code.
                db.execSQL(UPDATE_PARTICIPATION_CANCEL_MEMBER_ID);
            }

            // Version 41 step: adds id to the GearSale table recreated by the version 20 step.
            if ( oldVersion < LAST_GEAR_SALE_ADD_COLUMN_ID) {
                db.execSQL(GEAR_SALE_ADD_COLUMN_ID);
            }

            // Version 42 step: nineteen local_id columns. Unlike recoverDB40_42, any failure here
            // aborts the upgrade.
            if ( oldVersion < LAST_ADD_LOCAL_ID) {
                db.execSQL(ADD_SCOREBANK_LOCAL_ID);
                db.execSQL(ADD_SCOREBANK_TEMP_LOCAL_ID);
                db.execSQL(ADD_SCOREBANK_SUB_LOCAL_ID);
                db.execSQL(ADD_SCOREBANK_SUB_TEMP_LOCAL_ID);
                db.execSQL(ADD_SCOREBANK_DETAIL_LOCAL_ID);
                db.execSQL(ADD_SCOREBANK_DETAIL_TEMP_LOCAL_ID);
                db.execSQL(ADD_SCOREBANK_DETAIL_SUB_LOCAL_ID);
                db.execSQL(ADD_SCOREBANK_DETAIL_SUB_TEMP_LOCAL_ID);
                db.execSQL(ADD_SCOREBANK_DETAIL_MEMBER_LOCAL_ID);
                db.execSQL(ADD_SCOREBANK_DETAIL_MEMBER_TEMP_LOCAL_ID);
                db.execSQL(ADD_SCOREBANK_DETAIL_MEMBER_SUB_LOCAL_ID);
                db.execSQL(ADD_SCOREBANK_DETAIL_MEMBER_SUB_TEMP_LOCAL_ID);
                db.execSQL(ADD_SCOREBANK_ANALYSIS_LOCAL_ID);
                db.execSQL(ADD_SCORE_FAIRWAY_LOCAL_ID);
                db.execSQL(ADD_SCORE_FAIRWAY_TEMP_LOCAL_ID);
                db.execSQL(ADD_SCORE_FAIRWAY_SUB_LOCAL_ID);
                db.execSQL(ADD_SCORE_FAIRWAY_SUB_TEMP_LOCAL_ID);
                db.execSQL(ADD_SCORE_FRIEND_MEMBER_LOCAL_ID);
                db.execSQL(ADD_SCORE_FRIEND_MEMBER_TEMP_LOCAL_ID);
            }

            // Re-add columns that earlier migrations may have missed, ignoring errors
            if ( oldVersion < DB_RECOVER) {
                // These helpers swallow every failure, so the version 43 step itself can never
                // abort the transaction.
                recoverDB28(db);
                recoverDB40_42(db);
            }

            // Version 44 step: course_name, hole_no1 to hole_no9 and hdcp_no1 to hdcp_no9 on the
            // four detail tables, nineteen statements each.
            if ( oldVersion < DB_OPTIMIZATION_WS403) {
                addCourseNameHoleNoHDCPNoToDetail(db, ScoreBankDetail.TABLE_NAME);
                addCourseNameHoleNoHDCPNoToDetail(db, ScoreBankDetailTemp.TABLE_NAME);
                addCourseNameHoleNoHDCPNoToDetail(db, ScoreBankDetailSub.TABLE_NAME);
                addCourseNameHoleNoHDCPNoToDetail(db, ScoreBankDetailSubTemp.TABLE_NAME);
            }

            // Add the recovery flag and mark all existing rows
            if ( oldVersion < DB_OPTIMIZATION_RECOVERY_3921_FLAG) {
                db.execSQL(ADD_RECOVERY_3921_FLAG_SCORE_BANK);
                db.execSQL(ADD_RECOVERY_3921_FLAG_SCORE_BANK_TEMP);
                // The updates need the columns added by the two statements just above, so they
                // must come after them.
                db.execSQL(UPDATE_SCORE_BANK_RECOVERY_3921_FLAG);
                db.execSQL(UPDATE_SCORE_BANK_TEMP_RECOVERY_3921_FLAG);
            }

            // Reached only if no step threw; without this call endTransaction would roll
            // everything back.
            db.setTransactionSuccessful();

            Log.i("gdo", "finish Database update");

        } catch (SQLException e) {
            // The message names both versions. It is reported to Crashlytics and rethrown as a
            // RuntimeException, so opening the database fails. Because the framework stores the
            // new version only after onUpgrade returns, the same upgrade is attempted again on the
            // next open.
            String message = "DBアップデート失敗. from " + oldVersion + " to " + newVersion;
            FirebaseCrashlyticsLog.INSTANCE.send("SCORE_APP-3280", message);
            throw new RuntimeException(message, e);
        } finally {
            // Always ends the transaction. Exceptions other than SQLException, for example from
            // DatabaseManager or CompeUtils, skip the report above but still pass through here
            // without the success mark, so the steps roll back.
            db.endTransaction();
        }
    }

    /**
     * Version 36 step: tries to add all seven News columns again, each in its own try, so a column
     * that already exists only logs an error and the remaining statements still run. A database
     * that passed through every earlier step already has all seven, so each statement fails and is
     * logged. A database missing some gets just those.
     */
    private void restoreToCurrentVersionNewsTable(SQLiteDatabase db) {
        try { db.execSQL(ADD_NEWS_GDON_LIST_COMMAND); } catch (SQLException e) { Log.e("マイグレーションエラー", e.toString()); }
        try { db.execSQL(ADD_NEWS_CATEGORY_COMMAND); } catch (SQLException e) { Log.e("マイグレーションエラー", e.toString()); }
        try { db.execSQL(ADD_NEWS_BANNER_COMMAND); } catch (SQLException e) { Log.e("マイグレーションエラー", e.toString()); }
        try { db.execSQL(ADD_NEWS_SEQUENCE_COMMAND); } catch (SQLException e) { Log.e("マイグレーションエラー", e.toString()); }
        try { db.execSQL(ADD_NEWS_TYPE_COMMAND); } catch (SQLException e) { Log.e("マイグレーションエラー", e.toString()); }
        try { db.execSQL(ADD_NEWS_GDON_COMMAND); } catch (SQLException e) { Log.e("マイグレーションエラー", e.toString()); }
        try { db.execSQL(ADD_NEWS_LOGIN_REQUIRED_COMMAND); } catch (SQLException e) { Log.e("マイグレーションエラー", e.toString()); }
    }

    /**
     * Adds the four ball columns to ScoreBankSub and ScoreBankSubTemp, which the version 28 step
     * does not touch. A failure such as an already existing column is logged and skipped.
     */
    private void recoverDB28(SQLiteDatabase db) {
        String[] sqls = {ADD_BALL_ID_SUB,
                ADD_BALL_ID_SUB_TEMP,
                ADD_BALL_MAKER_ID_SUB,
                ADD_BALL_MAKER_ID_SUB_TEMP,
                ADD_BALL_NAME_SUB,
                ADD_BALL_NAME_SUB_TEMP,
                ADD_BALL_MAKER_NAME_SUB,
                ADD_BALL_MAKER_NAME_SUB_TEMP};
        execIgnoreException(db, sqls);
    }

    /**
     * Repeats the version 40, 41 and 42 steps with every failure swallowed. For a database coming
     * from below 40, those steps have just run in the same transaction, so the ALTER statements
     * fail as duplicates and are logged, and the repeated UPDATE finds no rows left to change.
     */
    private void recoverDB40_42(SQLiteDatabase db) {
        // createTable calls are wrapped one by one rather than passed to execIgnoreException,
        // which takes only SQL strings. Whatever they throw is logged at debug level.
        try {
            DatabaseManager.createTable(db, ScoreFriendMember.class, ScoreFriendMember.TABLE_COLS_VER_40);
        } catch (Exception e) {
            Log.d("SCORE_APP-3280", e.toString());
        }
        try {
            DatabaseManager.createTable(db, ScoreFriendMemberTemp.class, ScoreFriendMemberTemp.TABLE_COLS_VER_40);
        } catch (Exception e) {
            Log.d("SCORE_APP-3280", e.toString());
        }
        String[] sql40 = { ADD_MEMBER0,
                ADD_COMPE_MEMBERS,
                ADD_MEMBER0_ID,
                ADD_MEMBER0_HDCP,

                ADD_MEMBER0_TEMP,
                ADD_COMPE_MEMBERS_TEMP,
                ADD_MEMBER0_ID_TEMP,
                ADD_MEMBER0_HDCP_TEMP,

                ADD_MEMBER0_SUB,
                ADD_MEMBER0_SUB_TEMP,

                UPDATE_PARTICIPATION_CANCEL_MEMBER_ID,
        };
        // The UPDATE at the end of sql40 still runs when the ALTER statements before it fail,
        // because each statement is tried on its own.
        execIgnoreException(db, sql40);
        // GearSale id from the version 41 step, retried on its own.
        execIgnoreException(db, new String[]{GEAR_SALE_ADD_COLUMN_ID});

        String[] sql42 = { ADD_SCOREBANK_LOCAL_ID,
                ADD_SCOREBANK_TEMP_LOCAL_ID,
                ADD_SCOREBANK_SUB_LOCAL_ID,
                ADD_SCOREBANK_SUB_TEMP_LOCAL_ID,
                ADD_SCOREBANK_DETAIL_LOCAL_ID,
                ADD_SCOREBANK_DETAIL_TEMP_LOCAL_ID,
                ADD_SCOREBANK_DETAIL_SUB_LOCAL_ID,
                ADD_SCOREBANK_DETAIL_SUB_TEMP_LOCAL_ID,
                ADD_SCOREBANK_DETAIL_MEMBER_LOCAL_ID,
                ADD_SCOREBANK_DETAIL_MEMBER_TEMP_LOCAL_ID,
                ADD_SCOREBANK_DETAIL_MEMBER_SUB_LOCAL_ID,
                ADD_SCOREBANK_DETAIL_MEMBER_SUB_TEMP_LOCAL_ID,
                ADD_SCOREBANK_ANALYSIS_LOCAL_ID,
                ADD_SCORE_FAIRWAY_LOCAL_ID,
                ADD_SCORE_FAIRWAY_TEMP_LOCAL_ID,
                ADD_SCORE_FAIRWAY_SUB_LOCAL_ID,
                ADD_SCORE_FAIRWAY_SUB_TEMP_LOCAL_ID,
                ADD_SCORE_FRIEND_MEMBER_LOCAL_ID,
                ADD_SCORE_FRIEND_MEMBER_TEMP_LOCAL_ID,
        };
        execIgnoreException(db, sql42);
    }

    /**
     * Runs each statement in array order and logs any Exception at debug level before moving to
     * the next, so one failing statement never stops the rest. An empty array does nothing.
     */
    private void execIgnoreException(SQLiteDatabase db, String[] sqls) {
        for (String sql : sqls) {
            try {
                db.execSQL(sql);
            } catch (Exception e) {
                Log.d("SCORE_APP-3280", e.toString());
            }
        }
    }

    /**
     * Copies the asset ScoreApp.db to the ConfigURL.DB_PATH directory under the parent of the
     * files directory, and reports the outcome through static flags instead of exceptions. On
     * success it clears the initial-install-or-update preference, so later constructions skip the
     * copy. On a space shortage or an error the preference is left unchanged, so the copy is tried
     * again the next time a helper is built.
     */
    private void copyDataBase() {
        InputStream myInput;

        try {
            // If the asset cannot be opened, the copy error flag is set and the method returns
            // before any file is touched.
            myInput = mContext.getAssets().open("ScoreApp.db");
        } catch (IOException | RuntimeException e) {
            isCopyDataBaseError = true;
            FirebaseCrashlytics.getInstance().recordException(e);
            return;
        }
        // The resource form closes the asset stream on every path; input and myInput are the same
        // stream.
        try (InputStream input = myInput){
            File parent = mContext.getFilesDir().getParentFile();
            // Compares free bytes with the stream's available count before anything is written, so
            // a copy judged not to fit is never started.
            boolean isShortageSpace = checkShortageSpase(myInput, parent);
            if (isShortageSpace) {
                double available = myInput.available();
                // Whole megabytes, rounded down: an available count of 5,767,168 bytes divided by
                // 1024 × 1024 gives 5.5, which is stored as 5.
                copyFileSize = (int) Math.floor(available / (delimiterData * delimiterData));
                isErrorFreeSpase = true;
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("空き容量不足によりDBコピー不可 ["+copyFileSize+"]"));
            } else {
                // Destination of the bundled database
                String outFileName = parent.getAbsolutePath() + ConfigURL.DB_PATH + "ScoreApp.db";
                // Creates the target directory when it is missing. If mkdirs fails the code
                // throws, and the outer catch turns that into the copy error flag.
                File file = new File(parent.getAbsolutePath() + ConfigURL.DB_PATH);
                if(!file.exists()){
                    Log.i("gdo", "ディレクトリ存在しない。");
                    boolean isMake = file.mkdirs();
                    if (isMake) {
                        Log.i("gdo", "ディレクトリ作成["+outFileName+"]");
                    } else {
                        throw new RuntimeException("ディレクトリ作成に失敗しました。["+file.getAbsolutePath()+"]");
                    }
                }

                // Files.newOutputStream creates the file or truncates an existing one by default,
                // so leftover content from an earlier attempt is overwritten.
                try (OutputStream myOutput = Files.newOutputStream(Paths.get(outFileName))) {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int length;
                    // read returns -1 at end of stream, which ends the loop; a read of zero bytes
                    // would also end it.
                    while ((length = myInput.read(buffer)) > 0) {
                        myOutput.write(buffer, 0, length);
                    }
                    myOutput.flush();

                    // Cleared only after the whole file has been written and flushed. An exception
                    // before this point leaves the preference set, so the copy is retried.
                    AppSharedPreferences sharedPreferences = new AppSharedPreferences();
                    sharedPreferences.setON_INITIAL_INSTALL_OR_UPDATE(false);

                    String message = "DB copyDataBase finish ver=" + DB_OPTIMIZATION_RECOVERY_3921_FLAG + " path=" + outFileName;
                    Log.i("gdo", message);
                }
            }
        } catch (IOException | RuntimeException e) {
            // Any I/O or runtime failure after the asset opened, including the mkdirs failure
            // above, sets the copy error flag and is recorded in Crashlytics.
            isCopyDataBaseError = true;
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Version 13 helper: adds user_hdcp and member1_hdcp to member3_hdcp as INTEGER to the named
     * table. A failure propagates to onUpgrade's catch and aborts the upgrade.
     */
    private void addHdcpScore(SQLiteDatabase db, String tableName) {
        final String ADD_USER_HDCP_COMMAND = "ALTER TABLE " + tableName + " ADD COLUMN user_hdcp INTEGER";
        final String ADD_MEMBER1_HDCP_COMMAND = "ALTER TABLE " + tableName + " ADD COLUMN member1_hdcp INTEGER";
        final String ADD_MEMBER2_HDCP_COMMAND = "ALTER TABLE " + tableName + " ADD COLUMN member2_hdcp INTEGER";
        final String ADD_MEMBER3_HDCP_COMMAND = "ALTER TABLE " + tableName + " ADD COLUMN member3_hdcp INTEGER";

        db.execSQL(ADD_USER_HDCP_COMMAND);
        db.execSQL(ADD_MEMBER1_HDCP_COMMAND);
        db.execSQL(ADD_MEMBER2_HDCP_COMMAND);
        db.execSQL(ADD_MEMBER3_HDCP_COMMAND);
    }

    /**
     * Applies the handicap columns to ScoreBankTemp, ScoreBank, ScoreBankFreeTemp and
     * ScoreBankFree, sixteen statements in total.
     */
    private void hdcpExecute(SQLiteDatabase db) {
        addHdcpScore(db, ScoreBankTemp.TABLE_NAME);
        addHdcpScore(db, ScoreBank.TABLE_NAME);
        addHdcpScore(db, ScoreBankFreeTemp.TABLE_NAME);
        addHdcpScore(db, ScoreBankFree.TABLE_NAME);
    }

    /**
     * Version 18 helper: adds fourteen INTEGER totals to ScoreBankAnalysis, one statement per
     * column, in the order listed.
     */
    private void addNewAnalysisData(SQLiteDatabase db){
        addAnalysisColumn(db, "total_eagle");
        addAnalysisColumn(db, "total_birdie");
        addAnalysisColumn(db, "total_par");
        addAnalysisColumn(db, "total_bogey");
        addAnalysisColumn(db, "total_bogey_plus");
        addAnalysisColumn(db, "total_score_eagle");
        addAnalysisColumn(db, "total_score_birdie");
        addAnalysisColumn(db, "total_score_par");
        addAnalysisColumn(db, "total_score_bogey");
        addAnalysisColumn(db, "total_score_bogey_plus");
        addAnalysisColumn(db, "total_zero_pat");
        addAnalysisColumn(db, "total_one_pat");
        addAnalysisColumn(db, "total_two_pat");
        addAnalysisColumn(db, "total_three_pat_plus");
    }

    /**
     * Builds one ALTER statement from the analysis table name and the column name; an existing
     * column makes it throw, which aborts the upgrade.
     */
    private void addAnalysisColumn(SQLiteDatabase db, String columnName) {
        String sql = "ALTER TABLE " + ScoreBankAnalysis.TABLE_NAME + " ADD COLUMN " + columnName +" INTEGER";
        db.execSQL(sql);
    }

    /**
     * Decides whether to copy the asset database. It copies when the preference flag is set, or
     * when the target file is missing or zero bytes long. The check is repeated inside the lock
     * with a fresh preferences object, so when two helpers are built at once the second one waits,
     * finds the flag cleared and the file present, and skips its copy.
     */
    private void updateGolfCourseMasterDataBaseIfChangeVersion() {
        File parent = mContext.getFilesDir().getParentFile();
        String outFileName = parent.getAbsolutePath() + ConfigURL.DB_PATH + "ScoreApp.db";
        File file = new File(outFileName);
        AppSharedPreferences sharedPreferences = new AppSharedPreferences();
        if (sharedPreferences.getON_INITIAL_INSTALL_OR_UPDATE() || !file.exists() || file.length() == 0) {
            synchronized (SYNC_DB_COPY) {
                if (new AppSharedPreferences().getON_INITIAL_INSTALL_OR_UPDATE() || !file.exists() || file.length() == 0) {
                    copyDataBase();
                }
            }
        }
    }

    /**
     * Version 6 helper applied to ScoreBank, ScoreBankTemp, ScoreBankFree and ScoreBankFreeTemp in
     * that order.
     */
    private void addFriendIdColumn(SQLiteDatabase db){
        addFriendIdColumnByClass(db, ScoreBank.TABLE_NAME);
        addFriendIdColumnByClass(db, ScoreBankTemp.TABLE_NAME);
        addFriendIdColumnByClass(db, ScoreBankFree.TABLE_NAME);
        addFriendIdColumnByClass(db, ScoreBankFreeTemp.TABLE_NAME);
    }

    /**
     * Adds member1_email to member3_email as TEXT to the named table. The first failure stops the
     * rest and aborts the upgrade.
     */
    private void addFriendIdColumnByClass(SQLiteDatabase db, String table_name){
        final String ADD_MEMBER1_EMAIL_COMMAND = "ALTER TABLE " + table_name + " ADD COLUMN member1_email TEXT";
        final String ADD_MEMBER2_EMAIL_COMMAND = "ALTER TABLE " + table_name + " ADD COLUMN member2_email TEXT";
        final String ADD_MEMBER3_EMAIL_COMMAND = "ALTER TABLE " + table_name + " ADD COLUMN member3_email TEXT";

        db.execSQL(ADD_MEMBER1_EMAIL_COMMAND);
        db.execSQL(ADD_MEMBER2_EMAIL_COMMAND);
        db.execSQL(ADD_MEMBER3_EMAIL_COMMAND);
    }

    /**
     * Version 44 helper: puts "ALTER TABLE" and the table name in front of each column clause, for
     * example ALTER TABLE <name> ADD COLUMN hole_no1 INTEGER. The nineteen statements run in
     * order, and the first failure stops the rest and aborts the upgrade.
     */
    private void addCourseNameHoleNoHDCPNoToDetail(SQLiteDatabase db, String table_name){
        String table = "ALTER TABLE " + table_name;
        db.execSQL(table + ADD_COURSE_NAME_SCORE_BANK_DETAIL);
        db.execSQL(table + ADD_HOLE_NO1_SCORE_BANK_DETAIL);
        db.execSQL(table + ADD_HOLE_NO2_SCORE_BANK_DETAIL);
        db.execSQL(table + ADD_HOLE_NO3_SCORE_BANK_DETAIL);
        db.execSQL(table + ADD_HOLE_NO4_SCORE_BANK_DETAIL);
        db.execSQL(table + ADD_HOLE_NO5_SCORE_BANK_DETAIL);
        db.execSQL(table + ADD_HOLE_NO6_SCORE_BANK_DETAIL);
        db.execSQL(table + ADD_HOLE_NO7_SCORE_BANK_DETAIL);
        db.execSQL(table + ADD_HOLE_NO8_SCORE_BANK_DETAIL);
        db.execSQL(table + ADD_HOLE_NO9_SCORE_BANK_DETAIL);
        db.execSQL(table + ADD_HDCP_NO1_SCORE_BANK_DETAIL);
        db.execSQL(table + ADD_HDCP_NO2_SCORE_BANK_DETAIL);
        db.execSQL(table + ADD_HDCP_NO3_SCORE_BANK_DETAIL);
        db.execSQL(table + ADD_HDCP_NO4_SCORE_BANK_DETAIL);
        db.execSQL(table + ADD_HDCP_NO5_SCORE_BANK_DETAIL);
        db.execSQL(table + ADD_HDCP_NO6_SCORE_BANK_DETAIL);
        db.execSQL(table + ADD_HDCP_NO7_SCORE_BANK_DETAIL);
        db.execSQL(table + ADD_HDCP_NO8_SCORE_BANK_DETAIL);
        db.execSQL(table + ADD_HDCP_NO9_SCORE_BANK_DETAIL);
    }

    /**
     * Reports a shortage when free space is less than or equal to the stream's available byte
     * count. For example, 10,000,000 free bytes against 10,000,000 available counts as a shortage.
     * A missing directory yields 0 free bytes, which counts as a shortage for any asset.
     */
    private Boolean checkShortageSpase(InputStream myInput, File directory) throws IOException {
        long freeSpace = getDirectoryFreeSpace(directory);
        long available = myInput.available();
        return freeSpace <= available;
    }
    /**
     * Free bytes on the partition that holds the directory, or 0 when the path is absent or is not
     * a directory.
     */
    private long getDirectoryFreeSpace(File directory) {
        if(directory.exists() && directory.isDirectory()){
            return directory.getFreeSpace();
        }
        return 0L;
    }

    /**
     * True once any helper in this process has failed to open or write the asset copy.
     */
    public static Boolean checkErrorCopyDataBase(){
        return isCopyDataBaseError;
    }

    /**
     * True once any helper in this process has skipped the copy for lack of space.
     */
    public static Boolean checkErrorStorage(){
        return isErrorFreeSpase;
    }
    /**
     * Asset size in whole megabytes from the last space shortage, or 0 if there was none.
     */
    public static int getCopyFileSize(){
        return copyFileSize;
    }
}
