/*
 * Pairs a Retrofit call that returns a raw OkHttp response body with a string tag, both readable
 * and replaceable through getters and setters.
 */
package jp.co.fennevo.reserve.score.repository.compe;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RequestRetrofit
{
    private Call<ResponseBody> mCall;

    private String mTag;

    public RequestRetrofit(Call<ResponseBody> call, String tag)
    {
        mCall = call;
        mTag = tag;
    }

    public Call<ResponseBody> getCall()
    {
        return mCall;
    }

    public void setCall(Call<ResponseBody> call)
    {
        mCall = call;
    }

    public String getTag()
    {
        return mTag;
    }

    public void setTag(String tag)
    {
        mTag = tag;
    }
}
