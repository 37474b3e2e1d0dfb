/*
 * Immutable permit holding Android and iOS min and max values, a start and end time, and an
 * optional users value, all kept as strings exactly as read.
 */
package jp.co.fennevo.reserve.score.repository.xmlparser

import com.tickaroo.tikxml.annotation.PropertyElement
import com.tickaroo.tikxml.annotation.Xml

@Xml(name = "Permit")
data class Permit(
    @PropertyElement(name = "android_min")
    val android_min: String,

    @PropertyElement(name = "android_max")
    val android_max: String,

    @PropertyElement(name = "ios_min")
    val ios_min: String,

    @PropertyElement(name = "ios_max")
    val ios_max: String,

    @PropertyElement(name = "start_time")
    val start_time: String,

    @PropertyElement(name = "end_time")
    val end_time: String,

    @PropertyElement(name = "users")
    val users: String?,
)
