package com.galtavel.golftech.service

import com.google.gson.annotations.SerializedName

/**
 * STS token answer: status 1 and "success", the expiry in epoch seconds and the encrypted token.
 * status is read from the key "staus", as in the other responses.
 */
data class StsTokenResponse(
    @SerializedName("staus") var staus: Int = 0,
    @SerializedName("message") var message: String = "",
    @SerializedName("ex") var ex: Long = 0L,
    @SerializedName("stsTk") var stsTk: String = "",
)
