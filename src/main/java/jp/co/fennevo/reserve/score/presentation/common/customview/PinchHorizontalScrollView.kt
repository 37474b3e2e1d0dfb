/*
 * Implements a horizontal scroll view that scrolls by hand from raw touch deltas and can cap how
 * far right it goes. onTouchEvent keeps the last finger x in moveX across DOWN, MOVE and UP and
 * turns each move into a scrollBy call. It never calls the base class handler. isScrollEnabled
 * sets the on/off flag and the cap that onTouchEvent reads.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * スクロール範囲を制限できる水平スクロールビュー
 */
class PinchHorizontalScrollView : HorizontalScrollView {
    /**
     * Upper bound for scrollX. When null, the clamp in the MOVE branch is skipped and the end
     * check uses the child's width minus this view's width.
     */
    private var scaleScrollRange: Int? = null
    /**
     * 0f also means "no anchor yet": UP resets it, and the next MOVE only records x without
     * scrolling.
     */
    private var moveX: Float = 0f
    private var isScroll = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isScroll) {
            return false
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> moveX = ev.x

            MotionEvent.ACTION_MOVE -> {
                if (moveX == 0f) {
                    moveX = ev.x
                } else {
                    // スクロール範囲を超えないように移動量を抑える
                    val x = ev.x
                    // A positive offset means the finger moved left. With a cap of 300, scrollX
                    // 280 and a 40px drag, 320 >= 300, so offset becomes 20 and the scroll stops
                    // exactly on the cap.
                    val offset = when (val scrollRange = scaleScrollRange) {
                        null -> (moveX - x).toInt()
                        else -> if ((scrollX + (moveX - x)) >= scrollRange) {
                            scrollRange - scrollX
                        } else {
                            (moveX - x).toInt()
                        }
                    }

                    moveX = x

                    // With no child and no cap the end can't be known, so the event is left
                    // unconsumed.
                    val scrollRange = scaleScrollRange ?: (getChildAt(0)?.width?.minus(width)) ?: return false

                    // スクロール端に達していて、さらに同じ方向へスクロールしようとした場合はイベントを消費しない
                    if (scrollRange == scrollX && offset >= 0) {
                        return false
                    }
                    scrollBy(offset, 0)
                }
            }

            MotionEvent.ACTION_UP -> moveX = 0f
        }

        return true
    }

    fun isScrollEnabled(isScroll: Boolean, scrollRange: Int) {
        when (isScroll) {
            true -> setOnTouchListener(null)
            // A listener that returns true consumes touches before onTouchEvent runs, so this
            // blocks scrolling even apart from the isScroll check.
            false -> setOnTouchListener { _, _ -> true }
        }

        this.isScroll = isScroll
        scaleScrollRange = scrollRange
    }
}
