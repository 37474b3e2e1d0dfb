/*
 * Slider callback that moves the fragment's slider to the given scroll fraction and then asks the
 * view model to update the scale.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

/**
 * ScrollSlider用のコールバック
 */
class HomeFragmentInitGraphSliderListener(private val fragment: HomeFragment) :
    (Float) -> Unit {

    override fun invoke(scrollPercentage: Float) {
        fragment.updateSliderPosition(scrollPercentage)

        // Runs after the position update, so the scale is computed for the new position.
        fragment.viewModel.updateScale()
    }
}
