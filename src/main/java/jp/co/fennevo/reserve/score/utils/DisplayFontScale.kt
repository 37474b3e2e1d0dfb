/*
 * Maps the system font scale to the scale the app uses, with one preset per enum entry.
 */
package jp.co.fennevo.reserve.score.utils

enum class DisplayFontScale(private val big: Float, private val max: Float) {
    MainActivity(1.15f, 1.15f)
    ;

    companion object {
        const val SYSTEM_FONT_SCALE_BIG = 1.15f
    }

    /**
     * システムのテキストサイズからアプリの文字サイズを調整
     * 文字サイズがユーザーでも変えれる(システムのテキスト設定)ため限界値を制限できるようにする
     *
     * @return システムスケールが特定の値より大きいときは max(限界のサイズ)、それ以外は big を使う
     */
    fun getAdjustScale(systemScale: Float): Float {
        // The comparison is strict, so a system scale of 1.3 returns max and exactly 1.15 returns
        // big.
        return if (systemScale > SYSTEM_FONT_SCALE_BIG) {
            max
        } else {
            big
        }
    }
}
