package app.network

data class Error(
    val throwable: Throwable
) : ApiResult()
