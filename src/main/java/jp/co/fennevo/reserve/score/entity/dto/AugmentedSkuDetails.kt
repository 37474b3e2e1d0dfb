/*
 * Immutable SKU description in which only sku and originalJson are required; type, price, title,
 * description and both period strings may be null.
 */
package jp.co.fennevo.reserve.score.entity.dto

data class AugmentedSkuDetails(val sku: String, val type: String?,
                               val price: String?, val title: String?,
                               val description: String?,
                               val subscriptionPeriod: String?,
                               val freeTrialPeriod: String?,
                               val originalJson: String)
