/*
 * Holds a Gson-mapped GLX token reply; expiresIn and errorCode stay strings, so callers convert
 * them themselves.
 */
package jp.co.fennevo.reserve.score.infrastructure.response

import com.google.gson.annotations.SerializedName

data class CreateGLXTokenResponse(
    @SerializedName("glx_access_token")
    val glxAccessToken: String,
    @SerializedName("expires_in")
    val expiresIn: String,
    @SerializedName("error_code")
    val errorCode: String,
    @SerializedName("error_text")
    val errorMsg: String
)
