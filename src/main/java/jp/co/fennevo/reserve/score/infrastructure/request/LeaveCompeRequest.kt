/*
 * response_type has no default here, so every caller must pass it.
 */
package jp.co.fennevo.reserve.score.infrastructure.request

data class LeaveCompeRequest(
  val response_type: String,
  val api: Api
) {
  data class Api(
    val compe_code: String,
    val gdousr_id: String,
    val members_id: String,
    val mode: Int
  )
}
