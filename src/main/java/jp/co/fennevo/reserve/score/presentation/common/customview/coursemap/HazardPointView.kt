/*
 * Shows a hazard marker as a red filled circle. The view inflates the ViewPointBinding layout into
 * itself, sets its own size from the gps_hazard_point_size dimension, and gives the binding's
 * drawView a routine that paints the circle. The circle's center and radius come from the same
 * dimension as the view's size, so the dot fits the square view. All three constructors do this
 * same work.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.coursemap

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ViewPointBinding
import jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView

class HazardPointView : ConstraintLayout {
    /**
     * Assigned in every constructor; inflate is called with attachToParent set to true, so the
     * inflated layout becomes a child of this view.
     */
    private val viewPointBinding: ViewPointBinding

    constructor(context: Context) : super(context) {
        viewPointBinding = ViewPointBinding.inflate(LayoutInflater.from(context), this, true)
        // getDimension returns pixels as a Float, and toInt drops the fraction, so a 24.6px
        // dimension gives a 24px square; width and height use the same value.
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            width = resources.getDimension(R.dimen.gps_hazard_point_size).toInt()
            height = resources.getDimension(R.dimen.gps_hazard_point_size).toInt()
        }
        this.layoutParams = lp
        viewPointBinding.drawView.setListener(object : DrawingView.DrawListener {
            override fun draw(context: Context, canvas: Canvas) {
                // A new Paint is built on every draw, and its color is resolved through the
                // context passed to draw.
                val paint = Paint().apply {
                    color = ContextCompat.getColor(context, R.color.red)
                    style = Paint.Style.FILL
                }
                // Coordinates are in drawView's canvas. The center uses integer division after
                // toInt, while the radius uses Float division. Example: a 24px dimension gives
                // center 12 and radius 12, so the circle touches all four edges of a 24px square.
                with(resources.getDimension(R.dimen.gps_hazard_point_size)) {
                    val center = (toInt() / 2)
                    canvas.drawCircle(
                        center.toFloat(),
                        center.toFloat(),
                        this / 2,
                        paint
                    )
                }
            }
        })
    }

    /**
     * Same setup as the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewPointBinding = ViewPointBinding.inflate(LayoutInflater.from(context), this, true)
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            width = resources.getDimension(R.dimen.gps_hazard_point_size).toInt()
            height = resources.getDimension(R.dimen.gps_hazard_point_size).toInt()
        }
        layoutParams = lp
        viewPointBinding.drawView.setListener(object : DrawingView.DrawListener {
            override fun draw(context: Context, canvas: Canvas) {
                val paint = Paint().apply {
                    color = ContextCompat.getColor(context, R.color.red)
                    style = Paint.Style.FILL
                }
                with(resources.getDimension(R.dimen.gps_hazard_point_size)) {
                    val center = (toInt() / 2)
                    canvas.drawCircle(
                        center.toFloat(),
                        center.toFloat(),
                        this / 2,
                        paint
                    )
                }
            }
        })
    }

    /**
     * Same setup as the single-argument constructor, with the style attribute passed on to
     * ConstraintLayout.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewPointBinding = ViewPointBinding.inflate(LayoutInflater.from(context), this, true)
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            width = resources.getDimension(R.dimen.gps_hazard_point_size).toInt()
            height = resources.getDimension(R.dimen.gps_hazard_point_size).toInt()
        }
        layoutParams = lp
        viewPointBinding.drawView.setListener(object : DrawingView.DrawListener {
            override fun draw(context: Context, canvas: Canvas) {
                val paint = Paint().apply {
                    color = ContextCompat.getColor(context, R.color.red)
                    style = Paint.Style.FILL
                }
                with(resources.getDimension(R.dimen.gps_hazard_point_size)) {
                    val center = (toInt() / 2)
                    canvas.drawCircle(
                        center.toFloat(),
                        center.toFloat(),
                        this / 2,
                        paint
                    )
                }
            }
        })
    }
}
