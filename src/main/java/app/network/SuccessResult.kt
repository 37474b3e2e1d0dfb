/*
 * Successful outcome of an API call, with its response body typed as Any, so readers cast it.
 */
package app.network

data class SuccessResult(
    val data: Any
) : ApiResult()
