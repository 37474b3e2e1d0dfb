package com.galtavel.golftech.helper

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
    }
}
