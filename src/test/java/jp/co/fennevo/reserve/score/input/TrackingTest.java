package jp.co.fennevo.reserve.score.input;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import jp.co.fennevo.reserve.score.testing.AppTest;
import jp.co.fennevo.reserve.score.utils.tracking.Tracking;

/** Tracking: an entry's send() reaches the four services, each with the name of its own column. */
public class TrackingTest extends AppTest {

    private static List<String> logged(String tag) {
        List<String> l = new ArrayList<>();
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag(tag)) l.add(i.msg);
        return l;
    }

    private static void sent(String tag, String expected) {
        assertTrue(tag + ": " + expected + " in " + logged(tag), logged(tag).stream().anyMatch(m -> m.contains(expected)));
    }

    @Test
    public void aScreenAndAFormattedEventReachGoogleAnalyticsReproAppsFlyerAndFirebaseByTheirNames() throws Exception {
        ShadowLog.clear();
        Screens.courseMenu(); // its screen, as the home's score button opens it
        // Google Analytics (stand-in tracker): title as category, primary name as action
        sent("GAv4", "&ea=(Android)[Screen]GolfCourseSelectMenu,");
        sent("GAv4", "&ec=(Android)[画面]ゴルフ場選択_選択メニュー,");
        // Repro (stand-in): the secondary name, with the title as property
        sent("Repro", "track (Android)[Screen]GolfCourseSelectMenu {(Android)[画面]ゴルフ場選択_選択メニュー=null}");
        // AppsFlyer and Firebase (their SDKs): the tertiary and the bracket-free quaternary name
        sent("トラッキング", "AppsFlyer 画面 (Android)[画面]ゴルフ場選択_選択メニュー (Android)[Screen]GolfCourseSelectMenu");
        sent("トラッキング", "Firebase 画面 (Android)[画面]ゴルフ場選択_選択メニュー _Android__Screen_GolfCourseSelectMenu");
        // the same screen's old entry and its ad frame
        sent("Repro", "track search {(Android)[画面]ゴルフ場選択_選択メニュー(旧)=null}");
        sent("トラッキング", "Firebase 画面 (Android)[画面]ゴルフ場選択_選択メニュー_広告バナー枠 _Android__Screen_GolfCourseSelectMenu_Ad");

        // send(args) fills the title and every name
        Tracking.TopGraphYearXXXX.send("2025");
        sent("GAv4", "&ea=(Android)[Button]Top_Graph_Year2025,");
        sent("GAv4", "&ec=(Android)[ボタン]トップ_グラフ_2025年,");
        sent("Repro", "track (Android)[Button]Top_Graph_Year2025 ");
        sent("トラッキング", "AppsFlyer ボタン (Android)[ボタン]トップ_グラフ_2025年 (Android)[Button]Top_Graph_Year2025");
        sent("トラッキング", "Firebase ボタン (Android)[ボタン]トップ_グラフ_2025年 _Android__Button_Top_Graph_Year2025");
    }
}
