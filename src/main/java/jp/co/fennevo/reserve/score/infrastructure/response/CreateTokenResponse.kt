package jp.co.fennevo.reserve.score.infrastructure.response

import com.google.gson.annotations.SerializedName

/**
 * createToken APIから返却されるJsonオブジェクトのマッピングをサポートします。
 */
data class CreateTokenResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val expiresIn: Long,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("error_code")
    val errorCode: String,
    @SerializedName("error_text")
    val errorText: String
)
