/*
 * Receives location broadcasts sent through LocalBroadcastManager under
 * LocationManager.LOCATION_ACTION and passes the attached LocationResult to the result lambda. A
 * broadcast is handled only when its mode extra equals LocationService.Mode.Active as a string.
 * Sleep and any other mode are ignored. registerStatus stops register from registering the same
 * receiver twice.
 */
package jp.co.fennevo.reserve.score.presentation.service.coursemap

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.location.LocationResult

class LocationInfoReceiver(private val result: (LocationResult) -> Unit) : BroadcastReceiver() {
    private var registerStatus: RegisterStatus = RegisterStatus.UnRegister

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            LocationManager.LOCATION_ACTION -> {
                when (intent.getStringExtra("mode")) {
                    LocationService.Mode.Active.toString() -> {
                        // The latest location is read only for the log lines. The lambda gets the
                        // whole LocationResult from the result extra.
                        val location = intent.getParcelableExtra<LocationResult>("result")?.lastLocation
                        Log.i(this.javaClass.simpleName, (location?.latitude).toString())
                        Log.i(this.javaClass.simpleName, (location?.longitude).toString())
                        Log.i(this.javaClass.simpleName, (location?.altitude).toString())
                        result(intent.getParcelableExtra("result"))
                    }
                    LocationService.Mode.Sleep.toString() -> {

                    }
                }
            }
        }
    }

    fun register(applicationContext: Context) {
        if (registerStatus == RegisterStatus.UnRegister) {
            LocalBroadcastManager.getInstance(applicationContext).registerReceiver(this, IntentFilter(LocationManager.LOCATION_ACTION))
            registerStatus = RegisterStatus.Register
        }
    }
    /**
     * Unregisters without checking registerStatus and then resets it, so a later register call
     * registers the receiver again.
     */
    fun unRegister(applicationContext: Context) {
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(this)
        registerStatus = RegisterStatus.UnRegister
    }

    enum class RegisterStatus {
        Register,
        UnRegister
    }
}
