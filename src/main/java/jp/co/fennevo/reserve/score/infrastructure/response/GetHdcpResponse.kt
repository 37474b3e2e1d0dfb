/*
 * Maps getHdcp JSON via Gson: the response holds one Api, which holds a single Result with the
 * user's handicap values.
 */
package jp.co.fennevo.reserve.score.infrastructure.response

import com.google.gson.annotations.SerializedName

/**
 * getHdcp APIから返却されるJsonオブジェクトのマッピングをサポートします。
 */
data class GetHdcpResponse(
    @SerializedName("api")
    val api: Api,
    @SerializedName("error_code")
    val errorCode: String,
    @SerializedName("error_text")
    val errorMsg: String
) {

    /**
     * The Result key maps to one object, not a list; status arrives as a string while Results and
     * Position are ints.
     */
    data class Api(
        @SerializedName("status")
        val status: String,
        @SerializedName("Results")
        val results: Int,
        @SerializedName("Position")
        val position: Int,
        @SerializedName("Result")
        val result: Result
    )

    data class Result(
        @SerializedName("UserId")
        val userId: String,
        @SerializedName("Handicap")
        val handicap: Float,
        @SerializedName("RealHandicap")
        val realHandicap: Float
    )
}
