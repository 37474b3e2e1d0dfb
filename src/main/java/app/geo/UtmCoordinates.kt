/*
 * Converts a latitude and longitude in degrees into a UTM position, returned as four strings: zone
 * number, latitude band letter, easting and northing. toUtm works only from its arguments and
 * local values. The zone comes from the longitude, and the band letter from a ladder of latitude
 * steps. Easting and northing come from closed-form series in the latitude and in the offset from
 * the zone's central meridian, each rounded to two decimals.
 */
package app.geo

import kotlin.math.roundToInt
import kotlin.math.roundToLong

object UtmCoordinates {

    var easting = 0.0
    var northing = 0.0
    var zoneNumber = 0.0
    var bandCode = 0.0
    var latitudeRadians = 0.0
    var longitudeOffset = 0.0
    var scaleFactor = 0.0
    var phi1 = 0.0
    var fact1 = 0.0
    var fact2 = 0.0
    var fact3 = 0.0
    var fact4 = 0.0

    /**
     * Example: latitude 35.6 and longitude 139.7 give zone floor(23.28 + 31) = 54 and band code 83
     * ('S', as 32 <= 35.6 < 40). The central meridian is 54 × 6 − 183 = 141 degrees, so lonDelta
     * is the −1.3 degree offset in radians.
     */
    fun toUtm(latitude: Double, longitude: Double): Array<String?> {
        val e = 0.0820944379
        val result = arrayOfNulls<String>(4)

        // UTM zone number from longitude
        val zone = Math.floor(longitude / 6 + 31).toInt()
        val zoneLabel = "Zone" + zone
        println(zoneLabel)

        // latitude band letter as character code ('C'..'X')
        val band = if (latitude < -72) 67 else if (latitude < -64) 68 else if (latitude < -56) 69 else if (latitude < -48) 70 else if (latitude < -40) 71 else if (latitude < -32) 72 else if (latitude < -24) 74 else if (latitude < -16) 75 else if (latitude < -8) 76 else if (latitude < 0) 77 else if (latitude < 8) 78 else if (latitude < 16) 80 else if (latitude < 24) 81 else if (latitude < 32) 82 else if (latitude < 40) 83 else if (latitude < 48) 84 else if (latitude < 56) 85 else if (latitude < 64) 86 else if (latitude < 72) 87 else 88

        val latRad = latitude * Math.PI / 180
        val lonDelta = longitude * Math.PI / 180 - (zone * 6 - 183) * Math.PI / 180
        val cosSin = Math.sin(lonDelta) * Math.cos(latRad)
        val halfLog = Math.log((cosSin + 1) / (1 - cosSin)) * 0.5
        val cosSquared = Math.pow(Math.cos(latRad), 2.0)

        // halfLog is negative west of the central meridian, so the added 500000 keeps eastings
        // positive; the ×100, round and ×0.01 steps keep two decimals.
        val UTMEasting = (((cosSquared * (Math.pow(halfLog, 2.0) * (Math.pow(e, 2.0) / 2)) / 3 + 1) * (halfLog * 0.9996 * 6399593.62 / Math.pow(cosSquared * Math.pow(e, 2.0) + 1, 0.5)) + 500000) * 100).roundToLong() * 0.01
        println("Easting" + UTMEasting)

        val arc = (Math.atan(Math.tan(latRad) / Math.cos(lonDelta)) - latRad) * 0.9996 * 6399593.625 / Math.sqrt(cosSquared * 0.006739496742 + 1)
        val correctedArc = (cosSquared * (Math.pow(halfLog, 2.0) * 0.003369748371) + 1) * arc
        val sin2Lat = Math.sin(2 * latitude * Math.PI / 180)
        val series = sin2Lat / 2 + latRad
        val northingRaw = ((cosSquared * sin2Lat + series * 3) * 4.258201531e-05 / 4 + (latRad - series * 0.005054622556) - (cosSquared * (cosSquared * sin2Lat) + (cosSquared * sin2Lat + series * 3) * 5 / 4) * 1.674057895e-07 / 3) * 6397033.7875500005 + correctedArc
        // bands below 'M' get a false northing of 10,000,000 m
        val UTMNorthing = ((if (band < 77) northingRaw + 10000000 else northingRaw) * 100).roundToInt() * 0.01

        println("Northing" + UTMNorthing)

        result[0] = "$zone"
        result[1] = band.toChar().toString()
        result[2] = "$UTMEasting"
        result[3] = "$UTMNorthing"

        return result
    }
}
