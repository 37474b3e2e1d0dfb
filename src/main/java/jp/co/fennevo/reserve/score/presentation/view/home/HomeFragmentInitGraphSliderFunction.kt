/*
 * Function object that forwards a float value to the fragment's updateSliderPosition.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

class HomeFragmentInitGraphSliderFunction(private val fragment: HomeFragment) : (Float) -> Unit {

    override fun invoke(p1: Float) {
        fragment.updateSliderPosition(p1)
    }
}
