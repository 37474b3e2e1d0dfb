package jp.co.fennevo.reserve.score.start;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileWriter;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.presentation.view.home.MainActivity;
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin;
import jp.co.fennevo.reserve.score.presentation.view.login.InviteLoginActivity;
import jp.co.fennevo.reserve.score.presentation.view.splash.SplashActivity;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.testing.AppTest;
import jp.co.fennevo.reserve.score.utils.ConfigURL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the splash's start-up checks and where it sends the person. */
public class SplashTest extends AppTest {

    private SplashActivity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, main).setup().get();
    }

    private static DialogFragment dialog(FragmentActivity a, String tag) {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static Intent started(Activity a) {
        return shadowOf(a).peekNextStartedActivity();
    }

    @Test
    public void signedOutStartExplainsNotificationsAsksAndOpensTheSignInScreen() throws Exception {
        SplashActivity splash = launch();
        until(() -> dialog(splash, "PushNotificationDescriptionDialog") != null);
        dialog(splash, "PushNotificationDescriptionDialog").getDialog().findViewById(R.id.nextButton).performClick();
        idle();
        // the system asks; the person allows
        AppStartTest.answer(splash, Manifest.permission.POST_NOTIFICATIONS, true, false);
        until(() -> started(splash) != null);
        assertEquals(InviteLoginActivity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signedInStartRefreshesTheTokenAndOpensHome() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        signIn("yamada");
        String before = LoginSession.getInstance().getAccessToken();
        SplashActivity splash = launch();
        until(() -> started(splash) != null);
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
        // MM/refreshToken gave the session a new token
        assertNotEquals(before, LoginSession.getInstance().getAccessToken());
        assertEquals("100001", LoginSession.getInstance().getUserId());
    }

    @Test
    public void inTheGdprZoneConsentIsAskedAndDecliningClosesTheApp() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        SplashActivity splash = launch();
        until(() -> dialog(splash, "ConfirmGdprDialogFragment") != null);
        dialog(splash, "ConfirmGdprDialogFragment").getDialog().findViewById(R.id.protectionPolicyDisagreeButton).performClick();
        idle();
        assertTrue(splash.isFinishing());
        assertNull(started(splash));
        assertFalse(new AppSharedPreferences().getPREF_KEY_AGREE_GDPR());

        // the next start asks again; agreeing goes on to the notification explanation
        SplashActivity again = launch();
        until(() -> dialog(again, "ConfirmGdprDialogFragment") != null);
        dialog(again, "ConfirmGdprDialogFragment").getDialog().findViewById(R.id.protectionPolicyAgreeButton).performClick();
        until(() -> dialog(again, "PushNotificationDescriptionDialog") != null);
        assertTrue(new AppSharedPreferences().getPREF_KEY_AGREE_GDPR());
        assertFalse(again.isFinishing());
    }

    @Test
    public void aMaintenanceNoticeThatForbidsLaunchKeepsTheAppOnTheSplash() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        serveAppNotice("<item id=\"9\"><title>メンテナンス中</title><text>ただいまメンテナンス中です</text><times>3</times>"
                + "<url>https://news.scorecard.example/maintenance/</url><open_button_text>詳しく見る</open_button_text>"
                + "<enable_close_button>0</enable_close_button><android_min>1.0.0</android_min><android_max>99.0.0</android_max>"
                + "<start_time>2000-01-01 00:00:00</start_time><end_time>2099-12-31 23:59:59</end_time><can_launch_app>0</can_launch_app></item>");
        SplashActivity splash = launch();
        until(() -> dialog(splash, "OneButtonLinkMaintenanceDialog") != null);
        tapText(dialog(splash, "OneButtonLinkMaintenanceDialog").getDialog(), "詳しく見る");
        idle();
        Intent browser = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.scorecard.example/maintenance/", browser.getDataString());
        // neither home nor sign-in follows; the notice stays up
        assertNull(started(splash));
        assertFalse(splash.isFinishing());
        assertTrue(dialog(splash, "OneButtonLinkMaintenanceDialog").getDialog().isShowing());
    }

    /** Taps the view of the dialog's window that shows the text (or its clickable parent). */
    static void tapText(Dialog d, String text) {
        View v = find(d.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    public static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * The notices appNotice.xml gave the app a moment ago: SyncWebService keeps the answer for 15 minutes in its
     * cache file (cache_url_&lt;md5 of the URL&gt;.txt), which it reads instead of asking again.
     */
    static void serveAppNotice(String items) throws Exception {
        String url = ConfigURL.getInstance().getMaintainUrl();
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(url.getBytes())));
        try (FileWriter w = new FileWriter(new File(ScoreApplication.getInstance().getCacheDir(), "cache_url_" + md5 + ".txt"))) {
            w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<data>\n" + items + "\n</data>\n");
        }
    }

    /** Signs in as the app does: the stand-in's login page answers with the app's callback, which the login dialog takes. */
    public static void signIn(String login) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ConfigURL.getInstance().getScoreLoginUrl() + "&login=" + login).openConnection();
        c.setInstanceFollowRedirects(false);
        String callback = c.getHeaderField("Location");
        c.disconnect();
        String was = LoginSession.getInstance().getAccessToken();
        assertTrue(new DialogSocialLogin(ScoreApplication.getInstance()).checkURL(callback));
        until(() -> LoginSession.getInstance().getAccessToken() != null && !LoginSession.getInstance().getAccessToken().equals(was));
    }
}
