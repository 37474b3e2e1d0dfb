/*
 * Sends competition score, delete and leave requests, and fetches banner data, through Retrofit.
 * Each competition call first obtains an access token with GolfCourseDetailUtils.getAccessToken
 * and wraps its data in an XML envelope. It then hands the body to postRequest, which builds an
 * OkHttp client that adds the OAuth and client headers and enqueues the call with a
 * RetrofitCallback. Outcomes of these calls go to the single OnRequestListener held by the shared
 * instance, so whichever listener is set when a result arrives receives it. getBannerInfo is
 * separate and reports to the ResultListener passed in.
 */
package jp.co.fennevo.reserve.score.repository;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import jp.co.fennevo.reserve.score.ScoreApplication;
import jp.co.fennevo.reserve.score.infrastructure.BannerInfo;
import jp.co.fennevo.reserve.score.repository.compe.RequestRetrofit;
import jp.co.fennevo.reserve.score.utils.ConfigURL;
import jp.co.fennevo.reserve.score.utils.Utilities;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Retrofit Request class
 */
public class RetrofitRequest {

    /**
     * Keys that select the endpoint in postRequest and label the call when it is registered with
     * the application.
     */
    public static final String POST_REQUEST   = "POST_REQUEST";
    public static final String DELETE_REQUEST = "DELETE_REQUEST";
    public static final String LEAVE_REQUEST = "LEAVE_REQUEST";

    /**
     * Created lazily on the first getInstance call and then kept, so every caller shares this
     * instance and its listener.
     */
    private static RetrofitRequest sInstance;
    private OnRequestListener      mOnRequestListener;

    /**
     * getInstance
     *
     * @return return one RetrofitRequest()
     */
    public static RetrofitRequest getInstance() {
        if (sInstance == null) {
            sInstance = new RetrofitRequest();
        }
        return sInstance;
    }

    /**
     * Set listener for retro fit call back listener
     *
     * @param onRequestListener OnRequestListener
     */
    public void setOnRequestListener(OnRequestListener onRequestListener) {
        // Replaces the single listener; requests already in flight report to whichever listener is
        // set when they complete.
        mOnRequestListener = onRequestListener;
    }

    /**
     * postLeaderBoard
     *
     * @param context application context
     * @param body body
     */
    public void postLeaderBoard(Context context, final String body) {
        String url = ConfigURL.getInstance().getRootApiHttps() + "/GS/postCompeScore";

        // A null body returns without any listener call.
        if (body == null) {
            return;
        }

        // The token lookup runs in the background; this callback runs on the main thread once the
        // lookup finishes.
        GolfCourseDetailUtils.getAccessToken(context,
                new GolfCourseDetailUtils.GetTokenAPICallback() {
                    @Override
                    public void callback(String resultToken) {
                        if (resultToken == null) {
                            // Without a token the request is not sent, and the listener gets a
                            // failure with an empty message.
                            mOnRequestListener.onRequestFail("");
                        } else {
                            StringBuilder builderXml = new StringBuilder();
                            // The caller's body is placed as given inside the api element, and the
                            // envelope asks for a json reply.
                            builderXml.append("<data><response_type>json</response_type><api>")
                                    .append(body)
                                    .append("</api></data>");
                            String bodyContent = builderXml.toString();
                            postRequest(url, resultToken, bodyContent, POST_REQUEST);
                            // clear builder
                            builderXml.setLength(0);
                        }
                    }
                });
    }

    /**
     * deleteCompe
     *
     * @param context application context
     * @param gdoUserId user id
     * @param compeCode compe code
     */
    public void deleteCompe(Context context, String gdoUserId, String compeCode) {
        removeCompe(context, "/GS/deleteCompe", gdoUserId, compeCode, DELETE_REQUEST);
    }

    /**
     * @param context application context
     * @param gdoUserId user id
     * @param compeCode compe code
     */
    @Deprecated
    public void leaveCompe(Context context, String gdoUserId, String compeCode) {
        // Same flow as deleteCompe, aimed at the leave endpoint.
        removeCompe(context, "/GS/leaveCompe", gdoUserId, compeCode, LEAVE_REQUEST);
    }

