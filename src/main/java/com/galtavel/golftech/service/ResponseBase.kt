/*
 * Base for Gson replies mapping staus to errorCode and message, of any JSON type, to description.
 */
package com.galtavel.golftech.service

import com.galtavel.golftech.core.GolfModel
import com.google.gson.annotations.SerializedName

open class ResponseBase(
    var isSuccess: Boolean = false,
    @SerializedName("staus") var errorCode: Int = 0,
    @SerializedName("message") var description: Any? = ""
) : GolfModel {
    companion object {
        private const val API_FAILED = -1

        private const val API_SUCCESS = 1
    }

    /**
     * True only for staus 1; absent staus stays 0, giving false.
     */
    fun isValid(): Boolean {
        return errorCode == API_SUCCESS
    }
}
