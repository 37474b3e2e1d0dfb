/*
 * Sends HTTP requests to a member API and keeps the OAuth access token those requests need.
 * createPostMethod asks getFreshToken for a token from the LoginSession singleton. An expired
 * token is renewed through createAccessToken, getXmlRefreshToken and refreshToken: they POST an
 * XML refresh request, parse the JSON reply and store the new token back into the session.
 * Authenticated requests carry the token, client secret and client id in one Authorization header
 * built by createReferMemberHeader, write their body as UTF-8 and read the reply line by line.
 * Most failures come back as null, while token problems are thrown as ApiCallException with an
 * ApiCallFailure reason. getResponseFromURL relies on the OkHttpClient that getInstance builds, so
 * getInstance must run first.
 */
package jp.co.fennevo.reserve.score.repository;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import jp.co.fennevo.reserve.score.entity.api.UserAuth;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.Utilities;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created singleton. Besides the shared OkHttpClient, it holds the retry counter used by
 * createPostMethod, so every caller of getInstance shares that state.
 */
public class GDOWebService {

    private static final int MAX_LOOP_COUNT = 3; // 無限ループを避けるために、最大アクセス回数を制限する。。

    private static final String CHARSET = "UTF-8";
    private static final String AND = "&";
    public static final String TAG = "GDOWebService";

    /**
     * Milliseconds, passed to the HttpURLConnection timeout setters. Both this and the seconds
     * value below come to 30 seconds, one per HTTP stack.
     */
    public static final int CONECTION_TIME_OUT = 30 * 1000; // 30secnd
    private static final int CONNECTION_TIME_OUT = 30; // seconds (OkHttpClient)
    private static final int THOUSAND = 1000;

    /**
     * Bounds of the status range treated as success in createPostMethod and getHttpResponse. Both
     * ends are inclusive, so a 300 response counts as success.
     */
    private static final int STATUS_CODE_OK = 200;
    private static final int STATUS_CODE_MULTI = 300;
    private static final int STATUS_CODE_UNAUTHORIZED = 401;

    /**
     * Static, but assigned only inside getInstance, so it stays null until the first getInstance
     * call.
     */
    private static OkHttpClient mOkHttpClient;
    /**
     * Retry counter for the 401 path in createPostMethod. It lives on the singleton, so all calls
     * share it, and only that method changes it. Once it reaches MAX_LOOP_COUNT, no further retry
     * is made, and it returns to zero when each call ends.
     */
    private int mLoopCount = 0;

    /**
     * Carried by ApiCallException so callers can tell a lost login (the session token was reset)
     * from a plain 401 or from any other failure.
     */
    public enum ApiCallFailure {

        LOGIN_TOKEN_REFRESH_INVALID, // ログイントークンリフレッシュ失敗のため、ユーザー未ログイン相当とした処理が必要
        HTTP_STATUS_401, // ステータス４０１
        HTTP_STATUS_OTHER, // その他ステータス
    }

    /**
     * API呼び出し失敗時の例外。
     */
    public static class ApiCallException extends Exception {

        /**
         * Public and mutable. It is set by a constructor and can be overwritten later by
         * setFailure once the HTTP status is known.
         */
        public ApiCallFailure failure;

        /**
         * Wraps an I/O or other error with the default reason HTTP_STATUS_OTHER. refreshToken then
         * refines that reason through setFailure.
         */
        public ApiCallException(Exception e) {
            this(e, ApiCallFailure.HTTP_STATUS_OTHER);
        }

        public ApiCallException(ApiCallFailure failure) {
            this(null, failure);
        }

        /**
         * initCause is called only for a non-null e, so the reason-only constructor leaves the
         * cause unset.
         */
        public ApiCallException(Exception e, ApiCallFailure failure) {
            if (e != null)
                initCause(e);
            this.failure = failure;
        }

