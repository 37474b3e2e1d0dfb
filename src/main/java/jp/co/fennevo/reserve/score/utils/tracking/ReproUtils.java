/*
 * Queues Repro analytics events in memory and flushes them to the Repro SDK later; it also pushes
 * login-based user profile attributes. init sets up the SDK and creates two parallel lists.
 * trackEvent appends a name and a category at the same index, and send or sendNow replays each
 * queued pair as a Repro event and then empties both lists. The lists exist only after init, so
 * init must run before trackEvent or sendNow. setUserProfile writes profile fields, then
 * updateUserProfileLogin records a one-time login flag in preferences.
 */
package jp.co.fennevo.reserve.score.utils.tracking;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.entity.api.UserAuth;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.utils.ConfigURL;
import jp.co.fennevo.reserve.score.utils.Utilities;

public class ReproUtils {

    /**
     * Kept in step with sCategoryQueue: entry i of each list belongs to the same event.
     */
    private static ArrayList<String> sEventQueue;
    private static ArrayList<String> sCategoryQueue;

    public static void init(Context context) {

        if (null == context) {
            return;
        }

        // The SDK is set up against the application singleton; the passed context is only checked
        // for null.
        String reproToken = ConfigURL.getInstance().getReproToken();
        Repro.setup(ScoreApplication.getInstance(), reproToken);
        Repro.enablePushNotification();

        sEventQueue = new ArrayList<String>();
        sCategoryQueue = new ArrayList<String>();
    }

    public static void send(final Activity activity) {

        // sendNow runs 200 ms later on the looper of the thread that called send, so events queued
        // within that window go out in the same flush.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendNow(activity);
            }
        }, 200);
    }

    public static void sendNow(Activity activity) {

        try {
            for (int i = 0; i < sEventQueue.size(); i++) {

                if (null == sEventQueue.get(i)) continue;

                final String category;
                if (null != sCategoryQueue.get(i)) {
                    category = sCategoryQueue.get(i);
                } else {
                    category = null;
                }

                // A null category tracks a bare event. Otherwise the category becomes the only
                // property key, with a null value: trackEvent("reserve", "top") is sent as
                // "reserve" with properties {top: null}.
                if (category == null) {
                    Repro.track(sEventQueue.get(i));
                } else {
                    // 匿名クラスの外側にある場合は参照するにはfinalをつけるように文法が決まっているようです。
                    Repro.track(sEventQueue.get(i), new HashMap<String, Object>() {
                        {
                            put(category, null);
                        }
                    });
                }

                Log.i("gdo", "ReproUtils.send" + " name:" + sEventQueue.get(i) + " category:" + category);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The lists are cleared even after an exception, so entries after a failing one are
        // dropped, not retried.
        sEventQueue.clear();
        sCategoryQueue.clear();
    }

    /**
     * イベントをキューに追加し、send時にトラックする
     *
     * @param name
     * @param category
     */
    public static void trackEvent(String name, String category) {
        trackEvent(Utilities.getContext(), name, category);
    }

    public static void trackEvent(Context context, String name, String category) {

        String user_id = LoginSession.getInstance().getUserId();

        // Each queued event refreshes the Repro user ID whenever the login session has a user.
        if (null != user_id) {
            Repro.setUserID(user_id);
        }

        sEventQueue.add(name);
        sCategoryQueue.add(category);
    }



    public static void setUserProfile(UserAuth userData) {

        if (null == userData) {
            return;
        }

        Repro.setUserID(userData.getUserId());
        Repro.setStringUserProfile("ログインID", userData.getUserId());
        Repro.setStringUserProfile("性別", String.valueOf(userData.getGender()));
        Repro.setStringUserProfile("都道府県", userData.getDspref());
        Repro.setStringUserProfile("ログイン履歴", "1");

        updateUserProfileLogin();
    }

    /**
     * ユーザログイン履歴プロファイルを作成する
     */
    public static void updateUserProfileLogin() {

        AppSharedPreferences prefs = new AppSharedPreferences();

        // すでにログイン履歴がONの場合、何もしない
        if (prefs.getIS_LOGIN_LOG()) {
            return;
        }

        if (Utilities.isLogin()) {
            prefs.setIS_LOGIN_LOG(true);
            Log.d("gdo", "ログイン履歴をON");
            Repro.setStringUserProfile("ログイン履歴", "1");
        }
    }
}
