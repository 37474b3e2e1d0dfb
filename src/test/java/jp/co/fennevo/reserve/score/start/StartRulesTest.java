/*
 * Checks the start-up rules directly, mostly without the splash's UI: which cached app notice
 * SplashViewModel publishes, which time zones get the GDPR prompt, how URLScheme maps link URLs,
 * and which screen a link handed to the running app reaches. Notices are written with
 * SplashTest.serveAppNotice and read back through startUp(). Links go through follow(): it creates
 * the splash with a VIEW intent, takes the MainActivity intent the splash starts, creates home
 * with that intent, and returns what home starts next.
 */
package jp.co.fennevo.reserve.score.start;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.lifecycle.Observer;
import com.salesforce.marketingcloud.notifications.NotificationMessage;
import java.util.*;
import org.junit.Test;
import org.robolectric.Robolectric;
import jp.co.fennevo.reserve.score.entity.dto.AppNotice;
import jp.co.fennevo.reserve.score.presentation.common.URLScheme;
import jp.co.fennevo.reserve.score.presentation.common.URLScheme.Scheme;
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.NewAnalysisActivity;
import jp.co.fennevo.reserve.score.presentation.view.gear.GearTabActivity;
import jp.co.fennevo.reserve.score.presentation.view.history.ScoreHistoryActivity;
import jp.co.fennevo.reserve.score.presentation.view.home.MainActivity;
import jp.co.fennevo.reserve.score.presentation.view.notification.NotificationActivity;
import jp.co.fennevo.reserve.score.presentation.view.setting.GDOWebViewActivity;
import jp.co.fennevo.reserve.score.presentation.view.splash.SplashActivity;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.testing.AppTest;
import jp.co.fennevo.reserve.score.utils.tracking.SMCUtils;
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.NewAnalysisViewModel;
import jp.co.fennevo.reserve.score.viewmodel.splash.SplashViewModel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The rules the start-up rests on: which notice shows, the GDPR window, and where each link leads. */
public class StartRulesTest extends AppTest {

    /**
     * Builds one notice item in which only the id, version bounds, date window and times vary;
     * closing is enabled and launching allowed, so only those fields decide whether it shows.
     * Dates get " 00:00:00" appended.
     */
    private static String notice(int id, String min, String max, String start, String end, int times) {
        return "<item id=\"" + id + "\"><title>notice " + id + "</title><text>t</text><times>" + times + "</times><url></url>"
                + "<close_button_text>閉じる</close_button_text><enable_close_button>1</enable_close_button><android_min>" + min
                + "</android_min><android_max>" + max + "</android_max><start_time>" + start + " 00:00:00</start_time><end_time>" + end
                + " 00:00:00</end_time><can_launch_app>1</can_launch_app></item>";
    }

    /** The notice the splash's start-up (SplashViewModel.refresh) shows, or null. */
    private AppNotice startUp() throws Exception {
        // Each value the view model publishes is collected; a null, meaning no notice, still
        // counts as one entry.
        List<AppNotice> shown = new ArrayList<>();
        SplashViewModel vm = new SplashViewModel();
        // The observer is held in a variable so the same instance can be removed afterwards;
        // observeForever needs no lifecycle owner.
        Observer<AppNotice> o = shown::add;
        vm.getMaintainInfo().observeForever(o);
        vm.refresh(1080);
        // Waits only for the first value that refresh publishes, and that value is returned.
        until(() -> !shown.isEmpty());
        // Removing the observer keeps later startUp calls from adding to this list.
        vm.getMaintainInfo().removeObserver(o);
        return shown.get(0);
    }

    @Test
    public void aNoticeShowsOnlyForThisVersionInsideItsWindowAndAsOftenAsItSays() throws Exception {
        // the app is 4.12.0; only notice 5 qualifies, twice (its times, counted in the AppNotice table)
        SplashTest.serveAppNotice(notice(1, "4.12.1", "99.0.0", "2000-01-01", "2099-12-31", 5)
                + notice(2, "1.0.0", "4.11.9", "2000-01-01", "2099-12-31", 5)
                + notice(3, "1.0.0", "99.0.0", "2000-01-01", "2001-01-01", 5)
                + notice(4, "1.0.0", "99.0.0", "2099-01-01", "2099-12-31", 5)
                + notice(5, "4.12.0", "4.12.0", "2000-01-01", "2099-12-31", 2)
                + notice(6, "1.0.0", "99.0.0", "2000-01-01", "2099-12-31", 0));
        // Notice 1 starts above 4.12.0, notice 2 ends below it, notice 3 ended in 2001, notice 4
        // begins in 2099 and notice 6 has times 0; notice 5 shows on the first two starts and
        // nothing shows on the third.
        assertEquals("notice 5", startUp().title);
        assertEquals("notice 5", startUp().title);
        assertNull(startUp());
    }

