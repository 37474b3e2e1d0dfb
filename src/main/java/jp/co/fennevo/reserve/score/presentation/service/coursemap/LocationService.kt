/*
 * Runs a foreground service that requests location updates and passes each result to
 * LocationServiceCallback, while companion functions drive starting and stopping.
 * startLocationService starts the service at most once until the next stop. It is guarded by the
 * isStarted and receiveStop flags, which it shares with the callback under synchronizedContext.
 * stop only raises receiveStop, and the service ends when the callback sees that flag on its next
 * result. setTimer schedules that stop after a delay chosen by accuracy mode, and each start
 * command switches to the Active callback.
 */
package jp.co.fennevo.reserve.score.presentation.service.coursemap

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import java.util.ArrayList
import jp.co.fennevo.reserve.score.R
import java.lang.Object
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocationService : Service() {
    private val binder = LSBinder()
    /**
     * Created in onCreate and used again in onDestroy to remove both callbacks.
     */
    private lateinit var locationManager: LocationManager
    private lateinit var callbackActive: LocationCallback
    private lateinit var callbackSleep: LocationCallback
    private val intervalsActive: Int = 1000 //ミリ秒

    companion object {
        /**
         * 1000 * 60 * 30 = 1,800,000 ms, or 30 minutes; TIMER_SAFE_BATTERY below is 60,000 ms, or
         * one minute.
         */
        private const val TIMER_HIGH_ACCURACY: Long = 1000 * 60 * 30
        private const val TIMER_SAFE_BATTERY: Long = 1000 * 60 * 1
        /**
         * Replaced by each setTimer; stopTimer cancels it but leaves the reference in place.
         */
        private var stopServiceJob: Job? = null

        /**
         * The Sleep callback trims locationHistory to this many results.
         */
        const val HISTORY_MAX_SIZE = 40
        /**
         * Number of importance checks startLocationService makes on Android P and later before it
         * gives up.
         */
        private const val MAX_RETRY = 3

        /**
         * Set when a start is issued and cleared by stop, always inside synchronizedContext, so
         * repeated startLocationService calls cannot start the service twice.
         */
        private var isStarted = false
        /**
         * Raised by stop and cleared by startLocationService; while it is true, pending starts
         * bail out and the next location result stops the service.
         */
        var receiveStop = false
        val synchronizedContext = Object()

        /**
         * The Sleep callback replaces the whole list rather than changing it, so a reader holding
         * an earlier reference keeps a stable snapshot.
         */
        var locationHistory: List<LocationResult> = ArrayList()

        /**
         * Cancels any pending stop first, so only the latest timer can fire. For example, with
         * isModeHighAccuracy false, stop runs one minute later unless stopTimer or another
         * setTimer comes first. The coroutine lives in GlobalScope, so it is not tied to the
         * service's lifetime.
         */
        @JvmStatic
        fun setTimer(isModeHighAccuracy: Boolean) {
            LocationService.stopTimer()
            stopServiceJob = GlobalScope.launch {
                val timer: Long = if (isModeHighAccuracy) TIMER_HIGH_ACCURACY else TIMER_SAFE_BATTERY
                delay(timer)
                LocationService.stop()
            }
        }

        /**
         * Cancels any timed stop and clears receiveStop before starting, so a new start undoes an
         * earlier stop request.
         */
        @JvmStatic
        fun startLocationService(context: Context) {
            stopTimer()
            receiveStop = false

            Log.i("LocationService", "startLocationService")

            // Below Android P the service is started directly; from P on it is started as a
            // foreground service, and only once the app process reports foreground importance.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                synchronized(synchronizedContext) {
                    if (receiveStop) {
                        return
                    }

                    if (isStarted) {
                        return
                    }

                    val intent = Intent(context, LocationService::class.java)
                    context.startService(intent)

                    isStarted = true
                }
            } else {
                // Handler() binds to the calling thread's Looper, so the caller must be on a
                // thread that has one; this block and its sleeps run on that thread.
                Handler().post {
                    val activityManager = context.getSystemService(ActivityManager::class.java)
                    val runningAppProcesses = activityManager.getRunningAppProcesses()
                    if (runningAppProcesses == null) {
                        return@post
                    }

                    // Only the first process in the list is checked; a lower importance value
                    // means more important, hence the <= test.
                    var importance: Int = runningAppProcesses.get(0)
                        .importance
                    var retry: Int = 0

                    // Trace: the first check uses the initial importance; on failure the loop
                    // sleeps 300 ms, adds one to retry and re-reads, and repeats while retry < 3.
                    // That gives three checks and about 900 ms of sleep before it gives up without
                    // starting. A null re-read keeps the previous importance.
                    do {
                        if (importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            synchronized(synchronizedContext) {
                                if (receiveStop) {
                                    return@post
                                }

                                if (isStarted) {
                                    return@post
                                }

                                val intent = Intent(context, LocationService::class.java)
                                context.startForegroundService(intent)

                                isStarted = true
                            }

                            return@post
                        }

                        Thread.sleep(300)
                        retry += 1
                        importance = activityManager.getRunningAppProcesses()?.get(0)?.importance ?: importance
                    } while (retry < MAX_RETRY)
                }
            }


        }

        /**
         * Does not stop the service itself. It only raises receiveStop, and
         * LocationServiceCallback calls stopService on the next result; clearing isStarted lets a
         * later start go through.
         */
        @JvmStatic
        fun stop() {
            Log.d("デバッグ", "サービス停止")

            synchronized(synchronizedContext) {
                receiveStop = true

                if (isStarted) {
                    isStarted = false

                    Log.i("LocationService", "stop")
                }
            }
        }

        @JvmStatic
        fun stopTimer() {
            if (stopServiceJob != null) stopServiceJob?.cancel()

        }
    }

    /**
     * startForeground runs first so the service enters the foreground soon after
     * startForegroundService; each callback learns its mode from the enum name string.
     */
    override fun onCreate() {
        super.onCreate()

        startForeground()
        locationManager = LocationManager(applicationContext)
        callbackActive = LocationServiceCallback(applicationContext, LocationService.Mode.Active.toString())
        callbackSleep = LocationServiceCallback(applicationContext, LocationService.Mode.Sleep.toString())
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed; every start command
     * switches to Active mode again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i(javaClass.simpleName, "onStartCommand")

        this.switchActiveMode()

        return START_STICKY
    }

    /**
     * Removes both callbacks because either one may be registered.
     */
    override fun onDestroy() {
        Log.i(javaClass.simpleName, "onDestroy")

        super.onDestroy()
        locationManager.stopLocationUpdates(callbackSleep)
        locationManager.stopLocationUpdates(callbackActive)

    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    /**
     * Gives a bound client direct access to the running service instance.
     */
    inner class LSBinder : Binder() {
        var service: LocationService = this@LocationService
    }

    /**
     * AlarmManager.cancel removes any alarm whose PendingIntent matches this broadcast to
     * AlarmReceiver with request code 0, and the PendingIntent itself is then cancelled too.
     */
    private fun switchActiveMode() {
        Log.i(javaClass.simpleName, "switchActiveMode")

        val intent = Intent(applicationContext, AlarmReceiver::class.java)
        val sender = PendingIntent.getBroadcast(
                applicationContext,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )
        val am = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        am.cancel(sender)
        sender.cancel()

        locationManager.stopLocationUpdates(callbackSleep)
        // Sleep updates stop before Active ones start, so only the Active callback receives
        // results.
        locationManager.startLocationUpdates(100, intervalsActive, callbackActive)
    }

    private fun startForeground() {
        val channelId = createNotificationChannel(
                getString(R.string.foreground_location_channel_id),
                getString(R.string.foreground_location_channel_title)
        )

        val notification = NotificationCompat.Builder(this, channelId)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_sukoara_sil)
                .setContentTitle(getString(R.string.foreground_location_channel_title))
                .setContentText(getString(R.string.foreground_location_channel_description))
                .build()
        // From Android Q the location service type is passed explicitly; 1 is the only
        // notification id used here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(1, notification)
        }
    }

    private fun createNotificationChannel(id: String, name: String): String {
        val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_NONE)
        val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        service.createNotificationChannel(channel)
        // Returns the id it was given, so the caller builds the notification on that channel.
        return id
    }

    enum class Mode {
        Active, Sleep
    }
}
