/*
 * Shows a pin on the course map with a red, white-edged circle painted in code at its head. Each
 * constructor inflates the pin layout into this view, lifts the pinPointCircle view upward by a
 * fixed translation, and installs a draw callback that paints the circle at the centre of a square
 * of gps_green_point_view_size. correctX and correctY report half of gps_point_size as the anchor
 * on both axes. The circle's paints are built with apply, so each property is set on the Paint
 * directly.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ViewPinBinding
import jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView
import jp.co.fennevo.reserve.score.utils.PointConverter

class PinView : PointView {

    /**
     * Public, so callers can reach the inflated views. Every constructor assigns it before it is
     * used.
     */
    val viewPinBinding: ViewPinBinding

    constructor(context: Context) : super(context) {
        viewPinBinding =
            ViewPinBinding.inflate(LayoutInflater.from(context), this, true)
        // A negative translationY moves the circle up by dp2Px(11f) pixels. Translation only moves
        // where the view is drawn; its layout bounds stay the same.
        viewPinBinding.pinPointCircle.translationY = PointConverter.dp2Px(11f) * -1
        // Installs the painter for the circle. It draws into the canvas it is given, in that
        // canvas's own coordinates.
        viewPinBinding.pinPointCircle.setListener(object :
            DrawingView.DrawListener {
            override fun draw(context: Context, canvas: Canvas) {
                // The circle's centre is half of gps_green_point_view_size on each axis. A 40 px
                // size puts it at (20, 20).
                val x = resources.getDimension(R.dimen.gps_green_point_view_size) / 2
                val y = resources.getDimension(R.dimen.gps_green_point_view_size) / 2
                // The dimension is halved before use: 16 px yields a radius of 8.
                val radius = resources.getDimension(R.dimen.gps_green_point_circle_radius) / 2

                // Inside apply, color, strokeWidth and style refer to the new Paint, and the Paint
                // itself is returned.
                val paintInside = Paint().apply {
                    color = ContextCompat.getColor(context, R.color.red)
                    strokeWidth = PointConverter.dp2Px(1f)
                    style = Paint.Style.FILL
                }
                canvas.drawCircle(x, y, radius, paintInside)

                // Drawn after the fill, the white outline overlays the fill's border. Half of its
                // 2 px stroke falls outside the radius.
                val paintEdge = Paint().apply {
                    color = ContextCompat.getColor(context, R.color.white)
                    strokeWidth = PointConverter.dp2Px(2f)
                    style = Paint.Style.STROKE
                }
                canvas.drawCircle(x, y, radius, paintEdge)
            }
        })
    }

    /**
     * XML constructor. It repeats the translation and callback setup of the code constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewPinBinding =
            ViewPinBinding.inflate(LayoutInflater.from(context), this, true)
        viewPinBinding.pinPointCircle.translationY = PointConverter.dp2Px(11f) * -1
        viewPinBinding.pinPointCircle.setListener(object :
            DrawingView.DrawListener {
            override fun draw(context: Context, canvas: Canvas) {
                val x = resources.getDimension(R.dimen.gps_green_point_view_size) / 2
                val y = resources.getDimension(R.dimen.gps_green_point_view_size) / 2
                val radius = resources.getDimension(R.dimen.gps_green_point_circle_radius) / 2

                val paintInside = Paint().apply {
                    color = ContextCompat.getColor(context, R.color.red)
                    strokeWidth = PointConverter.dp2Px(1f)
                    style = Paint.Style.FILL
                }
                canvas.drawCircle(x, y, radius, paintInside)

                val paintEdge = Paint().apply {
                    color = ContextCompat.getColor(context, R.color.white)
                    strokeWidth = PointConverter.dp2Px(2f)
                    style = Paint.Style.STROKE
                }
                canvas.drawCircle(x, y, radius, paintEdge)
            }
        })
    }

    /**
     * Styled XML constructor. Its setup is identical to the other two.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewPinBinding =
            ViewPinBinding.inflate(LayoutInflater.from(context), this, true)
        viewPinBinding.pinPointCircle.translationY = PointConverter.dp2Px(11f) * -1
        viewPinBinding.pinPointCircle.setListener(object :
            DrawingView.DrawListener {
            override fun draw(context: Context, canvas: Canvas) {
                val x = resources.getDimension(R.dimen.gps_green_point_view_size) / 2
                val y = resources.getDimension(R.dimen.gps_green_point_view_size) / 2
                val radius = resources.getDimension(R.dimen.gps_green_point_circle_radius) / 2

                val paintInside = Paint().apply {
                    color = ContextCompat.getColor(context, R.color.red)
                    strokeWidth = PointConverter.dp2Px(1f)
                    style = Paint.Style.FILL
                }
                canvas.drawCircle(x, y, radius, paintInside)

                val paintEdge = Paint().apply {
                    color = ContextCompat.getColor(context, R.color.white)
                    strokeWidth = PointConverter.dp2Px(2f)
                    style = Paint.Style.STROKE
                }
                canvas.drawCircle(x, y, radius, paintEdge)
            }
        })
    }

    /**
     * Half of gps_point_size. With 24 px this is 12.
     */
    override fun correctX(): Float {
        return resources.getDimension(R.dimen.gps_point_size) / 2
    }

    /**
     * Same value as correctX, so the anchor is the centre of a gps_point_size square.
     */
    override fun correctY(): Float {
        return resources.getDimension(R.dimen.gps_point_size) / 2
    }
}
