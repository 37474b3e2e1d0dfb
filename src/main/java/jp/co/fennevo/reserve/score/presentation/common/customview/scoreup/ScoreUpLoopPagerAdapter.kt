/*
 * Feeds a ViewPager pages that loop over a list of ScoreUpInfo items by repeating them many times.
 * Each page is a new ScoreUpItemView loaded with the URL of the item at position modulo the list
 * size. getCenterPosition gives a starting position in the middle, so the user can swipe both
 * ways.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.scoreup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import jp.co.fennevo.reserve.score.viewmodel.scoreup.ScoreUpViewModel.ScoreUpInfo

class ScoreUpLoopPagerAdapter(
    private val mContext: Context,
    private val supportFragmentManager: FragmentManager
) : PagerAdapter() {

    companion object {
        private const val NUMBER_OF_LOOPS = 10_000
    }

    private var mItems: ArrayList<ScoreUpInfo> = arrayListOf()

    /**
     * The list reference is kept as given rather than copied.
     */
    fun addAll(items: List<ScoreUpInfo>?) {
        @Suppress("UNCHECKED_CAST")
        mItems = items as ArrayList<ScoreUpInfo>
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the view itself, so an identity check is enough.
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Every position gets a real page for the item at position % size. For example, with 3 items
        // the count is 30 000, and positions 15 000 to 15 002 show items 0 to 2.
        val index = position % mItems.size
        return ScoreUpItemView(mContext).also {
            it.supportFragmentManager = supportFragmentManager
            container.addView(it)
            it.setup(getUrlAt(index))
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Anything that is not a View is passed here as null.
        container.removeView(obj as? View)
    }

    override fun getCount(): Int {
        // With no items the count is 0, so instantiateItem never runs and never divides by zero.
        return mItems.size * NUMBER_OF_LOOPS
    }

    override fun getPageTitle(position: Int): String? {
        return getValueAt(position)
    }

    fun getCenterPosition(position: Int): Int {
        // count / 2 is size × 5 000, a multiple of size, so the result maps back to the same item.
        // With 3 items, position 1 gives 15 001, which is item 1.
        return count / 2 + position
    }

    private fun getValueAt(position: Int): String? {
        // Both lookups return null for an empty list instead of dividing by zero.
        return if (mItems.isEmpty()) null else mItems[position % mItems.size].title
    }

    private fun getUrlAt(position: Int): String? {
        return if (mItems.isEmpty()) null else mItems[position % mItems.size].url
    }
}
