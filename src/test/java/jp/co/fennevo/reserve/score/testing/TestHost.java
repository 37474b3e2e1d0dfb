package jp.co.fennevo.reserve.score.testing;

import java.util.TimeZone;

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
        if (System.getProperty("score.server") == null) {
            System.setProperty("score.server", "http://127.0.0.1:" + StubServer.start(0));
        }
        return System.getProperty("score.server");
    }
}
