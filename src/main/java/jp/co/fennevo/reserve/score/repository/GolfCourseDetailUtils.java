/*
 * Keeps the course API access token in app preferences and hands out a usable one. getAccessToken
 * returns the stored token while its expiry lies ahead. Otherwise it tries the refresh endpoint
 * with the stored refresh token, and it requests a new token when no token, or no refresh token,
 * is stored, or when the refresh fails with an error other than HTTP 401. Every successful JSON
 * reply passes through parseJsonData, which writes token, refresh token and expiry together, while
 * resetToken clears all three. The Context overload runs the same lookup on an AsyncTask and
 * reports through GetTokenAPICallback.
 */
package jp.co.fennevo.reserve.score.repository;

import android.content.Context;
import android.os.AsyncTask;

import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.utils.ConfigURL;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility for golf course reserve detail API call
 * Access token storage, refresh and reset
 */
public final class GolfCourseDetailUtils {
    public static final int LOGIN_TYPE = 0x00;
    public static final int LOGOUT_TYPE = 0x01;
    /**
     * Converts the expires_in seconds of a token reply into milliseconds.
     */
    private static final int THOUSAND = 1000;

    /**
     * private constructor
     */
    private GolfCourseDetailUtils() {

    }

    /**
     * storeAccessToken
     *
     * @param accessToken accessToken
     * @param refreshToken refreshToken
     * @param expireTime expireTime
     */
    private static void storeAccessToken(String accessToken,
            String refreshToken, long expireTime) {
        // Called only from parseJsonData, so the three values written here all come from one
        // reply.
        AppSharedPreferences appSharedPreferences = new AppSharedPreferences();
        appSharedPreferences.setCOURSE_ACCESS_TOKEN(accessToken);
        appSharedPreferences.setCOURSE_REFRESH_TOKEN(refreshToken);
        appSharedPreferences.setCOURSE_EXPRIXE_DATE(expireTime);
    }

    /**
     * refresh API
     *
     * @param refreshToken refresh Token
     * @return success: AccessToken / failure: null
     */
    private static String refreshAccessToken(String refreshToken)
            throws GDOWebService.ApiCallException {
        String clientSecret = ConfigURL.getInstance().getClientSecret();
        String clientId = ConfigURL.getInstance().getClientId();
        String urlToken = ConfigURL.getInstance().getRootApiHttps()
                + "/MM/refreshToken";
        // A null reply yields null, and so does a reply whose error_code is not "0". Failures
        // raised as ApiCallException propagate to getAccessToken.
        String response = SyncWebService.getInstance().refreshToken(urlToken,
                refreshToken, clientSecret, clientId);
        if (response != null) {
            return parseJsonData(response);
        }
        return null;
    }

    /**
     * Reset: REFRESH TOKEN, EXPIRE DATE, ACCESS TOKEN
     */
    public static void resetToken() {
        AppSharedPreferences appPreference = new AppSharedPreferences();
        appPreference.setCOURSE_ACCESS_TOKEN(null);
        appPreference.setCOURSE_REFRESH_TOKEN(null);
        // An expiry of 0 always counts as expired in isTokenExpired. If the access token then
        // reads back as null, the next getAccessToken goes straight to creating a new token.
        appPreference.setCOURSE_EXPRIXE_DATE(0L);
    }

    /**
     * getAccessToken
     *
     * @return success: AccessToken / failure: null
     */
    public static String getAccessToken() {
        AppSharedPreferences appSharePreref = new AppSharedPreferences();
        String accessToken = appSharePreref.getCOURSE_ACCESS_TOKEN();
        // check exists access token
        if (accessToken != null) {
            // check expired
            long expireTime = appSharePreref.getCOURSE_EXPRIXE_DATE();
            if (!isTokenExpired(expireTime)) {
                return accessToken;
            } else {
                if (isTokenExpired(expireTime)) {
                    String refreshToken = appSharePreref.getCOURSE_REFRESH_TOKEN();
                    if (refreshToken != null) {
                        try {
                            // The refresh result is returned as is, so a null from a failed
                            // refresh ends here with null instead of falling back to creating a
                            // token.
                            return refreshAccessToken(refreshToken);
                        } catch (GDOWebService.ApiCallException e) {
                            // On HTTP 401 null is returned; any other ApiCallException falls
                            // through to requesting a new token below.
                            if (e.failure.equals(GDOWebService.ApiCallFailure.HTTP_STATUS_401)) {
                                return null;
                            }
                        }
                    }
                }
            }
        }
        // Reached when no access token is stored, when an expired token has no refresh token, or
        // when the refresh failed with a non-401 error.
        String response = SyncWebService.getInstance().getAccessTokenXml();
        if (response == null) {
            return null;
        }
        return parseJsonData(response);
    }

    /**
     * getAccessToken async
     *
     * @param context application context
     * @param callback called with the access token (or null) when finished
     */
    public static void getAccessToken(Context context, final GetTokenAPICallback callback) {
        new AsyncTask<Context, Void, String>() {
            @Override
            protected String doInBackground(Context... contexts) {
                // Runs the blocking token lookup off the main thread; onPostExecute then delivers
                // the result on the main thread.
                return getAccessToken();
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                if (callback != null) {
                    callback.callback(result);
                }
            }
        }.execute(context);
    }

    /**
     * parseJsonData
     *
     * @param responseXml responseXml
     * @return AccessToken / null
     */
    private static String parseJsonData(String responseXml) {
        try {
            // get info
            JSONObject jsonResult = new JSONObject(responseXml);
            String strErrorCode = jsonResult.getString("error_code");
            // Only error_code "0" stores and returns a token. Any other code returns null, and so
            // does a missing key that makes getString or getLong throw; in both cases the stored
            // values stay untouched.
            if ("0".equals(strErrorCode)) {
                // get access token
                String accessToken = jsonResult
                        .getString("access_token");
                String refreshToken = jsonResult
                        .getString("refresh_token");
                // Example: expires_in 3600 at a current time of N ms gives an expiry of N +
                // 3,600,000.
                long expireTime = jsonResult
                        .getLong("expires_in") * THOUSAND + DateTimeUtils.epochMsNow();
                storeAccessToken(accessToken, refreshToken, expireTime);

                return accessToken;
            }
        } catch (JSONException e) {
            return null;
        }
        return null;
    }

    /**
     * isTokenExpired
     *
     * @param expiredTime expiredTime
     * @return true: expired / false: not expired
     */
    private static boolean isTokenExpired(long expiredTime) {
        // The boundary counts as expired: an expiry equal to the current millisecond triggers a
        // refresh.
        return expiredTime <= DateTimeUtils.epochMsNow();
    }

    /**
     * Interface call alternative when call getAccessToken asynctask
     */
    public interface GetTokenAPICallback {
        void callback(String accessToken);
    }
}
