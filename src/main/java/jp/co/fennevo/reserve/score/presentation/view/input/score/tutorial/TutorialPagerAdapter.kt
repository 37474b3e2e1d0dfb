/*
 * Supplies the tutorial ViewPager with four TutorialFragment pages, each created on demand with
 * its position as the page index.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.score.tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * スコアの操作説明のダイアログのページャーのアダプター
 * @param fm FragmentManager
 * @property tutorialPageNum チュートリアルの枚数
 */
class TutorialPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {
    /**
     * Must match the indices 0 to 3 that TutorialFragment accepts; any extra page would throw.
     */
    private val tutorialPageNum = 4

    override fun getItem(position: Int): Fragment {
        return TutorialFragment.newInstance(position)
    }

    override fun getCount(): Int {
        return tutorialPageNum
    }
}
