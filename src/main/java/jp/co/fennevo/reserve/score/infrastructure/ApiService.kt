/*
 * Declares the app's HTTP endpoints for Retrofit as suspend functions. Each path is relative, so
 * it resolves against the base URL of the Retrofit instance that creates this interface. A call
 * suspends until the response is decoded into its return type by the configured converters, or it
 * throws. Account and token calls send form fields. Score and competition calls send a body
 * object, or a raw XML body, with an Authorization header that the caller supplies on every call.
 */
package jp.co.fennevo.reserve.score.infrastructure

import jp.co.fennevo.reserve.score.infrastructure.request.CheckCooperationEventRequestBody
import jp.co.fennevo.reserve.score.infrastructure.request.CompeAlertRequest
import jp.co.fennevo.reserve.score.infrastructure.request.CreateCompeRequestBody
import jp.co.fennevo.reserve.score.infrastructure.request.CreateGLXTokenRequest
import jp.co.fennevo.reserve.score.infrastructure.request.GetGolfBuddyInfoRequestBody
import jp.co.fennevo.reserve.score.infrastructure.request.GetHdcpRequest
import jp.co.fennevo.reserve.score.infrastructure.request.GetReservedGolfCourseRequest
import jp.co.fennevo.reserve.score.infrastructure.request.GetScoreListRequest
import jp.co.fennevo.reserve.score.infrastructure.request.JoinCompeSingleRequest
import jp.co.fennevo.reserve.score.infrastructure.request.LeaveCompeRequest
import jp.co.fennevo.reserve.score.infrastructure.request.PostScoreFreeRequest
import jp.co.fennevo.reserve.score.infrastructure.request.ReferPurchaseLinkRequest
import jp.co.fennevo.reserve.score.infrastructure.response.CheckCooperationEventResponse
import jp.co.fennevo.reserve.score.infrastructure.response.CompeAlertResponse
import jp.co.fennevo.reserve.score.infrastructure.response.CreateCompeResponse
import jp.co.fennevo.reserve.score.infrastructure.response.CreateGLXTokenResponse
import jp.co.fennevo.reserve.score.infrastructure.response.CreateTokenResponse
import jp.co.fennevo.reserve.score.infrastructure.response.GetGolfBuddyInfoResponse
import jp.co.fennevo.reserve.score.infrastructure.response.GetHdcpResponse
import jp.co.fennevo.reserve.score.infrastructure.response.GetReservedGolfCourseResponse
import jp.co.fennevo.reserve.score.infrastructure.response.GetScoreListResponse
import jp.co.fennevo.reserve.score.infrastructure.response.JoinCompeSingleResponse
import jp.co.fennevo.reserve.score.infrastructure.response.LeaveCompeResponse
import jp.co.fennevo.reserve.score.infrastructure.response.PostCompeScoreResponse
import jp.co.fennevo.reserve.score.infrastructure.response.PostScoreFreeResponse
import jp.co.fennevo.reserve.score.infrastructure.response.PremiumAccessConditions
import jp.co.fennevo.reserve.score.infrastructure.response.ScoreUpInfo
import jp.co.fennevo.reserve.score.infrastructure.response.UserInfoResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * No method holds any state or adds authentication by itself, so every authenticated call needs
 * the current Authorization value passed in.
 */
interface ApiService {
    /**
     * Each argument becomes a form-encoded field. The refresh token and grant type travel in the
     * body, not in the query string.
     */
    @POST("MM/refreshToken")
    @FormUrlEncoded
    suspend fun refreshToken(
        @Header("Authorization") authorization: String,
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String,
        @Field("response_type") responseType: String,
    ): CreateTokenResponse

    /**
     * Takes the same header and response_type field as referMember but decodes into a token
     * response.
     */
    @POST("MM/createToken")
    @FormUrlEncoded
    suspend fun createToken(
        @Header("Authorization") authorization: String,
        @Field("response_type") responseType: String,
    ): CreateTokenResponse

    @POST("MM/referMember")
    @FormUrlEncoded
    suspend fun referMember(
        @Header("Authorization") authorization: String,
        @Field("response_type") responseType: String,
    ): UserInfoResponse

    /**
     * The caller must build and serialize the XML body, because a RequestBody is sent without
     * passing through a converter.
     */
    @POST("GS/postCompeScore")
    @Headers("Content-Type: application/xml; charset=UTF-8", "Accept: text/html,application/xml,application/xhtml+xml,text/html;q=0.9")
    suspend fun postCompeScore(
        @Header("Authorization") authorization: String,
        @Body body: RequestBody,
    ): PostCompeScoreResponse

