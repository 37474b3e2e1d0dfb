package jp.co.fennevo.reserve.score.presentation.service.coursemap

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * Alarm of the location service: when it fires, location updates are started again (LocationService
 * switches back to Active mode and cancels this alarm).
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.i(javaClass.simpleName, "onReceive")
        LocationService.startLocationService(context)
    }
}