        /**
         * Only an exact 401 maps to HTTP_STATUS_401. Any other code, for example 403 or 500, maps
         * to HTTP_STATUS_OTHER.
         */
        public void setFailure(int httpStatusCode) {
            if (httpStatusCode == STATUS_CODE_UNAUTHORIZED) {
                failure = ApiCallFailure.HTTP_STATUS_401;
            } else {
                failure = ApiCallFailure.HTTP_STATUS_OTHER;
            }
        }
    }

    /**
     * Holds the single instance once getInstance has created it.
     */
    private static GDOWebService self = null;

    /**
     * On the first call this builds the OkHttpClient with 30-second connect, read and write
     * timeouts, then creates the instance. Later calls return that same instance and client.
     */
    public static GDOWebService getInstance() {
        if (self == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                    .build();

            self = new GDOWebService();
        }
        return self;
    }

    /**
     * POSTリクエスト用認証ヘッダ付与
     *
     * @param urlAPI
     * @param credentials
     * @return
     */
    protected String createPostMethod(Context context, String urlAPI,
                                      String credentials, String oauthClientSecret,
                                      String oauthClientId, String refreshTokenUrl) throws ApiCallException {
        HttpURLConnection myURLConnection = null;
        // getFreshToken may throw ApiCallException, for example LOGIN_TOKEN_REFRESH_INVALID or a
        // refresh failure. That exception leaves this method unchanged, because the try below
        // starts after this call.
        String accessToken = getFreshToken(context, oauthClientSecret,
                oauthClientId, refreshTokenUrl);

        // nullの場合 401相当
        if (accessToken == null) {
            return null;
        }

        try {
            URL myURL= new URL(urlAPI);
            myURLConnection = (HttpURLConnection)myURL.openConnection();
            myURLConnection.setReadTimeout(CONECTION_TIME_OUT);
            myURLConnection.setConnectTimeout(CONECTION_TIME_OUT);
            myURLConnection.setRequestMethod("POST");
            myURLConnection.setDoInput(true);
            myURLConnection.setDoOutput(true);
            // The header embeds the possibly refreshed token together with the client secret and
            // id, in createReferMemberHeader's format.
            String header = createReferMemberHeader(
                    accessToken, oauthClientSecret,oauthClientId);

            myURLConnection.setRequestProperty("Accept", "text/html,application/xml,application/xhtml+xml,text/html;q=0.9");
            myURLConnection.setRequestProperty("Authorization", header);
            myURLConnection.setRequestProperty("Content-Type", "value:application/xml; charset=UTF-8");
            myURLConnection.setRequestProperty("Content-Length", "" + credentials.getBytes().length);
            myURLConnection.setRequestProperty("User-Agent", Utilities.getUserAgent());
            DataOutputStream wr = new DataOutputStream(myURLConnection.getOutputStream());

            wr.write(credentials.getBytes(CHARSET));
            wr.flush();
            wr.close();

            // For an error status, getInputStream throws IOException, which sends control to the
            // catch block where the status code is read.
            InputStream is = myURLConnection.getInputStream();
            BufferedReader br =
                    new BufferedReader(new InputStreamReader(is, Charset.defaultCharset()));

            String line;
            StringBuilder resultSb = new StringBuilder();

            // Each line gets a trailing newline, so any non-empty result ends with a newline
            // whatever line endings the server sent.
            while ((line = br.readLine()) != null) {
                resultSb.append(line).append("\n");
            }
            br.close();
            is.close();

            String result = resultSb.toString();
            Log.d("gdo", "createPostMethod [api]" + urlAPI);
            return result;

        } catch (java.io.IOException e) {
            // A null connection means the URL could not be parsed or opened. In that case there is
            // no status to inspect and no retry.
            if (myURLConnection == null) {
                return null;
            }
            try {
                // Reading the code can itself throw, for example when no response arrived. The
                // inner catch turns that into null.
                int statusCode = myURLConnection.getResponseCode();
                // A success status here means the failure happened while writing or reading rather
                // than at the server. Such failures are not retried.
                if (statusCode >= STATUS_CODE_OK && statusCode <= STATUS_CODE_MULTI) {
                    return null;
                }
                // The failed connection is dropped before any retry, so the nested call opens a
                // connection of its own.
                myURLConnection.disconnect();
                if (mLoopCount >= MAX_LOOP_COUNT) {
                    // ループ回数が超える場合は想定外として処理を停止
                    return null;
                }
                mLoopCount++;
                // The retry goes back through getFreshToken, so it uses whatever token the session
                // holds at that point, refreshed only if it has expired. With MAX_LOOP_COUNT at 3,
                // at most three retries happen per call.
                if (statusCode == STATUS_CODE_UNAUTHORIZED) {
                    // 401の場合は、APIリクエストを再度実行する。。
                    return createPostMethod(context, urlAPI, credentials, oauthClientSecret,
                            oauthClientId, refreshTokenUrl);
                }
                return null;
            } catch (IOException e1) {
                return null;
            }
        } finally {
            mLoopCount = 0;
            if (myURLConnection != null) {
                myURLConnection.disconnect();
            }
        }
    }

