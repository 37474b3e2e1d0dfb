/*
 * Turns web view assets into a replay envelope holding one url and hash pair per asset, in list
 * order.
 */
package com.solraren.android.sdk

import com.solraren.android.analytics.internal.features.webviewbridge.assets.WebViewAsset

internal class WebViewAssetsMessage(assets: ArrayList<WebViewAsset>) : ProtoMessageBase() {

    /**
     * The passed list is kept, not copied, so later changes to it reach the next toProto.
     */
    val assets: List<WebViewAsset> = assets

    override fun toProto(): ReplayEnvelope {
        val messageBuilder = ReplayEnvelope.newBuilder()
        val assetHashes = AssetHashesMessage.newBuilder().apply {
            // Every asset needs a hash: a null one makes requireNotNull throw and the whole
            // toProto call fails.
            addAllAssetHashes(this@WebViewAssetsMessage.assets.map { asset ->
                AssetHashMessage.newBuilder()
                    .setUrl(asset.url)
                    .setHash(requireNotNull(asset.hash))
                    .build()
            })
        }.build()
        messageBuilder.assets = assetHashes
        return messageBuilder.build()
    }
}
