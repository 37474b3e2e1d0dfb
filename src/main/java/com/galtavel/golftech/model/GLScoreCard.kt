/*
 * Groups a course id, a version string and a flag with hole and tee-box lists, which are empty by
 * default.
 */
package com.galtavel.golftech.model

data class GLScoreCard(
        var courseId: String = "",
        var version: String = "",
        var isC: Boolean = false,
        var holes: List<GLHole> = emptyList(),
        var teeBoxes: List<GLTeeBox> = emptyList()
)
