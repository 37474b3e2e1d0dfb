/*
 * Holds the score app's server settings in one lazily created shared instance. Fixed API paths and
 * some URLs are static constants, while per-instance URLs, client credentials and tokens are
 * assigned by setScoreEnvironment from the constructor. Callers reach the instance values through
 * getInstance and the getters. Most absolute URLs pass through ServerSetting.url before being
 * stored.
 */
package jp.co.fennevo.reserve.score.utils;

public class ConfigURL {
    /**
     * Stays null until the first getInstance call, which creates it; later calls return the same
     * object.
     */
    private static ConfigURL sInstance;

    public static final String DB_ATTACH = "ScoreApp.db";
    public static final String GDO_STAGING_COOKIE = "";
    public static final String DELETE_SCORE_API = "/GS/deleteScore";
    public static final String GET_GOLF_COURSE_DETAIL_API = "/GS/getGolfCourseDetail";
    public static final String GET_SCORE_API = "/GS/getScore";
    public static final String POST_SCORE_API = "/GS/postScore";
    public static final String REFER_MEMBER_API = "/MM/referMember";
    public static final String CREATE_TOKEN_API = "/MM/createToken";
    public static final String REFESH_TOKEN_API = "/MM/refreshToken";
    // COMPETE
    public static final String COMPE_SYNC_ACCOUNT = "/GS/synAccount";
    public static final String GET_COMPE_LIST = "/GS/getCompeList";
    public static final String GET_COMPE_DETAIL = "/GS/getCompeDetail";
    public static final String GET_COMPE_ALERT = "/GS/getCompeAlert";
    public static final String JOIN_COMPE = "/GS/joinCompe";
    public static final String JOIN_COMPE_MULTI = "/GS/joinCompe_Multi";
    public static final String LEAVE_COMPE = "/GS/leaveCompe";
    public static final String GET_COMPE_MEMBERS = "/GS/getCompeMembers";
    public static final String POST_COMPE_SCORE = "/GS/postCompeScore";
    public static final String GET_LEADER_BOARD_TABLE = "/GS/getLeaderBoard";
    public static final String UPDATE_COMPE_MEMBERS = "/GS/updateCompeMembers";
    public static final String DELETE_COMPE = "/GS/deleteCompe";
    /**
     * Static, so ServerSetting.url runs once when the class is initialized, unlike the instance
     * URLs set in setScoreEnvironment.
     */
    public static final String FRIEND_LIST_URL = ServerSetting.url("https://reserve.scorecard.example/friend_list/friend_api");
    //login
    private static final String LOGIN_URL_DOMAIN = ServerSetting.url("https://usr.scorecard.example/pg/frlogin.php?mm_sid=YOUR_SITE_ID&mm_rurl=");
    /**
     * Kept percent-encoded so its own ?, & and = characters stay inside mm_rurl and do not split
     * the outer query string.
     */
    private static final String LOGIN_URL_PARAM_REAL = "https%3A%2F%2Fapi.scorecard.example%2Fv2.5%2FMM%2FappRedirect%3Fapp_type%3Dscoreapp%26redirect_type%3ddirect";
    public static final String LOGOUT_URL = ServerSetting.url("https://usr.scorecard.example/pg/frlogout.php?qUrl=scoreapp%3A%2F%2Flogout");
    public static final String GDOSCOREAPP_URL = "appData";
    /**
     * Public, static and not final, so any code can reassign it.
     */
    public static String DB_PATH = "/databases/";
    private String mRootApiHttps = "", mClientSecret = "", mClientId = "", mUrlMaintain = "", mUrlNotification = "", mUrlPresent = "", mBannerInfoUrl = "";
    /**
     * These have no initializer and stay null until setScoreEnvironment assigns them in the
     * constructor.
     */
    private String mScoreUpUrl, mScoreUpTablistUrl, mScoreUpRssUrl, mScoreLoginUrl;
    private String mIsGdonForNotiUrl = "";
    private String mGearRankingRankUrl = "";
    private String mGearNewUrl = "";
    private String mGearSaleUrl = "";
    private String mGearInformationUrl = "";
    private String mReproToken = "";
    private String mUrlCourseMapAllows = "";

    /**
     * Calls setScoreEnvironment so every instance has its fields filled before getInstance returns
     * it.
     */
    protected ConfigURL() {
        setScoreEnvironment();
    }

    public static ConfigURL getInstance() {
        if (sInstance == null) {
            sInstance = new ConfigURL();
        }
        return sInstance;
    }

    /**
     * Calls ServerSetting.url on every call instead of caching the result in a field.
     */
    public String getBaseUrl() {
        return ServerSetting.url("https://img.scorecard.example/");
    }

    public String getScoreUpUrl() {
        return mScoreUpUrl;
    }

