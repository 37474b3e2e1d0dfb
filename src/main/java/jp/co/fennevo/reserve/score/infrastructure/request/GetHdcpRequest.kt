/*
 * Request body whose api object sends userId under the uid key; tid defaults to an empty string.
 */
package jp.co.fennevo.reserve.score.infrastructure.request

import com.google.gson.annotations.SerializedName

data class GetHdcpRequest(
    @SerializedName("api") val api: Api
) {

    data class Api(
        @SerializedName("tid") val tid: String = "",
        @SerializedName("uid") val userId: String
    )
}
