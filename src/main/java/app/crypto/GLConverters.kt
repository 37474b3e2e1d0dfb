/*
 * Converts course models into GL types. Tree points and place marks get their coordinate lists
 * reordered. Device-check responses are copied field by field into course version data. Each call
 * builds a new object.
 */
package app.crypto

import com.galtavel.golftech.course.PlaceMark
import com.galtavel.golftech.helper.GLXTree
import com.galtavel.golftech.model.GLCourseVerData
import com.galtavel.golftech.model.GLHoleGpsPoint
import com.galtavel.golftech.model.GLTreePoint
import com.galtavel.golftech.service.CourseDeviceCheckResponse

public fun GLTreePoint.toTree(): GLXTree {
    val angle = ag

    // Raw coordinates arrive as [lng, lat(, alt)]; swap the first two, keep any other shape as is.
    val glRawCoords = pt

    val correctCoords = when {
        // A missing list becomes [0.0, 0.0]. Lists of one element, or four or more, pass through
        // unchanged. For example, [126.9, 37.5] becomes [37.5, 126.9].
        glRawCoords == null -> listOf(0.0, 0.0)
        glRawCoords.size == 2 -> listOf(glRawCoords[1], glRawCoords[0])
        glRawCoords.size == 3 -> listOf(glRawCoords[1], glRawCoords[0], glRawCoords[2])
        else -> glRawCoords
    }
    return GLXTree(angle = angle, gpsPoint = correctCoords)
}

/**
 * Each field is copied under the same name, with no conversion and no defaults.
 */
public fun CourseDeviceCheckResponse.toCourseVerData(): GLCourseVerData =
    GLCourseVerData(
        ver = ver,
        leVer = leVer,
        heVer = heVer,
        idx = idx,
        clst = clst,
        sz = sz,
        etag = etag,
        url = url,
        status = status,
        message = message,
        imgurl = imgurl,
        imgetag = imgetag,
        imgsz = imgsz,
    )

public fun PlaceMark.toHoleGpsPoint(isHazard: Boolean): GLHoleGpsPoint {
    // A missing name becomes an empty abbreviation and a missing altitude becomes 0.0, so neither
    // is ever null in the result.
    val markName = n ?: ""

    // Raw coordinates arrive as [lng, lat(, alt)]; swap the first two, keep any other shape as is.
    val glRawCoords = latLang

    val correctCoords = when {
        glRawCoords == null -> listOf(0.0, 0.0)
        glRawCoords.size == 2 -> listOf(glRawCoords[1], glRawCoords[0])
        glRawCoords.size == 3 -> listOf(glRawCoords[1], glRawCoords[0], glRawCoords[2])
        else -> glRawCoords
    }
    val altitude = alt ?: 0.0
    return GLHoleGpsPoint(
        abbreviation = markName,
        gpsPoint = correctCoords,
        altitude = altitude,
        isHazard = isHazard,
    )
}
