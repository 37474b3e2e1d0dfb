/*
 * A ConstraintLayout that holds tap-point views in three slots, each tied to a fixed resource id.
 * addUserTapPoint takes its id from generateId (the first empty slot), builds the view with the
 * area's current isDrawLine, adds it at the given child index, pins it to the top-left with a
 * ConstraintSet, then stores it in the slot. removeView and removeAllViews clear the matching slot
 * before the base removal, so a freed id is handed out again on the next add. Touches on a point's
 * icon go to the caller with a lambda that removes that point.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.pointarea

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point.UserTapPointView

/**
 * ユーザーがタップしたポイントを表示する ConstraintLayout
 */
class UserTapPointArea : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    var userTapPoint1: UserTapPointView? = null

    var userTapPoint2: UserTapPointView? = null

    var userTapPoint3: UserTapPointView? = null

    /**
     * The setter pushes the flag to each point currently held in a slot; points added later copy
     * it when they are built.
     */
    var isDrawLine: Boolean = true
        set(value) {
            userTapPoint1?.isDrawLine = value
            userTapPoint2?.isDrawLine = value
            userTapPoint3?.isDrawLine = value
            field = value
        }

    /**
     * Clearing all three slots first makes generateId start again from the first id.
     */
    override fun removeAllViews() {
        userTapPoint1 = null
        userTapPoint2 = null
        userTapPoint3 = null
        super.removeAllViews()
    }

    override fun removeView(view: View?) {
        view?.also {
            // The view id maps the removed child back to its slot; children with any other id
            // leave the slots as they are.
            when (it.id) {
                R.id.userTapPoint1 -> userTapPoint1 = null
                R.id.userTapPoint2 -> userTapPoint2 = null
                R.id.userTapPoint3 -> userTapPoint3 = null
                else -> {}
            }
        }
        super.removeView(view)
    }

    /**
     * タップポイントを追加し、そのIDを返す
     *
     * @param clickEvent (View, Event, 指定したviewをRemoveするLambda)
     */
    fun addUserTapPoint(
        index: Int,
        clickEvent: (view: UserTapPointView, event: MotionEvent, removeLambda: () -> Unit) -> Unit
    ): Int {
        context ?: throw RuntimeException("contextがnull")

        // The id is chosen before the view exists: with slot 1 filled and slot 2 empty it is
        // R.id.userTapPoint2.
        val generateId = generateId()
        val view = UserTapPointView(context).apply {
            id = generateId
            layoutParams = LayoutParams(
                this.resources.getDimension(R.dimen.gps_user_tap_point_circle).toInt(),
                this.resources.getDimension(R.dimen.gps_user_tap_point_circle).toInt()
            )
            isDrawLine = this@UserTapPointArea.isDrawLine
            // Every touch on the icon is consumed by returning true, and the caller gets a lambda
            // that removes this point through removeView, which also clears its slot.
            viewUserTapIconPointBinding.pointIcon.setOnTouchListener { _, motionEvent ->
                clickEvent(this, motionEvent) {
                    this@UserTapPointArea.removeView(this)
                }
                true
            }
        }
        // index is the child position passed to addView, so it sets this point's order among its
        // siblings.
        this.addView(view, index)

        val constraintSet = ConstraintSet()
        // Cloning copies the constraints of the existing children, so applying the set keeps them
        // while adding the new point's top and left links.
        constraintSet.clone(this)
        constraintSet.connect(
            view.id,
            ConstraintSet.TOP,
            this.id,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            view.id,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT
        )
        constraintSet.applyTo(this)

        // The view goes into its slot only after it has been added and constrained; the else
        // branch is not reached because generateId returns one of these three ids.
        when (generateId) {
            R.id.userTapPoint1 -> userTapPoint1 = view
            R.id.userTapPoint2 -> userTapPoint2 = view
            R.id.userTapPoint3 -> userTapPoint3 = view
            else -> {}
        }
        // The returned id tells the caller which slot the point took.
        return view.id
    }

    /**
     * Slots are checked in order 1, 2, 3; once slots 1 and 2 are both filled the third id is
     * returned whether or not slot 3 is empty.
     */
    private fun generateId(): Int {
        return when {
            userTapPoint1 == null -> R.id.userTapPoint1
            userTapPoint2 == null -> R.id.userTapPoint2
            else -> R.id.userTapPoint3
        }
    }
}
