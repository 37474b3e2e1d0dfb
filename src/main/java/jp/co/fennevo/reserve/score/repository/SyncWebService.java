package jp.co.fennevo.reserve.score.repository;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.security.MessageDigest;

import jp.co.fennevo.reserve.score.entity.dto.ScoreBankExt;
import jp.co.fennevo.reserve.score.utils.ConfigURL;
import jp.co.fennevo.reserve.score.utils.DateTimeUtils;
import jp.co.fennevo.reserve.score.utils.Utilities;

/**
 * Builds XML request bodies and hands them to the POST helpers inherited from GDOWebService.
 */
public class SyncWebService extends GDOWebService {
    // request by round date
    public static final int MODE_ROUND_DATE = 0x00;
    // request by round date and create date
    public static final int MODE_CREATE_DATE = 0x01;

    /**
     * Returns a new instance on every call; no state is shared between callers.
     */
    public static SyncWebService getInstance() {
        return new SyncWebService();
    }

    /**
     * call api and parse to gold digest service
     *
     * @param context context
     * @param gid gid
     * @param idx idx
     * @param dateStamp dateStamp
     * @param uid uid
     * @param id id
     * @param createDate createDate
     * @param requestMode MODE_ROUND_DATE or MODE_CREATE_DATE
     * @return string response xml from api
     * @throws ApiCallException when api call fail
     */
    public String getScoreBankXmlResult(Context context, int gid, int idx,
            long dateStamp, String uid, long id, long createDate, int requestMode) throws ApiCallException {
        String url = ConfigURL.getInstance().getRootApiHttps() +
                "/GS/getScore";

        String date = DateTimeUtils.formatYYYYMMDD3(dateStamp);

        StringBuilder stringBld = new StringBuilder();
        stringBld.append("<data><response_type>xml</response_type><api>")
                .append("<uid>")
                .append(uid).append("</uid>")
                .append("<gid>")
                .append(gid).append("</gid>")
                .append("<id>")
                .append(id).append("</id>")
                .append("<idx>")
                .append(idx).append("</idx>")
                .append("<date>")
                .append(date).append("</date>");

        // The createdate element is added only for MODE_CREATE_DATE. Any other mode value behaves
        // like MODE_ROUND_DATE.
        if (requestMode == MODE_CREATE_DATE) {
            String createDateFormatted = DateTimeUtils
                    .formatYYYYMMDDHHMMSSSSS(createDate);
            stringBld.append("<createdate>")
                    .append(createDateFormatted)
                    .append("</createdate>");
        }
        stringBld.append("</api></data>");
        String body = stringBld.toString();

        return createPostMethod(context, url, body);
    }

    /**
     * call api and parse to gold digest service
     *
     * @param context context
     * @param id id
     * @param dateStamp dateStamp
     * @param uid uid
     * @return string response xml from api
     * @throws ApiCallException when api call fail
     */
    public String getScoreBankFreeXmlResult(Context context, int id,
            long dateStamp, String uid) throws ApiCallException {
        String url = ConfigURL.getInstance().getRootApiHttps() +
                "/GS/getScore";
        String date = DateTimeUtils.formatYYYYMMDD3(dateStamp);
        StringBuilder stringBld = new StringBuilder();
        // Free scores are addressed by scoreid instead of gid, id and idx.
        stringBld.append("<data><response_type>xml</response_type><api>")
                .append("<uid>").append(uid)
                .append("</uid>")
                .append("<scoreid>").append(id)
                .append("</scoreid>")
                .append("<date>").append(date)
                .append("</date>")
                .append("</api></data>");
        String body = stringBld.toString();
        return createPostMethod(context, url, body);
    }

    /**
     * call api to parse to gold digest service
     *
     * @param body body
     * @return string response xml from api
     * @throws ApiCallException when api call fail
     */
    public String getPostScoreBankResult(Context context, String body)
            throws ApiCallException {
        String url = ConfigURL.getInstance().getRootApiHttps() +
                "/GS/postScore";

        StringBuilder stringBld = new StringBuilder();
        // The caller's body is wrapped verbatim, so it must be the inner XML of the api element.
        stringBld.append("<data><response_type>xml</response_type><api>")
                .append(body)
                .append("</api></data>");
        body = stringBld.toString();
        return createPostMethod(context, url, body);
    }

    /**
     * call api and parse to gold digest service
     *
     * @param context context
     * @param gid gid
     * @param dateStamp dateStamp
     * @param id id
     * @param uid uid
     * @param type 0: gid is sent as gid, otherwise as scoreid
     * @return string response xml from api
     * @throws ApiCallException when api call fail
     */
    public String getDeleteScoreBank(Context context, int gid, long dateStamp, long id, String uid, int type)
            throws ApiCallException {
        // The IP address and device type sent below come from the shared ScoreBankExt.
        ScoreBankExt sbExt = Utilities.getInstance().getScoreBankExt();
        String url = ConfigURL.getInstance().getRootApiHttps() +
                "/GS/deleteScore";

        String date = DateTimeUtils.formatYYYYMMDD3(dateStamp);

        StringBuilder stringBld = new StringBuilder();
        stringBld.append("<data><response_type>xml</response_type><api>")
                .append("<uid>").append(uid)
                .append("</uid>");

        // Type 0 sends the value as gid. Any other type sends the same gid value under the scoreid
        // element.
        if (type == 0) {
            stringBld.append("<gid>")
                    .append(gid).append("</gid>");
        } else {
            stringBld.append("<scoreid>")
                    .append(gid).append("</scoreid>");
        }

        // The id element is omitted when id is 0 or negative.
        if (id > 0) {
            stringBld.append("<id>")
                    .append(id).append("</id>");
        }

        stringBld.append("<date>").append(date)
                .append("</date>")
                .append("<ipaddress>")
                .append(sbExt.getIpAddress()).append("</ipaddress>")
                .append("<useragent>")
                .append(Utilities.getUserAgent())
                .append("</useragent>")
                .append("<devicetype>")
                .append(sbExt.getDeviceType())
                .append("</devicetype>")
                .append("</api></data>");
        String body = stringBld.toString();
        return createPostMethod(context, url, body);
    }


