/*
 * Gson data classes that receive the JSON reply to leaving a competition.
 */
package jp.co.fennevo.reserve.score.infrastructure.response

import com.google.gson.annotations.SerializedName

data class LeaveCompeResponse(
    @SerializedName("api")
    val api: Api,
    @SerializedName("error_code")
    val error_code: Int,
    @SerializedName("error_text")
    val error_text: String
) {
    data class Api(
        @SerializedName(value = "status", alternate = ["Status"])
        val status: String
    )
}
