/*
 * Gson maps this nested structure to a JSON request for creating a competition. The top-level api
 * object holds the competition, golf-course and scoring-rule settings, plus a list of course
 * entries. The response_type field defaults to json.
 */
package jp.co.fennevo.reserve.score.infrastructure.request

import com.google.gson.annotations.SerializedName

data class CreateCompeRequestBody(
    @SerializedName("api") val api: Api,
    @SerializedName("response_type") val responseType: String = "json"
) {

    /**
     * Every field here is required and non-null, so callers must supply every setting. The integer
     * options are passed through unchecked.
     */
    data class Api(
        @SerializedName("mode") val mode: Int,
        @SerializedName("compe_code") val compeCode: String,
        @SerializedName("compe_owner") val compeOwner: String,
        @SerializedName("compe_name") val compeName: String,
        @SerializedName("play_date") val playDate: String,
        @SerializedName("gc_id") val gcId: Int,
        @SerializedName("idx") val idx: Int,
        @SerializedName("gc_name") val gcName: String,
        @SerializedName("weather") val weather: Int,
        @SerializedName("wind") val wind: Int,
        @SerializedName("peoria_rule") val peoriaRule: Int,
        @SerializedName("net_ranking") val netRanking: Int,
        @SerializedName("double_par_cut") val doubleParCut: Int,
        @SerializedName("handicap_max36") val handicapMax36: Int,
        @SerializedName("handicap_lock") val handicapLock: Int,
        @SerializedName("compe_owner_name") val compeOwnerName: String,
        @SerializedName("course") val course: List<Course>
    ) {

        /**
         * hiddenHoles and courseName may be null, and Gson's default configuration leaves null
         * fields out of the output.
         */
        data class Course(
            @SerializedName("hidden_holes") val hiddenHoles: String?,
            @SerializedName("course_id_no") val courseIdNo: Int,
            @SerializedName("inout_type") val inoutType: String,
            @SerializedName("course_name") val courseName: String?
        )
    }
}
