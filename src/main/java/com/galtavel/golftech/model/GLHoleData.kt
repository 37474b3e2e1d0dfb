/*
 * Holds one hole's handicap, heading angle, number and par, plus a nullable list of GPS points.
 */
package com.galtavel.golftech.model

/**
 * glHoleGpsPoints has no default, so every constructor call must pass it, even as null.
 */
data class GLHoleData (
        var handicap: Int = 0,
        var headingAngle: Double = 0.0,
        var holeNumber: Int = 0,
        var par: Int = 0,
        var glHoleGpsPoints: List<GLHoleGpsPoint>?
)
