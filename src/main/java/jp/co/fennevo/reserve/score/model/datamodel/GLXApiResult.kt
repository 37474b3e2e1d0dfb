/*
 * Generic wrapper that pairs a GLX status, error code and message with an optional payload of type
 * T.
 */
package jp.co.fennevo.reserve.score.model.datamodel

import com.galtavel.golftech.helper.GLXStatus

data class GLXApiResult<T>(
    val status: GLXStatus,
    val errorCode: Int,
    val message: String,
    val data: T?
)
