/*
 * Pulls a 64-character tracking ID out of the WebView cookie for a given URL and saves it in app
 * preferences, next to an optional 32-character UUID, then returns whichever of the two should be
 * sent. checkTrackIdFromCookie feeds setPrefGATrackUuid, which sorts each value by its length, and
 * getPrefGATrackUuid reads the saved values back with the UUID taking precedence. All state lives
 * in AppSharedPreferences, using a new instance for each access. The class itself is a lazily
 * created singleton.
 */
package jp.co.fennevo.reserve.score.utils.tracking;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;

public class GATrackingUtils {

    private static GATrackingUtils sInstance = null;

    protected GATrackingUtils() {

    }

    public static GATrackingUtils getInstance() {
        if (sInstance == null) {
            sInstance = new GATrackingUtils();
		}

		return sInstance;
	}

    public void checkTrackIdFromCookie(String strUrl) {

        CookieManager.getInstance().setAcceptCookie(true);
        String cookie = CookieManager.getInstance().getCookie(strUrl);

        if (cookie == null || "".equals(cookie.trim())) {
            Log.i("gdo", "trackingId no cookie");
            return;
        }

        // The greedy .* combined with find() captures the 64 word characters that follow the last
        // MkiTracMBID= in the cookie string; a value shorter than 64 word characters does not
        // match.
        Matcher m = Pattern.compile(".*MkiTracMBID=(\\w{64})").matcher(cookie);
        if(m.find()) {
            Log.i("gdo", "trackingId MkiTracMBID: " + m.group(1));
            setPrefGATrackUuid(m.group(1));
        } else {
            Log.i("gdo", "trackingId not match");
        }
    }

    public void setPrefGATrackUuid(String uuid) {

        if(TextUtils.isEmpty(uuid)) return;
        String auth_uuid = getPrefAuthGaUuid();

        // A 32-character value is stored as the UUID only while no UUID is stored yet, so the
        // first one wins. A 64-character value always overwrites the MBID. Any other length is
        // ignored.
        if (uuid.length() == 32 && TextUtils.isEmpty(auth_uuid)) {
            setPrefAuthGaUuid(uuid);
        } else if(uuid.length() == 64) {
            setPrefAuthGaMbid(uuid);
        }
    }

    public String getPrefGATrackUuid() {
        String auth_uuid = getPrefAuthGaUuid();
        if(auth_uuid != null && auth_uuid.length() == 32) {
            Log.d("gdo", "GA-TEST send uuid: " + auth_uuid);
            return auth_uuid;
        }
        Log.d("gdo", "GA-TEST send mbid: " + getPrefAuthGaMbid());
        return getPrefAuthGaMbid();
    }


    private void setPrefAuthGaUuid(String uuid) {
        new AppSharedPreferences().setPREF_AUTH_GA_UUID(uuid);
    }

    private String getPrefAuthGaUuid(){
        return new AppSharedPreferences().getPREF_AUTH_GA_UUID();
    }

    private void setPrefAuthGaMbid(String mbid) {
        new AppSharedPreferences().setPREF_AUTH_GA_MBID(mbid);
    }

    public String getPrefAuthGaMbid(){
        return new AppSharedPreferences().getPREF_AUTH_GA_MBID();
    }

}
