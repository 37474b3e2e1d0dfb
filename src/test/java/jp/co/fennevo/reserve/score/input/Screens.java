package jp.co.fennevo.reserve.score.input;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.presentation.view.input.courseselect.SelectCourseSearchTypeActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4Activity;
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity;
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Activity;
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin;
import jp.co.fennevo.reserve.score.utils.ConfigURL;
import jp.co.fennevo.reserve.score.start.SplashTest;

/** The person's hands on the screens of the score-entry, gear, score-up and photo tests. */
public final class Screens {

    private Screens() {
    }

    /** Signs the member in as the app does: the stand-in's login page redirects to the callback the login dialog takes. */
    public static void signIn(String login) throws Exception {
        SplashTest.signIn(login);
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The course menu, as the home's score button opens it (MainActivity.showScoreInput). */
    public static Activity courseMenu() {
        return start(SelectCourseSearchTypeActivity.class, new Intent(ScoreApplication.getInstance(), SelectCourseSearchTypeActivity.class)
                .putExtra("isFromCompe", false).putExtra("PARAM_FROM_HOME", true));
    }

    /** Play info for a course of the master, as the course lists open it; the course map left off. */
    public static Input2Activity playInfo(int gcId) throws InterruptedException {
        Input2Activity play = start(Input2Activity.class, new Intent(ScoreApplication.getInstance(), Input2Activity.class)
                .putExtra("SCORE_BANK_GC_ID_EXTRA", gcId).putExtra("SCORE_BANK_GC_IDX_EXTRA", 1));
        Spinner front = play.findViewById(R.id.button9HoleFrontChange);
        waitFor("the nines", () -> front.getCount() > 1);
        ((CompoundButton) play.findViewById(R.id.checkBoxUseMap)).setChecked(false);
        return play;
    }

    /** Chooses the first nine as the front; the tees load (back, regular, ladies). */
    public static void frontNine(Activity play) throws InterruptedException {
        ((Spinner) play.findViewById(R.id.button9HoleFrontChange)).setSelection(0);
        Spinner tee = play.findViewById(R.id.buttonInput2TeeChange);
        waitFor("the tees", () -> tee.getCount() == 3);
    }

    /** Waits for the screen to start another and returns the intent. */
    public static Intent started(Activity from) throws InterruptedException {
        waitFor("a screen started by " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity();
    }

    /** The activity the screen started: checks it is cls and starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) throws InterruptedException {
        Intent i = started(from);
        shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return start(cls, i);
    }

    /** A few frames of device time. */
    public static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Lets device time pass and the app's background work run until the condition holds (20 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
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

    /** The texts shown under the view, in order, each followed by |. */
    public static String shown(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView && v.isShown()) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(shown(((ViewGroup) v).getChildAt(i)));
        return b.toString();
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

    /** Input3 on the number pad: two keys a hole (user, then putts or the fellow), swiping on; the last tab ends the round. */
    public static String playHoles(Activity input3, int holes, int key1, int key2) throws InterruptedException {
        ViewPager pager = input3.findViewById(R.id.viewpagerInput3);
        waitFor("the holes", () -> pager.getAdapter() != null);
        assertEquals(holes, pager.getAdapter().getCount());
        for (int hole = 0; hole < holes; hole++) {
            input3.findViewById(key1).performClick();
            input3.findViewById(key2).performClick();
            if (hole < holes - 1) pager.setCurrentItem(hole + 1);
            frames();
        }
        ((TabLayout) input3.findViewById(R.id.scoreTab)).getTabAt(holes - 1).getCustomView().findViewById(R.id.roundFinish).performClick();
        return started(input3).getStringExtra("localIdOrScoreNo");
    }

    /** Input4: save, then the summary's sync button (signed in) posts the round. */
    public static Activity saveAndSync(Activity input3) throws InterruptedException {
        Activity finish = next(input3, Input4Activity.class);
        finish.findViewById(R.id.btnSaveScore).performClick();
        Activity summary = next(finish, Input4SummaryActivity.class);
        View sync = summary.findViewById(R.id.layoutInput4Sync);
        waitFor("the sync button", sync::isShown);
        sync.performClick();
        positive(summary, "SyncOnceConfirm");
        waitFor("synced", () -> !sync.isShown());
        return summary;
    }
}
