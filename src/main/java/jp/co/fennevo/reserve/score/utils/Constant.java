/*
 * Gathers the application's shared constants in one final class with a private constructor, so
 * values are read as Constant.X and no instance exists. Many members are plain int codes whose
 * meaning comes only from the group they sit in, and string keys whose text equals their own name.
 * Related values are grouped into nested enums, a nested interface of loader ids, and runs of
 * fields under short headings. Numbers in different groups overlap freely, so a bare code means
 * something only together with its group.
 */
package jp.co.fennevo.reserve.score.utils;

import java.io.Serializable;

/**
 * アプリケーションの定数を定義する。
 */
public final class Constant {

    public static final int LOAD_DELAY_TIME = 100;

    /**
     * Each constant's ordinal equals the number its name spells, from ZERO at 0 to TWENTY_NINE at
     * 29. So ordinal() turns a constant back into its int, and values()[n] goes the other way for
     * n in 0 to 29. Any other n throws ArrayIndexOutOfBoundsException. Inserting or reordering
     * constants breaks this match.
     */
    public enum NUMBER {
        ZERO, ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE,
        TEN, ELEVEN, TWELVE, THIRTEEN, FOURTEEN, FIFTEEN, SIXTEEN, SEVENTEEN,
        EIGHTEEN, NINETEEN, TWENTY, TWENTY_ONE, TWENTY_TWO, TWENTY_THREE, TWENTY_FOUR,
        TWENTY_FIVE, TWENTY_SIX, TWENTY_SEVEN, TWENTY_EIGHT, TWENTY_NINE
    }

    /**
     * 入力モード種別(New;新規,Edit;編集)
     */
    public enum InputMode implements Serializable{
        /**
         * Enum constants are serialized by name, so renaming New or Edit stops earlier serialized
         * values from deserializing.
         */
        New, //新規
        Edit,   //編集
    }

    public static final int DISPLAY_HEIGH_HDPI = 800;

    /**
     * These run consecutively from 0 in tab order, so they can serve as zero-based positions; a
     * fifth tab would take 4 without shifting the others.
     */
    public static final int GEAR_TAB_NEWS = 0;
    public static final int GEAR_TAB_RANKING = 1;
    public static final int GEAR_TAB_SALE = 2;
    public static final int GEAR_TAB_CATALOG = 3;

    /**
     * Interface fields are implicitly public, static and final. The int ids here are all distinct:
     * 0 to 21, 23 to 39, 221 and 222, with 22 unused. Declaration order does not follow value
     * order, as LOADER_ANALYSIS_SCORE at 20 shows, so check the numbers before picking a new one.
     */
    public interface LoaderConstants {
        int SPLASH_ACTIVITY_GET_MAINTAIN_TASK = 0;
        int NOTIFICATION_ACTIVITY_GET_NEWS_TASK = 1;
        int ANALYSIS_FRAGMENT_GET_HDCP_TASK = 2;
        int SCOREHISTORY_FRAGMENT_GET_LIST_PLAY_GOLF_COURSE = 3;
        int INPUT1SEARCHRESULTGOLFCOURCE_ACTIVITY_GET_DATA = 4;
        int FRIEND_LIST_TASK = 5;
        int SCORECARD_CREATE_BITMAP = 6;
        int CONTACTS_LOADER_ID = 7;
        int COMPE_LIST_LOADER_ID = 8;
        int COMPE_MEMBER_LOADER_ID = 9;
        int LEADER_BOARD_LOADER_ID = 10;
        int LEADER_BOARD_CREATE_BITMAP = 11;
        int SCORE_UP_LOADER = 12;
        int BADGE_LIST_LOADER = 13;
        int BADGE_DETAIL_LOADER = 14;
        int BADGE_VIEW_LOADER = 15;
        int NOTIFY_TASK = 16;
        int COMPE_ALERT_TASK = 17;
        int TOTAL_ROUND_GET_TASK = 18;
        int LOAD_BANNER_TOP = 19;
        /**
         * Each of the two fairway score-up ids has a string partner whose text equals the
         * partner's own name. The int and the string are separate constants, so changing one
         * leaves the other untouched.
         */
        int LOADER_ANALYSIS_FAIRWAY_SCOREUP1 = 221;
        String LOADER_ANALYSIS_FAIRWAY_SCOREUP1_ID = "LOADER_ANALYSIS_FAIRWAY_SCOREUP1_ID";
        int LOADER_ANALYSIS_PUT = 21;
        int LOADER_ANALYSIS_PAR = 23;
        int LOADER_ANALYSIS_HDCP = 24;
        int LOADER_ANALYSIS_FAIRWAY_SCOREUP2 = 222;
        String LOADER_ANALYSIS_FAIRWAY_SCOREUP2_ID = "LOADER_ANALYSIS_FAIRWAY_SCOREUP2_ID";
        int LOADER_ANALYSIS_SCORE = 20;

