/*
 * Failed outcome of an API call, holding the throwable that ended it.
 */
package app.network

data class ErrorResult(
    val throwable: Throwable
) : ApiResult()
