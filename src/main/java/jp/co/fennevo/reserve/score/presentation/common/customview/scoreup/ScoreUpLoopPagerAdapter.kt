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
        /**
         * Count is items × 10 000, which lets the pager wrap around almost without end.
         */
        private const val NUMBER_OF_LOOPS = 10_000
    }

    private var mItems: ArrayList<ScoreUpInfo> = arrayListOf()

    fun addAll(items: List<ScoreUpInfo>?) {
        // The list passed in must be an ArrayList. It is used as is, not copied.
        @Suppress("UNCHECKED_CAST")
        mItems = items as ArrayList<ScoreUpInfo>
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Only the central copy of each item gets a real page. For example, with 3 items the count
        // is 30 000, and only positions 15 000 to 15 002 get pages. Every other position gets a
        // bare placeholder.
        val index = position % mItems.size
        // count / 2 is always a multiple of size, so the centre position maps to item 0.
        return if (position >= getCenterPosition(0) && position <= getCenterPosition(mItems.size - 1)) {
            ScoreUpItemView(mContext).also {
                it.supportFragmentManager = supportFragmentManager
                container.addView(it)
                it.setup(getUrlAt(index))
            }

        } else {
            Any()
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Placeholders are not Views, so null is passed here.
        container.removeView(obj as? View)
    }

    /**
     * With an empty list this is 0, so instantiateItem, which divides by size, is never reached.
     */
    override fun getCount(): Int {
        return mItems.size * NUMBER_OF_LOOPS
    }

    override fun getPageTitle(position: Int): String? {
        return getValueAt(position)
    }

    fun getCenterPosition(position: Int): Int {
        return count / 2 + position
    }

    private fun getValueAt(position: Int): String? {
        return if (mItems.isEmpty()) null else mItems[position % mItems.size].title
    }

    private fun getUrlAt(position: Int): String? {
        return if (mItems.isEmpty()) null else mItems[position % mItems.size].url
    }
}
