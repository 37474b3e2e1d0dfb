/*
 * A ViewPager that can block swipes in one or both directions. Both touch callbacks first pass
 * each event to canPaging, which stores the X of the finger-down and judges later events against
 * it under the current permission. A refused event is reported as unhandled, and an
 * IllegalArgumentException from the ViewPager base is caught and treated the same way.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.coursemap

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CourseMapCustomViewPager : ViewPager {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * X of the last ACTION_DOWN, shared by the intercept pass and the touch pass so that both
     * measure from the same start.
     */
    private var downX: Float = 0f
    var permission: PagingPermission = PagingPermission.Permit

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            if (!canPaging(ev, permission)) return false
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            if (!canPaging(ev, permission)) return false
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    private fun canPaging(ev: MotionEvent, permission: PagingPermission): Boolean {
        // ACTION_DOWN is always accepted, even under AllProhibit, so the start point is recorded.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            return true
        }

        if (permission == PagingPermission.AllProhibit) return false

        val deltaX = ev.x - downX

        // Example: down at x=100 and a move to 140 gives deltaX=+40, refused under RightProhibit;
        // a move to 60 gives -40, refused under LeftProhibit.
        if (deltaX > 0 && permission == PagingPermission.RightProhibit)
            return false
        if (deltaX < 0 && permission == PagingPermission.LeftProhibit)
            return false

        return true
    }

    enum class PagingPermission {
        AllProhibit, LeftProhibit, RightProhibit, Permit
    }
}
