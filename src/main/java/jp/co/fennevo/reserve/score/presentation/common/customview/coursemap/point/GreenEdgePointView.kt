/*
 * Shows a course-map point whose icon is painted in code: a filled red circle with a white
 * outline, centred in a square of gps_green_point_view_size. Each constructor inflates the layout
 * into this view, then gives the greenIcon view a draw callback that paints the circle onto the
 * canvas it is handed. correctX and correctY report the centre of that same square as the anchor,
 * so the circle's middle is the spot the point marks. The three constructors repeat the same
 * setup, so any change to the circle's look must be made in each of them.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ViewGreenPointBinding
import jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView
import jp.co.fennevo.reserve.score.utils.PointConverter

class GreenEdgePointView : PointView {

    /**
     * Private: only this class reaches greenIcon, to install the draw callback.
     */
    private val viewGreenPointBinding: ViewGreenPointBinding

    constructor(context: Context) : super(context) {
        // Inflating with attachToRoot set to true makes the layout a child of this view. That is
        // why super must run before this line.
        viewGreenPointBinding =
            ViewGreenPointBinding.inflate(LayoutInflater.from(context), this, true)
        // The callback receives a context and canvas. All coordinates below are in that canvas's
        // space, not the map's.
        viewGreenPointBinding.greenIcon.setListener(object : DrawingView.DrawListener {
            override fun draw(context: Context, canvas: Canvas) {
                // Centre of the square. With a 40 px view size, x = y = 20.
                val x = resources.getDimension(R.dimen.gps_green_point_view_size) / 2
                val y = resources.getDimension(R.dimen.gps_green_point_view_size) / 2
                // The radius resource is halved, so a 16 px value gives a circle of radius 8.
                val radius = resources.getDimension(R.dimen.gps_green_point_circle_radius) / 2

                // The fill is drawn first so that the outline drawn next lies on top of its
                // border.
                val paintInside = Paint().also {
                    it.color = ContextCompat.getColor(context, R.color.red)
                    it.strokeWidth = PointConverter.dp2Px(1f)
                    it.style = Paint.Style.FILL
                }
                canvas.drawCircle(x, y, radius, paintInside)

                // A STROKE paint straddles the circle's path: with a 2 px width, 1 px falls
                // outside the radius and 1 px over the red fill.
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
     * Constructor used when the view is declared in XML. It does the same setup as the one above.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewGreenPointBinding =
            ViewGreenPointBinding.inflate(LayoutInflater.from(context), this, true)
        viewGreenPointBinding.greenIcon.setListener(object : DrawingView.DrawListener {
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
     * Constructor for XML with a default style attribute. The binding and callback are set up
     * exactly as in the others.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        viewGreenPointBinding =
            ViewGreenPointBinding.inflate(LayoutInflater.from(context), this, true)
        viewGreenPointBinding.greenIcon.setListener(object : DrawingView.DrawListener {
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
     * Anchor at the square's centre, the same point the draw callback uses for the circle. With a
     * 40 px view size this returns 20.
     */
    override fun correctX(): Float {
        return resources.getDimension(R.dimen.gps_green_point_view_size) / 2
    }

    override fun correctY(): Float {
        return resources.getDimension(R.dimen.gps_green_point_view_size) / 2
    }
}
