/*
 * Retries a locally saved leaderboard upload once the device has a validated internet connection.
 * registerNetworkCallback ties the system callback to execute, which clears the competition
 * history, reads the stored leaderboard XML, installs a result listener on the shared
 * RetrofitRequest, fetches an access token on a background thread and posts the XML from the main
 * thread. The saved XML is cleared only when the post succeeds, so a failed post leaves it for the
 * next connection.
 */
package jp.co.fennevo.reserve.score.model.compe;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.AsyncTask;
import android.util.Log;

import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.repository.GolfCourseDetailUtils;
import jp.co.fennevo.reserve.score.repository.RetrofitRequest;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.utils.Utilities;
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils;

public class ConnectionChangeReceiver {

    /**
     * Each call registers a further callback, and none is unregistered here; requiring both
     * INTERNET and VALIDATED means onAvailable fires only for networks the system has confirmed as
     * reaching the internet.
     */
    public static void registerNetworkCallback(final Application app) {
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build();
        ConnectivityManager connMgr = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        connMgr.registerNetworkCallback(networkRequest, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                Log.d("gdo", "NetworkCallback onAvailable 呼び出し");
                ConnectionChangeReceiver.execute(app);
            }
        });
    }

    /**
     * Also callable directly; it does nothing at all when Utilities reports no network.
     */
    public static void execute(final Context context) {
        if (Utilities.isNetworkAvailable(context)) {
            // History is cleared before the null check, so this happens even when there is nothing
            // to upload.
            CompeUtils.getInstance().deleteAllCompeHistory(context);
            AppSharedPreferences appPref = new AppSharedPreferences();
            final String leaderBoardXml = appPref.getLEADER_BOARD_BODY();
            if (leaderBoardXml == null) {
                return;
            }
            // Requests tagged "POST_REQUEST" are cancelled before this post is queued.
            ScoreApplication.getInstance().cancelPendingRequests("POST_REQUEST");
            RetrofitRequest.getInstance().setOnRequestListener(new RetrofitRequest.OnRequestListener() {
                @Override
                public void onRequestSuccess(Object resultData) {
                    // A parse result of 0 turns on the upcoming-competition check with
                    // Long.MAX_VALUE as the round date; the saved XML is cleared after any
                    // successful response, whatever parseResult returned.
                    if (CompeUtils.getInstance().parseResult(resultData) == 0) {
                        CompeUtils.setCheckUpcomingCompeOn(Long.MAX_VALUE);
                    }
                    CompeUtils.getInstance().saveLeaderBoardXml(null);
                }

                @Override
                public void onRequestFail(String errorType) {
                }
            });
            new AsyncTask<Void, Void, String>() {

                protected String doInBackground(Void... voids) {
                    // Runs in doInBackground: the login session token is tried first, then
                    // GolfCourseDetailUtils.
                    String accessToken = LoginSession.getInstance().getAccessToken();
                    if (accessToken == null) {
                        accessToken = GolfCourseDetailUtils.getAccessToken();
                    }
                    return accessToken;
                }

                protected void onPostExecute(String accessToken) {
                    super.onPostExecute(accessToken);
                    // Without a token nothing is posted, and the saved XML stays for a later
                    // attempt.
                    if (accessToken == null) {
                        return;
                    }
                    RetrofitRequest.getInstance().postLeaderBoard(context, leaderBoardXml);
                }
            }.execute();
        }
    }
}