    @Test
    public void consentIsAskedOnlyFromUtcMinusOneToUtcPlusThreeUntilGiven() {
        // Standard offsets: the Azores UTC−1, London UTC+0 and Moscow UTC+3 lie inside the window;
        // Noronha UTC−2, Dubai UTC+4 and Tokyo UTC+9 lie outside it.
        String[][] zones = {{"Atlantic/Azores", "true"}, {"Europe/London", "true"}, {"Europe/Moscow", "true"},
                {"America/Noronha", "false"}, {"Asia/Dubai", "false"}, {"Asia/Tokyo", "false"}};
        for (String[] z : zones) {
            TimeZone.setDefault(TimeZone.getTimeZone(z[0]));
            // The zone name is the assertion message, so a failure names the zone; a new view
            // model reads the current default zone each time.
            assertEquals(z[0], Boolean.parseBoolean(z[1]), new SplashViewModel().isShowConfirmGdprDialog());
        }
        // Once agreement is stored, even a zone inside the window gets no prompt.
        new AppSharedPreferences().setPREF_KEY_AGREE_GDPR(true);
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
        assertFalse(new SplashViewModel().isShowConfirmGdprDialog());
    }

    @Test
    public void linksFromOutsideReachTheScreensTheyName() {
        // The upper-case URL maps like a lower-case one, and the query on the next line does not
        // change the match.
        assertEquals(Scheme.HOME, URLScheme.getScheme("GDOSCOREAPP://HOME"));
        assertEquals(Scheme.LOGIN, URLScheme.getScheme("gdoscoreapp://loginpage?redirect=x"));
        assertEquals(Scheme.SCORE_ANA_BOGEY, URLScheme.getScheme("gdoscoreapp://scoreana/bogeyon"));
        assertEquals(Scheme.NOTIFY, URLScheme.getScheme("gdoscoreapp://score.example/notification"));
        assertEquals(Scheme.SCORE_UP_COMIC, URLScheme.getScheme("gdoscoreapp://reserve.example/scoreup/comic"));
        // An unknown page under scoreup falls back to SCORE_UP, while an unknown top-level page
        // maps to null.
        assertEquals(Scheme.SCORE_UP, URLScheme.getScheme("gdoscoreapp://reserve.example/scoreup/unknown"));
        assertNull(URLScheme.getScheme("gdoscoreapp://nosuchpage"));

        // each link, handed to the running app, goes through the splash and home to its screen
        assertEquals(ScoreHistoryActivity.class.getName(), follow("gdoscoreapp://reserve.example/Scorelist").getComponent().getClassName());
        assertEquals(NotificationActivity.class.getName(), follow("gdoscoreapp://notification").getComponent().getClassName());
        Intent putt = follow("gdoscoreapp://scoreana/putt");
        assertEquals(NewAnalysisActivity.class.getName(), putt.getComponent().getClassName());
        // The tab is passed as its enum ordinal in TAB_SELECTED; the default of -1 makes a missing
        // extra fail.
        assertEquals(NewAnalysisViewModel.Tab.PUTT.ordinal(), putt.getIntExtra("TAB_SELECTED", -1));
        assertEquals(GearTabActivity.class.getName(), follow("gdoscoreapp://gearsale").getComponent().getClassName());
        // The gearsale link also stores 2 as the gear tab to open.
        assertEquals(2, new AppSharedPreferences().getGEAR_TAB_OPEN());
        // A plain https link opens in GDOWebViewActivity with the URL in its webViewUrl extra.
        Intent web = follow("https://news.scorecard.example/campaign/");
        assertEquals(GDOWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://news.scorecard.example/campaign/", web.getStringExtra("webViewUrl"));
        // An unmapped link still passes through home, which then starts nothing, so follow returns
        // null.
        assertNull(follow("gdoscoreapp://nosuchpage"));

        // a Marketing Cloud notification's tap opens the splash with the URL to open
        Intent tap = shadowOf(SMCUtils.getNotificationPendingIntent(app, new NotificationMessage(null, null, "https://news.scorecard.example/smc/"))).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("https://news.scorecard.example/smc/", tap.getStringExtra(SplashActivity.DIRECT_OPEN_URL));
    }

    /** The link opened from outside while the app runs (its task comes to the front): what home starts for it. */
    private Intent follow(String url) {
        // The flags match a link arriving while the app's task already exists and is brought to
        // the front.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(app, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // Only create() runs; in this case the splash starts MainActivity from it, which the next
        // line asserts.
        Intent toHome = shadowOf(Robolectric.buildActivity(SplashActivity.class, link).create().get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toHome.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(MainActivity.class, toHome).create().get();
        // Home's posted work must run before the activity it started can be read.
        idle();
        return shadowOf(home).getNextStartedActivity();
    }
}
