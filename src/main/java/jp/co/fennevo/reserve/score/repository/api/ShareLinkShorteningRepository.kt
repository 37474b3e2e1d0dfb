/*
 * Declares a suspending contract that turns a long share link into a shortened link, and holds the
 * TinyURL base address.
 */
package jp.co.fennevo.reserve.score.repository.api

/**
 * 共有リンク短縮登録API Repository
 */
interface ShareLinkShorteningRepository {

    /**
     * ディープリンクなどの共有リンクを短縮したシェア用のリンクを取得する
     */
    suspend fun fetchShortShareLink(
        originalUrl: String
    ): String

    companion object {
        /**
         * Base address of the public TinyURL service, written with a trailing slash.
         */
        const val tinyApiBaseUrl = "https://tinyurl.com/"
    }

}
