/*
 * Gson data classes that receive the JSON reply to joining a single competition. The top level
 * holds the api block and an error code and text, the api block holds a status and an optional
 * competition, and each competition carries its course list. Each field is bound to its JSON key
 * by SerializedName, so the Kotlin property names can differ from the keys.
 */
package jp.co.fennevo.reserve.score.infrastructure.response

import com.google.gson.annotations.SerializedName

data class JoinCompeSingleResponse(
    @SerializedName("api")
    val api: Api,
    @SerializedName("error_code")
    val errorCode: String,
    @SerializedName("error_text")
    val errorMsg: String
) {
    /**
     * Gson matches key names by exact case, so lowercase status and capitalized Status are
     * separate keys here; the capitalized Status, Total, Position, Results and ErrorMessage fields
     * are filled only when the reply uses those keys.
     */
    data class Api(
        @SerializedName("status")
        val status: String,
        @SerializedName("compe")
        val compe: Competition?,
        @SerializedName("Status")
        val errorStatus: String,
        @SerializedName("Total")
        val errorTotal: String,
        @SerializedName("Position")
        val errorPosition: String,
        @SerializedName("Results")
        val errorResults: String,
        @SerializedName("ErrorMessage")
        val errorMsg: String
    )

    data class Competition(
        @SerializedName("compe_owner")
        val compeOwner: String,
        @SerializedName("compe_code")
        val compeCode: String,
        @SerializedName("compe_name")
        val compeName: String,
        @SerializedName("play_date")
        val playDate: String,
        @SerializedName("gc_id")
        val gcId: Int,
        @SerializedName("idx")
        val idx: Int,
        @SerializedName("gc_name")
        val gcName: String,
        @SerializedName("weather")
        val weather: String,
        @SerializedName("wind")
        val wind: String,
        @SerializedName("member_total")
        val compeMembersCount: Int,
        @SerializedName("peoria_rule")
        val peoriaRule: Int,
        @SerializedName("net_ranking")
        val netRanking: Int,
        @SerializedName("double_par_cut")
        val doubleParCut: Int,
        @SerializedName("handicap_max36")
        val handicapLimit36: Int,
        @SerializedName("current_id")
        val currentId: String,
        @SerializedName("current_name")
        val currentName: String,
        @SerializedName("course")
        val courseList: List<Course>
    )

    data class Course(
        @SerializedName("course_id_no")
        val courseIdNo: Int,
        @SerializedName("inout_type")
        val inoutType: String,
        @SerializedName("course_name")
        val courseName: String
    )
}