        int LOADER_GEAR_NEWS = 25;
        int LOADER_GEAR_NEW = 26;
        int LOADER_GEAR_RANKING = 27;
        int LOADER_GEAR_SALE = 28;
        int LOADER_GEAR_CATALOG = 29;
        int LOADER_GEAR_INFORMATION = 30;
        int LOADER_BALL_LIST = 31;
        int LOADER_ANALYSIS_SCORE_GET_TARGET_NEWS_LIST = 32;
        int LOADER_ANALYSIS_PUT_GET_TARGET_NEWS_LIST = 33;
        int LOADER_ANALYSIS_FAIRWAY_SCOREUP_GET_TARGET_NEWS_LIST = 34;
        int LOADER_ANALYSIS_PAR_GET_TARGET_NEWS_LIST = 35;
        int LOADER_ANALYSIS_HDCP_GET_TARGET_NEWS_LIST = 36;
        int LOADER_NOTIFICATION_GET_TARGET_NEWS_LIST_TOP = 37;
        int LOADER_NOTIFICATION_GET_TARGET_NEWS_LIST_BOTTOM = 38;

        int LOADER_SCOREUP_NEW = 39;
    }

    public static final int SYNC_MODE_LIST = 0;
    public static final int SYNC_MODE_SINGLE = 1;
    public static final int SYNC_MODE_SINGLE_FREE = 2;

    /**
     * Unlike the fields around them, these two are not final, so they are not compile-time
     * constants. They can't be case labels in a switch on a String, and code can reassign them at
     * run time.
     */
    public static String SUCCESS = "Success";
    public static String ERROR_POSTING = "Error";


    /**
     * Holds the same two dashes as TEXT_TWO_CROSS, wrapped in a big tag for text rendered as HTML.
     * The two are separate literals, so editing one leaves the other as it is.
     */
    public static final String HTML_BIG_2 = "<big>--</big>";
    public static final String TEXT_TWO_CROSS = "--";

    // アカウント関連
    private static final String PREF_AUTH_GDOUSER_ID = "PREF_AUTH_GDOUSER_ID";

    //DB名：スコアバンク保存用
    public static final String DB_NAME = "GDO.SCOREAPPS.DB";

    public static final long REQUIER_FILE_SPACES = 200L;

    public static final int DB_VERSION = 45;

    /**
     * Character-count limits for input fields. For example, a 26-character member name is one past
     * MAX_INPUT_MEMBER_CHAR, and a par entry may hold only one character. The two MIN values of 1
     * put an empty name or keyword below the minimum.
     */
    public static final int MAX_INPUT_PAR_CHAR = 1;
    public static final int MAX_INPUT_NAME_HOLE_CHAR = 10;
    public static final int MAX_INPUT_MEMBER_CHAR = 25;
    public static final int MAX_INPUT_GOLFCOURSE_CHAR = 50;
    public static final int MAX_INPUT_COMMENT_CHAR = 1023;
    public static final int MIN_INPUT_NAME_CHAR = 1;
    public static final int MIN_KEYWORD_CHAR = 1;

    public static final int MAX_PUST_NOTIFICATION = 20;

    /**
     * Together with DHCP, REAL_DHCP and the run from SANDSAVE to PUT further down, these values
     * are all distinct. They cover 1 to 8 and 10 to 13, so they share one code space without
     * clashing, and 9 is free.
     */
    public static final int SCORE = 1;
    public static final int BESTSCORE = 3;

    //コンペ
    public static final String COMPE_SCHEME_INFOMATION = "COMPE_SCHEME_INFOMATION";
    public static final String COMPE_VIEW_MODE = "COMPE_VIEW_MODE";

    public static final String TEE_NO = "TEE_NO";
    public static final int MAX_TEE_NO = 3;

