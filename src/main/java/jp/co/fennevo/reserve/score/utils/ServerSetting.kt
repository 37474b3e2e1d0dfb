package jp.co.fennevo.reserve.score.utils

/**
 * The one setting that points the app's server addresses at a stand-in: with the system property
 * score.server set (e.g. http://127.0.0.1:8080), "https://host/path" becomes
 * "<score.server>/host/path"; unset, every address stays as written.
 */
object ServerSetting {

    @JvmStatic
    fun url(url: String): String {
        val server = System.getProperty("score.server")?.trimEnd('/')
        val start = url.indexOf("://")
        if (server.isNullOrEmpty() || start < 0) return url
        return server + "/" + url.substring(start + 3)
    }
}
