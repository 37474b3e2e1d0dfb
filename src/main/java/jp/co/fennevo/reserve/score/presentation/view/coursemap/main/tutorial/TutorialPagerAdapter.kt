/*
 * Feeds the tutorial pager a fixed eight pages, building each one as a TutorialFragment for its
 * position. The state adapter may destroy and re-create pages as the user swipes.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main.tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TutorialPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {

    // チュートリアルのページ数
    private val tutorialPageNum: Int = 8

    override fun getItem(position: Int): Fragment {
        return TutorialFragment.newInstance(position)
    }

    override fun getCount(): Int {
        return tutorialPageNum
    }
}
