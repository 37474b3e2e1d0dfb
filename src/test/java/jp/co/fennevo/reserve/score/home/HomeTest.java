package jp.co.fennevo.reserve.score.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFree;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFreeDetail;
import jp.co.fennevo.reserve.score.presentation.view.history.ScoreHistoryActivity;
import jp.co.fennevo.reserve.score.presentation.view.home.HomeFragment;
import jp.co.fennevo.reserve.score.presentation.view.home.MainActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.SelectCourseSearchTypeActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity;
import jp.co.fennevo.reserve.score.presentation.view.menu.GraphBaseLineActivity;
import jp.co.fennevo.reserve.score.presentation.view.menu.MenuListActivity;
import jp.co.fennevo.reserve.score.presentation.view.notification.NotificationActivity;
import jp.co.fennevo.reserve.score.presentation.view.photo.ScorePhotoActivity;
import jp.co.fennevo.reserve.score.presentation.view.present.PresentActivity;
import jp.co.fennevo.reserve.score.presentation.view.shop.GolfShopActivity;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;
import jp.co.fennevo.reserve.score.start.SplashTest;
import jp.co.fennevo.reserve.score.testing.AppTest;
import jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3 and the screens of issue 8 that home starts: the dashboard, its fetches and its menu. */
public class HomeTest extends AppTest {

    static final long DAY = 24L * 3600 * 1000;

    /** A round kept on a free course: OUT and IN with the same score on every hole, two putts each. */
    public static void saveFreeRound(int no, long date, int out, int in) {
        for (int half = 0; half < 2; half++) {
            ScoreBankFreeDetail d = new ScoreBankFreeDetail();
            d.score_no = no;
            d.inout_type = half;
            d.course_name = half == 0 ? "OUT" : "IN";
            for (int h = 1; h <= 9; h++) { d.setScore(h, half == 0 ? out : in); d.setPar(h, 4); d.setPutt(h, 2); }
            DatabaseManager.insert(ScoreApplication.getInstance(), d);
        }
        ScoreBankFree r = new ScoreBankFree();
        r.score_no = no;
        r.gc_name = "河川敷ゴルフ場 " + no;
        r.round_date = date;
        r.create_datetime = date;
        r.pat_flag = 1;
        DatabaseManager.insert(ScoreApplication.getInstance(), r);
    }

    /** Home as the splash opens it. */
    public static ActivityController<MainActivity> homeController() {
        Intent fromSplash = new Intent(ScoreApplication.getInstance(), MainActivity.class)
                .putExtra("HOME_BAR_GRAPH_UPDATE", true).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return Robolectric.buildActivity(MainActivity.class, fromSplash).setup();
    }

    public static MainActivity openHome() {
        return homeController().get();
    }

    public static HomeViewModel homeViewModel(MainActivity main) {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_TOP));
        return new ViewModelProvider(home).get(HomeViewModel.class);
    }

    @Test
    public void homeDrawsTheGraphOfTheSavedRoundsAndFetchesItsNewsBadgesAndBanner() throws Exception {
        long now = System.currentTimeMillis();
        saveFreeRound(1, now - 20 * DAY, 5, 5);  // 90
        saveFreeRound(2, now - 10 * DAY, 6, 5);  // 99
        ActivityController<MainActivity> home = homeController();
        MainActivity main = home.get();
        HomeViewModel vm = homeViewModel(main);

        until(() -> "90".equals(vm.getBestScore().getValue()));
        assertEquals("94.", vm.getAverageScoreString().getValue());
        assertEquals("5", vm.getAverageScoreFraction().getValue());
        assertEquals("36.", vm.getAveragePuttString().getValue());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.barGraph)).getAdapter().getItemCount());

        // home fetches its news when the person comes back to it (another screen was on top), from the stand-in:
        // notices and presents newer than last read, gear news, the footer banner
        home.pause().stop().restart().start().resume();
        until(() -> Boolean.TRUE.equals(vm.getHomeMenuViewModel().getShouldShowNoticeBadge().getValue()));
        until(() -> Boolean.TRUE.equals(vm.getHomeMenuViewModel().getShouldShowPresentBadge().getValue()));
        until(() -> vm.getGearItemViewModel().getFirstItem().getValue() != null);
        until(() -> vm.getFooterBanner().getValue() != null);
        until(() -> vm.getHomePresentViewModel().getPresentCouponAdapter().getValue() != null);
        assertEquals(1, vm.getHomePresentViewModel().getPresentCouponAdapter().getValue().getItemCount()); // the members' coupon needs a sign-in
        assertFalse(vm.getHomeMenuViewModel().getShouldShowCompetitionBadge().getValue()); // no competition ahead
        assertEquals(2, vm.getNotificationList().size()); // the GDON notice is for its members only
    }

    @Test
    public void theHomeButtonsOpenTheirScreens() throws Exception {
        saveFreeRound(1, System.currentTimeMillis() - DAY, 5, 5);
        MainActivity main = openHome();
        HomeViewModel vm = homeViewModel(main);
        until(() -> "90".equals(vm.getBestScore().getValue()));

        assertOpens(main, () -> main.findViewById(R.id.buttonScoreInput).performClick(), SelectCourseSearchTypeActivity.class);
        assertOpens(main, () -> main.findViewById(R.id.layoutScoreHistoryMenu).performClick(), ScoreHistoryActivity.class);
        assertOpens(main, () -> vm.getClickToolbarMenu().invoke(), MenuListActivity.class);
        assertOpens(main, () -> vm.getClickSetting().invoke(), GraphBaseLineActivity.class);
        assertOpens(main, () -> vm.getHomeMenuViewModel().getClickNotice().invoke(), NotificationActivity.class);
        assertOpens(main, () -> vm.getHomeMenuViewModel().getClickPresent().invoke(), PresentActivity.class);
        assertOpens(main, () -> vm.getHomeMenuViewModel().getClickShopApp().invoke(), GolfShopActivity.class);
        // a bar of the graph: the round's summary
        RecyclerView bars = main.findViewById(R.id.barGraph);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // a few frames: the bars are laid out
        assertOpens(main, () -> bars.getChildAt(0).findViewById(R.id.graph).performClick(), Input4SummaryActivity.class);
    }

    /** The tap starts the screen, which opens under Robolectric with the intent home gave it. */
    public static Activity assertOpens(Activity from, Runnable tap, Class<? extends Activity> screen) throws Exception {
        tap.run();
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        assertFalse(screen.getSimpleName() + " closed at once", opened.isFinishing());
        return opened;
    }

    @Test
    public void scorePhotoAsksForASignInFirstAndThenOpensOnTheLatestRound() throws Exception {
        saveFreeRound(1, System.currentTimeMillis() - DAY, 5, 5);
        MainActivity main = openHome();
        main.findViewById(R.id.linearLayout).performClick();
        idle();
        // signed out: the sign-in page comes first; once signed in, the photo screen follows
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        assertNull(shadowOf(main).peekNextStartedActivity());
        SplashTest.signIn("yamada");
        assertOpens(main, () -> { }, ScorePhotoActivity.class);
        assertFalse(login.isShowing());
    }
}