    /**
     * 有効なアクセストークン取得します。
     * 有効期限切れの場合、リフレッシュトークンから再取得を実行します。
     *
     * @param clientSecret
     * @param clientId
     * @param url
     * @return
     */
    public String getFreshToken(Context context, String clientSecret, String clientId, String url) throws ApiCallException {
        // Reads the token, its expiry and the refresh token from LoginSession. The method only
        // refreshes; it never asks the server for a first token.
        LoginSession session = LoginSession.getInstance();
        String accessToken = null;
        long expireTime = 0L;
        accessToken = session.getAccessToken();
        // With no stored token the method returns null without any network call, and
        // createPostMethod treats that null like a 401.
        if (accessToken == null) {
            return null;
        }
        expireTime = session.getExpireTime();
        // expireTime is epoch milliseconds. A token whose expiry is still in the future is
        // returned untouched, for example an expiry of now + 5000 ms.
        if (expireTime > DateTimeUtils.epochMsNow()) {
            return accessToken;
        } else {
            if (expireTime > DateTimeUtils.epochMsNow() ||
                    session.getRefreshToken() == null) {
                // 有効期限が切れている、かつ、リフレッシュトークンが保持していない場合はログアウト処理
                LoginSession.getInstance().resetAccessToken(false);
                // ログイントークンを再取得できないエラーを返却
                throw new ApiCallException(ApiCallFailure.LOGIN_TOKEN_REFRESH_INVALID);
            } else {
                // アクセストークンを再取得
                return createAccessToken(context, session.getRefreshToken(), url, clientSecret, clientId);
            }
        }
    }

