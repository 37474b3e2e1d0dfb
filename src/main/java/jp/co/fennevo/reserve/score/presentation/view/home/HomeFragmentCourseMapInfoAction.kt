/*
 * Zero-argument callback that calls the fragment's validateShowCourseMapInfoDialog when invoked.
 */
package jp.co.fennevo.reserve.score.presentation.view.home

class HomeFragmentCourseMapInfoAction(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        fragment.validateShowCourseMapInfoDialog()
    }
}
