/*
 * Holds one response's status, error code, competition code and current id.
 */
package jp.co.fennevo.reserve.score.model.datamodel

data class CreateCompeResult(
    val apiStatusCode: String,
    val errorCode: Int?,
    val compeCode: String?,
    val currentId: String?
)