    //スコアバンク
    public static final int TYPE_SCORE_BANK = 0;
    /**
     * Each base type is even and its temporary variant is that value plus one: 0 and 1, SUB at 2
     * and 3, FREE at 4 and 5. For example, the temp form of TYPE_SCORE_BANK_SUB is 2 + 1 = 3, and
     * a new pair would keep the pattern at 6 and 7.
     */
    public static final int TYPE_SCORE_BANK_TEMP = 1;
    public static final int TYPE_SCORE_BANK_SUB = 2;
    public static final int TYPE_SCORE_BANK_SUB_TEMP = 3;
    public static final int TYPE_SCORE_BANK_FREE = 4;
    public static final int TYPE_SCORE_BANK_FREE_TEMP = 5;
    /**
     * These statuses reuse 2 and 3, the same numbers as TYPE_SCORE_BANK_SUB and its temp form. A
     * bare 2 or 3 says nothing until it is known which field it came from.
     */
    public static final int DELETE_STATUS = 2;
    public static final int NORMAL_STATUS = 3;
    //スコアバンク
    public static final String SCORE_BANK_TYPE = "SCORE_BANK_TYPE";
    /**
     * Every key in this block has its own name as its text, which keeps the strings unique within
     * the block. Renaming a constant leaves its text unchanged unless the literal is edited too.
     */
    public static final String SCORE_BANK_ROUND_DATE_EXTRA = "SCORE_BANK_ROUND_DATE_EXTRA";
    public static final String SCORE_BANK_ROUND_DATE_MASTER_EXTRA = "SCORE_BANK_ROUND_DATE_MASTER_EXTRA";
    public static final String SCORE_BANK_INPUT_MODE_EXTRA = "SCORE_BANK_INPUT_MODE_EXTRA";
    public static final String SCORE_BANK_GC_ID_EXTRA = "SCORE_BANK_GC_ID_EXTRA";
    public static final String SCORE_BANK_GC_IDX_EXTRA = "SCORE_BANK_GC_IDX_EXTRA";
    public static final String SCORE_BANK_USER_ID_EXTRA = "SCORE_BANK_USER_ID_EXTRA";
    public static final String SCORE_BANK_USER_NAME_EXTRA = "SCORE_BANK_USER_NAME_EXTRA";
    public static final String SCORE_BANK_HOLE_ID_NO_EXTRA = "SCORE_BANK_HOLE_ID_NO_EXTRA";
    public static final String SCORE_BANK_COURSE_ID_NO_EXTRA = "SCORE_BANK_COURSE_ID_NO_EXTRA";
    public static final String SCORE_BANK_INOUT_TYPE_EXTRA = "SCORE_BANK_INOUT_TYPE_EXTRA";

    public static final String SCORE_BANK_COMPE_OWNER = "SCORE_BANK_COMPE_OWNER";
    public static final String SCORE_BANK_COMPE_CODE = "SCORE_BANK_COMPE_CODE";

    public static final String SCORE_BANK_DUPLICATE_MEMBER = "SCORE_BANK_DUPLICATE_MEMBER";
    public static final String SCORE_BANK_DUPLICATE_MEMBER_SCORES = "SCORE_BANK_DUPLICATE_MEMBER_SCORES";

    public static final String SCORE_BANK_RESET_HOLE = "SCORE_BANK_RESET_HOLE";
    public static final String SCORE_BANK_ROUNND_COMPLETE = "SCORE_BANK_ROUNND_COMPLETE";
    public static final String SCORE_BANK_FREE_PLAYED = "SCORE_BANK_FREE_PLAYED";
    public static final String SCORE_BANK_FREE_TEMP = "SCORE_BANK_FREE_TEMP";
    public static final String SCORE_BANK_HISTORY = "SCORE_BANK_HISTORY";

    public static final int PREF_EXTRA_FROM_TOP = 0;
    public static final int PREF_EXTRA_FROM_INPUT2 = 1;

    public static final String EXTRAS_MEMBER1 = "EXTRAS_MEMBER1";
    public static final String EXTRAS_MEMBER2 = "EXTRAS_MEMBER2";
    public static final String EXTRAS_MEMBER3 = "EXTRAS_MEMBER3";
    /**
     * The number in each MEMBER constant matches the digit in its EXTRAS_MEMBER key, so MEMBER2 is
     * 2 and goes with EXTRAS_MEMBER2. Numbering starts at 1, not 0.
     */
    public static final int MEMBER1 = 1;
    public static final int MEMBER2 = 2;
    public static final int MEMBER3 = 3;

