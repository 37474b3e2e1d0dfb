/*
 * Receives location results for LocationService, with one instance per mode: Active results go out
 * by local broadcast, and Sleep results are appended to LocationService.locationHistory.
 */
package jp.co.fennevo.reserve.score.presentation.service.coursemap

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import jp.co.fennevo.reserve.score.presentation.view.coursemap.main.CourseMapActivity

class LocationServiceCallback(
        private val context: Context,
        private val type: String
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        // Checked under the same lock that stop uses; once receiveStop is set, the result is
        // dropped and the service is stopped, and its onDestroy removes the updates.
        synchronized(LocationService.synchronizedContext) {
            if (LocationService.receiveStop) {
                context.stopService(Intent(context, LocationService::class.java))

                return
            }
        }

        if (type == LocationService.Mode.Active.toString()) {
            val intent = Intent(context, CourseMapActivity::class.java)
            intent.action = "getLocation"
            intent.putExtra("mode", type)
            intent.putExtra("result", locationResult)

            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

        } else if (type == LocationService.Mode.Sleep.toString()) {
            val list = mutableListOf<LocationResult>()
            list.addAll(LocationService.locationHistory)
            list.add(locationResult)

            // Keeps the newest 40: with 40 stored, adding one makes 41 and takeLast drops the
            // oldest.
            LocationService.locationHistory = list.takeLast(LocationService.HISTORY_MAX_SIZE)
        }
    }
}
