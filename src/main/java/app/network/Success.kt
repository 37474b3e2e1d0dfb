package app.network

data class Success(
    val data: Any
) : ApiResult()
