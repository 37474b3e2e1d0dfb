/*
 * Gson model for the competition score post reply, holding the api status plus an error code and
 * error text.
 */
package jp.co.fennevo.reserve.score.infrastructure.response

import com.google.gson.annotations.SerializedName

data class PostCompeScoreResponse(

    @SerializedName("api")
    val api: Api,
    @SerializedName("error_code")
    val error_code: Int,
    @SerializedName("error_text")
    val error_text: String

) {
    /**
     * The status key is accepted as either "status" or "Status".
     */
    data class Api(
        @SerializedName("status", alternate = ["Status"])
        val status: String
      )
}
