package jp.co.fennevo.reserve.score.presentation.common.customview.scoreup.loop_library

import android.annotation.SuppressLint
import android.content.Context
import android.database.DataSetObserver
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose pages wrap around: after the last page comes the first again, and before the
 * first the last. Internally the adapter gets a copy of the last page in front and of the first
 * page behind (inner positions 0 and count + 1); when the pager settles on a copy it jumps to the
 * real page without animation. Current item, the listener set with setOnPageChangeListener and
 * getAdapter use real positions; listeners added with addOnPageChangeListener are the ViewPager's
 * own and see inner positions, the ones a fragment adapter is given.
 *
 * Fragment adapters are given the inner position (so each page has its own fragment) and must map
 * it with [toRealPosition] in getItem; other adapters get the real position.
 */
class LoopViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    private var wrapper: LoopPagerAdapterWrapper? = null
    private var boundaryCaching = false
    private var pagingEnabled = true
    private var legacyListener: OnPageChangeListener? = null
    private var previousPosition = -1

    init {
        super.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val w = wrapper ?: return
                val real = w.toRealPosition(position)
                if (positionOffset == 0f) jumpFromCopy()
                dispatch { it.onPageScrolled(real, positionOffset, positionOffsetPixels) }
            }

            override fun onPageSelected(position: Int) {
                val real = wrapper?.toRealPosition(position) ?: return
                if (real != previousPosition) {
                    previousPosition = real
                    dispatch { it.onPageSelected(real) }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == SCROLL_STATE_IDLE) jumpFromCopy()
                dispatch { it.onPageScrollStateChanged(state) }
            }
        })
    }

    private fun jumpFromCopy() {
        val w = wrapper ?: return
        val inner = super.getCurrentItem()
        if (inner == 0 || inner == w.count - 1) {
            super.setCurrentItem(w.toInnerPosition(w.toRealPosition(inner)), false)
        }
    }

    private fun dispatch(action: (OnPageChangeListener) -> Unit) {
        legacyListener?.let(action)
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        val w = adapter?.let { LoopPagerAdapterWrapper(it).also { wrap -> wrap.boundaryCaching = boundaryCaching } }
        wrapper?.release()
        wrapper = w
        previousPosition = -1
        super.setAdapter(w)
        if (w != null) super.setCurrentItem(w.toInnerPosition(0), false)
    }

    override fun getAdapter(): PagerAdapter? = wrapper?.adapter

    override fun getCurrentItem(): Int = wrapper?.toRealPosition(super.getCurrentItem()) ?: 0

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(wrapper?.toInnerPosition(item) ?: item)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(wrapper?.toInnerPosition(item) ?: item, smoothScroll)
    }

    @Deprecated("Deprecated in Java")
    override fun setOnPageChangeListener(listener: OnPageChangeListener?) {
        legacyListener = listener
    }

    /**
     * Keeps the pages at both ends alive instead of destroying them, so the jump between a copy
     * and its real page needs no new page.
     */
    fun setBoundaryCaching(flag: Boolean) {
        boundaryCaching = flag
        wrapper?.boundaryCaching = flag
    }

    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = pagingEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = pagingEnabled && super.onTouchEvent(ev)

    private class LoopPagerAdapterWrapper(val adapter: PagerAdapter) : PagerAdapter() {

        var boundaryCaching = false
        private val cached = HashMap<Int, Any>()
        private val isFragmentAdapter = adapter is FragmentPagerAdapter || adapter is FragmentStatePagerAdapter

        private val observer = object : DataSetObserver() {
            override fun onChanged() {
                cached.clear()
                notifyDataSetChanged()
            }
        }

        init {
            adapter.registerDataSetObserver(observer)
        }

        fun release() = adapter.unregisterDataSetObserver(observer)

        private val realCount: Int get() = adapter.count

        fun toRealPosition(position: Int): Int = toRealPosition(position, realCount)

        fun toInnerPosition(realPosition: Int): Int = realPosition + 1

        private fun isBoundary(position: Int): Boolean =
            position == 0 || position == 1 || position == realCount || position == realCount + 1

        override fun getCount(): Int = if (realCount == 0) 0 else realCount + 2

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            if (boundaryCaching) cached.remove(position)?.let { return it }
            return adapter.instantiateItem(container, if (isFragmentAdapter) position else toRealPosition(position))
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            if (boundaryCaching && isBoundary(position)) {
                cached[position] = obj
                return
            }
            adapter.destroyItem(container, if (isFragmentAdapter) position else toRealPosition(position), obj)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean = adapter.isViewFromObject(view, obj)

        override fun getItemPosition(obj: Any): Int = adapter.getItemPosition(obj)

        override fun startUpdate(container: ViewGroup) = adapter.startUpdate(container)

        override fun finishUpdate(container: ViewGroup) = adapter.finishUpdate(container)

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) =
            adapter.setPrimaryItem(container, position, obj)

        override fun getPageTitle(position: Int): CharSequence? = adapter.getPageTitle(toRealPosition(position))

        override fun saveState(): Parcelable? = adapter.saveState()

        override fun restoreState(state: Parcelable?, loader: ClassLoader?) = adapter.restoreState(state, loader)
    }

    companion object {
        /**
         * Maps an inner position to the real one: with 3 pages, 0 gives 2, 1..3 give 0..2 and 4
         * gives 0.
         */
        @JvmStatic
        fun toRealPosition(position: Int, count: Int): Int {
            if (count <= 0) return 0
            val p = (position - 1) % count
            return if (p < 0) p + count else p
        }
    }
}
