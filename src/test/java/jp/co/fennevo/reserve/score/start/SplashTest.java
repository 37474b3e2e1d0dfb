/*
 * Drives SplashActivity under Robolectric through its start-up paths and checks where each one
 * leads: the notification explanation and permission prompt, the token refresh for a signed-in
 * member, an expired session, the round-date patch with its recovery dialogs, the GDPR consent
 * dialog and a notice that forbids launching. Each test first sets up state: permissions, a
 * sign-in, stored rounds, the default time zone or a cached notice file. It then launches the
 * splash with launch() and polls with until() for a dialog, found by its fragment tag, or for the
 * next started activity. serveAppNotice and signIn are static so other test classes can reuse
 * them. signIn reads the login page's redirect, hands that callback URL to DialogSocialLogin, and
 * waits for the session's access token to change.
 */
package jp.co.fennevo.reserve.score.start;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.*;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import java.io.*;
import java.math.BigInteger;
import java.net.*;
import java.security.MessageDigest;
import java.util.TimeZone;
import org.junit.Test;
import org.robolectric.Robolectric;
import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.analysis.Rounds;
import jp.co.fennevo.reserve.score.entity.api.UserAuth;
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank;
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.presentation.view.home.MainActivity;
import jp.co.fennevo.reserve.score.presentation.view.login.*;
import jp.co.fennevo.reserve.score.presentation.view.splash.SplashActivity;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences;
import jp.co.fennevo.reserve.score.input.Screens;
import jp.co.fennevo.reserve.score.testing.AppTest;
import jp.co.fennevo.reserve.score.utils.ConfigURL;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The splash's start-up checks and where it sends the person. */
public class SplashTest extends AppTest {

    private SplashActivity launch() {
        // The intent matches a tap on the launcher icon (ACTION_MAIN with CATEGORY_LAUNCHER), and
        // setup() takes the activity through create, start and resume before it is returned.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, main).setup().get();
    }

