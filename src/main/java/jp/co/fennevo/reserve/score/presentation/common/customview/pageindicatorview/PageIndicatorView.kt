/*
 * Measures and draws one dot per page of the ViewPager it finds on attach. A data set observer
 * keeps the dot count in step with the adapter, and a page listener keeps the highlighted dot in
 * step with the selection. Both are registered on attach and removed on detach. Detach also drops
 * the pager reference, so the next attach searches again.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.pageindicatorview

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager

/**
 * Row of dots, one per page of a ViewPager, the current page's dot highlighted. It follows the
 * first ViewPager found around it (searching its parent, then further up) once attached.
 */
class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * The radius is 4 and the gap 8, scaled to pixels by the screen density.
     */
    private val radius = 4 * resources.displayMetrics.density
    private val spacing = 8 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var viewPager: ViewPager? = null
    private var count = 0
    private var selected = 0

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            selected = position
            invalidate()
        }
    }

    private val adapterObserver = object : DataSetObserver() {
        override fun onChanged() {
            // Reads the count again from the pager's adapter and remeasures, because the width
            // depends on it.
            count = viewPager?.adapter?.count ?: 0
            requestLayout()
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        var group = parent as? ViewGroup
        // Searches outward: first the whole subtree of the parent, then the subtree of each
        // ancestor, and stops at the first pager found.
        while (group != null && viewPager == null) {
            viewPager = findViewPager(group)
            group = group.parent as? ViewGroup
        }
        // Only the adapter set on the pager at attach time gets the observer.
        viewPager?.let { pager ->
            pager.addOnPageChangeListener(pageListener)
            pager.adapter?.registerDataSetObserver(adapterObserver)
            count = pager.adapter?.count ?: 0
            // Starts from the pager's current page, so the highlight is right before any page
            // change.
            selected = pager.currentItem
            requestLayout()
        }
    }

    override fun onDetachedFromWindow() {
        viewPager?.let { pager ->
            pager.removeOnPageChangeListener(pageListener)
            pager.adapter?.unregisterDataSetObserver(adapterObserver)
        }
        viewPager = null
        super.onDetachedFromWindow()
    }

    private fun findViewPager(group: ViewGroup): ViewPager? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is ViewPager) return child
            // Skips this view's own subtree. The search is depth-first, so a pager nested in an
            // earlier child is found before a later direct child.
            if (child is ViewGroup && child !== this) findViewPager(child)?.let { return it }
        }
        return null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: 3 dots at density 2 need 3 * 16 + 2 * 16 = 80 px plus horizontal padding; the
        // height is one dot diameter plus vertical padding.
        val width = if (count > 0) count * 2 * radius + (count - 1) * spacing else 0f
        setMeasuredDimension(
            resolveSize((width + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((2 * radius + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = if (count > 0) count * 2 * radius + (count - 1) * spacing else 0f
        // Begins at the first dot's centre so the row is centred in the full width; padding is not
        // applied when drawing.
        var x = (width - total) / 2f + radius
        val y = height / 2f
        for (i in 0 until count) {
            // The selected dot is opaque white and the other dots are white at 0x80 alpha.
            paint.color = if (i == selected) Color.WHITE else Color.argb(0x80, 0xFF, 0xFF, 0xFF)
            canvas.drawCircle(x, y, radius, paint)
            x += 2 * radius + spacing
        }
    }
}
