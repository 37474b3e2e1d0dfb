/*
 * Covers signing in and out. A member signs in on the login page inside the app's WebView dialog,
 * or through a login callback that reaches SplashActivity from the browser. Another test checks
 * what a different member's sign-in does to rounds stored locally, and another that signing out
 * from the menu clears tokens and some cookies. Callbacks come from SplashTest.loginCallback,
 * setup sign-ins from SplashTest.signIn, and the result is read from LoginSession. tapRow finds a
 * list row by its visible text and clicks it, and other tests reuse it for menu rows.
 */
package jp.co.fennevo.reserve.score.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.*;
import androidx.recyclerview.widget.RecyclerView;
import java.util.*;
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
import jp.co.fennevo.reserve.score.input.Screens;
import jp.co.fennevo.reserve.score.testing.AppTest;
import jp.co.fennevo.reserve.score.utils.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Signing in (the login page in the app's WebView, or in the browser back through the splash) and out. */
public class SignInTest extends AppTest {

    @Test
    public void signingInOnTheLoginPageStoresTheMemberAndOpensHome() throws Exception {
        // The extra is set as the splash sets it when it opens this screen.
        Intent fromSplash = new Intent(app, InviteLoginActivity.class).putExtra("HOME_BAR_GRAPH_UPDATE", true);
        InviteLoginActivity invite = Robolectric.buildActivity(InviteLoginActivity.class, fromSplash).setup().get();
        invite.findViewById(R.id.btnLogin).performClick();
        idle();
        // The login button opens a dialog, which is the latest one shown once the click has run.
        Dialog login = ShadowDialog.getLatestDialog();
        WebView page = login.findViewById(R.id.webViewGDOLogin);
        String pageUrl = shadowOf(page).getLastLoadedUrl();
        // The loaded page must begin with the configured login URL; anything appended after it is
        // allowed.
        assertTrue(pageUrl, pageUrl.startsWith(ConfigURL.getInstance().getScoreLoginUrl()));
        // the submitted page redirects to the app's callback; the WebView asks the app's client first
        String callback = SplashTest.loginCallback(pageUrl, "yamada");
        // Instead of loading the callback, the test hands it to the app's WebViewClient as a GET
        // redirect in the main frame. true means the app took the URL over.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(callback); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        }));
        // The callback is processed asynchronously, and the dialog closes once the member is
        // stored.
        until(() -> !login.isShowing());
        // The stored token must be exactly the access_token carried in the callback's query.
        assertEquals(Uri.parse(callback).getQueryParameter("access_token"), LoginSession.getInstance().getAccessToken());
        // The id and name are those the server's member data gives for this login.
        assertEquals("100001", LoginSession.getInstance().getUserId());
        assertEquals("山田 太郎", LoginSession.getInstance().getUserName());
        assertTrue(invite.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherMemberSigningInDetachesTheLocalScoresFromTheLastOne() throws Exception {
        ScoreBankFree round = new ScoreBankFree();
        round.score_no = 1;
        round.score_no_server = 777;
        // A server number and a modified flag are set so that detaching the round from a member
        // shows as both going back to 0.
        round.modify_flag = 1;
        round.gc_name = "さくらカントリー";
        DatabaseManager.insert(app, round);
        SplashTest.signIn("yamada");
        // Signing the same member in again must leave the link to the server intact.
        SplashTest.signIn("yamada");
        assertEquals(777, stored().score_no_server); // the first member, again: kept
        SplashTest.signIn("suzuki");
        // After a different member signs in, the server number and the modified flag are reset,
        // while the row itself is kept.
        assertEquals(0, stored().score_no_server);
        assertEquals(0, stored().modify_flag);
        assertEquals("さくらカントリー", stored().gc_name); // the round itself stays
    }

    private ScoreBankFree stored() {
        // The row is looked up by its local score_no, which the reset does not change.
        return (ScoreBankFree) DatabaseManager.getSelectionItem(app, ScoreBankFree.class, "score_no=?", new String[] {"1"}, null);
    }

    @Test
    public void signingOutFromTheMenuForgetsTheTokensTheCourseMapTokenAndTheSiteCookies() throws Exception {
        SplashTest.signIn("yamada");
        AppSharedPreferences prefs = new AppSharedPreferences();
        // The triple holds the token, a lifetime of 3_600_000 ms (one hour) and the time it was
        // saved, so it is still valid when sign-out has to clear it.
        prefs.setGLX_TOKEN(new Triple<>("glx-token", 3_600_000L, System.currentTimeMillis())); // as the course map left it
        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie("https://member-portal.example", "sid=abc");
        // Two cookies on the same site: sign-out must drop the session one and keep the other.
        cookies.setCookie("https://member-portal.example", "mmlak=keep");

        MenuListActivity menu = Robolectric.buildActivity(MenuListActivity.class, new Intent(app, MenuListActivity.class)).setup().get();
        tapRow(menu.findViewById(R.id.recyclerMenuList), menu.getString(R.string.menu_label_logout), 0);
        // The logout row opens a confirm dialog found by its tag. Its positive area confirms.
        YesNoDialogFragment confirm = (YesNoDialogFragment) menu.getSupportFragmentManager().findFragmentByTag("logout_confirm_dialog");
        confirm.getDialog().findViewById(R.id.positiveButtonTouchArea).performClick();
        idle();
        assertFalse(Utilities.isLogin());
        assertNull(LoginSession.getInstance().getRefreshToken());
        assertNull(prefs.getGLX_TOKEN());
        String left = cookies.getCookie("https://member-portal.example");
        // getCookie returns the remaining cookies as one string; the message shows that string if
        // the check fails.
        assertTrue(left, !left.contains("sid=abc") && left.contains("mmlak=keep"));
        assertTrue(menu.isFinishing());
        // The result code 1001 tells home to redraw its graph.
        assertEquals(1001, shadowOf(menu).getResultCode()); // home redraws its graph
    }

    /** Scrolls the list to the row showing the text and taps it (its view of that id, if not 0). */
    public static void tapRow(RecyclerView list, String text, int viewId) {
        // Rows are tried in order, and the first whose view tree shows the text is tapped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Scrolling to the position and laying out at a fixed 1080 by 2400 binds the holder
            // for position i. Without this it could still be null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2400);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            // Screens.find returns the view showing the text inside the row, or null if the row
            // shows something else.
            View v = h == null ? null : Screens.find(h.itemView, text);
            if (v == null) continue;
            // A non-zero id taps that view of the matched row instead of the text.
            if (viewId != 0) v = h.itemView.findViewById(viewId);
            while (!v.isClickable() && v != h.itemView) v = (View) v.getParent();
            v.performClick();
            idle();
            return;
        }
        // The loop ran out of rows: no row showed the text.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void aLoginPageOpenedInTheBrowserSignsInThroughTheSplash() throws Exception {
        // the browser hands the page's callback to the app, whose task comes to the front
        String callback = SplashTest.loginCallback(ConfigURL.getInstance().getScoreLoginUrl(), "tanaka");
        // The flags match a link handed over by the browser, which brings the app's task to the
        // front.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(callback)).setClass(app, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // Only onCreate runs, because the splash finishes itself there once it has handed the
        // callback on.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, link).create().get();
        assertTrue(splash.isFinishing());
        // Sign-in goes on after the splash has finished, so the token appears later.
        until(() -> LoginSession.getInstance().getAccessToken() != null);
        assertEquals("100003", LoginSession.getInstance().getUserId());
        // The sign-in through the splash also records that a social login was done.
        assertTrue(new AppSharedPreferences().getPREF_SNS_LOGIN_DONE());
    }
}
