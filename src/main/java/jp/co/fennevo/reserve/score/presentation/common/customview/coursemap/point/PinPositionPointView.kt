/*
 * Shows a course-map point as a red filled circle with a white outline, painted in code onto the
 * pinInstrumentationPoint view of an inflated layout. Each constructor inflates that layout as a
 * child of this view and then installs the same draw callback. The callback takes the circle's
 * centre and radius from the green-point dimensions. The anchor reported by correctX and correctY
 * is half of gps_pin_instrumentation_point_view_size on both axes, so a change to either dimension
 * resource moves the circle or the anchor on its own.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ViewPinInstrumentationPointBinding
import jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView
import jp.co.fennevo.reserve.score.utils.PointConverter

class PinPositionPointView : PointView {

    /**
     * Holds the inflated layout. It is assigned once in whichever constructor runs.
     */
    private val viewPinInstrumentationPointBinding: ViewPinInstrumentationPointBinding

    constructor(context: Context) : super(context) {
        // The layout is attached to this view, so it is measured and drawn as this view's child.
        viewPinInstrumentationPointBinding =
            ViewPinInstrumentationPointBinding.inflate(LayoutInflater.from(context), this, true)
        // Installs the callback that paints the icon. The circle's look comes only from this code,
        // not from a drawable.
        viewPinInstrumentationPointBinding.pinInstrumentationPoint.setListener(object :
            DrawingView.DrawListener {
            override fun draw(context: Context, canvas: Canvas) {
                // The centre is half of gps_green_point_view_size on each axis. For a 40 px size,
                // the circle sits at (20, 20).
                val x = resources.getDimension(R.dimen.gps_green_point_view_size) / 2
                val y = resources.getDimension(R.dimen.gps_green_point_view_size) / 2
                // The resource value is halved, so 16 px gives a radius of 8.
                val radius = resources.getDimension(R.dimen.gps_green_point_circle_radius) / 2

                // The red fill is painted before the outline so the white edge stays visible on
                // top.
                val paintInside = Paint().also {
                    it.color = ContextCompat.getColor(context, R.color.red)
                    it.strokeWidth = PointConverter.dp2Px(1f)
                    it.style = Paint.Style.FILL
                }
                canvas.drawCircle(x, y, radius, paintInside)

                // The stroke is centred on the circle's edge, so a 2 px width covers from radius -
                // 1 to radius + 1.
                val paintEdge = Paint().also {
                    it.color = ContextCompat.getColor(context, R.color.white)
                    it.strokeWidth = PointConverter.dp2Px(2f)
                    it.style = Paint.Style.STROKE
                }
                canvas.drawCircle(x, y, radius, paintEdge)
            }
        })
    }

    /**
     * XML constructor. It inflates the layout and installs the same callback as the code
     * constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewPinInstrumentationPointBinding =
            ViewPinInstrumentationPointBinding.inflate(LayoutInflater.from(context), this, true)
        viewPinInstrumentationPointBinding.pinInstrumentationPoint.setListener(object :
            DrawingView.DrawListener {
            override fun draw(context: Context, canvas: Canvas) {
                val x = resources.getDimension(R.dimen.gps_green_point_view_size) / 2
                val y = resources.getDimension(R.dimen.gps_green_point_view_size) / 2
                val radius = resources.getDimension(R.dimen.gps_green_point_circle_radius) / 2

                val paintInside = Paint().also {
                    it.color = ContextCompat.getColor(context, R.color.red)
                    it.strokeWidth = PointConverter.dp2Px(1f)
                    it.style = Paint.Style.FILL
                }
                canvas.drawCircle(x, y, radius, paintInside)

                val paintEdge = Paint().also {
                    it.color = ContextCompat.getColor(context, R.color.white)
                    it.strokeWidth = PointConverter.dp2Px(2f)
                    it.style = Paint.Style.STROKE
                }
                canvas.drawCircle(x, y, radius, paintEdge)
            }
        })
    }

    /**
     * Styled XML constructor. Its setup matches the two above.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewPinInstrumentationPointBinding =
            ViewPinInstrumentationPointBinding.inflate(LayoutInflater.from(context), this, true)
        viewPinInstrumentationPointBinding.pinInstrumentationPoint.setListener(object :
            DrawingView.DrawListener {
            override fun draw(context: Context, canvas: Canvas) {
                val x = resources.getDimension(R.dimen.gps_green_point_view_size) / 2
                val y = resources.getDimension(R.dimen.gps_green_point_view_size) / 2
                val radius = resources.getDimension(R.dimen.gps_green_point_circle_radius) / 2

                val paintInside = Paint().also {
                    it.color = ContextCompat.getColor(context, R.color.red)
                    it.strokeWidth = PointConverter.dp2Px(1f)
                    it.style = Paint.Style.FILL
                }
                canvas.drawCircle(x, y, radius, paintInside)

                val paintEdge = Paint().also {
                    it.color = ContextCompat.getColor(context, R.color.white)
                    it.strokeWidth = PointConverter.dp2Px(2f)
                    it.style = Paint.Style.STROKE
                }
                canvas.drawCircle(x, y, radius, paintEdge)
            }
        })
    }

    /**
     * Half of gps_pin_instrumentation_point_view_size. A 30 px size gives an x anchor of 15.
     */
    override fun correctX(): Float {
        return resources.getDimension(R.dimen.gps_pin_instrumentation_point_view_size) / 2
    }

    /**
     * Same value as correctX, so the anchor sits on the square's diagonal.
     */
    override fun correctY(): Float {
        return resources.getDimension(R.dimen.gps_pin_instrumentation_point_view_size) / 2
    }
}
