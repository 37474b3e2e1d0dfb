/*
 * Reports scroll gestures in two phases. The first downward move calls onScroll once, and onStop
 * follows 300 ms after the last downward move, with true when the view sits at the bottom. Moving
 * up cancels the pending stop and, if onScroll had fired, calls onStop at once. Positions outside
 * 0 to the scroll range, such as overscroll, are ignored.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.home

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import androidx.core.view.get

class ObserveScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private var scrolledCallBack: Runnable? = null
    private var isScrollAnimCalledOnce = false

    private var onScrolling: () -> Unit = {}
    private var onScrollStop: (bottomReached: Boolean) -> Unit = {}

    /**
     * This is the child height minus the view height, for example 2000 - 800 = 1200. It is
     * computed on first use, so later size changes are not picked up.
     */
    private val verticalScrollRange: Int
            by lazy { (this[0].height - height) }

    fun setScrollEventListener(onScroll: () -> Unit, onStop: (bottomReached: Boolean) -> Unit) {
        onScrolling = onScroll
        onScrollStop = onStop
    }

    override fun onScrollChanged(newX: Int, newY: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(newX, newY, oldX, oldY)
        if (newY >= 0 && oldY >= 0 && newY <= verticalScrollRange && oldY <= verticalScrollRange) {
            if (newY > oldY) {
                if (!isScrollAnimCalledOnce) {
                    onScrolling()
                    isScrollAnimCalledOnce = true
                }
                // The pending callback is replaced on every move, so the stop fires only once
                // movement pauses.
                removeCallbacks(scrolledCallBack)
                scrolledCallBack = Runnable {
                    onScrollStop.invoke(newY == verticalScrollRange)
                    isScrollAnimCalledOnce = false
                }
                postDelayed(scrolledCallBack, 300)
            } else if (newY < oldY) {
                removeCallbacks(scrolledCallBack)
                if (isScrollAnimCalledOnce) {
                    // The flag is true in this branch, so this call always passes true.
                    onScrollStop.invoke(newY == verticalScrollRange || isScrollAnimCalledOnce)
                }
                isScrollAnimCalledOnce = false
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(scrolledCallBack)
    }
}
