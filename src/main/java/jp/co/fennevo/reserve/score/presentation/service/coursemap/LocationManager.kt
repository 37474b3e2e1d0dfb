/*
 * Starts and stops fused location updates for a LocationCallback supplied by the caller, with
 * results delivered on the main looper. LOCATION_ACTION is the broadcast action that
 * LocationInfoReceiver listens for.
 */
package jp.co.fennevo.reserve.score.presentation.service.coursemap

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper

import androidx.core.app.ActivityCompat

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

class LocationManager(private val context: Context) {
    fun startLocationUpdates(locationRequest: Int, gpsIntervals: Int, callback: LocationCallback) {
        // Without the fine location permission, the call returns silently and no updates start.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val request = LocationRequest()
        // locationRequest is a priority constant rather than a request, and gpsIntervals is taken
        // as milliseconds.
        request.priority = locationRequest
        request.interval = gpsIntervals.toLong()

        LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(request, callback, Looper.getMainLooper())
    }

    fun stopLocationUpdates(callback: LocationCallback) {
        LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(callback)
    }

    companion object {
        const val LOCATION_ACTION = "getLocation"
    }
}
