/*
 * Draws the spot the user tapped: a fixed icon plus a filled circle that exactly fills a square of
 * gps_user_tap_point_circle size. Each of the three constructors inflates the layout, sets the
 * icon and installs the same draw listener. The X and Y offsets are half that size, which is the
 * circle's centre. Unlike the location marker, it has no animation.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ViewUserTapIconPointBinding
import jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView

class UserTapPointView : PointView {

    /**
     * Public, so code outside the class can reach the icon and drawing views.
     */
    val viewUserTapIconPointBinding: ViewUserTapIconPointBinding

    constructor(context: Context) : super(context) {
        // The layout is attached to this view, so the icon and drawing view become its children;
        // the val must be set in every constructor.
        viewUserTapIconPointBinding =
            ViewUserTapIconPointBinding.inflate(LayoutInflater.from(context), this, true)
        with(viewUserTapIconPointBinding) {
            this.pointIcon.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.icn_map_2ten_2)
            )
            // The centre and radius are all half of the same dimension, so the circle touches all
            // four edges of that square: a 30px size gives centre (15, 15) and radius 15. A new
            // Paint is built on each call.
            this.drawView.listener = object : DrawingView.DrawListener {
                override fun draw(context: Context, canvas: Canvas) {
                    val cx = resources.getDimension(R.dimen.gps_user_tap_point_circle) / 2.0f
                    val cy = resources.getDimension(R.dimen.gps_user_tap_point_circle) / 2.0f
                    val radius =
                        resources.getDimension(R.dimen.gps_user_tap_point_circle) / 2.0f
                    val paint = Paint().apply {
                        color = ContextCompat.getColor(context, R.color.C_99FFC000)
                        style = Paint.Style.FILL
                    }
                    canvas.drawCircle(cx, cy, radius, paint)
                }
            }
        }
    }

    /**
     * This is the constructor the layout inflater calls for XML use; it repeats the code-only
     * setup exactly, so keep all three in step.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewUserTapIconPointBinding =
            ViewUserTapIconPointBinding.inflate(LayoutInflater.from(context), this, true)
        with(viewUserTapIconPointBinding) {
            this.pointIcon.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.icn_map_2ten_2)
            )
            this.drawView.listener = object : DrawingView.DrawListener {
                override fun draw(context: Context, canvas: Canvas) {
                    val cx = resources.getDimension(R.dimen.gps_user_tap_point_circle) / 2.0f
                    val cy = resources.getDimension(R.dimen.gps_user_tap_point_circle) / 2.0f
                    val radius =
                        resources.getDimension(R.dimen.gps_user_tap_point_circle) / 2.0f
                    val paint = Paint().apply {
                        color = ContextCompat.getColor(context, R.color.C_99FFC000)
                        style = Paint.Style.FILL
                    }
                    canvas.drawCircle(cx, cy, radius, paint)
                }
            }
        }
    }

    /**
     * Same setup, for callers that also pass a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        viewUserTapIconPointBinding =
            ViewUserTapIconPointBinding.inflate(LayoutInflater.from(context), this, true)
        with(viewUserTapIconPointBinding) {
            this.pointIcon.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.icn_map_2ten_2)
            )
            this.drawView.listener = object : DrawingView.DrawListener {
                override fun draw(context: Context, canvas: Canvas) {
                    val cx = resources.getDimension(R.dimen.gps_user_tap_point_circle) / 2.0f
                    val cy = resources.getDimension(R.dimen.gps_user_tap_point_circle) / 2.0f
                    val radius =
                        resources.getDimension(R.dimen.gps_user_tap_point_circle) / 2.0f
                    val paint = Paint().apply {
                        color = ContextCompat.getColor(context, R.color.C_99FFC000)
                        style = Paint.Style.FILL
                    }
                    canvas.drawCircle(cx, cy, radius, paint)
                }
            }
        }
    }

    /**
     * Equals cx and cy in the draw listener, so the offset lands on the circle's centre: 30px
     * gives 15f.
     */
    override fun correctX() = resources.getDimension(R.dimen.gps_user_tap_point_circle) / 2.0f

    override fun correctY() = resources.getDimension(R.dimen.gps_user_tap_point_circle) / 2.0f
}
