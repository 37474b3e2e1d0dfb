/*
 * Tests the notices and presents screens reached from home, using HomeTest's helpers to build
 * home, get its view model and follow each start. badgeFlag reads the stored notices through
 * NotificationModel and returns one notice's flag by badge id, failing when that id is absent. The
 * notices test runs in order: home's first fetch stores two notices and raises the badge, tapping
 * one clears its flag, and cycling home hides the badge. The presents tests compare the list
 * before and after a sign-in and check a screen recreated during its load.
 */
package jp.co.fennevo.reserve.score.home;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.dto.News;
import jp.co.fennevo.reserve.score.model.NotificationModel;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment;
import jp.co.fennevo.reserve.score.presentation.view.gear.GearTabActivity;
import jp.co.fennevo.reserve.score.presentation.view.home.MainActivity;
import jp.co.fennevo.reserve.score.presentation.view.notification.NotificationActivity;
import jp.co.fennevo.reserve.score.presentation.view.present.PresentActivity;
import jp.co.fennevo.reserve.score.presentation.view.setting.GDOWebViewActivity;
import jp.co.fennevo.reserve.score.start.*;
import jp.co.fennevo.reserve.score.input.Screens;
import jp.co.fennevo.reserve.score.testing.AppTest;
import jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18 and 19: the notices (notificationInfo.xml, News table) and the presents and coupons (presentInfo.xml). */
public class NoticePresentTest extends AppTest {

    private int badgeFlag(String badgeId) {
        // A notice's flag is 1 before it is tapped and 0 afterwards, as the notices test shows.
        for (News n : new NotificationModel().getFilterNotificationList(app, 0)) if (badgeId.equals(n.badge_id)) return n.badge_flag;
        throw new AssertionError("no notice " + badgeId);
    }

    @Test
    public void noticesListTheServersNewsAndATappedOneIsRead() throws Exception {
        ActivityController<MainActivity> home = HomeTest.homeController();
        HomeViewModel vm = HomeTest.homeViewModel(home.get());
        // home fetches the news as it first shows (the notices screen reads what it stored)
        until(() -> vm.getNotificationList() != null && vm.getNotificationList().size() == 2);
        assertTrue(vm.getHomeMenuViewModel().getShouldShowNoticeBadge().getValue());

        Activity notices = HomeTest.assertOpens(home.get(), () -> vm.getHomeMenuViewModel().getClickNotice().invoke(), NotificationActivity.class);
        RecyclerView list = notices.findViewById(R.id.notification);
        until(() -> list.getAdapter().getItemCount() >= 2);
        assertNull(Screens.find(list, "GDON会員限定 ラウンドレッスンのご案内")); // for its members only
        assertEquals(1, badgeFlag("102"));
        // Tapping the gear-ranking notice starts the gear screen and clears badge 102, while 101
        // keeps its flag.
        SignInTest.tapRow(list, "今週のギアランキングを更新しました", R.id.item_container);
        assertEquals(GearTabActivity.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, badgeFlag("102"));
        assertEquals(1, badgeFlag("101"));

        // back home, the notices count as seen: no badge
        notices.finish();
        // Cycles the same home instance through stop and restart so its start and resume work runs
        // again; vm is still the instance being polled.
        home.pause().stop().restart().start().resume();
        until(() -> Boolean.FALSE.equals(vm.getHomeMenuViewModel().getShouldShowNoticeBadge().getValue()));
    }

    @Test
    public void presentsListWhatTheMemberMayHaveAndOneOpensInTheWebView() throws Exception {
        MainActivity main = HomeTest.homeController().get();
        HomeViewModel vm = HomeTest.homeViewModel(main);
        Activity presents = HomeTest.assertOpens(main, () -> vm.getHomeMenuViewModel().getClickPresent().invoke(), PresentActivity.class);
        RecyclerView list = presents.findViewById(R.id.present);
        // The adapter is set once the presents have loaded.
        until(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount()); // the members' coupon needs a sign-in
        SignInTest.tapRow(list, "ラウンド後のアンケートでボール1ダースが当たる", 0);
        // The tap itself is empty: the row click above has already started the web view.
        Activity web = HomeTest.assertOpens(presents, () -> { }, GDOWebViewActivity.class);
        String loaded = shadowOf((WebView) web.findViewById(R.id.webviewGdo)).getLastLoadedUrl();
        // The loaded page must carry the present's path with id 201.
        assertTrue(loaded, loaded.contains("reserve.score-service.example/present/201/"));

        // After a sign-in the same home opens a new presents screen, which lists two.
        SplashTest.signIn("yamada");
        RecyclerView members = HomeTest.assertOpens(main, () -> vm.getHomeMenuViewModel().getClickPresent().invoke(), PresentActivity.class)
                .findViewById(R.id.present);
        until(() -> members.getAdapter() != null);
        assertEquals(2, members.getAdapter().getItemCount());
    }

    @Test
    public void presentsTurnedWhileLoadingShowTheListWithoutTheSpinner() throws Exception {
        ActivityController<PresentActivity> presents = Robolectric.buildActivity(PresentActivity.class, new Intent(app, PresentActivity.class)).create();
        // Recreating right after create and before start mimics turning the screen during the
        // first load; the list must still get its adapter and the loading dialog must go away.
        presents.recreate().start().postCreate(null).resume().visible();
        RecyclerView list = presents.get().findViewById(R.id.present);
        until(() -> list.getAdapter() != null);
        until(() -> presents.get().getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.Companion.getTag()) == null);
    }
}
