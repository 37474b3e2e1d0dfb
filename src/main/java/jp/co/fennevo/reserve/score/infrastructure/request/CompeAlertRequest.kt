/*
 * Alert request whose response_type defaults to "json" and sits beside the api block, not inside
 * it.
 */
package jp.co.fennevo.reserve.score.infrastructure.request

data class CompeAlertRequest(
    val response_type: String = "json",
    val api: Api
) {
    data class Api(
        val gdousr_id: String,
        val current_date: String
    )
}
