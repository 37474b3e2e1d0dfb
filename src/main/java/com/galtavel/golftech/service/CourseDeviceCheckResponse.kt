/*
 * Holds a reply decoded by Gson, where each property is bound to its JSON key; one URL, size and
 * etag group and a parallel image group sit beside version and status fields.
 */
package com.galtavel.golftech.service

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and absent keys stay
 * empty or zero.
 */
data class CourseDeviceCheckResponse(
    @SerializedName("ver") var ver: String = "",
    @SerializedName("leVer") var leVer: String = "",
    @SerializedName("heVer") var heVer: String = "",
    @SerializedName("idx") var idx: String  = "",
    @SerializedName("clst") var clst: String = "",
    @SerializedName("sz") var sz: Int = 0,
    @SerializedName("etag") var etag: String = "",
    @SerializedName("url") var url: String = "",
    @SerializedName("staus") var status: Int = 0,
    @SerializedName("message") var message: String = "",
    @SerializedName("imgurl") var imgurl: String = "",
    @SerializedName("imgsz") var imgsz: String = "",
    @SerializedName("imgetag") var imgetag: String = ""
)
