package jp.co.fennevo.reserve.score.server;

import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;

import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin;
import jp.co.fennevo.reserve.score.utils.ConfigURL;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signs a member in as the app does: the app's login page answers with its callback, which the login dialog takes. */
public final class SignIn {

    private SignIn() {
    }

    /** Submits the app's login page (frlogin.php) as the member and hands the redirect to the app's login dialog. */
    public static String as(String login) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ConfigURL.getInstance().getScoreLoginUrl() + "&login=" + login).openConnection();
        c.setInstanceFollowRedirects(false);
        String callback = c.getHeaderField("Location");
        c.disconnect();
        String before = LoginSession.getInstance().getAccessToken();
        assertTrue(new DialogSocialLogin(ScoreApplication.getInstance()).checkURL(callback));
        long end = System.currentTimeMillis() + 20_000;
        String now; // referMember runs in the app's task; the new member's token replaces any earlier one
        while ((now = LoginSession.getInstance().getAccessToken()) == null || now.equals(before)) {
            assertTrue("not signed in", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return callback;
    }
}
