package app.network

import app.log.ConfigCrypto
import com.galtavel.golftech.GLSDKSetting
import com.galtavel.golftech.service.CourseDeviceCheckResponse
import kotlinx.coroutines.Deferred

object CourseRequestFactory {

    fun requestCourse(courseId: String, glSdkDataType: Int, isFreeProject: Boolean): Deferred<CourseDeviceCheckResponse> {
        val encodedKey = when (glSdkDataType) {
            1 -> ConfigCrypto.decryptWithBuiltInKey("NzhlZWYxNGVhM2ZjYWMxMzVjODQwYmQwM2E4ZjI2N2M=")
            2 -> ConfigCrypto.decryptWithBuiltInKey("ODkxMGRmNzljNmY4YTEwZDYxYWYxZmIxZWFlNTkxZDg=")
            else -> if (isFreeProject) {
                ConfigCrypto.decryptWithBuiltInKey("NzA5ZjRkNzdlNzMxZjE4YjJmNGM3NzE1MjhmMThjOTI=")
            } else {
                ConfigCrypto.decryptWithBuiltInKey("M2Y0YmVlMGE2Mzk2NWUyN2Q0YmE0MWIwMjUwOTU5MzA1MTRlNjc2YWMwM2M0NWFkNGEyNWExY2U0YTc3NWMzMA==")
            }
        } + courseId

        val path = "/$encodedKey"
        val sig = ConfigCrypto.readFeatureSecret()
        val signature = ConfigCrypto.buildSignature(GLSDKSetting.appContext, sig, path)
        return ApiClient.createService().checkCourseDevice(
            signature,
            sig,
            encodedKey
        )
    }
}
