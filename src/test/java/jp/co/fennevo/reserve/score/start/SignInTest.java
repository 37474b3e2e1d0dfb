package jp.co.fennevo.reserve.score.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import kotlin.Triple;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankFree;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment;
import jp.co.fennevo.reserve.score.presentation.view.home.MainActivity;
import jp.co.fennevo.reserve.score.presentation.view.login.InviteLoginActivity;
import jp.co.fennevo.reserve.score.presentation.view.menu.MenuListActivity;
import jp.co.fennevo.reserve.score.presentation.view.splash.SplashActivity;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.testing.AppTest;
import jp.co.fennevo.reserve.score.utils.ConfigURL;
import jp.co.fennevo.reserve.score.utils.Utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: signing in (login page in the app's WebView, or in the browser back through the splash) and out. */
public class SignInTest extends AppTest {

    /** The stand-in's login page, submitted as the member: its answer is the redirect to the app's callback. */
    private static String submitLoginPage(String pageUrl, String login) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(pageUrl + "&login=" + login).openConnection();
        c.setInstanceFollowRedirects(false);
        String location = c.getHeaderField("Location");
        c.disconnect();
        return location;
    }

    @Test
    public void signingInOnTheLoginPageStoresTheMemberAndOpensHome() throws Exception {
        Intent fromSplash = new Intent(app, InviteLoginActivity.class).putExtra("HOME_BAR_GRAPH_UPDATE", true);
        InviteLoginActivity invite = Robolectric.buildActivity(InviteLoginActivity.class, fromSplash).setup().get();
        invite.findViewById(R.id.btnLogin).performClick();
        idle();
        Dialog login = ShadowDialog.getLatestDialog();
        WebView page = login.findViewById(R.id.webViewGDOLogin);
        String pageUrl = shadowOf(page).getLastLoadedUrl();
        assertTrue(pageUrl, pageUrl.startsWith(ConfigURL.getInstance().getScoreLoginUrl()));

        // the page redirects to the app's callback; the WebView asks the app's client first
        String callback = submitLoginPage(pageUrl, "yamada");
        assertTrue(callback, callback.startsWith("gdoscoreapp://reserve.score-app.example/?access_token="));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request(callback)));
        until(() -> !login.isShowing());

        assertEquals(Uri.parse(callback).getQueryParameter("access_token"), LoginSession.getInstance().getAccessToken());
        assertEquals("100001", LoginSession.getInstance().getUserId());
        assertEquals("山田 太郎", LoginSession.getInstance().getUserName());
        assertTrue(Utilities.isLogin());
        assertTrue(invite.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void anotherMemberSigningInDetachesTheLocalScoresFromTheLastOne() throws Exception {
        ScoreBankFree round = new ScoreBankFree();
        round.score_no = 1;
        round.score_no_server = 777;
        round.modify_flag = 1;
        round.gc_name = "さくらカントリー";
        DatabaseManager.insert(app, round);

        SplashTest.signIn("yamada");
        assertEquals(777, stored().score_no_server); // a first sign-in keeps them
        SplashTest.signIn("yamada");
        assertEquals(777, stored().score_no_server); // the same member again
        SplashTest.signIn("suzuki");
        ScoreBankFree after = stored();
        assertEquals(0, after.score_no_server);
        assertEquals(0, after.modify_flag);
        assertEquals("さくらカントリー", after.gc_name); // the round itself stays
    }

    private ScoreBankFree stored() {
        return (ScoreBankFree) DatabaseManager.getSelectionItem(app, ScoreBankFree.class, "score_no=?", new String[] {"1"}, null);
    }

    @Test
    public void signingOutFromTheMenuForgetsTheTokensTheCourseMapTokenAndTheSiteCookies() throws Exception {
        SplashTest.signIn("yamada");
        AppSharedPreferences prefs = new AppSharedPreferences();
        prefs.setGLX_TOKEN(new Triple<>("glx-token", 3_600_000L, System.currentTimeMillis())); // as the course map left it
        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie("https://member-portal.example", "sid=abc");
        cookies.setCookie("https://member-portal.example", "mmlak=keep");

        MenuListActivity menu = Robolectric.buildActivity(MenuListActivity.class, new Intent(app, MenuListActivity.class)).setup().get();
        tapRow(menu.findViewById(R.id.recyclerMenuList), menu.getString(R.string.menu_label_logout));
        YesNoDialogFragment confirm = (YesNoDialogFragment) menu.getSupportFragmentManager().findFragmentByTag("logout_confirm_dialog");
        confirm.getDialog().findViewById(R.id.positiveButtonTouchArea).performClick();
        idle();

        assertFalse(Utilities.isLogin());
        assertNull(LoginSession.getInstance().getRefreshToken());
        assertNull(prefs.getGLX_TOKEN());
        String left = cookies.getCookie("https://member-portal.example");
        assertFalse(left, left != null && left.contains("sid=abc"));
        assertTrue(left, left.contains("mmlak=keep"));
        assertTrue(menu.isFinishing());
        assertEquals(1001, shadowOf(menu).getResultCode()); // home redraws its graph
    }

    /** Scrolls the list to the row that shows the text and taps it. */
    public static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2400);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            View v = h == null ? null : SplashTest.find(h.itemView, text);
            if (v != null) {
                while (!v.isClickable() && v != h.itemView) v = (View) v.getParent();
                v.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void aLoginPageOpenedInTheBrowserSignsInThroughTheSplash() throws Exception {
        // the person signs in on the page in the browser, which hands the callback to the app (its task comes to the front)
        String callback = submitLoginPage(ConfigURL.getInstance().getScoreLoginUrl(), "tanaka");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(callback)).setClass(app, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, link).create().get();
        assertTrue(splash.isFinishing());
        until(() -> LoginSession.getInstance().getAccessToken() != null);
        assertEquals("100003", LoginSession.getInstance().getUserId());
        assertTrue(new AppSharedPreferences().getPREF_SNS_LOGIN_DONE());
        assertNotNull(LoginSession.getInstance().getRefreshToken());
    }
}
