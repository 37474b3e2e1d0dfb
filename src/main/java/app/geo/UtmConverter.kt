/*
 * Converts a UTM string to latitude and longitude in degrees, using series expansions over an
 * ellipsoid given by the constants below. The string splits on single spaces into either zone,
 * band letter, easting and northing, or three tokens with the zone and letter joined in the first.
 * Easting, northing and several intermediate terms are written to the shared UtmCoordinates
 * object, so those fields hold the latest call's values afterward.
 */
package app.geo

import kotlin.math.pow

object UtmConverter {
    fun utmToLatLng(utmString: String): DoubleArray {
        val latLong = doubleArrayOf(0.0, 0.0)
        var zone: Int
        val tokens = utmString.split(" ").toTypedArray()
        var zoneLetter: String
        // Easting, northing and the intermediate terms are kept in UtmCoordinates
        if (tokens.size == 4) {
            zone = tokens[0].toInt()
            zoneLetter = tokens[1]
            UtmCoordinates.easting = tokens[2].toDouble()
            UtmCoordinates.northing = tokens[3].toDouble()
        } else if (tokens.size == 3) {
            // For "33T 500000 4649776" the second character is a digit, so the zone is 33 and the
            // letter T; "5Q ..." gives a one-digit zone.
            val len = if (Character.isDigit(utmString[1])) 2 else 1
            val znt = tokens[0].substring(0, len)
            zone = znt.toInt()
            zoneLetter = tokens[0].substring(len)
            UtmCoordinates.easting = tokens[1].toDouble()
            UtmCoordinates.northing = tokens[2].toDouble()
        } else {
            throw IllegalArgumentException("malformed UTM string")
        }
        val hemisphere: String
        // contains is a substring test against this run of southern band letters; anything not
        // found counts as north.
        if ("ACDEFGHJKLM".contains(zoneLetter)) {
            hemisphere = "S"
        } else {
            hemisphere = "N"
        }
        if (hemisphere == "S") {
            // Southern northings count from a 10,000,000 m false origin, so they are turned back
            // into a distance from the equator, and the latitude is negated at the end.
            UtmCoordinates.northing = 10000000 - UtmCoordinates.northing
        }
        val a = 6378137.0
        val e = 0.081819191
        val e1sq = 0.006739497
        val K0 = 0.9996
        // Dividing by the scale factor K0 gives the meridional arc; e.g. 4,649,776 / 0.9996 ≈
        // 4,651,636.
        val arc = UtmCoordinates.northing / K0
        val mu = arc / (a * (1 - e.pow(2.0) / 4.0 - 3 * e.pow(4.0) / 64 - 5 * e.pow(6.0) / 256))
        val ei = (1 - (1 - e * e).pow(1 / 2.0)) / (1 + (1 - e * e).pow(1 / 2.0))
        val ca = 3 * ei / 2 - 27 * ei.pow(3.0) / 32.0
        val cb = 21 * ei.pow(2.0) / 16 - 55 * ei.pow(4.0) / 32
        val cc = 151 * ei.pow(3.0) / 96
        val cd = 1097 * ei.pow(4.0) / 512
        // phi1 is the footpoint latitude in radians: mu refined by the sin 2mu to 8mu series terms
        // built from ei.
        UtmCoordinates.phi1 = mu + ca * Math.sin(2 * mu) + cb * Math.sin(4 * mu) + cc * Math.sin(6 * mu) + cd * Math.sin(8 * mu)
        val n0 = a / (1 - (e * Math.sin(UtmCoordinates.phi1)).pow(2.0)).pow(1 / 2.0)
        val r0 = a * (1 - e * e) / (1 - (e * Math.sin(UtmCoordinates.phi1)).pow(2.0)).pow(3 / 2.0)
        UtmCoordinates.fact1 = n0 * Math.tan(UtmCoordinates.phi1) / r0
        // Offset from the 500,000 m false easting, positive west of the central meridian, which is
        // why it is subtracted later. An easting of 500000 gives 0, so the longitude equals the
        // zone's central meridian.
        val _a1 = 500000 - UtmCoordinates.easting
        val dd0 = _a1 / (n0 * K0)
        UtmCoordinates.fact2 = dd0 * dd0 / 2
        val t0 = Math.pow(Math.tan(UtmCoordinates.phi1), 2.0)
        val Q0 = e1sq * Math.pow(Math.cos(UtmCoordinates.phi1), 2.0)
        UtmCoordinates.fact3 = (5 + 3 * t0 + 10 * Q0 - 4 * Q0 * Q0 - 9 * e1sq) * Math.pow(dd0, 4.0) / 24
        UtmCoordinates.fact4 = (61 + 90 * t0 + 298 * Q0 + 45 * t0 * t0 - 252 * e1sq - 3 * Q0 * Q0) * Math.pow(dd0, 6.0) / 720
        val lof1 = _a1 / (n0 * K0)
        val lof2 = (1 + 2 * t0 + Q0) * Math.pow(dd0, 3.0) / 6.0
        val lof3 = (5 - 2 * Q0 + 28 * t0 - 3 * Math.pow(Q0, 2.0) + 8 * e1sq + 24 * Math.pow(t0, 2.0)) * Math.pow(dd0, 5.0) / 120
        var _a2 = (lof1 - lof2 + lof3) / Math.cos(UtmCoordinates.phi1)
        var _a3 = _a2 * 180 / Math.PI
        // phi1 minus fact1 times the series corrections, converted from radians to degrees.
        var latitude = 180 * (UtmCoordinates.phi1 - UtmCoordinates.fact1 * (UtmCoordinates.fact2 + UtmCoordinates.fact3 + UtmCoordinates.fact4)) / Math.PI

        // Using the UTM to Latitude and Longitude formula.
        var longitude = if (zone > 0) 6 * zone - 183.0 else 3.0
        longitude = longitude - _a3

        if (hemisphere == "S") {
            latitude = -latitude
        }
        latLong[0] = latitude
        latLong[1] = longitude
        return latLong
    }
}
