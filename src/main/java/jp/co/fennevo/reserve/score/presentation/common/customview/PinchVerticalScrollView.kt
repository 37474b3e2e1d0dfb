/*
 * Implements a vertical scroll view that scrolls from raw touch deltas while child views keep
 * receiving every touch. onInterceptTouchEvent passes each event through onTouchEvent but never
 * intercepts. requestDisallowInterceptTouchEvent is empty, so children can't stop that feed.
 * isScrollEnabled sets the flag and cap that onTouchEvent reads.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * 垂直スクロールビュー
 */
class PinchVerticalScrollView : ScrollView {
    private var scaleScrollRange: Int? = null
    private var moveY: Float = 0f
    private var isScroll = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        onTouchEvent(ev)
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isScroll) {
            // When disabled this still returns true, so the event counts as consumed; the
            // horizontal view returns false here.
            return true
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> moveY = ev.y

            MotionEvent.ACTION_MOVE -> {
                val y = ev.y
                // The clamp uses a strict >. With a cap of 500, scrollY 480 and a 30px upward
                // drag, 510 > 500 gives offset 20. With no cap the raw delta is used.
                val offset = when (val scrollRange = scaleScrollRange) {
                    null -> moveY - y
                    else -> if ((scrollY + (moveY - y)) > scrollRange) {
                        scrollRange - scrollY
                    } else {
                        moveY - y
                    }
                }
                scrollBy(0, offset.toInt())
                // moveY is reset only on DOWN, since there is no UP branch.
                moveY = y
            }
        }

        return true
    }

    fun isScrollEnabled(isScroll: Boolean, scrollRange: Int) {
        when (isScroll) {
            true -> setOnTouchListener(null)
            false -> setOnTouchListener { _, _ -> true }
        }

        this.isScroll = isScroll
        scaleScrollRange = scrollRange
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // 子ビューからのインターセプト禁止要求は無視する
    }
}
