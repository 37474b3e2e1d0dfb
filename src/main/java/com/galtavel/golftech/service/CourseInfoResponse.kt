/*
 * Describes a course info reply read by Gson: each SerializedName maps a short JSON key onto a
 * field, such as nm to courseName and hls to numberOfHoles, alongside URL strings for data,
 * images, shapes and elevation. It inherits the staus and message fields from ResponseBase, so
 * isValid applies here too.
 */
package com.galtavel.golftech.service

import com.google.gson.annotations.SerializedName

data class CourseInfoResponse(
    @SerializedName("dataURL") var jsonDataURL: String = "",
    @SerializedName("imageURL") var imageZipURL: String = "",
    @SerializedName("shapeURL") var shapeURL: String = "",
    @SerializedName("imageGreenURL") var imageGreenURL: String = "",
    @SerializedName("vv1") var vv1: String = "",
    @SerializedName("kk1") var kk1: String = "",
    @SerializedName("ver") var version: String = "",
    @SerializedName("nm") var courseName: String = "",
    @SerializedName("no") var courseNumber: Int = 0,
    @SerializedName("hls") var numberOfHoles: Int = 0,
    @SerializedName("hasGV") var hasGreenView: Boolean = false,
    @SerializedName("ss1") var ss1: String = "",
    @SerializedName("gg1") var gg1: String = "",
    @SerializedName("uu1") var uu1: String = "",
    @SerializedName("dataExtURL") var dataExtURL: String = "",
    @SerializedName("rawImageURL") var rawImageURL: String = "",
    @SerializedName("elvURL") var elevDataURL: String = "",
) : ResponseBase()
