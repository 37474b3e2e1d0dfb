/*
 * Function object that, when invoked with a link string, passes it to the fragment's
 * transitionBannerLink.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

class HomeFragmentBannerLinkFunction(private val fragment: HomeFragment) : (String) -> Unit {

    override fun invoke(p1: String) {
        fragment.transitionBannerLink(p1)
    }
}