    //入力モード
    public static final int INPUT_NEW_MODE = 0;
    /**
     * The first two ints match InputMode's ordinals: New is 0 and Edit is 1.
     */
    public static final int INPUT_EDIT_MODE = 1;
    /**
     * The value 2 is skipped, so the three modes are not consecutive. The count of modes can't be
     * taken from the highest value.
     */
    public static final int INPUT_FINAL_MODE = 3;

    //ホール数
    public static final int NINE_HOLE = 9;
    /**
     * Both larger counts are multiples of NINE_HOLE: 18 is 2 × 9 and 27 is 3 × 9.
     */
    public static final int EIGHTEEN_HOLE = 18;
    public static final int TWENTY_SEVEN_HOLE = 27;

    /**
     * Nine comma-separated zeros, as many as NINE_HOLE. Split on commas, it gives nine entries of
     * 0, the same value as PAT_FLAG_OFF.
     */
    public static final String PAT_DEFAULT_FORMAT = "0,0,0,0,0,0,0,0,0";
    public static final int PAT_FLAG_OFF = 0;
    public static final int PAT_FLAG_ON = 1;

    //フェアウェイキープ 種別
    public static final int SCORE_FAIRWAY_NODATA = -1;
    /**
     * Recorded fairway results run from 1 to 5. SCORE_FAIRWAY_NODATA is -1, outside that range, so
     * it can't be taken for a recorded result. It is also the entry repeated in
     * FAIRWAY_DATA_DEFAULT_FORMAT.
     */
    public static final int SCORE_FAIRWAY_OVER = 1;
    public static final int SCORE_FAIRWAY_LEFT = 2;
    public static final int SCORE_FAIRWAY_FINE = 3;
    public static final int SCORE_FAIRWAY_RIGHT = 4;
    public static final int SCORE_FAIRWAY_SHORT = 5;

    //スコアアップのタブ種別
    public static final int TYPE_OSUSUME = 0;
    /**
     * The values do not follow declaration order: SLICE is 2 and PUTT is 1, while the tab strings
     * below list slice before putt. Pair an int with its string by name, not by position.
     */
    public static final int TYPE_SLICE = 2;
    public static final int TYPE_PUTT = 1;
    public static final int TYPE_DISTANCE = 3;
    public static final int TYPE_APPROACH = 4;
    public static final String TAB_SCORE_UP_OSUSUME =       "osusume";
    public static final String TAB_SCORE_UP_SLICE =         "slice";
    public static final String TAB_SCORE_UP_PUTT =          "putt";
    public static final String TAB_SCORE_UP_DISTANCE =      "distance";
    public static final String TAB_SCORE_UP_APPROACH =      "approach";

    //フリーモードのモード自身
    public static final int INOUT_TYPE_FREE_FRONT = 0;
    public static final int INOUT_TYPE_FREE_BACK = 1;
    public static final int INOUT_TYPE_FREE_SUB = 2;

    /**
     * If the input is digits only, four characters allow values up to 9999.
     */
    public static final int MAX_INPUT_YARD_CHAR = 4;

    public static final int MAX_INPUT_COMPE_CHAR = 5;
    public static final int LIMIT_ITEM = 20;


    public static final int ONE_HUNDRED = 100;

    public static final int GDON_TYPE_OFF = 0;
    public static final int GDON_TYPE_ON = 1;

    public static final int DHCP = 4;
    public static final int REAL_DHCP = 5;

    //ログインタイプ
    public static final int LOGIN_TYPE_NOT_NEED = 0;
    public static final int LOGIN_TYPE_ONLY_LOGIN = 1;
    public static final int LOGIN_TYPE_ONLY_LOGOUT = 2;

    public static final int IND_WOOD = 0;
    public static final int IND_3 = 3;
    public static final int IND_4 = 4;
    public static final int IND_UTILITY = 15;
    public static final int IND_IRON = 24;
    public static final int IND_WEDGE = 36;
    public static final int IND_PUTT = 40;

    public static final String FRIEND_LIST_CHECKED_SIZE = "FRIEND_LIST_CHECKED_SIZE";
    public static final String FRIEND_LIST_OBJECT = "FRIEND_LIST_OBJECT";

