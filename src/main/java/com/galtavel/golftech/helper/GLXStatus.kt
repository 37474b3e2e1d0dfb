/*
 * Two-outcome result flag, with each constant passing a numeric code to the constructor.
 */
package com.galtavel.golftech.helper

enum class GLXStatus(type : Int) {
    SUCCESS(0), ERROR(1)
}
