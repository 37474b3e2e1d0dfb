/*
 * Holds a Gson-mapped reply to a cooperation-event check: top-level error fields plus an api block
 * of status and counts.
 */
package jp.co.fennevo.reserve.score.infrastructure.response

import com.google.gson.annotations.SerializedName

data class CheckCooperationEventResponse(
    val api: Api,
    @SerializedName("error_code")
    val errorCode: Int,
    @SerializedName("error_text")
    val errorText: String
) {
    data class Api(
        @SerializedName("Status")
        val status: Int,
        @SerializedName("Total")
        val totalString: String,
        val linked: Int
    ) {
        /**
         * Parsed again on each read from the Total string: "12" gives 12, while "" or "n/a" gives
         * null instead of throwing.
         */
        val total: Int?
            get() = totalString.toIntOrNull()
    }
}
