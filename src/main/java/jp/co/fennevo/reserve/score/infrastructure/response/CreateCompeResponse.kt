/*
 * Holds a Gson-mapped create-compe reply with numeric error fields at the top. Its api block's
 * errorMessage, result and currentId are nullable, so readers must null-check them.
 */
package jp.co.fennevo.reserve.score.infrastructure.response

import com.google.gson.annotations.SerializedName

data class CreateCompeResponse(
    @SerializedName("api")
    val api: Api,
    @SerializedName("error_code")
    val errorCode: Int,
    @SerializedName("error_text")
    val errorText: String
) {
    data class Api(
        @SerializedName(value = "status", alternate = ["Status"])
        val status: String,
        @SerializedName("ErrorMessage")
        val errorMessage: String?,
        @SerializedName("Result")
        val result: Result?
    ) {
        data class Result(
            @SerializedName("compe_code")
            val compeCode: String,
            @SerializedName("current_id")
            val currentId: String?,
            @SerializedName("current_name")
            val currentName: String
        )
    }
}