    /**
     * Nine entries of -1, each equal to SCORE_FAIRWAY_NODATA. The club default on the next line is
     * nine zeros, each equal to CLUB_CHECKOFF.
     */
    public static final String FAIRWAY_DATA_DEFAULT_FORMAT = "-1,-1,-1,-1,-1,-1,-1,-1,-1";
    public static final String FAIRWAY_CLUB_ITEM_DEFAULT_FORMAT = "0,0,0,0,0,0,0,0,0";
    /**
     * Club codes run 2 to 6 in the order wood, utility, iron, wedge, putt. This is the same order
     * in which the IND values above rise from 0 to 40. The values 0 and 1 belong to the check
     * flags.
     */
    public static final int CLUB_WOOD = 2;
    public static final int CLUB_IRON = 4;
    public static final int CLUB_WEDGE = 5;
    public static final int CLUB_UTILITY = 3;
    public static final int CLUB_PUTT = 6;
    public static final int CLUB_CHECKOFF = 0;
    public static final int CLUB_CHECKON = 1;

    /**
     * The year range 1900 to 2199 inclusive spans 300 years.
     */
    public static final int NUM_BEGINYEAR = 1900;
    public static final int NUM_LASTYEAR = 2199;
    public static final int NUM_ENDMONTH = 31;
    public static final int NUM_ENDDAY = 23;
    public static final int NUM_ENDHOUR = 59;

    /**
     * Nine digits with no separators, matching FAIRWAY_VALUE in count. Unlike the comma-separated
     * defaults above, each entry here is one character position.
     */
    public static final String FAIRWAY_DEFAULT_FORMAT = "000000000";
    public static final int FAIRWAY_VALUE = 9;

    public static final int SANDSAVE = 8;
    public static final int PAR = 6;
    public static final int BOGEY = 7;
    public static final int OB = 12;
    public static final int LEFTRATE = 10;
    public static final int RIGHTRATE = 11;
    public static final int PENAL = 13;
    public static final int PUT = 2;


    public static final String ROUND_PLUS_EVENT_ID = "ROUND_PLUS_EVENT_ID";
    public static final String ROUND_PLUS_GDO_USER_ID = "ROUND_PLUS_GDO_USER_ID";


    public static final String COUPON_FIRST_START = "COUPON_FIRST_START";


    public static final String INDEX_JSON = "index.json";

    public static final String GEAR_RANKING_HEART_LIST_FILE = "gear_ranking_heart_list.json";

    public static final boolean PREF_PUSH_OK_DEF = true;

    public static final String NIFTY_FIRST_SCORE = "NIFTY_FIRST_SCORE";
    public static final String NIFTY_FIRST_SCORE_DATE = "NIFTY_FIRST_SCORE_DATE";
    public static final String NIFTY_FIRST_SCORE_TOTAL = "NIFTY_FIRST_SCORE_TOTAL";
    public static final String NIFTY_PUSH_MESSAGE_ID = "NIFTY_PUSH_MESSAGE_ID";

    public static final String FROM_INPUT_SCORE = "FROM_INPUT_SCORE";

    public static final String LOAD_FROM_LEADER_BOARD = "LOAD_FROM_LEADER_BOARD";

    public static final String START_FROM_ROUND_PLUS = "START_FROM_ROUND_PLUS";
    public static final String NOTIFICATION_SMC_OPEN_URL = "NOTIFICATION_SMC_OPEN_URL";

    public static final String DB_TYPE = "DB_TYPE";

    public static final String SCHEME_YOYAKU_APP = "gdoapp://reserve.score-service.example";
    public static final String SCHEME_SHOP_APP = "gdoshopapp://";
    public static final String SCHEME_NEWS_APP = "gdotourapp2://";
    public static final String PACKAGE_YOYAKU_APP = "jp.co.fennevo.reserve.yoyaku";
    public static final String PACKAGE_SHOP_APP = "jp.co.fennevo.gdoshopapp";
    public static final String PACKAGE_NEWS_APP = "jp.co.fennevo.tourapp";
    /**
     * Begins with an ampersand, so it fits only after a string that already has a query part. For
     * example, a base ending in "?x=1" followed by this and a package name.
     */
    public static final String PACKAGE_PARAM = "&package=";

