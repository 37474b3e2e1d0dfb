package jp.co.fennevo.reserve.score.testing;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import java.util.function.BooleanSupplier;

import com.google.firebase.FirebaseApp;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.infrastructure.BillingDatabase;
import jp.co.fennevo.reserve.score.model.social.login.LoginSession;
import jp.co.fennevo.reserve.score.repository.GolfCourseModel;
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession;
import jp.co.fennevo.reserve.score.repository.database.DatabaseHelper;
import jp.co.fennevo.reserve.score.utils.Utilities;
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's Robolectric tests: the host's part (TestHost) runs first, then the Application the manifest
 * names is created and started as Android starts it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "ja-rJP-w411dp-h914dp-port-xxhdpi",
        shadows = {OnDevice.Spinner.class, OnDevice.Broadcast.class, OnDevice.FusedLocation.class, OnDevice.Files.class})
public abstract class AppTest {

    protected ScoreApplication app;

    @Before
    public void startApp() throws Exception {
        TestHost.setUp();
        forgetDatabases();
        forgetSessions();
        app = (ScoreApplication) RuntimeEnvironment.getApplication();
        idle();
    }

    /**
     * The app keeps its open databases in static singletons (user DB, attached course master, Room billing DB),
     * which would outlive Robolectric's per-test data folder: close and forget them, as on a fresh install.
     */
    private static void forgetDatabases() {
        DatabaseHelper helper = ReflectionHelpers.getStaticField(DatabaseHelper.class, "sHelper");
        if (helper != null) helper.close();
        ReflectionHelpers.setStaticField(DatabaseHelper.class, "sHelper", null);
        ReflectionHelpers.setStaticField(GolfCourseModel.class, "sDbAttach", null);
        BillingDatabase billing = ReflectionHelpers.getStaticField(BillingDatabase.class, "INSTANCE");
        if (billing != null) billing.close();
        ReflectionHelpers.setStaticField(BillingDatabase.class, "INSTANCE", null);
    }

    /**
     * Likewise the signed-in member (LoginSession, CompeGuestSession) and what Utilities and CompeUtils hold for
     * the session live in static singletons bound to the last test's preferences: forget them too.
     */
    private static void forgetSessions() {
        ReflectionHelpers.setStaticField(LoginSession.class, "sLoginSession", null);
        ReflectionHelpers.setStaticField(CompeGuestSession.class, "sCompeGuestSession", null);
        ReflectionHelpers.setStaticField(Utilities.class, "sInstance", null);
        ReflectionHelpers.setStaticField(Utilities.class, "is_opened_login", false); // "a login dialog is open"
        ReflectionHelpers.setStaticField(CompeUtils.class, "sInstance", null);
        // androidx keeps one AndroidViewModelFactory for the process, holding the first Application: without this,
        // activities' AndroidViewModels of a later test get the first test's Application (its data folder, its DBs)
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
        // Firebase keeps its apps, and Crashlytics with them, for the process: bound to the first test's Application
        // and data folder (a later test's non-fatals went there); forget them too
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * Lets the main looper and the app's background work (coroutines, threads, HTTP to the stand-in) run until the
     * condition holds; fails after 20 seconds.
     */
    protected static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /** Lets the main looper run what is due. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
