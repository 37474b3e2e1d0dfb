/*
 * Uses a horizontal RecyclerView whose adapter reads the tab count and titles from the ViewPager's
 * adapter at bind time. A selection comes either from the pager's page listener or from
 * setCurrentItem, and both go to select. select rebinds the old and new tabs to recolour them,
 * then after a post scrolls the new tab to the middle. onDrawForeground draws the underline under
 * whichever child currently holds the selected position. Without setUpWithViewPager the item count
 * is zero.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.scoreup.loop_library

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import jp.co.fennevo.reserve.score.R

/**
 * Horizontally scrolling tab strip for a ViewPager, one tab per page titled with the adapter's
 * page title. Tapping a tab shows its page; the selected tab is underlined and kept centred.
 */
class RecyclerTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    private val tabLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val selectedColor = ContextCompat.getColor(context, R.color.score_card_heavy_blue)
    private val indicatorPaint = Paint().apply { color = selectedColor }
    private val density = resources.displayMetrics.density
    private var viewPager: ViewPager? = null
    private var selected = 0

    init {
        layoutManager = tabLayoutManager
        // With no item animator, rebinding a tab switches its colour at once.
        itemAnimator = null
    }

    fun setUpWithViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        // Each call sets a new adapter and adds another page listener to the pager.
        adapter = TabAdapter()
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                select(position)
            }
        })
        // Starts from the pager's current page.
        select(viewPager.currentItem)
    }

    /**
     * Shows the page at position and selects its tab.
     */
    fun setCurrentItem(position: Int, smoothScroll: Boolean) {
        // If the page changes, the pager's listener also calls select, so select can run twice for
        // the same position.
        viewPager?.setCurrentItem(position, smoothScroll)
        select(position)
    }

    private fun select(position: Int) {
        val old = selected
        selected = position
        // Rebinds both tabs so that onBindViewHolder recolours them; when position equals old, the
        // same tab is rebound twice.
        adapter?.notifyItemChanged(old)
        adapter?.notifyItemChanged(position)
        // Posted so that the rebinding and layout happen before the tab's view is looked up.
        post { centre(position, true) }
    }

    private fun centre(position: Int, retry: Boolean) {
        val tab = tabLayoutManager.findViewByPosition(position)
        // If the tab has no view yet, the tab is scrolled into range and the lookup is tried once
        // more on the next post.
        if (tab == null && retry) {
            tabLayoutManager.scrollToPosition(position)
            post { centre(position, false) }
            return
        }
        // The offset puts the tab's left edge at (width - tab width) / 2. Example: a 200 px tab in
        // a 1000 px strip gets 400, which centres it. A tab still missing after the retry counts
        // as width 0.
        tabLayoutManager.scrollToPositionWithOffset(position, (width - (tab?.width ?: 0)) / 2)
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        tabLayoutManager.findViewByPosition(selected)?.let {
            // Draws an underline 2 dp high along the strip's bottom edge, from the tab's left edge
            // to its right edge. Nothing is drawn while the selected tab has no view.
            canvas.drawRect(it.left.toFloat(), height - 2 * density, it.right.toFloat(), height.toFloat(), indicatorPaint)
        }
    }

    private inner class TabAdapter : Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val tab = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                val padding = (16 * density).toInt()
                setPadding(padding, 0, padding, 0)
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            }
            return object : ViewHolder(tab) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            (holder.itemView as TextView).apply {
                text = viewPager?.adapter?.getPageTitle(position)
                setTextColor(if (position == selected) selectedColor else Color.GRAY)
                // Reads the holder's position at click time rather than the bound one; changing
                // the pager's item then reaches select through the page listener.
                setOnClickListener { viewPager?.currentItem = holder.bindingAdapterPosition }
            }
        }

        /**
         * Equals the pager's page count when it is read; changes to the pager adapter are not
         * observed here.
         */
        override fun getItemCount(): Int = viewPager?.adapter?.count ?: 0
    }
}
