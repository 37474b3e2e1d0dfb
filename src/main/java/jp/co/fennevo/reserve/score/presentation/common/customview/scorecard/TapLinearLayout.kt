/*
 * Reports a row tap to rowTapListener, with roundType and holeIndex, when a touch goes down and up
 * without scrolling or flinging, ends vertically inside this view and moves sideways less than
 * THRESHOLD raw pixels. The GestureDetector callbacks record the down position and mark failed
 * taps, and validClick checks them on single tap up and then clears the down state.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.scorecard

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.LinearLayout
import kotlin.math.abs

import jp.co.fennevo.reserve.score.presentation.view.scorecard.ScoreCardActivity
import jp.co.fennevo.reserve.score.utils.RoundType

class TapLinearLayout : LinearLayout {

    var rowTapListener: ScoreCardActivity.ScoreCardRowClickListener? = null

    /**
     * Must be set before a valid tap, or reading it in validClick throws.
     */
    lateinit var roundType: RoundType
    var holeIndex = 0

    private var downX = 0F
    private var downY = 0F
    private var tapOnTopHeight = 0F  // distance of the touch from the top of the view
    private var isDownFlag = false
    private var isTapFailed = false // set to true when the touch scrolls or flings

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            isDownFlag = true
            isTapFailed = false

            downX = e.rawX
            downY = e.rawY
            tapOnTopHeight = e.y

            return super.onDown(e)
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // If the finger ends above the down point, the upward travel may not exceed the
            // touch's distance from the top; otherwise the downward travel may not exceed the
            // distance to the bottom. Example: with height 100 and down at y 30, moving up 40
            // fails and moving down 60 passes.
            if (downY - e.rawY > 0) {
                validClick(e, downY - e.rawY <= tapOnTopHeight)
            } else {
                validClick(e, abs(downY - e.rawY) <= height - tapOnTopHeight)
            }

            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            isTapFailed = true
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            isTapFailed = true
            return super.onFling(e1, e2, velocityX, velocityY)
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return false
        }
    })

    // Notifies the row click only if the touch stayed within the row, then resets the touch state
    private fun validClick(e: MotionEvent, isWithinRow: Boolean) {
        // isTapFailed is cleared only in onDown, so a scroll or fling anywhere in the gesture
        // cancels the tap.
        if (isWithinRow && e.rawX >= 0 && abs(downX - e.rawX) < THRESHOLD && isDownFlag && !isTapFailed) {
            rowTapListener?.onRowClick(roundType, holeIndex)
        }

        downX = 0F
        downY = 0F
        isDownFlag = false
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        isClickable = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Claiming every event, DOWN included, keeps the MOVE and UP events coming, so the
        // detector sees the whole gesture.
        return true
    }

    companion object {
        const val THRESHOLD = 150F
    }
}
