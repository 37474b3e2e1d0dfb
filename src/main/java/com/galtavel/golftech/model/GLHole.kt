/*
 * Mutable record of a hole's number, handicap and par, each defaulting to 0.
 */
package com.galtavel.golftech.model

data class GLHole(
    var hole : Int = 0,
    var handicap : Int = 0,
    var par : Int = 0
)
