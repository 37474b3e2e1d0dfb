/*
 * Supplies the analysis tab fragments to a looping view pager and remembers which fragment is live
 * at each pager position. getItem turns a pager position into a tab. instantiateItem and
 * destroyItem keep the position-to-fragment cache in step with the pager, so callers can reach a
 * page's fragment through getRegisteredFragment.
 */
package jp.co.fennevo.reserve.score.presentation.view.analysis.main

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import jp.co.fennevo.reserve.score.presentation.common.customview.scoreup.loop_library.LoopViewPager
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.NewAnalysisViewModel

class AnalysisAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private val mRegisteredFragments: SparseArray<Fragment> = SparseArray()

    override fun getItem(position: Int): Fragment =
        when (NewAnalysisViewModel.Tab.values()[LoopViewPager.toRealPosition(position, this.count)]) {
            NewAnalysisViewModel.Tab.SCORE   -> ScoreFragment.newInstance()
            NewAnalysisViewModel.Tab.PUTT    -> PuttFragment.newInstance()
            NewAnalysisViewModel.Tab.FAIRWAY -> FairwayFragment.newInstance()
            NewAnalysisViewModel.Tab.ON_RATE -> ParFragment.newInstance()
            NewAnalysisViewModel.Tab.HDCP    -> HdcpFragment.newInstance()
        }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment: Fragment = super.instantiateItem(container, position) as Fragment
        mRegisteredFragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        mRegisteredFragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    /**
     * Keys are raw pager positions, not tab indexes; returns null for any position not currently
     * instantiated, since destroyItem drops its entry.
     */
    fun getRegisteredFragment(position: Int): Fragment? {
        return mRegisteredFragments.get(position)
    }

    override fun getCount(): Int {
        return 5
    }
}
