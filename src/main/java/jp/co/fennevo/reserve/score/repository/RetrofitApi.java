/*
 * Declares the Retrofit endpoints used by RetrofitRequest. The two GET methods take a full URL
 * through @Url. The three POST methods use paths relative to the base URL of the Retrofit instance
 * and return the raw ResponseBody.
 */
package jp.co.fennevo.reserve.score.repository;

import jp.co.fennevo.reserve.score.infrastructure.BannerInfo;
import jp.co.fennevo.reserve.score.repository.xmlparser.Allows;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit API interface
 */
public interface RetrofitApi {

    @GET
    Call<BannerInfo> getBannerInfo(@Url() String url);

    @GET
    Call<Allows> getCourseMapAllows(@Url() String url);

    @POST("GS/postCompeScore")
    Call<ResponseBody> postScoreCompe(@Body final RequestBody body);

    @POST("GS/deleteCompe")
    Call<ResponseBody> deleteCompe(@Body final RequestBody body);

    @POST("GS/leaveCompe")
    Call<ResponseBody> leaveCompe(@Body final RequestBody body);
}
