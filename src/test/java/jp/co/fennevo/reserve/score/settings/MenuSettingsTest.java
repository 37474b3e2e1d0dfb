/*
 * Walks from home through the menu into each settings screen, checking that every choice lands in
 * AppSharedPreferences and is shown again. It then checks that the web account pages load nothing
 * while signed out and load through the single sign-on redirect once signed in. openFromMenu
 * combines SignInTest.tapRow, which finds a row by its visible label, with HomeTest.assertOpens,
 * which returns the screen started. One MenuListActivity instance serves every row in a test, so
 * screens are opened from it one after another. assertSingleSignOn reads the WebView's last loaded
 * URL and takes it apart into the redirect path, the token and the target page.
 */
package jp.co.fennevo.reserve.score.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.CheckBox;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.home.HomeTest;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.presentation.view.home.MainActivity;
import jp.co.fennevo.reserve.score.presentation.view.menu.*;
import jp.co.fennevo.reserve.score.presentation.view.setting.*;
import jp.co.fennevo.reserve.score.presentation.view.setting.about.AboutActivity;
import jp.co.fennevo.reserve.score.presentation.view.setting.inputmethod.SettingInputMethodActivity;
import jp.co.fennevo.reserve.score.presentation.view.setting.scorelock.SettingScoreLockActivity;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.start.*;
import jp.co.fennevo.reserve.score.input.Screens;
import jp.co.fennevo.reserve.score.testing.AppTest;
import jp.co.fennevo.reserve.score.utils.ConfigURL;
import jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel;
import jp.co.fennevo.reserve.score.viewmodel.menu.UserInfoViewModel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 21 and 22: the menu and its settings screens and the web account pages (single sign-on). */
public class MenuSettingsTest extends AppTest {

    /**
     * View id 0 makes tapRow click the row itself. assertOpens checks that the started screen is
     * of the given class and returns it.
     */
    private static Activity openFromMenu(MenuListActivity menu, int label, Class<? extends Activity> screen) throws Exception {
        return HomeTest.assertOpens(menu, () -> SignInTest.tapRow(menu.findViewById(R.id.recyclerMenuList), menu.getString(label), 0), screen);
    }

