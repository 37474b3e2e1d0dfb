/*
 * Once the bar graph area has been laid out, this one-shot layout listener updates the years view
 * to the bar graph's current horizontal scroll offset, so both start aligned.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import android.view.View

// レイアウト完了後に年表示をバーグラフのスクロール位置に合わせるためのコールバック
class HomeFragmentInitGraphLayoutListener(private val fragment: HomeFragment) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
        oldRight: Int, oldBottom: Int
    ) {
        // Detaching here makes the sync run only once, not on every later relayout.
        view.removeOnLayoutChangeListener(this)

        // The scroll offset is only meaningful after layout, which is why this waits for the
        // callback.
        fragment.binding.barGraphLayout.layoutScoreBarGraphBinding.years
            .update(
                fragment.binding.barGraphLayout.layoutScoreBarGraphBinding.barGraph
                    .computeHorizontalScrollOffset()
            )
    }
}
