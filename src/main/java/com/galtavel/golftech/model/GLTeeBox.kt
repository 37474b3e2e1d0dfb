/*
 * Holds a tee box's name with its slope and rating, plus separate women's slope and rating, all
 * zero by default.
 */
package com.galtavel.golftech.model

data class GLTeeBox(
        var name: String = "",
        var slope: Float = 0.0f,
        var rating: Float = 0.0f,
        var womenSlope: Float = 0.0f,
        var womenRating: Float = 0.0f
)
