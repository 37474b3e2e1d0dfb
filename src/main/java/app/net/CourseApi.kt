/*
 * Declares Retrofit GET calls to the course service, each returning a coroutine Deferred of its
 * response type. Every call takes its full address through @Url and sends signature and token
 * headers. The device checks also send a course token as ctk or cTk, and one variant adds a nonce.
 */
package app.net

import com.galtavel.golftech.service.CourseDeviceCheckResponse
import com.galtavel.golftech.service.CourseInfoResponse
import com.galtavel.golftech.service.DeviceValidateResponse
import com.galtavel.golftech.service.StsTokenResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface CourseApi {

    @GET()
    fun fetchStsToken(@Header("signature")sig:String, @Header("token") tk:String, @Url url: String): Deferred<StsTokenResponse>
    @GET
    fun validateDevice(@Header("signature")sig:String, @Header("token") tk:String, @Header("ctk") cTk: String, @Url url: String): Deferred<DeviceValidateResponse>
    /**
     * HTTP header names are case-insensitive, so cTk and ctk reach the server as the same header.
     */
    @GET
    fun validateDeviceWithNonce(
            @Header("nonce")nonce:String,
            @Header("signature") sig:String, @Header("token") tk:String, @Header("cTk") cTk: String, @Url url: String): Deferred<DeviceValidateResponse>
    @GET()
    fun fetchCourseInfo(@Header("signature")sig:String, @Header("token") tk:String,
                        @Url url: String): Deferred<CourseInfoResponse>
    /**
     * Same signature as fetchCourseInfo, so the two differ only in the URL the caller passes.
     */
    @GET()
    fun fetchCourseInfoForCourse(@Header("signature")sig:String, @Header("token") tk:String,
                        @Url url: String): Deferred<CourseInfoResponse>
    @GET()
    fun checkCourseDevice(@Header("signature")sig:String, @Header("token") tk:String, @Url url:String): Deferred<CourseDeviceCheckResponse>
}
