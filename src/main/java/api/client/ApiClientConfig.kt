/*
 * Holds the settings an API client is built from: Gson conversion, coroutine call adaptation, HTTP
 * log level and the target environment.
 */
package api.client

import config.Environment
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

abstract class ApiClientConfig(
    converterFactory: GsonConverterFactory,
    callAdapterFactory: CoroutineCallAdapterFactory,
    val logLevel: HttpLoggingInterceptor.Level,
    val environment: Environment
) {
    /**
     * Exposed as the general Retrofit interface type.
     */
    val converterFactory: Converter.Factory = converterFactory
    /**
     * Same as above.
     */
    val callAdapterFactory: CallAdapter.Factory = callAdapterFactory
}
