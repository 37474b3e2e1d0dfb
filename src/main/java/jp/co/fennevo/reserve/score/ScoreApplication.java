/*
 * onCreate stores the instance in a static field before any SDK is set up, then initializes
 * Firebase, the course map SDK, the four tracking setups, Marketing Cloud and Solraren, in that
 * order. getInstance returns null until onCreate has run. Analytics trackers are built lazily, one
 * per TrackerName, and in-flight requests are kept with a tag so cancelPendingRequests can cancel
 * all requests of one tag. The tracker and request methods synchronize on this object.
 */
package jp.co.fennevo.reserve.score;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;
import jp.co.fennevo.reserve.score.model.coursemap.GLXManager;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.co.fennevo.reserve.score.repository.compe.RequestRetrofit;
import jp.co.fennevo.reserve.score.utils.Utilities;
import jp.co.fennevo.reserve.score.utils.tracking.AppsFlyer;
import jp.co.fennevo.reserve.score.utils.tracking.Firebase;
import jp.co.fennevo.reserve.score.utils.tracking.GoogleAnalytics;
import jp.co.fennevo.reserve.score.utils.tracking.Repro;
import jp.co.fennevo.reserve.score.utils.tracking.ReproUtils;
import jp.co.fennevo.reserve.score.utils.tracking.SMCUtils;
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics;

/**
 * アプリケーションクラス
 * 起動時に各SDKを初期化し、画面をまたいで保持する値と送信中のリクエストを持つ
 */
public class ScoreApplication extends Application {

    /** Google Analytics トラッキングID */
    private static final String PROPERTY_ID = "YOUR_GA_TRACKING_ID";

    /**
     * The only key of the tracker map, so getTracker holds at most one tracker.
     */
    public enum TrackerName {
        APP_TRACKER
    }

    /**
     * Assigned in onCreate and null before that. getInstance just reads it.
     */
    public static ScoreApplication instance;

    /** DBが分析データ変更のバージョンへ更新されたか（DatabaseHelper.onUpgradeでセット） */
    public static boolean isUpdateVer3 = false;

    /** ギア・アイテム画面で選択中のタブ */
    public int mTabSelected = 0;
    /** 評価ページから開かれたか */
    public boolean mFromEvaluation = false;
    /** 分析画面で選択した期間と、ゴルフ場 */
    public int analysisDuration = 0;
    public int golfCourseIDSelected = 0;

    /**
     * Filled on demand inside getTracker and never emptied.
     */
    private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();
    /**
     * Private and touched only by the two synchronized methods below. Entries leave it only
     * through cancelPendingRequests.
     */
    private final List<RequestRetrofit> mListRequest = new ArrayList<>();

    public static ScoreApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code run during the SDK setup below can already reach the app through
        // getInstance.
        instance = this;

        // Firebase is initialized before the Firebase tracking setup further down.
        FirebaseApp.initializeApp(this);

        // コースマップSDK
        GLXManager.initialize(this);

        // トラッキング
        GoogleAnalytics.INSTANCE.setUp();
        Firebase.INSTANCE.setUp();
        AppsFlyer.INSTANCE.setUp();
        Repro.INSTANCE.setUp();
        ReproUtils.init(this);

        // Salesforce Marketing Cloud
        SMCUtils.init(this,
                (context, notificationMessage) -> SMCUtils.onSetupNotificationBuilder(this, context, notificationMessage),
                status -> SMCUtils.onComplete(this, status),
                sdk -> SMCUtils.onReady(sdk, SMCUtils::onRegistrationReceived),
                SMCUtils::getNotificationChannelId,
                SMCUtils::getNotificationPendingIntent);

        CSAnalytics.initSolraren(this);
    }

    /** 本番向けのビルドか */
    public boolean isRealVariant() {
        // Delegates to Utilities, so the answer does not depend on this instance.
        return Utilities.isEnvRealRelease();
    }

    public synchronized Tracker getTracker(TrackerName trackerId) {
        // The first request builds a tracker with PROPERTY_ID, and later calls return that same
        // tracker. The lock stops two threads from each building one.
        if (!mTrackers.containsKey(trackerId)) {
            com.google.android.gms.analytics.GoogleAnalytics analytics =
                    com.google.android.gms.analytics.GoogleAnalytics.getInstance(this);
            mTrackers.put(trackerId, analytics.newTracker(PROPERTY_ID));
        }
        return mTrackers.get(trackerId);
    }

    /** 送信中のリクエストを種類（タグ）付きで保持する */
    public synchronized void addToListRequest(RequestRetrofit request, String tag) {
        // The tag is stored on the request itself so that cancelPendingRequests can match it
        // later.
        request.setTag(tag);
        mListRequest.add(request);
    }

    /** 指定したタグの送信中リクエストをキャンセルする */
    public synchronized void cancelPendingRequests(String tag) {
        // Iterator.remove is used because removing through the list inside the loop would throw
        // ConcurrentModificationException.
        Iterator<RequestRetrofit> iterator = mListRequest.iterator();
        while (iterator.hasNext()) {
            RequestRetrofit request = iterator.next();
            // The argument's equals is called, so a request whose tag is null never matches, while
            // a null argument throws NullPointerException.
            if (tag.equals(request.getTag())) {
                // Every request sharing the tag is cancelled and dropped. For example, two
                // requests added with tag "list" both go on cancelPendingRequests("list"), and one
                // tagged "detail" stays.
                request.getCall().cancel();
                iterator.remove();
            }
        }
    }
}