    /**
     * Contains one %d, so it is filled through String.format with an integer id. For example,
     * String.format(INPUT2_DETAIL_LINK_PRE, 123) puts 123 into the path. Passing a String instead
     * throws IllegalFormatConversionException. The next constant also holds one %d.
     */
    public static final String INPUT2_DETAIL_LINK_PRE = "https://reserve.score-service.example/golf-course/%d?nomo=2&car=scoreapp";
    public static final String INPUT4_REFERENCE_VACANT_LINK_PRE = "https://reserve.score-service.example/golf-course/%d/calendar/";

    public static final String GDO_ID_ENCODE_TOP_KEY = "YOUR_GDO_ID_ENCODE_TOP_KEY";
    public static final String GDO_ID_ENCODE_BOTTOM_KEY = "YOUR_GDO_ID_ENCODE_BOTTOM_KEY";

    /**
     * Ends with "sku=", so a product id goes straight after it with no separator.
     */
    public static final String PLAY_SUBSCRIPTION_URL = "https://play.google.com/store/account/subscriptions?sku=";
    /**
     * Use PARAMS_ADD for a target with no query string and PARAMS_ADD1 for one that already has
     * one. For example, a base ending in "/top" takes the question-mark form, while one ending in
     * "?id=5" takes the ampersand form.
     */
    public static final String PARAMS_ADD = "?car=scoreapp";
    public static final String PARAMS_ADD1 = "&car=scoreapp";
    /**
     * Ends with a slash, so a path joined onto it needs no leading slash.
     */
    public static final String STR_GDO_SCORE_APP_SCHEME = "gdoscoreapp://reserve.score-service.example/";

    public static final String STR_GDO_APP_BOOK_URL = "https://mypage.score-service.example/myp/reservestate.aspx";
    public static final String STR_GDO_APP_BOOKING_URL = "https://reserve.score-service.example/sp/?car=score_app_top";
    public static final String STR_GDO_APP_BOOKING_DOWNLOAD_URL = "https://go.onelink.me/wxAh?pid=App&c=Score_app_Android";
    public static final String STR_GDO_APP_NEW_URL = "https://news.score-service.example/?car=score_app_top";
    public static final String STR_GDO_APP_NEWS_DOWNLOAD_URL = "https://go.onelink.me/RsOf?pid=App&c=Score_app_Android";
    public static final String STR_GDO_APP_MYGDO_URL = "https://mypage.score-service.example/myp/mygdotop.aspx";
    public static final String STR_GDO_APP_MANUAL_URL = "https://faq.score-service.example/faq_list.html?category=270100";
    public static final String STR_GDO_APP_FAQ_URL = "https://www.score-service.example/hd/hd1.asp";
    public static final String STR_GDO_APP_CONTACT_URL = "https://support.score-service.example/sp/inquiry/category-selection";
    public static final String STR_GDO_APP_CONDITION_URL = "https://corp.score-service.example/kiyaku/id=1629";
    public static final String STR_GDO_APP_LAWS_URL = "https://corp.score-service.example/kiyaku/id=21";
    public static final String STR_GDO_APP_PREMIUM_URL = "https://corp.score-service.example/kiyaku/id=3240";
    public static final String STR_GDO_APP_SHOPPING_URL = "https://shop.score-service.example";
    public static final String STR_GDO_APP_SHOP_STORE_URL = "https://go.onelink.me/Mhbd?pid=App&c=Score_app_Android";
    public static final String STR_GDO_APP_FRIEND_LIST_URL = "https://reserve.score-service.example/mygdo/friend/friend_list/?car=score_app_top";
    public static final String STR_REL_APP_SMART_GOLF_NAVI_DOWNLOAD_URL = "https://play.google.com/store/apps/details?id=jp.co.tecraft.android.golf.smartgolfnavi&referrer=utm_source%3Dgdo%26utm_medium%3Dapp%26utm_term%3Dscore%26utm_content%3Dmenu%26utm_campaign%3Dfrom_gdo%26anid%3Dadmob";

    public static final String BADGE_LIST_EXTRA ="BADGE_LIST_EXTRA";

    /**
     * Distinct result codes counting down from 9999.
     */
    public static final int RESULT_CODE_CLOSED_ALL = 9999 ;
    public static final int RESULT_CODE_CLOSED_AT_INPUT_2 = 9998;
    public static final int RESULT_CODE_CLOSED = 9997;

