/*
 * Holds an asset's MIME type and Base64 text, with the decoded bytes computed at construction
 * unless passed in.
 */
package com.solraren.android.analytics.internal.features.webviewbridge.assets

import android.util.Base64
import com.solraren.android.common.features.logging.Logger
import kotlinx.serialization.Serializable

@Serializable
internal class WebViewAssetContent(
    val mimeType: String,
    val data: String,
    val payload: ByteArray? = decodeBase64(data),
) {

    /**
     * Assumes CSS when only the data is given.
     */
    constructor(data: String) : this("text/css", data)

    companion object {
        private val logger = Logger("WebViewAssetContent")

        // Returns null when the data is not valid Base64.
        private fun decodeBase64(data: String): ByteArray? {
            return try {
                Base64.decode(data, Base64.DEFAULT)
            } catch (exception: IllegalArgumentException) {
                logger.e(exception, "Cannot decode Base64 data")
                null
            }
        }
    }
}
