package jp.co.fennevo.reserve.score.testing;

import android.content.Intent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.system.Os;
import android.widget.AbsSpinner;
import android.widget.SpinnerAdapter;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileDescriptor;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowAdapterView;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowOs;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's part: where Robolectric's stand-in for the device does less than a phone does, these shadows do what
 * the phone does. The tests (AppTest) and the runner (AppRunner) use all of them.
 */
public final class OnDevice {
    private OnDevice() {
    }

    /**
     * Android hands a spinner's new selection to its listener after the next layout, and only when it changed
     * (AdapterView's SelectionNotifier); Robolectric's ShadowAbsSpinner calls the listener at once inside every
     * setSelection (a listener that sets the selection again recurses without end). This lets the real AbsSpinner run.
     */
    @Implements(AbsSpinner.class)
    public static class Spinner extends ShadowAdapterView<SpinnerAdapter> {
    }

    /**
     * sendBroadcast hands the system a copy of the intent (it is parcelled at once), so a sender that reuses its
     * Intent for the next broadcast (Utilities.changeDisplayByLoginStatus) doesn't change the one sent; Robolectric
     * delivers the very object later, when its action has changed.
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class Broadcast extends ShadowContextImpl {
        @Implementation
        @Override
        protected void sendBroadcast(Intent intent) {
            super.sendBroadcast(new Intent(intent));
        }
    }

    /**
     * Play services: the fused location provider client that LocationServices.getFusedLocationProviderClient returns
     * passes on what the device's LocationManager reports (GPS), as LocationResults on the requested looper.
     */
    @Implements(className = "com.google.android.gms.internal.location.zzbp")
    public static class FusedLocation {
        private static final Map<LocationCallback, LocationListener> LISTENERS = new HashMap<>();

        @Implementation
        protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            LISTENERS.put(callback, listener);
            RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)
                    .requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getIntervalMillis(), 0f, listener, looper);
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Void> removeLocationUpdates(LocationCallback callback) {
            LocationListener listener = LISTENERS.remove(callback);
            if (listener != null) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class).removeUpdates(listener);
            return Tasks.forResult(null);
        }

        @Resetter
        public static void reset() {
            LISTENERS.clear();
        }
    }

    /**
     * dup(2) of a file descriptor (ExifInterface reads a picked photo through one), which Robolectric leaves null;
     * lseek and sysconf stay Robolectric's.
     */
    @Implements(Os.class)
    public static class Files {
        @Implementation
        protected static FileDescriptor dup(FileDescriptor fd) {
            return fd;
        }

        @Implementation
        protected static long lseek(FileDescriptor fd, long offset, int whence) {
            return ReflectionHelpers.callStaticMethod(ShadowOs.class, "lseek", ClassParameter.from(FileDescriptor.class, fd),
                    ClassParameter.from(long.class, offset), ClassParameter.from(int.class, whence));
        }

        @Implementation
        protected static long sysconf(int name) {
            return ReflectionHelpers.callStaticMethod(ShadowOs.class, "sysconf", ClassParameter.from(int.class, name));
        }
    }
}
