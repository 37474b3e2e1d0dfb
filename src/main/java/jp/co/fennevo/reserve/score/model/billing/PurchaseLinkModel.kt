/*
 * Asks a repository for the link state of a cached purchase, but only after LoginUserModel
 * supplies a valid access token, and does the work on the IO dispatcher.
 */
package jp.co.fennevo.reserve.score.model.billing

import jp.co.fennevo.reserve.score.entity.dto.CachedPurchase
import jp.co.fennevo.reserve.score.infrastructure.repository.ReferPurchaseLinkRepositoryImpl
import jp.co.fennevo.reserve.score.model.social.LoginUserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 購入リンクモデル
 */
class PurchaseLinkModel {

    /** ログインユーザモデル */
    private val loginUserModel = LoginUserModel()

    /** 購入リンクAPIリポジトリ */
    private val referPurchaseLinkRepository = ReferPurchaseLinkRepositoryImpl()

    /**
     * 購入リンク状態取得
     */
    suspend fun referPurchaseLink(
        purchase: CachedPurchase
    ) {

        // Without a valid token the block returns early and the repository is never called; the
        // repository's result is not passed back to the caller.
        withContext(Dispatchers.IO) {
            // アクセストークンが有効かどうかのチェック
            val accessToken = loginUserModel.getAndValidAccessToken() ?: return@withContext

            referPurchaseLinkRepository.referPurchaseLink(
                accessToken,
                purchase
            )
        }
    }

}