    /**
     * アクセストークンを再取得し、アクセストークンが再取得できた場合は、保持しているアクセストークンを更新。。
     *
     * @param refreshToken
     * @param url
     * @param clientId
     * @param clientSecret
     */
    private String createAccessToken(Context ctx, String refreshToken, String url, String clientSecret, String clientId) throws ApiCallException {

        // getXmlRefreshToken may throw ApiCallException, which passes through to the caller. A
        // null response means the request could not be built.
        String refreshResponse = getXmlRefreshToken(ctx, url, refreshToken, clientSecret, clientId);

        String result = null;
        // アクセストークンを取得したが、レスポンスがない場合は、自動ログインに失敗したと判定。。
        if (refreshResponse == null) {
            return null;
        }
        try {
            // The reply must be a JSON object holding error_code, access_token, refresh_token and
            // expires_in. A missing key or unparsable text throws JSONException.
            JSONObject jsonObj = new JSONObject(refreshResponse);
            String error_code = jsonObj.getString("error_code");
            // error_code is compared as text. Any value other than "0" is treated as a confirmed
            // refusal and logs the session out.
            if ("0".equals(error_code)) {
                String access_token = jsonObj.getString("access_token");
                // リフレッシュトークン再取得の実行が正常である場合
                result = access_token;
                String refresh_token = jsonObj.getString("refresh_token");
                long expire = jsonObj.getLong("expires_in"); // second
                // For example, expires_in 3600 becomes 3,600,000 ms, so the stored expiry is one
                // hour after the current time.
                expire = expire * 1000; // Milli secondに変換。。

                UserAuth userAuth = new UserAuth();
                userAuth.setAccessToken(access_token);
                userAuth.setRefreshToken(refresh_token);
                // User id and name are copied from the current session, so storing the new
                // UserAuth keeps them.
                userAuth.setUserId(LoginSession.getInstance().getUserId());
                userAuth.setUserName(LoginSession.getInstance().getUserName());
                userAuth.setExpiredTime(DateTimeUtils.epochMsNow() + expire);
                // Stores the new token, refresh token and expiry, so the next getFreshToken call
                // returns the new token without refreshing.
                LoginSession.getInstance().storeAccessToken(userAuth);
            } else {
                // リフレッシュトークン再取得の確認できるエラーが発生した場合は、ログアウト処理を実行する。
                LoginSession.getInstance().resetAccessToken(false);
            }
        } catch (JSONException e) {
            // result may already hold the access token when a later key is missing, so it is
            // cleared. The stored session is left as it was.
            result = null;
        }
        return result;
    }

    /**
     * リフレッシュトークンをのエラーを振り分けるメソッドです。
     *
     * @param context
     * @param url
     * @param refreshToken
     * @param clientSecret
     * @param clientId
     */
    private String getXmlRefreshToken(Context context, String url, String refreshToken, String clientSecret, String clientId) throws ApiCallException {
        // Adds session handling to refreshToken's failures without changing what the caller
        // receives.
        try {
            return refreshToken(url, refreshToken, clientSecret, clientId);
        } catch (ApiCallException e) {
            // Only a 401 from the refresh endpoint clears the login. Other failures are rethrown
            // without touching the session.
            if (e.failure.equals(ApiCallFailure.HTTP_STATUS_401)) {
                // ステータス４０１の場合はログイン情報をクリアする
                LoginSession.getInstance().resetAccessToken(false);
            }
            throw e;
        }
    }