    /**
     * The request object is serialized by the configured converter, and the response is decoded
     * the same way.
     */
    @POST("GS/getCompeAlert")
    suspend fun getCompeAlert(
        @Header("Authorization") authorization: String,
        @Body body: CompeAlertRequest,
    ): CompeAlertResponse

    /**
     * Sends no Authorization header. The XML settings file is decoded into PremiumAccessConditions
     * by the converter.
     */
    @GET("appData/gdoscoreapp/premiumAccessConditions.xml")
    suspend fun fetchPremiumAccessConditions(): PremiumAccessConditions

    /**
     * Because cookie has a default, callers usually pass only url by name. Retrofit URL-encodes it
     * into the url query parameter.
     */
    @GET("api-create.php")
    suspend fun fetchShorteningShareLink(
        @Header("cookie") cookie: String = "__cfduid=xx",
        @Query("url") url: String,
    ): String

    /**
     * Unauthenticated GET of an XML settings file, decoded into BannerInfo.
     */
    @GET("appData/gdoscoreapp/bannerSettingInfo.xml")
    suspend fun fetchBanner(): BannerInfo

    /**
     * With the default type, fetchScoreUp(limit = 5) requests feed/rss.json?type=lesson&limit=5.
     * limit has no default, so it must always be given.
     */
    @GET("feed/rss.json")
    suspend fun fetchScoreUp(
        @Query("type") type: String = "lesson",
        @Query("limit") limit: Int,
    ): List<ScoreUpInfo>

    @POST("GS/getReservedGolfCourse")
    suspend fun getReservedGolfCourse(
        @Header("Authorization") authorization: String,
        @Body body: GetReservedGolfCourseRequest,
    ): GetReservedGolfCourseResponse

    @POST("GS/postScoreFree")
    suspend fun postScoreFree(
        @Header("Authorization") authorization: String,
        @Body body: PostScoreFreeRequest,
    ): PostScoreFreeResponse

    /**
     * The Kotlin name differs from the server path; this call hits GS/leaveCompe.
     */
    @POST("GS/leaveCompe")
    suspend fun deleteCompeMember(
        @Header("Authorization") authorization: String,
        @Body body: LeaveCompeRequest,
    ): LeaveCompeResponse

    /**
     * The body parameter is named api, not body, so named-argument calls must use api.
     */
    @POST("GS/joinCompe")
    suspend fun joinCompeMemberSingle(
        @Header("Authorization") authorization: String,
        @Body api: JoinCompeSingleRequest,
    ): JoinCompeSingleResponse

    @POST("GS/getHdcp")
    suspend fun getHdcp(
        @Header("Authorization") authorization: String,
        @Body body: GetHdcpRequest,
    ): GetHdcpResponse

    @POST("GLX/createGlxToken")
    suspend fun createGLXToken(
        @Header("Authorization") authorization: String,
        @Body body: CreateGLXTokenRequest,
    ): CreateGLXTokenResponse

    /**
     * Declares a plain String result, not a response object.
     */
    @POST("GS/referPurchaseLinkForGoogle")
    suspend fun referPurchaseLink(
        @Header("Authorization") authorization: String,
        @Body body: ReferPurchaseLinkRequest,
    ): String

    /**
     * Like createCompe and getGolfBuddyInfo, this call fixes the JSON Content-Type with a static
     * header. The other body calls take theirs from the converter.
     */
    @Headers("Content-Type: application/json")
    @POST("GS/checkCooperationEvent")
    suspend fun checkCooperationEvent(
        @Header("Authorization") header: String,
        @Body body: CheckCooperationEventRequestBody,
    ): CheckCooperationEventResponse

    @Headers("Content-Type: application/json")
    @POST("GS/createCompe")
    suspend fun createCompe(
        @Header("Authorization") authorization: String,
        @Body body: CreateCompeRequestBody,
    ): CreateCompeResponse

    /**
     * Request and response types are the only difference from the other authenticated POST calls.
     */
    @POST("GS/getScoreList")
    suspend fun getScoreList(
        @Header("Authorization") authorization: String,
        @Body body: GetScoreListRequest,
    ): GetScoreListResponse

    @Headers("Content-Type: application/json")
    @POST("GS/getGolfBuddyInfo")
    suspend fun getGolfBuddyInfo(
        @Header("Authorization") header: String,
        @Body body: GetGolfBuddyInfoRequestBody,
    ): GetGolfBuddyInfoResponse

    /**
     * Holds a relative path that no method in this interface declares as a request.
     */
    companion object {
        const val INVITE_REDIRECT_REQUEST_END_POINT = "MM/inviteRedirectRequest"
    }
}
