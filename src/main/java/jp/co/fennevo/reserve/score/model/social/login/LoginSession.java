/*
 * Keeps the signed-in user's tokens and profile fields in a private SharedPreferences file, owned
 * by a singleton that is created on first use. storeAccessToken writes the full set after login,
 * and updateToken replaces only the tokens and expiry on refresh. resetAccessToken wipes them,
 * clears WebView cookies and resets related app state. Getters read the same keys and fall back to
 * null, 0 or 1. Writes go through apply(), which updates the in-memory values at once and saves
 * them to disk later.
 */
package jp.co.fennevo.reserve.score.model.social.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.entity.api.IssuedToken;
import jp.co.fennevo.reserve.score.entity.api.UserAuth;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils;
import jp.co.fennevo.reserve.score.utils.tracking.Firebase;

public class LoginSession {

    /**
     * These key strings are the stored format, so changing one leaves values already saved under
     * the old key unread.
     */
    private static final String PREFS_NAME = "GDO_ACCOUNT_PREFS.prefs";
    private static final String ACCESS_TOKEN = "acess_token";
    private static final String REFRESH_TOKEN = "refesh_token";
    private static final String EXPRIRED_TIME = "exprired_time";
    public static final String GDO_USER_ID = "GDO_USER_ID";
    private static final String USER_NAME = "dsloginname";
    private static final String GENDER = "gender";
    private static final String DS_PREFS = "dspref";
    private static final String BIRTHDAY = "dsbirthday";
    private SharedPreferences mSharedPref;

    public static final String LOGIN_CHANGE_ACTION = "LOGIN_CHANGE_ACTION";

    private static LoginSession sLoginSession;

    /**
     * The first call runs the constructor, which needs ScoreApplication.getInstance() to be ready.
     */
    public static LoginSession getInstance() {
        if (sLoginSession == null) {
            sLoginSession = new LoginSession();
        }
        return sLoginSession;
    }

    private LoginSession() {
        mSharedPref = getPrefs();
    }

    private SharedPreferences getPrefs() {
        return ScoreApplication.getInstance().getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * Overwrites every field, user id included, and stores the expiry exactly as UserAuth gives
     * it.
     */
    public void storeAccessToken(final UserAuth userAuth) {
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putString(ACCESS_TOKEN, userAuth.getAccessToken());
        editor.putString(REFRESH_TOKEN, userAuth.getRefreshToken());
        editor.putLong(EXPRIRED_TIME, userAuth.getExpiredTime());
        editor.putString(GDO_USER_ID, userAuth.getUserId());
        editor.putString(USER_NAME, userAuth.getUserName());
        editor.putInt(GENDER, userAuth.getGender());
        editor.putString(DS_PREFS, userAuth.getDspref());
        editor.putString(BIRTHDAY, userAuth.getBirthday());
        editor.apply();
    }

    public void updateToken(final IssuedToken accessIssuedToken) {
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putString(ACCESS_TOKEN, accessIssuedToken.getIssueToken());
        editor.putString(REFRESH_TOKEN, accessIssuedToken.getRefreshToken());
        // Turns the relative lifetime in seconds into an absolute epoch-millisecond time, e.g.
        // 3600 becomes now + 3,600,000. The 1000L literal makes the multiplication run in long.
        editor.putLong(EXPRIRED_TIME, (accessIssuedToken.getExpiresIn() * 1000L) + DateTimeUtils.epochMsNow());
        editor.apply();
    }

    /**
     * The user id is never cleared here, and the user name is kept unless isLogout is true. Gender
     * goes back to 1, the same default getGender returns.
     */
    public void resetAccessToken(final boolean isLogout) {
        clearCookies();
        SharedPreferences.Editor editor = mSharedPref.edit();
        // Putting null removes the key, so the getters then return their null defaults.
        editor.putString(ACCESS_TOKEN, null);
        editor.putString(REFRESH_TOKEN, null);
        editor.putLong(EXPRIRED_TIME, 0L);
        if (isLogout) {
            editor.putString(USER_NAME, null);
        }
        editor.putInt(GENDER, 1);
        editor.putString(DS_PREFS, null);
        editor.putString(BIRTHDAY, null);
        editor.apply();
        Firebase.INSTANCE.updateUserId();
        new AppSharedPreferences().setGLX_TOKEN(null);
        CompeUtils.setCheckUpcomingCompeOn(Long.MAX_VALUE);
    }

    /**
     * Expires each cookie for the portal host by writing it back with an empty value and an expiry
     * in 1970. The cookie string is split on "; ".
     */
    private void clearCookies() {
        final CookieManager cookieManager = CookieManager.getInstance();
        final String cookies = cookieManager.getCookie("https://member-portal.example");
        if (cookies != null) {
            final String[] arrayCookie = cookies.split("; ");
            for (String cookie : arrayCookie) {
                // keep the login cookie
                if (!cookie.startsWith("mmlak=")) {
                    // Cuts each cookie down to its name, e.g. "a=b" becomes "a"; a cookie with no
                    // "=" is kept whole.
                    int index = cookie.indexOf("=");
                    if (index != -1) {
                        cookie = cookie.substring(0, index);
                    }
                    cookieManager.setCookie("https://member-portal.example", cookie + "=; Expires=Thu, 01 Jan 1970 00:00:00 GMT; Domain=member-portal.example; Path=/");
                }
            }
        }
    }

    /**
     * Returns 0 when nothing is stored, and also after resetAccessToken or forceExpireToken.
     */
    public long getExpireTime() {
        return mSharedPref.getLong(EXPRIRED_TIME, 0);
    }

    /**
     * Only the expiry is zeroed; the access and refresh tokens stay stored.
     */
    public void forceExpireToken() {
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putLong(EXPRIRED_TIME, 0);
        editor.apply();
    }

    public String getUserName() {
        return mSharedPref.getString(USER_NAME, null);
    }

    public String getAccessToken() {
        return mSharedPref.getString(ACCESS_TOKEN, null);
    }

    public String getRefreshToken() {
        return mSharedPref.getString(REFRESH_TOKEN, null);
    }

    public String getUserId() {
        return mSharedPref.getString(GDO_USER_ID, null);
    }

    /**
     * Writes only the id, leaving the tokens and profile fields as they are.
     */
    public void setUserId(final String userId) {
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putString(GDO_USER_ID, userId);
        editor.apply();
    }

    public int getGender() {
        return mSharedPref.getInt(GENDER, 1);
    }

    public String getDsPref() {
        return mSharedPref.getString(DS_PREFS, null);
    }

    public String getBirthday() {
        return mSharedPref.getString(BIRTHDAY, null);
    }
}
