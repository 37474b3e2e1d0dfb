/*
 * Holds at most one start and one finish carry point, each a CarryInstrumentationPointView created
 * on demand with a fixed id and pinned to the top-left by ConstraintSet. A nullable field tracks
 * each point. The removeView override clears the matching field by id, so each add method works
 * again after removal. The add methods share the same size, dashed inner paint and outer paint,
 * and differ only in id, icon and child index.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.pointarea

import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point.CarryInstrumentationPointView
import jp.co.fennevo.reserve.score.utils.PointConverter

class CarryInstrumentationPointArea :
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

    /**
     * A getter with no backing field, so every read builds a new Paint and each point view gets
     * its own instance: a 2dp stroke dashed 8dp on and 2dp off.
     */
    private val innerLinePaint: Paint
        get() {
            return Paint().apply {
                color = ContextCompat.getColor(context, R.color.C_FFA000)
                strokeWidth = PointConverter.dp2Px(2f)
                pathEffect = DashPathEffect(floatArrayOf(PointConverter.dp2Px(8f), PointConverter.dp2Px(2f)), 0f)
                style = Paint.Style.STROKE
            }
        }

    /**
     * Also rebuilt on each read: a solid 4dp stroke, twice the inner line's width.
     */
    private val outerLinePaint: Paint
        get() {
            return Paint().apply {
                color = ContextCompat.getColor(context, R.color.white)
                strokeWidth = PointConverter.dp2Px(4f)
                style = Paint.Style.STROKE
            }
        }
    /**
     * Non-null only between a successful add and removal of the view with the same id. Assigning
     * these directly bypasses the view hierarchy.
     */
    var carryInstrumentationStart: CarryInstrumentationPointView? = null
    var carryInstrumentationFinish: CarryInstrumentationPointView? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears only this layout's own listener; the listeners passed to the point views stay
        // set.
        setOnTouchListener(null)
    }

    fun addStartPoint(touchListener: OnTouchListener) {

        // A second add is a no-op, and the new listener is ignored.
        if (carryInstrumentationStart != null) return

        CarryInstrumentationPointView(context).let {
            it.id = R.id.carryInstrumentationStart
            it.layoutParams = LayoutParams(
                it.resources.getDimension(R.dimen.gps_point_size).toInt(),
                it.resources.getDimension(R.dimen.gps_point_size).toInt()
            )
            it.viewIconPointBinding.pointIcon.setImageDrawable(
                ContextCompat.getDrawable(it.context, R.drawable.icn_map_point_dstst_a)
            )
            it.customInnerLinePaint = innerLinePaint
            it.customOuterLinePaint = outerLinePaint
            it.setOnTouchListener(touchListener)
            // Index 0 makes the start point the first child, so later children draw over it.
            addView(it, 0)
            // The set is cloned from the current children, so applying it keeps their existing
            // constraints and only adds the two for this view.
            ConstraintSet().run {
                clone(this@CarryInstrumentationPointArea)
                connect(it.id, ConstraintSet.TOP, this@CarryInstrumentationPointArea.id, ConstraintSet.TOP)
                connect(it.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                applyTo(this@CarryInstrumentationPointArea)
            }
            carryInstrumentationStart = it
        }
    }

    fun addFinishPoint(touchListener: OnTouchListener) {

        if (carryInstrumentationFinish != null) return

        CarryInstrumentationPointView(context).let {
            it.id = R.id.carryInstrumentationFinish
            it.layoutParams = LayoutParams(
                it.resources.getDimension(R.dimen.gps_point_size).toInt(),
                it.resources.getDimension(R.dimen.gps_point_size).toInt()
            )
            it.viewIconPointBinding.pointIcon.setImageDrawable(
                ContextCompat.getDrawable(it.context, R.drawable.icn_map_point_dstst_b)
            )
            it.customInnerLinePaint = innerLinePaint
            it.customOuterLinePaint = outerLinePaint
            it.setOnTouchListener(touchListener)
            // Index 1 places the finish point after the child at index 0, which is normally the
            // start point.
            addView(it, 1)
            ConstraintSet().run {
                clone(this@CarryInstrumentationPointArea)
                connect(it.id, ConstraintSet.TOP, this@CarryInstrumentationPointArea.id, ConstraintSet.TOP)
                connect(it.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                applyTo(this@CarryInstrumentationPointArea)
            }
            carryInstrumentationFinish = it
        }
    }

    fun removeStartPoint() {
        // Routes through the override below, so the field is cleared before the view leaves the
        // hierarchy.
        removeView(carryInstrumentationStart)
    }

    fun removeFinishPoint() {
        removeView(carryInstrumentationFinish)
    }

    /**
     * Any view carrying one of these ids clears that field, even if it is not the tracked
     * instance. Other ids pass straight to the superclass.
     */
    override fun removeView(view: View?) {
        view?.let {
            when (it.id) {
                R.id.carryInstrumentationStart -> {
                    carryInstrumentationStart = null
                }
                R.id.carryInstrumentationFinish -> {
                    carryInstrumentationFinish = null
                }
            }
        }
        super.removeView(view)
    }

    /**
     * The finish point has this check, but the start point has none.
     */
    fun existsFinishPoint(): Boolean {
        return carryInstrumentationFinish != null
    }
}
