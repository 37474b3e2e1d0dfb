package com.galtavel.golftech.helper

/**
 * Each inner list holds one coordinate with its elevation; null by default.
 */
data class GLXElevation(
    // list of coordinates with elevation
    val coordinates: List<List<Double>>? = null
)
