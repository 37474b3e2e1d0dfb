package jp.co.fennevo.reserve.score.testing;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.LooperMode;

import jp.co.fennevo.reserve.score.ScoreApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's Robolectric tests: the host's part (TestHost) runs first, then the Application the manifest
 * names is created and started as Android starts it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "ja-rJP-w411dp-h914dp-port-xxhdpi")
public abstract class AppTest {

    protected ScoreApplication app;

    @Before
    public void startApp() throws Exception {
        TestHost.setUp();
        app = (ScoreApplication) RuntimeEnvironment.getApplication();
        idle();
    }

    /** Lets the main looper run what is due. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
