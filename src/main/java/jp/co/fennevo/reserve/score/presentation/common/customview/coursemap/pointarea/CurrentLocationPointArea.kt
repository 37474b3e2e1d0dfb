/*
 * Holds at most one tee point and one user location point, created on demand, sized from dimension
 * resources and pinned to the top-left by ConstraintSet. Three display settings are cached here.
 * Setting one pushes it into any existing point, and each new point copies it on creation, so a
 * setting made before a point exists still applies. Each add method hands the new view to a
 * callback once it has been laid out. The removeView override clears the tracked field by id, so a
 * point can be added again.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.pointarea

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnLayout
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point.PointView
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point.TeePointView
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point.UserLocationPointView

class CurrentLocationPointArea :
    ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching clears the children's listeners, unlike the carry area, which clears only its
        // own.
        teePoint?.setOnTouchListener(null)
        userLocationPoint?.setOnTouchListener(null)
    }

    /**
     * Applies only to the user location point's draw view. The stored value seeds a point created
     * later.
     */
    var userLocationDrawViewVisibility: Int = View.VISIBLE
        set(value) {
            userLocationPoint?.viewUserLocationIconPointBinding?.userLocationDrawView?.visibility = value
            field = value
        }

    /**
     * Forwarded to the current user location point and copied into any later one.
     */
    var moveType: UserLocationPointView.MoveType = UserLocationPointView.MoveType.ZoomInOut
        set(value) {
            userLocationPoint?.moveType = value
            field = value
        }

    /**
     * Affects both kinds of point, current and future.
     */
    var isDrawLine: Boolean = true
        set(value) {
            teePoint?.isDrawLine = value
            userLocationPoint?.isDrawLine = value
            field = value
        }

    /**
     * Declared as PointView even though addTeePoint only ever stores a TeePointView.
     */
    var teePoint: PointView? = null
    var userLocationPoint: UserLocationPointView? = null

    override fun removeView(view: View?) {
        view?.let {
            when (it.id) {
                R.id.teePoint -> {
                    teePoint = null
                }
                R.id.userLocationPoint -> {
                    userLocationPoint = null
                }
            }
        }
        super.removeView(view)
    }

    fun addTeePoint(touchListener: OnTouchListener?, afterMeasured: (TeePointView) -> Unit) {
        // If a tee point already exists, the listener and afterMeasured are both ignored.
        if (teePoint != null) return
        TeePointView(context).let {
            it.id = R.id.teePoint
            it.layoutParams = LayoutParams(
                it.resources.getDimension(R.dimen.gps_point_size).toInt(),
                it.resources.getDimension(R.dimen.gps_point_size).toInt()
            )
            it.isDrawLine = isDrawLine
            it.setOnTouchListener(touchListener)
            // doOnLayout runs the callback once, right away if the view is already laid out with
            // no pending request, otherwise after its next layout. Then real sizes can be read.
            it.doOnLayout{ teePointView ->
                (teePointView as? TeePointView)?.let { measured -> afterMeasured.invoke(measured) }
            }
            // Both add methods insert at index 0, so whichever point is added later becomes the
            // first child.
            addView(it, 0)
            ConstraintSet().run {
                clone(this@CurrentLocationPointArea)
                connect(it.id, ConstraintSet.TOP, this@CurrentLocationPointArea.id, ConstraintSet.TOP)
                connect(it.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                applyTo(this@CurrentLocationPointArea)
            }
            teePoint = it
        }
    }

    fun addUserLocationPoint(touchListener: OnTouchListener?, afterMeasured: (UserLocationPointView) -> Unit) {
        if (userLocationPoint != null) return
        UserLocationPointView(context).let {
            it.id = R.id.userLocationPoint
            // Uses its own size resource, not the gps_point_size used by tee points.
            it.layoutParams = LayoutParams(
                it.resources.getDimension(R.dimen.gps_user_location_point_circle).toInt(),
                it.resources.getDimension(R.dimen.gps_user_location_point_circle).toInt()
            )
            it.isDrawLine = isDrawLine
            it.moveType = moveType
            // Copies the cached visibility, because the setter could only reach a point that
            // already existed.
            it.viewUserLocationIconPointBinding.userLocationDrawView.visibility = userLocationDrawViewVisibility
            it.setOnTouchListener(touchListener)
            it.doOnLayout{ userLocationPointView ->
                (userLocationPointView as? UserLocationPointView)?.let { measured -> afterMeasured.invoke(measured) }
            }
            addView(it, 0)
            ConstraintSet().run {
                clone(this@CurrentLocationPointArea)
                connect(it.id, ConstraintSet.TOP, this@CurrentLocationPointArea.id, ConstraintSet.TOP)
                connect(it.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                applyTo(this@CurrentLocationPointArea)
            }
            userLocationPoint = it
        }
    }

    fun removeTeePoint() {
        // A null teePoint still reaches the override, which then clears nothing.
        removeView(teePoint)
    }

    fun removeUserLocationPoint() {
        removeView(userLocationPoint)
    }
}
