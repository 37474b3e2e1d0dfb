/*
 * Holds a Gson-mapped compe alert reply in which every field is kept as a string, error code
 * included; Result is declared beside Api but is reached through api.result.
 */
package jp.co.fennevo.reserve.score.infrastructure.response

import com.google.gson.annotations.SerializedName

data class CompeAlertResponse(
    @SerializedName("api")
    val api: Api,
    @SerializedName("error_code")
    val errorCode: String,
    @SerializedName("error_text")
    val errorMsg: String
) {
    /**
     * Key case differs here: status is lowercase but Result is capitalized.
     */
    data class Api(
        @SerializedName("status")
        val status: String,
        @SerializedName("Result")
        val result: Result
    )

    data class Result(
        @SerializedName("compe_number")
        val compeNumber: String,
        @SerializedName("compe_type_alert")
        val compeTypeAlert: String,
        @SerializedName("exists_status")
        val existsStatus: String
    )
}