    /**
     * リフレッシュトークンを再取得します。
     * ※必ずAsyncTaskで実行すること。
     * @return
     * @throws ApiCallException
     */
    public String refreshToken(String url, String refreshToken, String clientSecret, String clientId) throws ApiCallException {

        HttpURLConnection connection = null;

        try {
            URL myUrl = new URL(url);
            connection = (HttpURLConnection)myUrl.openConnection();
            connection.setReadTimeout(CONECTION_TIME_OUT);
            connection.setConnectTimeout(CONECTION_TIME_OUT);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);

            // Unlike createReferMemberHeader, this header carries only the client secret and id,
            // with no oauth_token.
            String sampleHeader = "OAuth client_secret=" + clientSecret + AND + "client_id=" + clientId;

            connection.setRequestProperty("Accept", "text/html,application/xml,application/xhtml+xml,text/html;q=0.9");
            connection.setRequestProperty("Authorization", sampleHeader);
            connection.setRequestProperty("Content-Type", "value:application/xml; charset=UTF-8");
            connection.setRequestProperty("User-Agent", Utilities.getUserAgent());

            // Builds, for example,
            // <data><grant_type>refresh_token</grant_type><refresh_token>TOKEN</refresh_token><response_type>json</response_type></data>,
            // with the token text inserted as given.
            StringBuilder xmlSb = new StringBuilder("<data>");
            xmlSb.append("<grant_type>refresh_token</grant_type>");
            xmlSb.append("<refresh_token>");
            xmlSb.append(refreshToken);
            xmlSb.append("</refresh_token>");
            xmlSb.append("<response_type>json</response_type>");
            xmlSb.append("</data>");

            String xml = xmlSb.toString();
            connection.setRequestProperty("Content-Length", "" + xml.getBytes().length);

            DataOutputStream wr = new DataOutputStream(connection.getOutputStream());

            wr.write(xml.getBytes(CHARSET));
            wr.flush();
            wr.close();

            BufferedReader br =
                    new BufferedReader(new InputStreamReader(connection.getInputStream(),
                            Charset.defaultCharset()));
            String line;
            StringBuilder result = new StringBuilder();
            while ((line = br.readLine()) != null) {
                result.append(line).append("\n");
            }
            br.close();

            return result.toString();
        }catch (java.io.UnsupportedEncodingException ue) {
            return null;
        }catch (java.io.IOException ioe) {
            // The IOException becomes the cause. The reason starts as HTTP_STATUS_OTHER and is
            // then refined from the status code.
            ApiCallException apiCallException = new ApiCallException(ioe);
            if(connection != null) {
                try {
                    // A 401 here becomes HTTP_STATUS_401, which getXmlRefreshToken uses to clear
                    // the login. If reading the code fails, the reason stays HTTP_STATUS_OTHER.
                    apiCallException.setFailure(connection.getResponseCode());
                } catch (IOException e) {
                }
            }
            throw apiCallException;
        }
        finally{
            if(connection != null) connection.disconnect();
        }
    }

    /**
     * アクセストークンを取得します。
     * ※必ずAsyncTaskで実行すること。
     * @return
     */
    protected String createAccessToken(String url, String clientSecret, String clientId) {
        // Asks the same kind of endpoint for a token using only the client credentials. It does
        // not touch LoginSession, and any failure returns null.
        HttpURLConnection connection = null;
        try {
            URL myUrl = new URL(url);
            connection = (HttpURLConnection)myUrl.openConnection();
            connection.setReadTimeout(CONECTION_TIME_OUT);
            connection.setConnectTimeout(CONECTION_TIME_OUT);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            String sampleHeader = "OAuth client_secret=" + clientSecret + AND + "client_id=" + clientId;

            connection.setRequestProperty("Accept", "text/html,application/xml,application/xhtml+xml,text/html;q=0.9");
            connection.setRequestProperty("Authorization", sampleHeader);
            connection.setRequestProperty("Content-Type", "value:application/xml; charset=UTF-8");
            connection.setRequestProperty("User-Agent", Utilities.getUserAgent());

            // The body only requests a JSON response. It carries no grant type or refresh token.
            String xml = "<data><response_type>json</response_type></data>";
            connection.setRequestProperty("Content-Length", "" + xml.getBytes().length);

            DataOutputStream wr = new DataOutputStream(connection.getOutputStream());

            wr.write(xml.getBytes(CHARSET));
            wr.flush();
            wr.close();

            BufferedReader br =
                    new BufferedReader(new InputStreamReader(connection.getInputStream(),
                            Charset.defaultCharset()));
            String line;
            StringBuilder result = new StringBuilder();
            while ((line = br.readLine()) != null) {
                result.append(line).append("\n");
            }
            br.close();

            return result.toString();
        } catch (java.io.IOException e) {
            return null;
        } finally {
            if(connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Plain GET without authorization headers. It returns null for statuses outside 200 to 300,
     * and rethrows I/O errors after logging them.
     */
    public String getHttpResponseData(String url) throws IOException {
        HttpURLConnection connection = null;

        try{
            // レスポンスデータ
            Log.d("gdo", "getHttpResponseData url=[" + url + "]");
            URL myUrl = new URL(url);
            connection = (HttpURLConnection)myUrl.openConnection();
            connection.setReadTimeout(CONECTION_TIME_OUT);
            connection.setConnectTimeout(CONECTION_TIME_OUT);
            connection.setRequestMethod("GET");
            return getHttpResponse(connection);
        } catch (IOException e) {
            Log.e("gdo", "ERROR!!! getHttpResponseData " + e.toString());
            // getHttpResponse disconnects on its own paths too. Disconnecting here covers failures
            // before that method was reached.
            if (connection != null) {
                connection.disconnect();
            }
            throw e;
        }
    }

    /**
     * Reads from a connection the caller has already configured. An I/O error is turned into null
     * instead of being thrown.
     */
    public String getHttpResponseData(HttpURLConnection httpCnn){
        try {
            return getHttpResponse(httpCnn);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Same request shape as createPostMethod, but it uses the token passed in as is, with no
     * expiry check, refresh or retry.
     */
    protected String getHttpResponseDataWithAccessToken(String urlAPI,
                                                        String credentials, String oauthClientSecret,
                                                        String oauthClientId, String accessToken) {
        HttpURLConnection myURLConnection = null;
        if (accessToken == null) {
            return null;
        }

        try {
            URL myURL = new URL(urlAPI);
            myURLConnection = (HttpURLConnection)myURL.openConnection();
            myURLConnection.setReadTimeout(CONECTION_TIME_OUT);
            myURLConnection.setConnectTimeout(CONECTION_TIME_OUT);
            myURLConnection.setRequestMethod("POST");
            myURLConnection.setDoInput(true);
            myURLConnection.setDoOutput(true);
            String header = createReferMemberHeader(
                    accessToken, oauthClientSecret, oauthClientId);

            myURLConnection.setRequestProperty("Accept", "text/html,application/xml,application/xhtml+xml,text/html;q=0.9");
            myURLConnection.setRequestProperty("Authorization", header);
            myURLConnection.setRequestProperty("Content-Type", "value:application/xml; charset=UTF-8");
            myURLConnection.setRequestProperty("Content-Length", "" + credentials.getBytes().length);
            myURLConnection.setRequestProperty("User-Agent", Utilities.getUserAgent());
            DataOutputStream wr = new DataOutputStream(myURLConnection.getOutputStream());

            wr.write(credentials.getBytes(CHARSET));
            wr.flush();
            wr.close();

            BufferedReader br =
                    new BufferedReader(new InputStreamReader(myURLConnection.getInputStream(),
                            Charset.defaultCharset()));
            String line;
            StringBuilder result = new StringBuilder();
            while ((line = br.readLine()) != null) {
                result.append(line).append("\n");
            }
            br.close();
            Log.i("gdo", "[api][url]" + urlAPI);
            return result.toString();

        } catch (MalformedURLException e) {
            return null;
        } catch (IllegalStateException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            if (myURLConnection != null) {
                myURLConnection.disconnect();
            }
        }
    }

    /**
     * A null connection gives null. Otherwise the body is returned only for a status from 200 to
     * 300, and the connection is disconnected on both branches.
     */
    private String getHttpResponse(HttpURLConnection myURLConnection) throws IOException{
        if (myURLConnection == null) return null;

        InputStream is = null;
        StringBuilder result = new StringBuilder();

        // getResponseCode sends the request if it has not been sent yet, so a GET prepared by the
        // caller is executed here.
        int responseCode = myURLConnection.getResponseCode();
        if(responseCode >= 200 && responseCode <= 300) {
            try {
                is = new BufferedInputStream(myURLConnection.getInputStream());
                BufferedReader br =
                        new BufferedReader(new InputStreamReader(is, Charset.defaultCharset()));
                String line;
                while ((line = br.readLine()) != null) {
                    result.append(line).append("\n");
                }
                is.close();
                br.close();
            } finally {
                myURLConnection.disconnect();
            }
        } else {
            myURLConnection.disconnect();
            return null;
        }

        return result.toString();
    }

    /**
     * The caller supplies the complete Authorization header. Any I/O failure, including an error
     * status, returns null.
     */
    private String createPostMethodWithHeader(String urlAPI, String header,
                                              String credentials) {
        HttpURLConnection myURLConnection = null;
        try {
            URL myURL= new URL(urlAPI);
            myURLConnection = (HttpURLConnection)myURL.openConnection();
            myURLConnection.setReadTimeout(CONECTION_TIME_OUT);
            myURLConnection.setConnectTimeout(CONECTION_TIME_OUT);
            myURLConnection.setRequestMethod("POST");
            myURLConnection.setDoInput(true);
            myURLConnection.setDoOutput(true);

            myURLConnection.setRequestProperty("Accept", "text/html,application/xml,application/xhtml+xml,text/html;q=0.9");
            myURLConnection.setRequestProperty("Authorization", header);
            myURLConnection.setRequestProperty("Content-Type", "value:application/xml; charset=UTF-8");
            myURLConnection.setRequestProperty("Content-Length", "" + credentials.getBytes().length);
            myURLConnection.setRequestProperty("User-Agent", Utilities.getUserAgent());
            DataOutputStream wr = new DataOutputStream(myURLConnection.getOutputStream());

            wr.write(credentials.getBytes(CHARSET));
            wr.flush();
            wr.close();

            BufferedReader br =
                    new BufferedReader(new InputStreamReader(myURLConnection.getInputStream(),
                            Charset.defaultCharset()));
            String line;
            StringBuilder result = new StringBuilder();
            while ((line = br.readLine()) != null) {
                result.append(line).append("\n");
            }
            br.close();

            return result.toString();

        } catch (java.io.IOException e) {
            return null;
        } finally {
            if (myURLConnection != null) {
                myURLConnection.disconnect();
            }
        }
    }

    /**
     * Only configures the connection, since openConnection does not connect. The caller writes the
     * body and reads the reply; a malformed URL gives null.
     */
    private HttpURLConnection createHttpPostForPostMethod(String header, String urlAPI) {
        // POSTリクエスト用HTTPクライアント取得
        HttpURLConnection httpPost = null;
        // URLオブジェクト作成
        URL urlObj = null;
        try {
            urlObj = new URL( urlAPI );
            // 接続の準備
            httpPost = (HttpURLConnection) urlObj.openConnection();
            // レスポンスデータ読み取り時のタイムアウトを設定
            httpPost.setReadTimeout(CONECTION_TIME_OUT);
            // 接続のタイムアウトを設定
            httpPost.setConnectTimeout(CONECTION_TIME_OUT);

            httpPost.setRequestMethod("POST");
            httpPost.setDoInput(true);
            httpPost.setDoOutput(true);

            httpPost.setRequestProperty("Accept", "text/html,application/xml,application/xhtml+xml,text/html;q=0.9");
            httpPost.setRequestProperty("Authorization", header);
            httpPost.setRequestProperty("Content-Type", "value:application/xml; charset=UTF-8");
        }catch (java.io.IOException e) {
            return null;
        }
        return httpPost;
    }

    /**
     * Sends the token-bearing header with a body that asks for an XML response, and returns the
     * raw reply text or null.
     */
    protected String getReferMemberXml(String url,
                                       String accessToken, String oauthClientSecret,
                                       String oauthClientId) {
        String header = createReferMemberHeader(
                accessToken, oauthClientSecret, oauthClientId);
        String xml = "<data><response_type>xml</response_type></data>";
        return createPostMethodWithHeader(url, header, xml);
    }

    public String createReferMemberHeader(String token,
                                          String oauthClientSecret, String oauthClientId) {
        // For example, token "abc", secret "s" and id "c" give "OAuth
        // oauth_token=abc&client_secret=s&client_id=c". The values are joined without encoding.
        return "OAuth oauth_token=" + token + "&client_secret=" + oauthClientSecret + "&client_id=" + oauthClientId;
    }

    /**
     * Uses the shared OkHttpClient, so getInstance must have run first. The body is returned
     * whatever the status, and an I/O error gives null.
     */
    public String getResponseFromURL(String url) {

        Request request = new Request.Builder()
                .url(url)
                .build();
        try {
            Response response = mOkHttpClient.newCall(request).execute();
            // string() reads the whole body and closes it.
            return response.body().string();
        } catch (IOException e) {
        }

        return null;
    }
}
