/*
 * Callback that hands the tapped bar's AbstractScoreBankParent data straight to the fragment's
 * tapBarGraph method.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent

/**
 * バーグラフタップ時のコールバック
 */
class HomeFragmentTapBarGraphFunction(private val fragment: HomeFragment) : (AbstractScoreBankParent) -> Unit {

    override fun invoke(data: AbstractScoreBankParent) {
        fragment.tapBarGraph(data)
    }
}
