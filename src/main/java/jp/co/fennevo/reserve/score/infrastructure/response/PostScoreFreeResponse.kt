/*
 * Gson model for the free score post reply. It holds an error code, an optional error text, and an
 * api block with paging counts and a single saved-score result whose two timestamps are read into
 * Long fields.
 */
package jp.co.fennevo.reserve.score.infrastructure.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import jp.co.fennevo.reserve.score.infrastructure.deserializer.DateStringToEpochDeserializerYYYYMMDDHHMMSSSSS

data class PostScoreFreeResponse(
    @SerializedName("api")
    val api: Api,
    @SerializedName("error_code")
    val errorCode: Int,
    @SerializedName("error_text")
    val errorText: String?

) {
    data class Api(
        @SerializedName("Status")
        val status: String,
        @SerializedName("Total")
        val total: Int,
        @SerializedName("Position")
        val position: Int,
        @SerializedName("Results")
        val results: Int,
        @SerializedName("Result")
        val result: Result
    ) {

        /**
         * RoundDate stays as the raw string. ModifyDate and CreateDate go through the annotated
         * adapter, which has to produce a Long for these fields.
         */
        data class Result(
            @SerializedName("ScoreId")
            val scoreId: Long,
            @SerializedName("RoundDate")
            val roundDate: String,
            @SerializedName("ModifyDate")
            @JsonAdapter(DateStringToEpochDeserializerYYYYMMDDHHMMSSSSS::class)
            val modifyDate: Long,
            @SerializedName("CreateDate")
            @JsonAdapter(DateStringToEpochDeserializerYYYYMMDDHHMMSSSSS::class)
            val createDate: Long
        )
    }

}
