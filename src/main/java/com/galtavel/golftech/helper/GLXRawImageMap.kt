/*
 * Holds a hole number, an angle and two coordinate lists, both empty by default.
 */
package com.galtavel.golftech.helper

data class GLXRawImageMap (
    val hole: Int,
    val angle : Double,
    val topLeft: List<Double> = emptyList(),
    val bottomRigh: List<Double> = emptyList()
)
