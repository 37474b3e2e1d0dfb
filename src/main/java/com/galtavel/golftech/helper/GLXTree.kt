/*
 * Mutable record that pairs an integer angle with a GPS point list, which is empty by default.
 */
package com.galtavel.golftech.helper

data class GLXTree(
    var angle: Int = 0,
    var gpsPoint: List<Double> = listOf()
)
