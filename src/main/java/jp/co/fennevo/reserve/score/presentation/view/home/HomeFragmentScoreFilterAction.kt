/*
 * Zero-argument callback that opens the score filter dialog through the fragment.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

/**
 * スコア絞り込みダイアログを表示するアクション
 */
class HomeFragmentScoreFilterAction(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        fragment.showScoreFilterDialog()
    }
}
