/*
 * Zero-argument callback that calls the fragment's transitionScoreInput when invoked.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

class HomeFragmentScoreInputAction(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        fragment.transitionScoreInput()
    }
}
