package app.network

import config.Environment
import app.config.AppConfig
import app.log.ConfigCrypto
import app.net.CourseApi
import app.network.header.HttpHeader
import l.ErrorResponseInterceptor
import l.HeaderInjectInterceptor
import com.galtavel.golftech.GLSDKSetting
import jp.co.fennevo.reserve.score.utils.ServerSetting
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiClient {

    val config = api.client.ApiClient(
        GsonConverterFactory.create(GsonBuilder().setLenient().create()),
        CoroutineCallAdapterFactory(),
        logLevel = HttpLoggingInterceptor.Level.NONE,
        Environment(
            ServerSetting.url(ConfigCrypto.decryptWithBuiltInKey(if(AppConfig.settings.isEmulator2()) "NDJhNDFkMmUyZjcwMWI1MzQyM2E0Nzc4YTEyOWQ1OWQ0YzNiOWUxZWRkNzBlYjUzMGRkZTRlOWIyOWRiZmM4MDBkMmJlNTkzYWZmMmRjMmZiNWE4NzE0NmZkMmQ1ODg0" else ConfigCrypto.readApiKey(GLSDKSetting.appContext).ifEmpty { "ZTc0NWQzZDYzY2JmMmVjZGIxNGYwYzIyNjU0NjljMDQ1MzU3MTIzYTQ4NGM0YmI1ZjY2NWM5MzYyYzI4ZWFkMzViN2M0MmJlYmVmMzk2YmM4ZDM4ODliNzk3N2UyOTZm" }) + ConfigCrypto.decryptWithBuiltInKey("NzYxZTQ3OGM0MDU4NzljN2ViZTkyYWExNWUxYWM3ZmE=")),
        )
    )

    fun createService(): CourseApi {
        val okHttpClient = OkHttpClient.Builder()

        val headers = listOf(
            HttpHeader("Cache-Control", "no-cache"),
            HttpHeader("Content-Type", "application/json"),
            HttpHeader("ApiVersion", "2.2.1"),
            HttpHeader("uid", ConfigCrypto.getAndroidId()),
            HttpHeader("x-api-key", AppConfig.settings.xApiKey)
        )
        for (interceptor in arrayListOf(HeaderInjectInterceptor(headers), ErrorResponseInterceptor())) {
            okHttpClient.addInterceptor(interceptor)

        }

        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = config.logLevel
        okHttpClient.addInterceptor(httpLoggingInterceptor)

        okHttpClient.apply {
            val timeUnit = TimeUnit.MILLISECONDS
            okHttpClient.connectTimeout(60000, timeUnit)
            okHttpClient.connectTimeout(120000, timeUnit)
            okHttpClient.connectTimeout(120000, timeUnit)
        }
        val build = okHttpClient.build()
        val converterFactory = config.converterFactory
        val adapterFactory: CallAdapter.Factory = config.callAdapterFactory
        val baseUrl = config.environment.baseUrl
        return Retrofit.Builder().client(build)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(adapterFactory)
            .baseUrl(baseUrl)
            .build().create(CourseApi::class.java)

    }

}
