package jp.co.fennevo.reserve.score.scoreup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.input.Screens;
import jp.co.fennevo.reserve.score.presentation.view.scoreup.ScoreUpLoopTabActivity;
import jp.co.fennevo.reserve.score.testing.AppTest;

/** The score-up lessons, one tab per entry of tablist.json, each its lesson page. */
public class ScoreUpTest extends AppTest {

    private static WebView page(View v, String url) {
        if (v instanceof WebView && url.equals(shadowOf((WebView) v).getLastLoadedUrl())) return (WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = page(((ViewGroup) v).getChildAt(i), url);
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void tabsComeFromTheTabListAndTheChosenTabShowsItsLessonPage() throws Exception {
        // the home's score-up panel opens the "slice" tab
        Activity scoreUp = Screens.start(ScoreUpLoopTabActivity.class, new Intent(app, ScoreUpLoopTabActivity.class)
                .putExtra("SCORE_UP_TAB_NAME", "slice"));
        ViewPager pager = scoreUp.findViewById(R.id.view_pager);
        Screens.waitFor("the tabs", () -> pager.getAdapter() != null);
        // the 7 tabs of tablist.json, looped; the pager stands on the middle copy of the 3rd ("slice")
        assertEquals(7 * 10_000, pager.getAdapter().getCount());
        assertEquals(7 * 5_000 + 2, pager.getCurrentItem());
        assertEquals("スライス", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        assertEquals("おすすめ", pager.getAdapter().getPageTitle(7 * 5_000));
        Screens.frames();
        WebView slice = page(pager, "https://news.scorecard.example/sp/lesson/?tag=slice");
        assertNotNull("the slice lessons page is loaded", slice);

        // a lesson tapped in the page opens in the browser, an error link of the page shows its message
        assertTrue(shadowOf(slice).getWebViewClient().shouldOverrideUrlLoading(slice, "https://news.scorecard.example/lesson/3/"));
        Intent browser = shadowOf(scoreUp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("https://news.scorecard.example/lesson/3/"));
        shadowOf(slice).getWebViewClient().shouldOverrideUrlLoading(slice, "applink://error/%E8%A8%98%E4%BA%8B%E3%81%8C%E3%81%82%E3%82%8A%E3%81%BE%E3%81%9B%E3%82%93");
        Screens.frames();
        assertNotNull(Screens.find(Screens.dialog(scoreUp, "load_error").requireView(), "記事がありません"));
    }

    @Test
    public void thePageAfterTheLastTabIsTheFirstTabsLessonPage() throws Exception {
        Activity scoreUp = Screens.start(ScoreUpLoopTabActivity.class, new Intent(app, ScoreUpLoopTabActivity.class)
                .putExtra("SCORE_UP_TAB_NAME", "comic"));
        ViewPager pager = scoreUp.findViewById(R.id.view_pager);
        Screens.waitFor("the tabs", () -> pager.getAdapter() != null);
        assertEquals(7 * 5_000 + 6, pager.getCurrentItem());  // the middle copy of the last tab
        Screens.frames();
        // a swipe on brings the first tab's lessons, not a blank page
        assertNotNull(page(pager, "https://news.scorecard.example/sp/lesson/?tag=osusume"));
    }
}
