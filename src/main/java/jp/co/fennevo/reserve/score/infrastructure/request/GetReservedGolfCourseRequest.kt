/*
 * Request body that nests the user ID, sent as uid, inside an api object.
 */
package jp.co.fennevo.reserve.score.infrastructure.request

import com.google.gson.annotations.SerializedName

data class GetReservedGolfCourseRequest(
  @SerializedName("api")
  val api: Api
) {
  data class Api(
    @SerializedName("uid")
    val userId: String
  )
}
