/*
 * Wraps Android location helpers: distance and bearing between two coordinates, moving a point by
 * a bearing and a distance, checking that a location provider is on, and converting between metres
 * and yards.
 */
package jp.co.fennevo.reserve.score.utils

import android.app.Activity
import android.location.Location
import android.location.LocationManager
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

object MapUtils {
    private const val EARTH_RADIUS = 6378150
    private const val ONE_METER = 1.0936 // 1m=1.0936yard
    fun getDistanceBetween2Points(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val distance = FloatArray(3)
        Location.distanceBetween(lat1, lon1, lat2, lon2, distance)
        // Location.distanceBetween writes metres to index 0 and the initial bearing to index 1.
        return distance[0].toDouble()
    }

    fun getAzimuth(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val azimuth = FloatArray(3)
        Location.distanceBetween(lat1, lon1, lat2, lon2, azimuth)
        // The bearing comes back in -180..180 degrees; adding 360 to negatives maps it to 0..360,
        // so -90 becomes 270.
        if (azimuth[1] < 0) {
            return azimuth[1].toDouble() + 360
        }
        return azimuth[1].toDouble()
    }

    fun move(lat: Double, lon: Double, azimuth: Double, distance: Double): Pair<Double, Double> {
        val radiansAzimuth = Math.toRadians(azimuth)
        // Degrees of latitude per metre on a sphere of EARTH_RADIUS, about 1/111319, so 100 m due
        // north adds roughly 0.0009 degrees.
        val degreesY = 1 / (EARTH_RADIUS * 2 * PI / 360)
        val newLat = lat + cos(radiansAzimuth) * distance * degreesY
        // longitude scale is taken at the new latitude
        val degreesX = 360 / (EARTH_RADIUS * 2 * PI * cos(Math.toRadians(newLat)))
        val newLon = lon + distance * sin(radiansAzimuth) * degreesX
        return Pair(newLat, newLon)
    }

    @JvmStatic
    fun isGetLocationInfoEnabled(activity: Activity): Boolean {
        val manager = activity.getSystemService(Activity.LOCATION_SERVICE) as LocationManager
        // True when either the GPS or the network provider is enabled.
        return (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        ))
    }

    fun meter2yard(meter: Double): Double {
        return meter * ONE_METER
    }

    fun yard2meter(yard: Double): Double {
        return yard / ONE_METER
    }
}