    private static DialogFragment dialog(FragmentActivity a, String tag) {
        // Gives null while no fragment with that tag is attached, so callers poll through until()
        // before using the result; the cast assumes the tagged fragment is a DialogFragment.
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static Intent started(Activity a) {
        // Peeking leaves the intent queued, so repeated calls in one test return the same intent,
        // and null means the splash has started nothing yet.
        return shadowOf(a).peekNextStartedActivity();
    }

    @Test
    public void signedOutStartExplainsNotificationsAsksAndOpensTheSignInScreen() throws Exception {
        SplashActivity splash = launch();
        // The explanation dialog appears asynchronously, so the test waits for its tag before
        // clicking nextButton inside it.
        until(() -> dialog(splash, "PushNotificationDescriptionDialog") != null);
        dialog(splash, "PushNotificationDescriptionDialog").getDialog().findViewById(R.id.nextButton).performClick();
        // Answers the POST_NOTIFICATIONS request that the splash raises after the explanation is
        // dismissed.
        AppStartTest.answer(splash, Manifest.permission.POST_NOTIFICATIONS, true, false);
        until(() -> started(splash) != null);
        assertEquals(InviteLoginActivity.class.getName(), started(splash).getComponent().getClassName());
        // The splash closes itself after handing over to the sign-in screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signedInStartRefreshesTheTokenAndOpensHome() throws Exception {
        // With the permission already granted, no explanation or prompt comes between launch and
        // the session check.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        signIn("yamada");
        // The token is captured before launch, so the assertNotEquals below proves the splash
        // replaced it during start-up.
        String before = LoginSession.getInstance().getAccessToken();
        SplashActivity splash = launch();
        until(() -> started(splash) != null);
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
        assertNotEquals(before, LoginSession.getInstance().getAccessToken()); // MM/refreshToken
        // The refresh keeps the member's user id, here the one the server assigns to this login.
        assertEquals("100001", LoginSession.getInstance().getUserId());
    }

    @Test
    public void aSignInTheServerNoLongerRenewsIsToldItExpired() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        signIn("te-expired");
        // the refresh token the app keeps is one MM/refreshToken does not know (401)
        LoginSession session = LoginSession.getInstance();
        // The UserAuth copies the current access token, user id and name, so only the refresh
        // token differs and only the refresh call fails.
        UserAuth auth = new UserAuth();
        auth.setAccessToken(session.getAccessToken());
        auth.setRefreshToken("unknown");
        auth.setUserId(session.getUserId());
        auth.setUserName(session.getUserName());
        session.storeAccessToken(auth);
        SplashActivity splash = launch();
        // A DialogFragment can be attached before its Dialog exists, so both the fragment and
        // getDialog() are checked before the dialog is read.
        until(() -> dialog(splash, "COMMON_ALERT") != null && dialog(splash, "COMMON_ALERT").getDialog() != null);
        Dialog expired = dialog(splash, "COMMON_ALERT").getDialog();
        // The alert's message view must hold exactly the session_expired string.
        assertEquals(app.getString(R.string.session_expired), ((TextView) expired.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void aSyncedRoundNeverEditedKeepsNoModifyTimeAfterTheStartPatchesItsDate() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        signIn("te-patch");
        // two rounds kept at 9:00, not a Tokyo midnight, and backed up; the first never edited (modify_datetime 0)
        // and created an hour before the server's time for it, the second edited, so the patch asks GS/getScoreList
        long nine = 9 * 3_600_000L;
        // Rounds.save returns each new round's local id; SAKURA is stored on NOV14 and FUJIMI on
        // NOV21.
        String[] ids = {Rounds.INSTANCE.save(Rounds.SAKURA, Rounds.NOV14 + nine, Rounds.INSTANCE.getPARS()),
                Rounds.INSTANCE.save(Rounds.FUJIMI, Rounds.NOV21 + nine, Rounds.INSTANCE.getPARS())};
        for (String id : ids) {
            Rounds.INSTANCE.backup(id);
            // The round is read back after backup so its user_id and timestamps can be changed and
            // written again with DatabaseManager.update.
            AbstractScoreBank bank = AbstractScoreBankModel.getScoreBank(id, 0);
            bank.user_id = LoginSession.getInstance().getUserId();
            if (id.equals(ids[0])) {
                // Only the first round is made never-edited: modify_datetime 0 and a
                // create_datetime moved back by 3,600,000 ms, which is one hour.
                bank.modify_datetime = 0;
                bank.create_datetime -= 3_600_000L;
            }
            DatabaseManager.update(app, bank);
        }
        SplashActivity splash = launch();
        // The patch asks for confirmation before it recovers rounds; the positive button starts
        // the recovery, and recovery_finish_dialog marks its end.
        until(() -> dialog(splash, "splash_recovery_confirm_dialog") != null);
        dialog(splash, "splash_recovery_confirm_dialog").getDialog().findViewById(R.id.positiveButtonTouchArea).performClick();
        until(() -> dialog(splash, "recovery_finish_dialog") != null);
        AbstractScoreBank patched = AbstractScoreBankModel.getScoreBank(ids[0], 0);
        // NOV14 + 32,400,000 has come back to NOV14 itself, so the date was moved and not merely
        // kept.
        assertEquals(Rounds.NOV14, patched.round_date); // the patch ran: moved to the day's Tokyo midnight
        assertEquals(0, patched.modify_datetime);
    }

    @Test
    public void inTheGdprZoneConsentIsAskedAndDecliningClosesTheApp() throws Exception {
        // Paris is UTC+1 in winter and UTC+2 in summer, inside the consent window that
        // StartRulesTest checks.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        SplashActivity splash = launch();
        until(() -> dialog(splash, "ConfirmGdprDialogFragment") != null);
        dialog(splash, "ConfirmGdprDialogFragment").getDialog().findViewById(R.id.protectionPolicyDisagreeButton).performClick();
        // Lets the decline click's posted work run before the splash's state is checked.
        idle();
        assertTrue(splash.isFinishing());
        // Declining starts no next screen; the splash only finishes.
        assertNull(started(splash));
        // asked again at the next start; agreeing goes on to the notification explanation
        SplashActivity again = launch();
        until(() -> dialog(again, "ConfirmGdprDialogFragment") != null);
        dialog(again, "ConfirmGdprDialogFragment").getDialog().findViewById(R.id.protectionPolicyAgreeButton).performClick();
        until(() -> dialog(again, "PushNotificationDescriptionDialog") != null);
        // Agreeing is stored in preferences, and the start-up then goes on to the notification
        // explanation.
        assertTrue(new AppSharedPreferences().getPREF_KEY_AGREE_GDPR());
    }

    @Test
    public void aMaintenanceNoticeThatForbidsLaunchKeepsTheAppOnTheSplash() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The item applies to versions 1.0.0 to 99.0.0 within 2000 to 2099, with can_launch_app 0
        // and enable_close_button 0, so the notice offers only its link button.
        serveAppNotice("<item id=\"9\"><title>メンテナンス中</title><text>t</text><times>3</times>"
                + "<url>https://news.scorecard.example/maintenance/</url><open_button_text>詳しく見る</open_button_text>"
                + "<enable_close_button>0</enable_close_button><android_min>1.0.0</android_min><android_max>99.0.0</android_max>"
                + "<start_time>2000-01-01 00:00:00</start_time><end_time>2099-12-31 23:59:59</end_time><can_launch_app>0</can_launch_app></item>");
        SplashActivity splash = launch();
        until(() -> dialog(splash, "OneButtonLinkMaintenanceDialog") != null);
        // Screens.find locates the view by its visible text in the dialog's decor view; the loop
        // below climbs to the first clickable ancestor, since the label itself may not take
        // clicks.
        View open = Screens.find(dialog(splash, "OneButtonLinkMaintenanceDialog").getDialog().getWindow().getDecorView(), "詳しく見る");
        while (!open.isClickable()) open = (View) open.getParent();
        open.performClick();
        idle();
        // getNextStartedActivity removes the link's intent from the queue, so the null check below
        // shows nothing else was started.
        assertEquals("https://news.scorecard.example/maintenance/", shadowOf(splash).getNextStartedActivity().getDataString());
        // neither home nor sign-in follows; the notice stays up
        assertNull(started(splash));
        // The notice is still showing after the link opens.
        assertTrue(dialog(splash, "OneButtonLinkMaintenanceDialog").getDialog().isShowing());
    }

    /** What appNotice.xml told the app a moment ago: SyncWebService keeps it 15 minutes in cache_url_&lt;md5 of the URL&gt;.txt. */
    static void serveAppNotice(String items) throws Exception {
        // The MD5 digest of the maintenance URL (its bytes in the default charset) is read as an
        // unsigned BigInteger, and %032x pads it to 32 hex digits so leading zero bytes are kept.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(ConfigURL.getInstance().getMaintainUrl().getBytes())));
        // The file is written into the app's cache directory under the name the cache lookup
        // expects; try-with-resources closes it.
        try (FileWriter w = new FileWriter(new File(ScoreApplication.getInstance().getCacheDir(), "cache_url_" + md5 + ".txt"))) {
            // The items are wrapped in a <data> root under an XML declaration.
            w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<data>\n" + items + "\n</data>\n");
        }
    }

    /** The stand-in's login page answers with the app's callback; the app's login dialog takes it. */
    public static void signIn(String login) throws Exception {
        // If no token was held before, was is null, equals(null) is false, and any non-null token
        // ends the wait.
        String was = LoginSession.getInstance().getAccessToken();
        // checkURL must accept the callback URL that loginCallback read from the login page's
        // redirect.
        assertTrue(new DialogSocialLogin(ScoreApplication.getInstance()).checkURL(loginCallback(ConfigURL.getInstance().getScoreLoginUrl(), login)));
        until(() -> LoginSession.getInstance().getAccessToken() != null && !LoginSession.getInstance().getAccessToken().equals(was));
    }

    /** The login page submitted as the member: its redirect to the app's callback. */
    static String loginCallback(String pageUrl, String login) throws IOException {
        // Appends the login as another query parameter, so pageUrl must already carry a query
        // string.
        HttpURLConnection c = (HttpURLConnection) new URL(pageUrl + "&login=" + login).openConnection();
        // Redirects are not followed, so the Location header with the app's callback can be read
        // instead of fetched.
        c.setInstanceFollowRedirects(false);
        // The connection is closed in finally even if reading the header throws.
        try { return c.getHeaderField("Location"); } finally { c.disconnect(); }
    }
}
