/*
 * Gson response model for a reserved golf course lookup: a list of reservation entries plus
 * optional error code and text. Each entry holds course identifiers, a status, a play date
 * converted to an epoch Long, and its companions. golfCourse and idx are var, so they can be
 * changed after parsing.
 */
package jp.co.fennevo.reserve.score.infrastructure.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import jp.co.fennevo.reserve.score.infrastructure.deserializer.DateStringToEpochDeserializerYYYYMMDD2

data class GetReservedGolfCourseResponse(
    @SerializedName("api")
    val api: List<Api>,
    @SerializedName("error_code")
    val errorCode: String?,
    @SerializedName("error_text")
    val errorText: String?
) {
    /**
     * Gson fills fields by reflection and ignores Kotlin nullability, so a missing non-null field
     * such as golfCourse can still arrive as null.
     */
    data class Api(
        @SerializedName("Status")
        val status: String?,
        @SerializedName("GolfCourse")
        var golfCourse: String,
        @SerializedName("PlayDate")
        @JsonAdapter(DateStringToEpochDeserializerYYYYMMDD2::class)
        val roundDate: Long,
        @SerializedName("gc_id")
        val gcId: Int,
        @SerializedName("idx")
        var idx: Int,
        @SerializedName("Course_Id_No")
        val courseIdNo: Int,
        @SerializedName("Inout_Type")
        val inoutType: Int,
        //同伴者
        @SerializedName("Friend")
        val memberList: List<Member>
    ) {
        data class Member(
            //名前
            @SerializedName("name")
            val name: String
        )
    }

}
