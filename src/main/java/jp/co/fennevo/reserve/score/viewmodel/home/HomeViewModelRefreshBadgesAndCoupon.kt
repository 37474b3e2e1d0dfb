/*
 * Refreshes the home screen by calling fetchBadgeAndSubContents, then fetchPresentCoupon.
 */
package jp.co.fennevo.reserve.score.viewmodel.home

internal fun HomeViewModel.refreshBadgesAndCoupon() {
    fetchBadgeAndSubContents()
    fetchPresentCoupon()
}
