/*
 * Slider callback that sends the scroll fraction either to the bar graph or to the line graph
 * area, depending on which graph is visible.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

/**
 * ScrollSlider用のコールバック
 */
class HomeFragmentScrollSliderListener(private val fragment: HomeFragment) :
    (Float) -> Unit {

    override fun invoke(scrollPercentage: Float) {
        // A null visibility value counts as not visible, so the line graph receives the scroll.
        if (fragment.viewModel.barGraphVisibility.value == true) {
            fragment.scrollBarGraph(scrollPercentage)
        } else {
            fragment.binding.lineGraphArea.sliderScrolled(
                scrollPercentage
            )
        }
    }
}