    /**
     * Request codes run consecutively from 100 to 110, so the next free value is 111.
     */
    public static final int REQUEST_CODE_FOR_CLOSE = 100 ;
    public static final int REQUEST_CODE_FOR_RELOAD = 101 ;
    public static final int REQUEST_CODE_FOR_FRIEND_LIST = 102 ;
    public static final int REQUEST_CODE_FOR_SELECT_COMPE_MEMBER = 103 ;
    public static final int REQUEST_CODE_FOR_SHARE_MAIL= 104 ;
    public static final int REQUEST_CODE_FOR_SELECT_HANDICAP_COMPE_MEMBER = 105 ;
    public static final int REQUEST_CODE_FOR_BALL_SETTING = 106 ;
    public static final int REQUEST_CODE_FOR_BALL_SELECT_MAKER = 107 ;
    public static final int REQUEST_CODE_FOR_BALL_SELECT_BRAND = 108 ;
    public static final int REQUEST_CODE_FOR_BALL_SELECT_HISTORY = 109 ;
    public static final int REQUEST_CODE_FOR_SYNC_CAMPAIGN = 110 ;

    /**
     * Each tag carries a string equal to its own name, so getValue() gives the same text as
     * name(). For example, COMMON_ALERT.getValue() returns "COMMON_ALERT". The stored string would
     * stay fixed if a constant were renamed, while name() would change.
     */
    public enum DialogFragmentTag {

        COMMON_ALERT("COMMON_ALERT"),
        PROGRESS("PROGRESS");

        private final String value;

        DialogFragmentTag(final String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Thirteen constants with ordinals 0 to 12, mostly AV and TR pairs. FW_LEFT_TR and FW_RIGHT_TR
     * have no AV partner, and GDO_HDCP stands alone at the end. Inserting a constant shifts the
     * ordinal of every constant after it.
     */
    public enum TAB_ANALYSIS {
        SCORE_AV, SCORE_TR, PUTT_AV, PUTT_TR,
        FW_KEEP_AV, FW_KEEP_TR, FW_LEFT_TR, FW_RIGHT_TR,
        PAR_ON_AV, PAR_ON_TR, BOGEY_ON_AV, BOGEY_ON_TR, GDO_HDCP
    }

    /**
     * WEATHER and WIND hold four constants each, with ordinals 0 to 3 in the order written. Any
     * value kept as an ordinal depends on that order.
     */
    public enum WEATHER {
        FINE, CLOUD, RAIN, SNOW
    }

    public enum WIND {
        STORM, HEAVY, NORMAL, WEAK
    }

    /**
     * The suffixes run from 31 to 39 in sequence, one field per number. URL_GEAR_CATEGORY_MORE
     * sits outside the numbered run.
     */
    public static final String URL_GEAR_CATEGORY_31 = "https://lesson.score-service.example/gear/catalogue/driver?car=scoreapp";
    public static final String URL_GEAR_CATEGORY_32 = "https://lesson.score-service.example/gear/catalogue/fw?car=scoreapp";
    public static final String URL_GEAR_CATEGORY_33 = "https://lesson.score-service.example/gear/catalogue/ut?car=scoreapp";
    public static final String URL_GEAR_CATEGORY_34 = "https://lesson.score-service.example/gear/catalogue/iron?car=scoreapp";
    public static final String URL_GEAR_CATEGORY_35 = "https://lesson.score-service.example/gear/catalogue/wedge?car=scoreapp";
    public static final String URL_GEAR_CATEGORY_36 = "https://lesson.score-service.example/gear/catalogue/putter?car=scoreapp";
    public static final String URL_GEAR_CATEGORY_37 = "https://lesson.score-service.example/gear/catalogue/ball?car=scoreapp";
    public static final String URL_GEAR_CATEGORY_38 = "https://lesson.score-service.example/gear/catalogue/shaft?car=scoreapp";
    public static final String URL_GEAR_CATEGORY_39 = "https://lesson.score-service.example/gear/catalogue/training?car=scoreapp";
    public static final String URL_GEAR_CATEGORY_MORE = "https://s.score-service.example/lesson/gear/top.html?car=scoreapp";

    /**
     * Laid out as year/month/day hour:minute:second, so a parser for it needs a matching pattern
     * such as yyyy/MM/dd HH:mm:ss.
     */
    public static final String GPS_TRIAL_END_DEFAULT = "2020/10/02 00:00:00";

    private Constant() {
    }
}
