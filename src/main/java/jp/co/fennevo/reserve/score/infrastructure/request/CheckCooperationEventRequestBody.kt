/*
 * Wraps the event query fields under api; response_type defaults to "xml" unless a caller
 * overrides it.
 */
package jp.co.fennevo.reserve.score.infrastructure.request

/** 提携イベント取得 **/
data class CheckCooperationEventRequestBody(
    val api: Api
) {
    data class Api(
        val uid: String,
        val date: String,
        val gid: Int,
        val scoreid: Long,
        val response_type: String = "xml"
    )
}
