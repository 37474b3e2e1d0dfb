/*
 * Stand-in for GeoHash of kgeohash (com.fonfon:kgeohash), which no registry this build reaches
 * serves. Only what Input1SearchGolfCourseNearByViewModel calls: GeoHash(lat, lon, chars),
 * adjacentBox and toString(), computing standard base-32 geohashes for real.
 */
package com.fonfon.kgeohash

class GeoHash(lat: Double, lon: Double, private val charsCount: Int = 12) {

    private val hash: String
    private val centerLat: Double
    private val centerLon: Double
    private val latHeight: Double
    private val lonWidth: Double

    init {
        var latMin = -90.0
        var latMax = 90.0
        var lonMin = -180.0
        var lonMax = 180.0
        val sb = StringBuilder()
        var even = true
        var bit = 0
        var ch = 0
        while (sb.length < charsCount) {
            if (even) {
                val mid = (lonMin + lonMax) / 2
                if (lon >= mid) { ch = ch or (16 shr bit); lonMin = mid } else lonMax = mid
            } else {
                val mid = (latMin + latMax) / 2
                if (lat >= mid) { ch = ch or (16 shr bit); latMin = mid } else latMax = mid
            }
            even = !even
            if (bit < 4) bit++ else { sb.append(BASE32[ch]); bit = 0; ch = 0 }
        }
        hash = sb.toString()
        centerLat = (latMin + latMax) / 2
        centerLon = (lonMin + lonMax) / 2
        latHeight = latMax - latMin
        lonWidth = lonMax - lonMin
    }

    /** This cell and its eight neighbours. */
    val adjacentBox: Array<GeoHash>
        get() = (-1..1).flatMap { dy ->
            (-1..1).map { dx ->
                val lat = (centerLat + dy * latHeight).coerceIn(-90.0 + latHeight / 2, 90.0 - latHeight / 2)
                var lon = centerLon + dx * lonWidth
                if (lon > 180) lon -= 360 else if (lon < -180) lon += 360
                GeoHash(lat, lon, charsCount)
            }
        }.toTypedArray()

    override fun toString(): String = hash

    override fun equals(other: Any?): Boolean = other is GeoHash && other.hash == hash

    override fun hashCode(): Int = hash.hashCode()

    private companion object {
        const val BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz"
    }
}
