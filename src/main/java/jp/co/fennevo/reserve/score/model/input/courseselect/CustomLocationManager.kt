/*
 * Requests high-accuracy location updates from the fused provider when device location is on, and
 * otherwise shows a dialog that sends the user to the system location settings. The class is
 * itself the LocationCallback registered with the provider. Each result is forwarded to the
 * listener together with a stop function that unregisters this same callback, so updates keep
 * arriving until the listener calls it.
 */
package jp.co.fennevo.reserve.score.model.input.courseselect

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.provider.Settings

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class CustomLocationManager(
    private val context: Context,
    private val locationResultListener: OnLocationResultListener
) : LocationCallback() {
    private val fusedLocationProviderClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * This is read fresh on every access and is used only as the location check on API 28 and
     * below.
     */
    private val isGPSEnabled: Boolean
        get() {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        locationResultListener.onLocationResult(locationResult) {
            stopLocationUpdates()
        }
    }

    /**
     * No permission check is made here, so callers must already hold location permission before
     * calling.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        // Above API 28, any location mode other than off counts as enabled, while older versions
        // require the GPS provider specifically.
        val isLocationEnabled =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF
            else isGPSEnabled
        if (isLocationEnabled) {
            val locationRequest = LocationRequest().apply {
                interval = 2000
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            // Results are delivered on the main thread, roughly every 2000 ms, to onLocationResult
            // of this object.
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, this, Looper.getMainLooper())
        } else {
            showLocationSettingDialog()
        }
    }

    private fun stopLocationUpdates() {
        fusedLocationProviderClient.removeLocationUpdates(this)
    }

    private fun showLocationSettingDialog() {
        AlertDialog.Builder(context)
            .setMessage("設定画面で位置情報サービスを有効にしてください")
            .setPositiveButton("設定") { _, _ ->
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton("キャンセル") { _, _ ->
            }
            .create()
            .show()
    }

    /**
     * Implementations decide when updates end by invoking stop, which removes this manager's
     * callback from the provider.
     */
    fun interface OnLocationResultListener {
        fun onLocationResult(locationResult: LocationResult, stop: () -> Unit)
    }
}
