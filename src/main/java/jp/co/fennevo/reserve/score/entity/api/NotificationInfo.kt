/*
 * Mutable holder for banner and top-banner link and image URLs, all nullable.
 */
package jp.co.fennevo.reserve.score.entity.api

class NotificationInfo {
    var bannerUrl: String? = null
    var bannerImageUrl: String? = null
    var topBannerUrl: String? = null
    var topBannerImageUrl: String? = null
}
