/*
 * Request body for joining a compe; response_type defaults to json and gdousr_id may be null.
 */
package jp.co.fennevo.reserve.score.infrastructure.request

data class JoinCompeSingleRequest(
  val response_type: String = "json",
  val api: Api
) {
  data class Api(
    val compe_code: String,
    val gdousr_id: String?,
    val gdousr_name: String
  )
}
