/*
 * Serves repeated requests for the same URL from a file in the app cache directory for up to ten
 * minutes, and uses the network otherwise. The URL's MD5 hash, written in hex, names the file. The
 * file's last-modified time decides whether it is fresh. A cached body comes back as a synthetic
 * 200 response, and successful network bodies are written back to the file.
 */
package jp.co.fennevo.reserve.score.infrastructure.interceptor

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.security.MessageDigest

/**
 * 簡単なキャッシュ機能を実装するためのインターセプター
 */
class CacheInterceptor : Interceptor {
    companion object {
        private const val CACHE_MINUTES = 10
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toUrl()

        // URL の hash 値を出すためのおまじない
        val digest = MessageDigest.getInstance("MD5").apply {
            update(url.toString().toByteArray())
        }
        val cacheMessageDigest = digest.digest()
        val bytes = IntArray(cacheMessageDigest.size)
        val sb = StringBuilder()
        var n = 0
        var bb = 0
        while (bb < cacheMessageDigest.size) {
            // Masking with 0xFF maps the signed byte into 0..255, and the zero padding keeps each
            // byte at two hex digits, so the name part is 32 characters. For example, byte -1
            // gives "ff" and byte 10 gives "0a".
            bytes[n] = cacheMessageDigest[bb].toInt() and 0xFF
            if (bytes[n] <= 0xF) {
                sb.append("0")
            }
            sb.append(Integer.toHexString(bytes[n]))
            ++n
            ++bb
        }

        val application = ScoreApplication.getInstance()
        val cacheDir = application.cacheDir
        val cacheFileName = "$cacheDir/cache_url_$sb.txt"
        val cacheFile = File(cacheFileName)
        // File.lastModified returns 0 for a missing file, so a URL that was never cached has a
        // huge age and goes to the network.
        val lastModifiedTime = cacheFile.lastModified()
        val now = DateTimeUtils.epochMsNow()

        // キャッシュの時間内であればキャッシュ済みのものを使う
        if ((now - lastModifiedTime) < (CACHE_MINUTES * 60 * 1000)) {
            val responseBody = File(cacheFileName).readText()
            return Response.Builder()
                .code(200)
                .protocol(Protocol.HTTP_2)
                .message("use-cache")
                .body(responseBody.toResponseBody("text/xml".toMediaType()))
                .request(request)
                .build()
        }

        val response = chain.proceed(request)
        // Reading the body as a string consumes the stream, so the response is rebuilt below from
        // the same string. Failed responses are passed on but not written.
        val body = response.body?.string()
        if (response.isSuccessful) try {
            // Each successful network response overwrites the file, which also resets its modified time and
            // restarts the window.
            PrintWriter(BufferedWriter(FileWriter(cacheFile))).use { writer ->
                writer.print(body)
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
        return response.newBuilder()
            .body(body?.let { it.toResponseBody("text/xml".toMediaType()) })
            .build()
    }
}
