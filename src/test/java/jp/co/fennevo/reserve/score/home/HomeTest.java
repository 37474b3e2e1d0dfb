/*
 * Tests the home screen and the screens it starts, and holds helpers other tests reuse:
 * saveFreeRound writes a free-course round straight into the database, homeController builds home
 * as the splash opens it, homeViewModel reaches the view model through the fragment tagged with
 * the TOP tab string, and assertOpens taps, waits for a started intent, checks its target and
 * builds that activity. Rounds are saved before homeController, so home's first load already sees
 * them. The tests cover the graph and averages, the fetched badges, banner and coupons, the
 * buttons' target screens, the billing dialog shown once, and the sign-in asked for before the
 * photo screen.
 */
package jp.co.fennevo.reserve.score.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.entity.dto.*;
import jp.co.fennevo.reserve.score.presentation.view.booking.GolfBookingActivity;
import jp.co.fennevo.reserve.score.presentation.view.history.ScoreHistoryActivity;
import jp.co.fennevo.reserve.score.presentation.view.home.*;
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.SelectCourseSearchTypeActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity;
import jp.co.fennevo.reserve.score.presentation.view.menu.*;
import jp.co.fennevo.reserve.score.presentation.view.notification.NotificationActivity;
import jp.co.fennevo.reserve.score.presentation.view.photo.ScorePhotoActivity;
import jp.co.fennevo.reserve.score.presentation.view.present.PresentActivity;
import jp.co.fennevo.reserve.score.presentation.view.shop.GolfShopActivity;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;
import jp.co.fennevo.reserve.score.start.SplashTest;
import jp.co.fennevo.reserve.score.testing.AppTest;
import jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Home and the screens that it starts: the dashboard, its fetches and its buttons. */
public class HomeTest extends AppTest {

    /**
     * Written with a long literal so the product, and the multiples of it taken below, never
     * overflow int.
     */
    static final long DAY = 24L * 3600 * 1000;

    /** A kept round on a free course: the same score on each hole of OUT and of IN, two putts each. */
    static void saveFreeRound(int no, long date, int out, int in) {
        // half 0 is OUT and half 1 is IN; each half gets its own detail row of nine par-4 holes
        // with two putts, so a round totals 9 × out + 9 × in strokes and 36 putts, for example 5
        // and 5 give 90.
        for (int half = 0; half < 2; half++) {
            ScoreBankFreeDetail d = new ScoreBankFreeDetail();
            d.score_no = no;
            d.inout_type = half;
            for (int h = 1; h <= 9; h++) { d.setScore(h, half == 0 ? out : in); d.setPar(h, 4); d.setPutt(h, 2); }
            DatabaseManager.insert(ScoreApplication.getInstance(), d);
        }
        // The header row shares score_no with its two detail rows.
        ScoreBankFree r = new ScoreBankFree();
        r.score_no = no;
        r.gc_name = "河川敷ゴルフ場";
        // Round and creation time are the same given epoch milliseconds.
        r.round_date = r.create_datetime = date;
        r.pat_flag = 1;
        DatabaseManager.insert(ScoreApplication.getInstance(), r);
    }

