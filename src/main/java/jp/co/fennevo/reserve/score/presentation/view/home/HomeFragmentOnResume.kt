/*
 * Suspending helper that clears every check cache held by GLXManager.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import jp.co.fennevo.reserve.score.model.coursemap.GLXManager

/**
 * すべてのチェックキャッシュをクリアする
 */
internal suspend fun clearAllCheckCache() {
    GLXManager.clearAllCheckCacheCache()
}
