package com.galtavel.golftech.helper

import app.crypto.GLResources

data class GLResource<out T>(
    val status: GLXStatus,
    val data: T?,
    val message: String = "",
    val errorCode: Int = 0
) {
    companion object {
        /**
         * Data is always null; Nothing lets this fit any GLResource<T>, since T is out.
         */
        fun error(errorCode: Int, msg: String): GLResource<Nothing> =
            GLResource(GLXStatus.ERROR, null, msg, errorCode)

        /**
         * Built by GLResources: the message is the error JSON of the code.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> error(errorCode: Int): GLResource<T> = GLResources.error(errorCode) as GLResource<T>

        /**
         * Built by GLResources: code 0 and no message; the caller states the data type.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> success(data: Any?): GLResource<T> = GLResources.success(data) as GLResource<T>
    }
}
