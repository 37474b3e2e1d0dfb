/*
 * Property names double as the JSON keys, and response_type defaults to json.
 */
package jp.co.fennevo.reserve.score.infrastructure.request

data class GetScoreListRequest(
  val response_type: String = "json",
  val api: Api
) {
  data class Api(
    val uid: String
  )
}
