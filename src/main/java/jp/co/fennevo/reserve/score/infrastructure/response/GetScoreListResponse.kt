/*
 * Describes the Gson-mapped reply to a score-list request: a top-level error code and text wrap an
 * api block, whose status and two optional banks, normal and free, each hold a list of rounds
 * under the JSON key "Round". Callers read the bank they need and must handle either being absent.
 */
package jp.co.fennevo.reserve.score.infrastructure.response

import com.google.gson.annotations.SerializedName

data class GetScoreListResponse(
    @SerializedName("api")
    val api: Api,
    @SerializedName("error_code")
    val errorCode: String,
    @SerializedName("error_text")
    val errorMsg: String
) {
    /**
     * Status binds from either "status" or "Status"; both bank fields are nullable, so a reply may
     * carry one bank, both or neither.
     */
    data class Api(
        @SerializedName(value = "status", alternate = ["Status"])
        val status: String,
        @SerializedName("scorebank")
        val scoreBank: NormalScoreBank?,
        @SerializedName("scorebank_free")
        val scoreBankFree: FreeScoreBank?
    )

    data class NormalScoreBank(
        @SerializedName("Round")
        val roundList: List<Round>
    ) {
        /**
         * Normal rounds keep numeric ids alongside user and date fields, with every date held as
         * an unparsed string.
         */
        data class Round(
            @SerializedName("id")
            val scoreId: Long,
            @SerializedName("userId")
            val userId: String,
            @SerializedName("idx")
            val scoreDbIdx: Int,
            @SerializedName("round_date")
            val roundDate: String,
            @SerializedName("gc_id")
            val gcId: Int,
            @SerializedName("modify_datetime")
            val modifyDateTime: String,
            @SerializedName("create_datetime")
            val createDateTime: String
        )
    }

    data class FreeScoreBank(
        @SerializedName("Round")
        val roundList: List<Round>
    ) {
        /**
         * Free rounds carry no id or idx; score_no is their only numeric field.
         */
        data class Round(
            @SerializedName("userId")
            val userId: String,
            @SerializedName("round_date")
            val roundDate: String,
            @SerializedName("score_no")
            val scoreNo: Int,
            @SerializedName("modify_datetime")
            val modifyDateTime: String,
            @SerializedName("create_datetime")
            val createDateTime: String
        )
    }
}
