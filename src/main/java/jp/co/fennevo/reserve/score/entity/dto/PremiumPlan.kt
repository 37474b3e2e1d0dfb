package jp.co.fennevo.reserve.score.entity.dto

/**
 * プレミアムプラン
 * @property expired 有効期日
 */
data class PremiumPlan(
    val isTrial: Boolean,
    val isCanceled: Boolean,
    val expired: Long
) : Entitlement()
