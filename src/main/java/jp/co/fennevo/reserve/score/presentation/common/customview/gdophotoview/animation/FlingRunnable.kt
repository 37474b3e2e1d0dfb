/*
 * Continues a fling after the finger lifts. fling sets up an OverScroller in scroll coordinates
 * taken from the displayed image's rectangle. Each run reads the scroller's new position and
 * translates the attacher's support matrix by the change since the previous run, then posts itself
 * again until the scroller stops. cancelFling forces the scroller to finish, so a pending run
 * returns without moving anything.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.animation

import android.content.Context
import android.graphics.RectF
import android.widget.OverScroller
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.GdoCompat
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.GdoPhotoViewAttacher
import kotlin.math.roundToInt

class FlingRunnable(context: Context,
                    private val displayRect: RectF?,
                    private val attacher: GdoPhotoViewAttacher)  : Runnable {
    private val mScroller: OverScroller = OverScroller(context)
    private var mCurrentX = 0
    private var mCurrentY = 0

    fun cancelFling() {
        mScroller.forceFinished(true)
    }

    fun fling(viewWidth: Int, viewHeight: Int, velocityX: Int, velocityY: Int) {
        val rect = displayRect ?: return

        // The scroll position is the negated rect offset, so an image whose left edge sits at -120
        // starts at x = 120.
        val startX = (-rect.left).roundToInt()
        val minX: Int
        val maxX: Int
        val minY: Int
        val maxY: Int

        // Only an image wider than the view can move horizontally, across 0..overflow. Otherwise
        // the range collapses to the current position.
        if (viewWidth < rect.width()) {
            minX = 0
            maxX = (rect.width() - viewWidth).roundToInt()
        } else {
            minX = startX
            maxX = startX
        }

        val startY = (-rect.top).roundToInt()
        if (viewHeight < rect.height()) {
            minY = 0
            maxY = (rect.height() - viewHeight).roundToInt()
        } else {
            minY = startY
            maxY = startY
        }

        mCurrentX = startX
        mCurrentY = startY

        // No fling starts when the start position already equals the maximum on both axes.
        if (startX != maxX || startY != maxY) {
            mScroller.fling(startX, startY, velocityX, velocityY, minX,
                    maxX, minY, maxY, 0, 0)
        }
    }

    override fun run() {
        if (mScroller.isFinished) {
            return  // remaining post that should not be handled
        }

        if (mScroller.computeScrollOffset()) {
            val newX = mScroller.currX
            val newY = mScroller.currY

            // The sign is flipped because the scroll position grows as the image moves left or up.
            attacher.mSuppMatrix.postTranslate((mCurrentX - newX).toFloat(), (mCurrentY - newY).toFloat())
            attacher.setImageViewMatrix(attacher.drawMatrix)

            mCurrentX = newX
            mCurrentY = newY

            // Post On animation
            GdoCompat.postOnAnimation(attacher.mImageView, this)
        }
    }

}
