/*
 * Reports the active network's transport through the shared app context. It also reorders
 * coordinate lists by swapping the first two values of each point. networkType labels the
 * transport, while isConnected only asks whether it is Wi-Fi or cellular. The swap helpers work at
 * three depths (polygon, ring and point) and build new lists rather than changing their input.
 */
package app.log

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.galtavel.golftech.GLSDKSetting

object NetworkUtils {

     /**
      * Wi-Fi is tested first, so a network with both transports reports "WiFi". Missing
      * capabilities or other transports, such as Ethernet, give "No Network".
      */
     fun networkType(): String {
        val connManager = GLSDKSetting.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connManager.activeNetwork
        val networkCapabilities = connManager.getNetworkCapabilities(network)

        return when {
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)== true -> "WiFi"
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)== true -> "Cellular"
            else -> "No Network"
        }
    }



    /**
     * Returns false when there is no active network or no capabilities; it checks only the
     * transport, not whether the internet is reachable.
     */
    fun isConnected(): Boolean {
        val connectivityManager = (GLSDKSetting.appContext.getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    }

    /**
     * For example, [[[1.0, 2.0, 5.0]]] becomes [[[2.0, 1.0, 5.0]]]. Points with other sizes and
     * empty rings pass through unchanged, and null gives an empty list.
     */
    fun swapPolygonCoords(coords: List<List<List<Double>>>?): List<List<List<Double>>> {
        return coords?.let { polygon ->
            if (polygon.isNotEmpty()) {
                polygon.map { ring ->
                    if (ring.isNotEmpty()) {
                        ring.map { point ->
                            when (point.size) {
                                2 -> listOf(point[1], point[0])
                                3 -> listOf(point[1], point[0], point[2])
                                else -> point
                            }
                        }
                    } else {
                        ring
                    }
                }
            } else {
                emptyList()
            }
        } ?: listOf()
    }

    /**
     * Same swap one level down; for example, [[3.0, 4.0]] becomes [[4.0, 3.0]], and null gives an
     * empty list.
     */
    fun swapRingCoords(coords: List<List<Double>>?): List<List<Double>> {
        return coords?.let { ring ->
            if (ring.isNotEmpty()) {
                ring.map { point ->
                    when (point.size) {
                        2 -> listOf(point[1], point[0])
                        3 -> listOf(point[1], point[0], point[2])
                        else -> point
                    }
                }
            } else {
                emptyList()
            }
        } ?: listOf()
    }
    /**
     * Unlike the list helpers, null yields [0.0, 0.0] rather than an empty list.
     */
    fun swapPointCoords(point: List<Double>?): List<Double> {
        return point?.let {
            when (it.size) {
                2 -> listOf(it[1], it[0])
                3 -> listOf(it[1], it[0], it[2])
                else -> it
            }
        } ?: listOf(0.0, 0.0)
    }
}
