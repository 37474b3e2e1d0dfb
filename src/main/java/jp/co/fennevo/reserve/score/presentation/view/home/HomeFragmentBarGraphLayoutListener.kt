/*
 * After the bar graph is first laid out, wires the scroll slider to a
 * HomeFragmentScrollSliderListener. It then has the view model size the slider thumb from the
 * measured bar graph and slider widths. Finally it stores thumb width divided by slider width as
 * the line graph's starting ratio, counting a missing thumb width as 0.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

import android.view.View

// レイアウト完了後にスクロールスライダーを設定するためのコールバック
class HomeFragmentBarGraphLayoutListener(private val fragment: HomeFragment) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
        oldRight: Int, oldBottom: Int
    ) {
        // Removed first, so this setup runs only on the first layout pass.
        view.removeOnLayoutChangeListener(this)

        /* Listenerセット */
        fragment.binding.viewGraphScrollSlider.setSliderMoveListener(
            HomeFragmentScrollSliderListener(
                fragment
            )
        )

        // Widths are only known after layout, which is why this runs here rather than at creation.
        fragment.viewModel.updateScrollSliderThumbWidth(
            fragment.binding.barGraphLayout.layoutScoreBarGraphBinding.barGraph.width,
            fragment.binding.viewGraphScrollSlider.width
        )

        // スライダー幅に対するつまみ幅の比率を初期値として設定
        fragment.viewModel.lineGraphViewModel.initialSliderRatio = (fragment.viewModel.sliderThumbWidth.value ?: 0.0f) / fragment.binding.viewGraphScrollSlider.width
    }
}