    @Test
    public void theMenuOpensEachSettingAndEachSettingKeepsItsChoice() throws Exception {
        MainActivity main = HomeTest.homeController().get();
        HomeViewModel home = HomeTest.homeViewModel(main);
        MenuListActivity menu = (MenuListActivity) HomeTest.assertOpens(main, () -> home.getClickToolbarMenu().invoke(), MenuListActivity.class);
        // With nobody signed in, the login row shows a dialog instead of a screen. Dismissing it
        // keeps the menu usable for the next rows.
        SignInTest.tapRow(menu.findViewById(R.id.recyclerMenuList), menu.getString(R.string.menu_label_login), 0); // signed out
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // The same preferences object is read after each tap, so every assertion sees what the
        // screen just wrote.
        AppSharedPreferences prefs = new AppSharedPreferences();
        Activity input = openFromMenu(menu, R.string.menu_label_input_pattern, SettingInputMethodActivity.class);
        // Number and then symbol are both tapped, so a flag stuck at either value fails.
        input.findViewById(R.id.linearLayoutInputMethodNumber).performClick();
        assertTrue(prefs.getCURRENT_INPUT_METHOD_IS_NUMBER());
        input.findViewById(R.id.linearLayoutInputMethodSymbol).performClick();
        assertFalse(prefs.getCURRENT_INPUT_METHOD_IS_NUMBER());

        Activity lock = openFromMenu(menu, R.string.menu_label_score_lock, SettingScoreLockActivity.class);
        // The flag's starting value is read first because it isn't fixed; the test only requires
        // one tap to invert it.
        boolean was = prefs.getHOLE_SCORE_COMPLETE();
        lock.findViewById(R.id.stHoleCompleteCheckBtn).performClick();
        assertEquals(!was, prefs.getHOLE_SCORE_COMPLETE());

        Activity display = openFromMenu(menu, R.string.menu_label_display_mode, SettingShowTotalScoreActivity.class);
        display.findViewById(R.id.lnInputUo).performClick();
        // One tap on under/over sets both the total-score mode and the three-member mode.
        assertEquals(SettingShowTotalScoreActivity.MODE_UNDER_OVER, prefs.getPREF_SETTING_SHOW_TOTAL_SCORE());
        assertEquals(SettingShowTotalScoreActivity.MODE_UNDER_OVER, prefs.getPREF_SETTING_SHOW_TOTAL_MEMBER3());
        // A second instance, built apart from the menu, shows that the checkbox is restored from
        // preferences and not from the first instance's views.
        Activity again = Robolectric.buildActivity(SettingShowTotalScoreActivity.class, new Intent(app, SettingShowTotalScoreActivity.class)).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.checkboxUo)).isChecked()); // shown again: the kept choice

        // the application information: the version, then each library with its licence (raw third_party_*)
        Activity about = openFromMenu(menu, R.string.common_app_info, AboutActivity.class);
        RecyclerView licences = about.findViewById(R.id.mainContentsArea);
        // The licence list gets its adapter asynchronously, so the count is read only after it
        // exists.
        until(() -> licences.getAdapter() != null);
        // More than three rows are required so that several library entries, not just a header or
        // two, are present.
        assertTrue(licences.getAdapter().getItemCount() > 3);
        // Screens.find searches the window's view tree for a view showing exactly this version
        // text.
        assertNotNull(Screens.find(about.getWindow().getDecorView(), "4.12.0"));
    }

    @Test
    public void webAccountPagesOpenSignedInThroughTheSingleSignOnRedirect() throws Exception {
        // No member is signed in here, so the page has to ask for sign-in instead of loading.
        Activity out = Robolectric.buildActivity(GDOWebViewActivity.class, new Intent(app, GDOWebViewActivity.class)
                .putExtra("webViewType", GDOWebViewActivity.WebViewType.MyGdo)).setup().get();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()); // signed out: sign in first
        // A null last loaded URL means the WebView was never given a page.
        assertNull(shadowOf((WebView) out.findViewById(R.id.webviewGdo)).getLastLoadedUrl());

        SplashTest.signIn("yamada");
        MenuListActivity menu = Robolectric.buildActivity(MenuListActivity.class, new Intent(app, MenuListActivity.class)).setup().get();
        // Both rows open the same WebView screen; passing null checks only that a target URL is
        // present.
        for (int row : new int[] {R.string.menu_label_mygdo, R.string.common_fellow_list}) {
            assertSingleSignOn(openFromMenu(menu, row, GDOWebViewActivity.class), null);
        }
        Activity info = openFromMenu(menu, R.string.common_user_info, UserInfoActivity.class);
        // The provider scoped to the activity returns the view model the activity uses, so
        // invoking its click lambda acts like the modify tap.
        UserInfoViewModel vm = new ViewModelProvider((UserInfoActivity) info).get(UserInfoViewModel.class);
        assertSingleSignOn(HomeTest.assertOpens(info, () -> vm.getClickModifyUserInfo().invoke(), GDOWebViewActivity.class),
                "https://usr.member-site.example/usr/uedit.php");
    }

    /** The page is loaded through MM/redirectRequest with the member's token and the page's URL. */
    private static void assertSingleSignOn(Activity page, String url) throws Exception {
        WebView web = page.findViewById(R.id.webviewGdo);
        // The page loads after the token is read asynchronously, so the URL may still be null at
        // first.
        until(() -> shadowOf(web).getLastLoadedUrl() != null);
        Uri sso = Uri.parse(shadowOf(web).getLastLoadedUrl());
        // The failure message is the whole URL, which makes a wrong host or path visible.
        assertTrue(sso.toString(), sso.toString().startsWith(ConfigURL.getInstance().getRootApiHttps() + "/MM/redirectRequest"));
        // The token must equal the session's current access token, so a stale or missing token
        // fails.
        assertEquals(LoginSession.getInstance().getAccessToken(), sso.getQueryParameter("oauth_token"));
        assertNotNull(sso.getQueryParameter("url"));
        // The target page is compared exactly only when the caller names one.
        if (url != null) assertEquals(url, sso.getQueryParameter("url"));
    }
}
