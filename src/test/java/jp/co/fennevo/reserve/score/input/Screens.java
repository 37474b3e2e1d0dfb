package jp.co.fennevo.reserve.score.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.robolectric.Robolectric;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin;
import jp.co.fennevo.reserve.score.utils.ConfigURL;

/** The person's hands on the screens of the score-entry, gear, score-up and photo tests. */
public final class Screens {

    private Screens() {
    }

    /** Signs the member in as the app does: the stand-in's login page redirects to the callback the login dialog takes. */
    public static void signIn(String login) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ConfigURL.getInstance().getScoreLoginUrl() + "&login=" + login).openConnection();
        c.setInstanceFollowRedirects(false);
        String callback = c.getHeaderField("Location");
        c.disconnect();
        assertTrue(new DialogSocialLogin(ScoreApplication.getInstance()).checkURL(callback));
        waitFor("signed in", () -> LoginSession.getInstance().getAccessToken() != null);
    }

    /** Starts the activity as Android does, with the intent the app would send. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity the screen started last: checks it is cls and starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " not started", i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return start(cls, i);
    }

    /** Lets a few frames of device time pass (layouts, posted work). */
    public static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Lets device time pass and the app's background work run until the condition holds (20 s at most). */
    public static void waitFor(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("waited in vain: " + what);
            frames();
            Thread.sleep(20);
        }
    }

    /** Taps the view that shows the text (or its clickable parent), once it is on the screen. */
    public static void tapText(View root, String text) throws InterruptedException {
        waitFor(text + " on the screen", () -> find(root, text) != null);
        View v = find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        frames();
    }

    public static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The dialog shown under the tag, or null. */
    public static DialogFragment dialog(Activity a, String tag) {
        frames();
        return (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Answers the yes/no dialog shown under the tag with its positive button. */
    public static void positive(Activity a, String tag) {
        DialogFragment d = dialog(a, tag);
        assertNotNull("no dialog " + tag, d);
        d.requireView().findViewById(R.id.positiveButtonTouchArea).performClick();
        frames();
    }
}
