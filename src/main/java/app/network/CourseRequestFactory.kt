package app.network

import app.log.ConfigCrypto
import com.galtavel.golftech.GLSDKSetting
import com.galtavel.golftech.service.CourseDeviceCheckResponse
import kotlinx.coroutines.Deferred

object CourseRequestFactory {

    fun requestCourse(courseId: String, glSdkDataType: Int, isFreeProject: Boolean): Deferred<CourseDeviceCheckResponse> {
        val encodedKey = when (glSdkDataType) {
            1 -> ConfigCrypto.decryptWithBuiltInKey("NmZmN2VkNDg4Yjc2YjU2NjNhMjQ4MDkyNjE4ODc4OWM=")
            2 -> ConfigCrypto.decryptWithBuiltInKey("ODcyNWVlNTJkZThmOTA0NWZkMGM0NjkzYzg2NDY4ODI")
            else -> if (isFreeProject) {
                ConfigCrypto.decryptWithBuiltInKey("ODlmNzZhMjljYmNkYmZhMTQ0YzUwMDU3MjY1NjIwZDY=")
            } else {
                ConfigCrypto.decryptWithBuiltInKey("NGE5M2M3YjkxMjc0OWY2Nzk2MTM2MjhiODg4ZmQzZWZkMTM4OGNkY2E4OGUxNTlkYzFlZjU2OTgzN2Y1NjZlYg")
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
