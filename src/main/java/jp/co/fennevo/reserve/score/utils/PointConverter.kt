/*
 * Converts between dp and pixels using the application's display density, which is read anew on
 * each call. With density 2.0, 16 dp becomes 32 px and 32 px becomes 16 dp.
 */
package jp.co.fennevo.reserve.score.utils

import jp.co.fennevo.reserve.score.ScoreApplication

/**
 * pixelをdpに、dpをpixelに変換する
 */
class PointConverter {

    companion object {
        /**
         * dpをPxに変換する
         * @param dp 変換元のdp値
         */
        fun dp2Px(dp: Float): Float {
            val dencity = ScoreApplication.getInstance().applicationContext.resources.displayMetrics.density
            return dp * dencity
        }

        /**
         * pxをDpに変換する (Float)
         * @param px 変換元のpx値
         */
        fun px2Dp(px: Float): Float {
            val dencity = ScoreApplication.getInstance().applicationContext.resources.displayMetrics.density
            return px / dencity
        }

        /**
         * pxをDpに変換する (Double)
         * @param px 変換元のpx値
         */
        fun px2Dp(px: Double): Double {
            // This Double overload keeps Double precision for its callers; the Float density
            // widens before the division.
            val dencity = ScoreApplication.getInstance().applicationContext.resources.displayMetrics.density
            return px / dencity
        }
    }
}
