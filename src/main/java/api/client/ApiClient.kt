/*
 * Subclass that can be built directly and passes its converter factory, call adapter factory, log
 * level and environment unchanged to ApiClientConfig.
 */
package api.client

import config.Environment
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Adds no members of its own and only forwards each argument by name.
 */
class ApiClient(
    converterFactory: GsonConverterFactory,
    callAdapterFactory: CoroutineCallAdapterFactory,
    logLevel: HttpLoggingInterceptor.Level,
    environment: Environment
) : ApiClientConfig(
    converterFactory = converterFactory, callAdapterFactory = callAdapterFactory, logLevel = logLevel, environment = environment
)
