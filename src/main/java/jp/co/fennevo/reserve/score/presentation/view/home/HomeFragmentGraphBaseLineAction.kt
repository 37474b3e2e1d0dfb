/*
 * Zero-argument callback that calls the fragment's transitionGraphBaseLine when invoked.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

class HomeFragmentGraphBaseLineAction(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        fragment.transitionGraphBaseLine()
    }
}
