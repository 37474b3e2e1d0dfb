/*
 * No-argument request body: a nested data object whose response_type defaults to json.
 */
package jp.co.fennevo.reserve.score.infrastructure.request

import com.google.gson.annotations.SerializedName

data class CreateGLXTokenRequest(
    @SerializedName("data")
    val data: Data = Data()
) {

    data class Data(
        @SerializedName("response_type")
        val responseType: String = "json"
    )
}
