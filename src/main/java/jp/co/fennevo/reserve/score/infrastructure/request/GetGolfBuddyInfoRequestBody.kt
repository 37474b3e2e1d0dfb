/*
 * Unannotated request body: property names become keys; response_type defaults to xml.
 */
package jp.co.fennevo.reserve.score.infrastructure.request

data class GetGolfBuddyInfoRequestBody(
    val api: Api
) {
    data class Api(val uid: String, val response_type: String = "xml")
}
