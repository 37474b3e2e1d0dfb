package jp.co.fennevo.reserve.score.testing;

import android.app.ActivityThread;
import android.content.ComponentName;

import java.util.TimeZone;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

import jp.co.fennevo.reserve.score.BuildConfig;
import jp.co.fennevo.reserve.score.device.Phone;
import jp.co.fennevo.reserve.score.stubs.server.StubServer;

/**
 * The host's part for tests and the runner: a real phone (Phone), a Japanese clock, and the stand-in servers on
 * loopback with the setting (score.server) that points the app at them. Call {@link #setUp()} before the
 * Application is created (@LazyApplication(ON)).
 */
public final class TestHost {

    private TestHost() {
    }

    /** Sets up the phone, starts the stand-in once per JVM and returns the value of the setting score.server. */
    public static synchronized String setUp() throws Exception {
        Phone.setUp();
        TimeZone.setDefault(TimeZone.getTimeZone(System.getProperty("runner.tz", "Asia/Tokyo")));
        // Android's runtime always has a default handler (it logs the crash); without one Crashlytics' handler,
        // which the app installs in front of it, ends the JVM with System.exit(1)
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> System.err.println("uncaught on " + t.getName() + ": " + e));
        }
        // A bound service gets a null binder from Robolectric unless one is registered, and Firebase Sessions (brought
        // by Crashlytics) then throws on its own thread sending to its SessionLifecycleService: the host can't bind
        // it, which the SDK handles as a failed bind
        ShadowInstrumentation host = Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
        ReflectionHelpers.callInstanceMethod(host, "declareComponentUnbindable", ReflectionHelpers.ClassParameter.from(ComponentName.class,
                new ComponentName(BuildConfig.APPLICATION_ID, "com.google.firebase.sessions.SessionLifecycleService")));
        // Android's unbindService never calls onServiceDisconnected; Robolectric's does, and Play Billing (no Play Store
        // here) unbinds after its failed setup, so the app heard of a lost connection that a phone never reports
        ReflectionHelpers.callInstanceMethod(host, "setUnbindServiceCallsOnServiceDisconnected", ReflectionHelpers.ClassParameter.from(boolean.class, false));
        if (System.getProperty("score.server") == null) {
            System.setProperty("score.server", "http://127.0.0.1:" + StubServer.start(0));
        }
        return System.getProperty("score.server");
    }
}