    public String getScoreUpTablistUrl() {
        return mScoreUpTablistUrl;
    }

    public String getScoreUpRssUrl() {
        return mScoreUpRssUrl;
    }

    public String getScoreLoginUrl() {
        return mScoreLoginUrl;
    }

    public String getRootApiHttps() {
        return mRootApiHttps;
    }

    /**
     * Static and constant, so it answers the same with or without an instance.
     */
    public static boolean isTest() {
        return false;
    }

    public String getClientSecret() {
        return mClientSecret;
    }

    public String getClientId() {
        return mClientId;
    }

    public String getMaintainUrl() {
        return mUrlMaintain;
    }

    public String getNotificationUrl() {
        return mUrlNotification;
    }

    public String getPresentUrl() {
        return mUrlPresent;
    }

    /**
     * Java runs this empty-string initializer before the constructor body, so
     * setScoreEnvironment's later assignment is the value the getter returns.
     */
    private String availableRoyalYardUrl = "";
    public String getAvailableRoyalYardUrl() { return availableRoyalYardUrl; }

    public String getBannerInfoUrl() {
        return mBannerInfoUrl;
    }

    /**
     * Appends both query parameters every call, e.g. gdoId "123" gives mIsGdonForNotiUrl +
     * "?id=123&listAll=1"; a null gdoId yields "id=null". The leading "?" assumes the stored base
     * has no query string of its own.
     */
    public String getIsGdonForNotiUrl(String gdoId) {
        return mIsGdonForNotiUrl + "?id=" + gdoId + "&listAll=1";
    }

    public String getGearRankingUrl() {
        return mGearRankingRankUrl;
    }

    public String getGearNewUrl() {
        return mGearNewUrl;
    }


    public String getGearSaleUrl() {
        return mGearSaleUrl;
    }

    public String getGearInformationUrl() {
        return mGearInformationUrl;
    }

    public String getReproToken() {
        return mReproToken;
    }

    public String getCourseMapAllowsUrl() {
        return mUrlCourseMapAllows;
    }

    /**
     * Replaces the defaults from the field initializers, so every getter's result depends on this
     * method having run.
     */
    private void setScoreEnvironment() {
        mClientSecret = "YOUR_CLIENT_SECRET";
        mClientId = "YOUR_CLIENT_ID";
        mRootApiHttps = ServerSetting.url("https://api.scorecard.example/v2.5");
        // Static constants are initialized before any instance exists, so both parts are ready
        // here; the result is the login page URL with the encoded parameter in mm_rurl.
        mScoreLoginUrl = LOGIN_URL_DOMAIN + LOGIN_URL_PARAM_REAL;
        // Ends with an empty contentsTag= parameter, so any text appended to this URL becomes that
        // parameter's value.
        mScoreUpUrl = ServerSetting.url("https://news.scorecard.example/feed/rss.json?type=lesson&sort=new&limit=1&contentsTag=");
        mScoreUpTablistUrl = ServerSetting.url("https://news.scorecard.example/scoreappLogic/tablist.json");
        mScoreUpRssUrl = ServerSetting.url("https://news.scorecard.example/feed/rss.json?type=lesson&limit=1");
        mUrlMaintain = ServerSetting.url("https://img.scorecard.example/appData/scoreapp/appNotice.xml");
        mUrlNotification = ServerSetting.url("https://img.scorecard.example/appData/scoreapp/notificationInfo.xml");
        availableRoyalYardUrl = ServerSetting.url("https://img.scorecard.example/appData/scoreapp/availableRoyalYard.xml");
        mUrlPresent = ServerSetting.url("https://img.scorecard.example/appData/scoreapp/presentInfo.xml");
        // Stored as a relative path without ServerSetting.url, starting with the same segment as
        // GDOSCOREAPP_URL; mUrlCourseMapAllows below has the same form.
        mBannerInfoUrl = "appData/scoreapp/bannerSettingInfo.xml";
        mIsGdonForNotiUrl = ServerSetting.url("https://round.scorecard.example/score/isGdonForNoti");
        mGearRankingRankUrl = ServerSetting.url("https://round.scorecard.example/score/rankingJson");
        mGearNewUrl = ServerSetting.url("https://news.scorecard.example/feed/scoreapp.json?type=gear&limit=30");
        mGearSaleUrl = ServerSetting.url("https://round.scorecard.example/gear/saleJson");
        mGearInformationUrl = ServerSetting.url("https://round.scorecard.example/gear/informationJson");
        // Assigned directly, not through ServerSetting.url, like the client id and secret above.
        mReproToken = "YOUR_REPRO_TOKEN";
        mUrlCourseMapAllows = "appData/scoreapp/coursemapAllows.xml";
    }
}