    /**
     * Receives the outcomes of the competition requests. Success gets the response body as a
     * String; failure gets a message that may be empty.
     */
    public interface OnRequestListener {
        void onRequestSuccess(Object value);

        void onRequestFail(String value);
    }

    class RetrofitCallback implements Callback<ResponseBody> {
        /**
         * Counts retries for one request. Each RetrofitCallback allows a single retry, shared
         * between the 4xx path and the network-failure path.
         */
        private int tryCount = 0;

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response == null) {
                // A null response ends handling without notifying the listener.
                return;
            }
            try {
                if (response.isSuccessful()) {
                    // Reading the body consumes it. An IOException while reading, or a null body
                    // raising NullPointerException, is reported as a failure with an empty
                    // message.
                    String data = response.body().string();
                    if (mOnRequestListener != null) {
                        mOnRequestListener.onRequestSuccess(data);
                    }

                } else if (response.code() >= 400 && response.code() <= 499) {
                    // On any 4xx the stored token is cleared, so later lookups create a new one.
                    // Example: a first 401 sets tryCount to 1 and resends the request; a second
                    // 4xx reports response.message().
                    GolfCourseDetailUtils.resetToken();
                    if (tryCount < 1) {
                        tryCount++;
                        // A Retrofit Call runs only once, so the retry enqueues a clone of it with
                        // this same callback.
                        call.clone().enqueue(this);
                    } else if (mOnRequestListener != null) {
                        mOnRequestListener.onRequestFail(response.message());
                    }
                } else if (mOnRequestListener != null) {
                    // Statuses outside 2xx and 4xx fail at once without a retry.
                    mOnRequestListener.onRequestFail(response.message());
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (mOnRequestListener != null) {
                    mOnRequestListener.onRequestFail("");
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                if (mOnRequestListener != null) {
                    mOnRequestListener.onRequestFail("");
                }
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Network or conversion errors also get one retry, unless a 4xx has already used it.
            if (tryCount < 1) {
                tryCount++;
                call.clone().enqueue(this);
            } else {
                if (mOnRequestListener != null) {
                    mOnRequestListener.onRequestFail(t.getMessage());
                }
            }
        }
    }

    /**
     * @param context application context
     * @param api api path
     * @param gdoUserId user id
     * @param compeCode compe code
     * @param requestType request string (DELETE | POST | LEAVE COMPE)
     */
    private void removeCompe(Context context, String api, final String gdoUserId,
            final String compeCode, final String requestType) {
        String url = ConfigURL.getInstance().getRootApiHttps() + api;
        // A missing compe code or user id returns silently, without any listener call.
        if ((compeCode == null) || (gdoUserId == null)) {
            return;
        }

        GolfCourseDetailUtils.getAccessToken(context,
                new GolfCourseDetailUtils.GetTokenAPICallback() {
                    @Override
                    public void callback(String resultToken) {
                        if (resultToken == null) {
                            mOnRequestListener.onRequestFail("");
                        } else {
                            StringBuilder builderXml = new StringBuilder();
                            // Example: compeCode "C1" and gdoUserId "U1" give
                            // <data><response_type>xml</response_type><api><compe_code>C1</compe_code><gdousr_id>U1</gdousr_id></api></data>.
                            builderXml.append("<data><response_type>xml</response_type><api>")
                                    .append("<compe_code>")
                                    .append(compeCode)
                                    .append("</compe_code>")
                                    .append("<gdousr_id>")
                                    .append(gdoUserId)
                                    .append("</gdousr_id>")
                                    .append("</api></data>");
                            String bodyContent = builderXml.toString();
                            postRequest(url, resultToken, bodyContent, requestType);
                            // clear builder
                            builderXml.setLength(0);
                        }
                    }
                });
    }

    /**
     * Get banner information
     *
     * @param onFinishListener ResultListener
     */
    public void getBannerInfo(final ResultListener onFinishListener) {
        // Uses its own Retrofit with an XML converter; the banner URL passed through @Url is
        // resolved against this base URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ConfigURL.getInstance().getBaseUrl())
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();

        RetrofitApi client = retrofit.create(RetrofitApi.class);
        Call<BannerInfo> call = client.getBannerInfo(ConfigURL.getInstance().getBannerInfoUrl());
        call.enqueue(new Callback<BannerInfo>() {
            @Override
            public void onResponse(Call<BannerInfo> call, Response<BannerInfo> response) {

                // success runs for a 2xx response. Any other status is reported as a failure.
                // onFinally always follows success or failure.
                if (response.isSuccessful()) {
                    onFinishListener.success(response.body());
                } else {
                    // A non-2xx status becomes an IOException carrying the code, e.g. "HTTP 404".
                    onFinishListener.failure(new IOException("HTTP " + response.code()));
                }
                onFinishListener.onFinally();
            }

            @Override
            public void onFailure(Call<BannerInfo> call, Throwable t) {
                onFinishListener.failure(t);
                onFinishListener.onFinally();
            }
        });
    }

    /**
     * Post Request
     *
     * @param url url
     * @param accessToken access token
     * @param body body
     * @param requestType  request string (DELETE | POST | LEAVE COMPE)
     */
    private void postRequest(String url, final String accessToken, final String body,
            String requestType) {
        Log.i("gdo", "postRequest [url]" + url);

        // A new client is built for each request so its interceptor can capture this request's
        // access token.
        OkHttpClient.Builder client = new OkHttpClient.Builder();

        client.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // header() replaces any existing value of the same name, so these values override
                // headers set earlier on the request.
                Request request = original.newBuilder()
                        .header("Accept",
                                "text/html,application/xml,application/xhtml+xml,text/html;q=0.9")
                        .header("Authorization", "OAuth oauth_token=" + accessToken +
                                "&client_secret=" + ConfigURL.getInstance().getClientSecret() +
                                "&client_id=" + ConfigURL.getInstance().getClientId())
                        .header("Content-Type", "value:application/xml; charset=UTF-8")
                        .header("User-Agent", Utilities.getUserAgent())
                        .build();

                return chain.proceed(request);
            }
        });

        OkHttpClient mOkHttpClient = client.build();
        // Retrofit requires the base URL to end with a slash, and the relative GS/ paths in
        // RetrofitApi resolve under it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ConfigURL.getInstance().getRootApiHttps() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(mOkHttpClient)
                .build();
        Call<ResponseBody> call = null;
        RequestBody postBody;
        try {

            // The UTF-8 round trip leaves the string unchanged. Its checked exception is only
            // logged below, with no listener call.
            byte[] array = body.getBytes("UTF-8");
            String strPost = new String(array, "UTF-8");
            postBody = RequestBody.create(MediaType.parse("value:application/xml; charset=UTF-8"), strPost);
            RetrofitApi client1 = retrofit.create(RetrofitApi.class);
            // A requestType other than the three constants leaves call null, so nothing is sent or
            // reported.
            switch (requestType) {
                case POST_REQUEST:
                    call = client1.postScoreCompe(postBody);
                    break;
                case DELETE_REQUEST:
                    call = client1.deleteCompe(postBody);
                    break;
                case LEAVE_REQUEST:
                    call = client1.leaveCompe(postBody);
                    break;
                default:
                    break;
            }
            if (call != null) {
                call.enqueue(new RetrofitCallback());
                // After it is enqueued, the call is registered with the application under its
                // request type.
                RequestRetrofit requestRetrofit = new RequestRetrofit(call, requestType);
                ScoreApplication.getInstance().addToListRequest(requestRetrofit, requestType);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Result listener for banner request
     */
    public interface ResultListener<T> {

        void success(T data);

        void failure(Throwable t);

        void onFinally();
    }

}
