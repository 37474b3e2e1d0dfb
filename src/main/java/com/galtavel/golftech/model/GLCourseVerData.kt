/*
 * Mutable record of course version details, sizes, etags, download URLs and a status code with a
 * message, each defaulting to an empty string or 0.
 */
package com.galtavel.golftech.model

data class GLCourseVerData(
    var ver: String = "",
    var leVer: String = "",
    var heVer: String = "",
    var idx: String = "",
    var clst: String = "",
    var sz: Int = 0,
    var etag: String = "",
    var url: String = "",
    var status : Int = 0,
    var message: String = "",
    var imgurl: String = "",
    var imgsz: String = "",
    var imgetag: String = ""
)
