/*
 * Holds a labelled GPS point with an altitude and a hazard flag.
 */
package com.galtavel.golftech.model

/**
 * gpsPoint has no default and may be null, so callers must check it before reading coordinates.
 */
data class GLHoleGpsPoint (
        var abbreviation: String = "",
        var gpsPoint: List<Double>?,
        var altitude: Double = 0.0,
        var isHazard: Boolean = false
)
