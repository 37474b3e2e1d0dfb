/*
 * Device validation reply mapped by Gson; it reads staus itself instead of extending ResponseBase,
 * adding a token, expiresIn and nullable stsToken.
 */
package com.galtavel.golftech.service

import com.google.gson.annotations.SerializedName

data class DeviceValidateResponse(
    @SerializedName("staus")    var staus: Int = 0,
    @SerializedName("message")  var message: String = "",
    @SerializedName("token")    var token: String = "",
    @SerializedName("expiresIn") var expiresIn: Long = 0L,
    @SerializedName("stsToken") var stsToken: StsTokenResponse? = null,
)