    /** Home as the splash opens it. */
    public static ActivityController<MainActivity> homeController() {
        // setup runs the lifecycle through resume, with HOME_BAR_GRAPH_UPDATE set and animation
        // off.
        return Robolectric.buildActivity(MainActivity.class, new Intent(ScoreApplication.getInstance(), MainActivity.class)
                .putExtra("HOME_BAR_GRAPH_UPDATE", true).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)).setup();
    }

    public static HomeViewModel homeViewModel(MainActivity main) {
        // The fragment is looked up by the TOP tab string as its tag; a ViewModelProvider scoped
        // to it returns the instance already stored for that fragment rather than a new one.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_TOP));
        return new ViewModelProvider(home).get(HomeViewModel.class);
    }

    /** The tap starts the screen, which then opens under Robolectric with the intent it was given. */
    public static Activity assertOpens(Activity from, Runnable tap, Class<? extends Activity> screen) throws Exception {
        tap.run();
        // A screen may be started after the tap returns, so the queue is polled with peek, which
        // leaves the entry for the get below.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        // get consumes the entry, so a later assertOpens on the same activity sees only its own
        // start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built with the very intent that was started, so its extras reach the screen.
        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        // A screen that finishes during its own setup fails here.
        assertFalse(screen.getSimpleName() + " closed at once", opened.isFinishing());
        return opened;
    }

    @Test
    public void homeDrawsTheGraphOfTheSavedRoundsAndFetchesItsNewsBadgesAndBanner() throws Exception {
        // Twenty days back with 5 on every hole gives 90.
        saveFreeRound(1, System.currentTimeMillis() - 20 * DAY, 5, 5);  // 90
        // 6 out and 5 in give 54 + 45 = 99; best is 90, and the average (90 + 99) / 2 = 94.5 is
        // split into a whole and a fraction string.
        saveFreeRound(2, System.currentTimeMillis() - 10 * DAY, 6, 5);  // 99
        SplashTest.signIn("hirano"); // a new member
        ActivityController<MainActivity> home = homeController();
        HomeViewModel vm = homeViewModel(home.get());
        until(() -> "90".equals(vm.getBestScore().getValue()));
        assertEquals("94.5", vm.getAverageScoreString().getValue() + vm.getAverageScoreFraction().getValue());
        // Both rounds have 36 putts, so the whole part of the putt average reads "36.".
        assertEquals("36.", vm.getAveragePuttString().getValue());
        // One bar per saved round.
        assertEquals(2, ((RecyclerView) home.get().findViewById(R.id.barGraph)).getAdapter().getItemCount());

        // as it first shows, it fetches from the stand-in: notices and presents newer than last read, gear news, the
        // footer banner, the coupons
        until(() -> Boolean.TRUE.equals(vm.getHomeMenuViewModel().getShouldShowNoticeBadge().getValue()));
        until(() -> Boolean.TRUE.equals(vm.getHomeMenuViewModel().getShouldShowPresentBadge().getValue()));
        until(() -> vm.getGearItemViewModel().getFirstItem().getValue() != null && vm.getFooterBanner().getValue() != null);
        until(() -> vm.getHomePresentViewModel().getPresentCouponAdapter().getValue() != null);
        assertEquals(2, vm.getHomePresentViewModel().getPresentCouponAdapter().getValue().getItemCount()); // the members' coupon too
        assertFalse(vm.getHomeMenuViewModel().getShouldShowCompetitionBadge().getValue()); // no competition ahead
        assertEquals(2, vm.getNotificationList().size()); // the GDON notice is for its members only
    }

    @Test
    public void theHomeButtonsOpenTheirScreens() throws Exception {
        saveFreeRound(1, System.currentTimeMillis() - DAY, 5, 5);
        MainActivity main = homeController().get();
        HomeViewModel vm = homeViewModel(main);
        // Best score 90 marks home as loaded before any button is tapped.
        until(() -> "90".equals(vm.getBestScore().getValue()));
        assertOpens(main, () -> main.findViewById(R.id.buttonScoreInput).performClick(), SelectCourseSearchTypeActivity.class);
        assertOpens(main, () -> main.findViewById(R.id.layoutScoreHistoryMenu).performClick(), ScoreHistoryActivity.class);
        // The toolbar menu and settings are reached through the view model's click callbacks,
        // invoked directly.
        assertOpens(main, () -> vm.getClickToolbarMenu().invoke(), MenuListActivity.class);
        assertOpens(main, () -> vm.getClickSetting().invoke(), GraphBaseLineActivity.class);
        assertOpens(main, () -> vm.getHomeMenuViewModel().getClickNotice().invoke(), NotificationActivity.class);
        assertOpens(main, () -> vm.getHomeMenuViewModel().getClickPresent().invoke(), PresentActivity.class);
        // without the sister apps installed, their landing screens
        assertOpens(main, () -> vm.getHomeMenuViewModel().getClickShopApp().invoke(), GolfShopActivity.class);
        assertOpens(main, () -> vm.getHomeMenuViewModel().getClickReserveApp().invoke(), GolfBookingActivity.class);
        // a bar of the graph (laid out in a few frames): the round's summary
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView bars = main.findViewById(R.id.barGraph);
        assertOpens(main, () -> bars.getChildAt(0).findViewById(R.id.graph).performClick(), Input4SummaryActivity.class);
    }

    @Test
    public void theCourseMapButtonUnpaidWithoutAPlayStoreTellsOnceThatThePlanCanNotBeHad() throws Exception {
        MainActivity main = homeController().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_TOP));
        main.findViewById(R.id.buttonCourseMap).performClick();
        // The dialog is shown on home's child fragment manager, so it is looked up there.
        until(() -> home.getChildFragmentManager().findFragmentByTag("billing_dialog_product_not_found") != null);
        // Three more seconds of looper time would let any second dialog appear; the count must
        // still be exactly one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, home.getChildFragmentManager().getFragments().stream()
                .filter(f -> "billing_dialog_product_not_found".equals(f.getTag())).count());
    }

    @Test
    public void scorePhotoAsksForASignInFirstAndThenOpensOnTheLatestRound() throws Exception {
        saveFreeRound(1, System.currentTimeMillis() - DAY, 5, 5);
        MainActivity main = homeController().get();
        // Without a sign-in this tap shows a dialog and starts no activity.
        main.findViewById(R.id.linearLayout).performClick();
        idle();
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        assertNull(shadowOf(main).peekNextStartedActivity());
        SplashTest.signIn("yamada"); // signed in, the sign-in page closes and the photo screen follows
        // The tap does nothing: signing in alone must make home start the photo screen.
        assertOpens(main, () -> { }, ScorePhotoActivity.class);
        assertFalse(login.isShowing());
    }
}