    /**
     * call api to get golf course detail
     *
     * @param gid gid
     * @param idx idx
     * @return String
     */
    public String getGolfCourseDetail(int gid, int idx) {
        String url = ConfigURL.getInstance().getRootApiHttps()
                + "/GS/getGolfCourseDetail";

        String body;
        StringBuilder builderXML = new StringBuilder();
        builderXML.append("<data><response_type>xml</response_type><api>")
                .append("<gid>")
                .append(gid).append("</gid>")
                .append("<idx>")
                .append(idx).append("</idx>")
                .append("</api></data>");
        body = builderXML.toString();

        // Authenticated with the course token from GolfCourseDetailUtils, not through
        // createPostMethod.
        return createPostNoLogin(url, body);
    }

    /**
     * create post method
     *
     * @param context context
     * @param urlAPI urlAPI
     * @param body body
     * @return response string xml
     * @throws ApiCallException when api call fail
     */
    private String createPostMethod(Context context, String urlAPI, String body)
            throws ApiCallException {
        // Client credentials and the refresh endpoint are handed to the GDOWebService overload,
        // which performs the call.
        String result = createPostMethod(context, urlAPI, body,
                ConfigURL.getInstance().getClientSecret(),
                ConfigURL.getInstance().getClientId(),
                ConfigURL.getInstance().getRootApiHttps() + "/MM/refreshToken");
        Log.i("gdo", "[api][url]" + urlAPI);

        return result;
    }

    /**
     * getReferMemberXml
     *
     * @param url url api
     * @param accessToken accessToken
     * @return request string answer xml
     */
    public String getReferMemberXml(String url, String accessToken) {
        String clientSecret = ConfigURL.getInstance().getClientSecret();
        String clientId = ConfigURL.getInstance().getClientId();

        return getReferMemberXml(url, accessToken, clientSecret, clientId);
    }

    /**
     * getMaintainContent
     *
     * @param httpUrl http http url for get data
     * @return response json string
     */
    public String getMaintainContent(String httpUrl) {
        try {
            // The MD5 of the URL names the cache file, so each URL gets its own file. Each byte
            // becomes two hex digits: byte 0x0A gives "0a", and 16 bytes give 32 characters.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(httpUrl.getBytes());
            byte[] messageDigest = digest.digest();
            String filePath;
            int[] m = new int[messageDigest.length];
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < messageDigest.length; i++) {
                m[i] = 0xFF & messageDigest[i];
                if (m[i] <= 0xF) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(m[i]));
            }

            filePath = Utilities.getContext().getCacheDir() + "/cache_url_" + hexString + ".txt";
            File file = new File(filePath);
            // File.lastModified returns 0 for a missing file. The difference from now is then far
            // above the limit, so the data is downloaded.
            long lastModifiedTime = file.lastModified();
            long currentTime = DateTimeUtils.epochMsNow();
            // 15 * 60 * 1000 = 900,000 ms.
            long diff = currentTime - lastModifiedTime;
            // cache file modified within 15 minutes: load from cache
            if (diff < 15 * 60 * 1000) {
                StringBuilder sb = new StringBuilder();
                BufferedReader r = new BufferedReader(new FileReader(filePath));
                try {
                    String str = r.readLine();
                    while (str != null) {
                        // readLine strips line endings, so a cached result always comes back with "\n"
                        // line breaks and a trailing "\n".
                        sb.append(str).append("\n");
                        str = r.readLine();
                    }
                } finally {
                    r.close();
                }
                Log.i("gdo", "load from cache size=" + sb.length());
                return sb.toString();
            }
            // download maintain data
            String result = getHttpResponseData(httpUrl);
            /*
             * create cache file
             */
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            // The download overwrites the cache file and resets its modification time, which
            // starts a new 15-minute window.
            pw.print(result);
            pw.close();

            return result;
        } catch (Exception e) {
            // Any failure, including hashing, file or network errors, ends with null.
            Log.e("gdo", "ERROR!!! getMaintainContent " + e.toString());
        }
        return null;
    }

    /**
     * getAccessTokenXml
     *
     * @return request string answer xml
     */
    public String getAccessTokenXml() {
        String urlToken = ConfigURL.getInstance().getRootApiHttps()
                + "/MM/createToken";
        String clientSecret = ConfigURL.getInstance().getClientSecret();
        String clientId = ConfigURL.getInstance().getClientId();

        return createAccessToken(urlToken, clientSecret, clientId);
    }

    /**
     * createPostNoLogin
     *
     * @param urlAPI api string
     * @param body content body
     * @return responseXml
     */
    public String createPostNoLogin(String urlAPI, String body) {
        String result;

        String clientSecret = ConfigURL.getInstance().getClientSecret();

        String clientId = ConfigURL.getInstance().getClientId();

        // The first attempt uses the stored token, a refreshed token or a newly created one.
        String accessToken = GolfCourseDetailUtils.getAccessToken();
        result = getHttpResponseDataWithAccessToken(urlAPI, body,
                clientSecret, clientId, accessToken);
        if (result == null) {
            // A null result clears the stored token, so the single retry runs with a newly created
            // token.
            GolfCourseDetailUtils.resetToken();
            accessToken = GolfCourseDetailUtils.getAccessToken();
            result = getHttpResponseDataWithAccessToken(urlAPI, body,
                    clientSecret, clientId, accessToken);
        }
        return result;
    }
}
