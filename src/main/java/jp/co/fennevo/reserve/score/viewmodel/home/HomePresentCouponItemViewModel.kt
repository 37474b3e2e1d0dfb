/*
 * Immutable holder pairing one coupon item's three display strings with its click callback.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

data class HomePresentCouponItemViewModel(
    val titleLabel: String,
    val dateCategory: String,
    val thumbnail: String,
    val onItemClick: () -> Unit,
)
