/*
 * Draws the user's location marker: a fixed icon plus a filled circle that pulses by scaling from
 * zero to full size once a second. Each constructor inflates the layout, installs a draw listener
 * on the circle view and starts one shared AnimatorSet. The attach and detach callbacks restart
 * and cancel that same set, so the pulse stops on detach and resumes on the next attach. The X and
 * Y offsets are half of gps_user_location_point_circle, the same value the listener uses as the
 * circle's centre.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import java.util.ArrayList
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ViewUserLocationIconPointBinding
import jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView

class UserLocationPointView : PointView {

    /**
     * Public, so code outside the class can reach the icon and circle views directly.
     */
    val viewUserLocationIconPointBinding: ViewUserLocationIconPointBinding
    var moveType = MoveType.ZoomInOut

    /**
     * One set is shared by the constructor and both window callbacks; it holds the two scale
     * animators and is only started and cancelled, never rebuilt.
     */
    private val locationLoadingAnimationSet = AnimatorSet()

    constructor(context: Context) : super(context) {
        viewUserLocationIconPointBinding =
            ViewUserLocationIconPointBinding.inflate(LayoutInflater.from(context), this, true)
        with(viewUserLocationIconPointBinding) {
            this.userLocationPointIcon.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.icn_map_point)
            )

            this.userLocationDrawView.let {
                // The listener builds a new Paint on each call. The circle is centred at half of
                // gps_user_location_point_circle, but its radius is half of
                // gps_user_tap_point_circle; with sizes of 40px and 24px it sits at (20, 20) with
                // radius 12.
                it.listener = object : DrawingView.DrawListener {
                    override fun draw(context: Context, canvas: Canvas) {
                        val paint = Paint()
                        paint.color = ContextCompat.getColor(
                            context,
                            R.color.C_8003A9F4
                        )
                        paint.style = Paint.Style.FILL

                        canvas.drawCircle(
                            resources.getDimension(R.dimen.gps_user_location_point_circle) / 2.0f,
                            resources.getDimension(R.dimen.gps_user_location_point_circle) / 2.0f,
                            resources.getDimension(R.dimen.gps_user_tap_point_circle) / 2.0f,
                            paint
                        )
                    }
                }
            }
        }

        // scaleX and scaleY both go from 0 to 1 over 1000 ms and repeat forever; with the default
        // restart mode each cycle jumps back to 0, so the circle grows outward from its pivot once
        // per second.
        val animatorList = ArrayList<Animator>()
        val animatorX = ObjectAnimator.ofFloat(
            viewUserLocationIconPointBinding.userLocationDrawView,
            "scaleX",
            0.0f,
            1.0f
        ).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
        }
        animatorList.add(animatorX)

        val animatorY = ObjectAnimator.ofFloat(
            viewUserLocationIconPointBinding.userLocationDrawView,
            "scaleY",
            0.0f,
            1.0f
        ).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
        }
        animatorList.add(animatorY)

        // playTogether keeps the X and Y scales in step, so the circle stays round while it grows.
        locationLoadingAnimationSet.playTogether(animatorList)
        // Starts during construction, before the view is attached, and repeats until the view is
        // detached. It starts again when the view is attached.
        locationLoadingAnimationSet.start()
    }

    /**
     * This is the constructor the layout inflater calls for XML use; it repeats the context-only
     * setup step for step, so a change to one must be made to all three.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewUserLocationIconPointBinding =
            ViewUserLocationIconPointBinding.inflate(LayoutInflater.from(context), this, true)
        with(viewUserLocationIconPointBinding) {
            this.userLocationPointIcon.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.icn_map_point)
            )

            this.userLocationDrawView.let {
                it.listener = object : DrawingView.DrawListener {
                    override fun draw(context: Context, canvas: Canvas) {
                        val paint = Paint()
                        paint.color = ContextCompat.getColor(
                            context,
                            R.color.C_8003A9F4
                        )
                        paint.style = Paint.Style.FILL

                        canvas.drawCircle(
                            resources.getDimension(R.dimen.gps_user_location_point_circle) / 2.0f,
                            resources.getDimension(R.dimen.gps_user_location_point_circle) / 2.0f,
                            resources.getDimension(R.dimen.gps_user_tap_point_circle) / 2.0f,
                            paint
                        )
                    }
                }
            }
        }

        val animatorList = ArrayList<Animator>()
        val animatorX = ObjectAnimator.ofFloat(
            viewUserLocationIconPointBinding.userLocationDrawView,
            "scaleX",
            0.0f,
            1.0f
        ).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
        }
        animatorList.add(animatorX)

        val animatorY = ObjectAnimator.ofFloat(
            viewUserLocationIconPointBinding.userLocationDrawView,
            "scaleY",
            0.0f,
            1.0f
        ).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
        }
        animatorList.add(animatorY)

        locationLoadingAnimationSet.playTogether(animatorList)
        locationLoadingAnimationSet.start()
    }

    /**
     * Same setup again, for callers that also pass a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        viewUserLocationIconPointBinding =
            ViewUserLocationIconPointBinding.inflate(LayoutInflater.from(context), this, true)
        with(viewUserLocationIconPointBinding) {
            this.userLocationPointIcon.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.icn_map_point)
            )

            this.userLocationDrawView.let {
                it.listener = object : DrawingView.DrawListener {
                    override fun draw(context: Context, canvas: Canvas) {
                        val paint = Paint()
                        paint.color = ContextCompat.getColor(
                            context,
                            R.color.C_8003A9F4
                        )
                        paint.style = Paint.Style.FILL

                        canvas.drawCircle(
                            resources.getDimension(R.dimen.gps_user_location_point_circle) / 2.0f,
                            resources.getDimension(R.dimen.gps_user_location_point_circle) / 2.0f,
                            resources.getDimension(R.dimen.gps_user_tap_point_circle) / 2.0f,
                            paint
                        )
                    }
                }
            }
        }

        val animatorList = ArrayList<Animator>()
        val animatorX = ObjectAnimator.ofFloat(
            viewUserLocationIconPointBinding.userLocationDrawView,
            "scaleX",
            0.0f,
            1.0f
        ).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
        }
        animatorList.add(animatorX)

        val animatorY = ObjectAnimator.ofFloat(
            viewUserLocationIconPointBinding.userLocationDrawView,
            "scaleY",
            0.0f,
            1.0f
        ).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
        }
        animatorList.add(animatorY)

        locationLoadingAnimationSet.playTogether(animatorList)
        locationLoadingAnimationSet.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // isStarted keeps a set that is already running from construction from being started a
        // second time; after onDetachedFromWindow cancels it, isStarted is false and the pulse
        // starts again here.
        if (!locationLoadingAnimationSet.isStarted) {
            locationLoadingAnimationSet.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling before super stops the endlessly repeating animators, which would otherwise
        // keep updating a detached view.
        locationLoadingAnimationSet.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Matches the circle's centre in the draw listener, so a 40px gps_user_location_point_circle
     * gives 20f.
     */
    override fun correctX() = resources.getDimension(R.dimen.gps_user_location_point_circle) / 2.0f

    override fun correctY() = resources.getDimension(R.dimen.gps_user_location_point_circle) / 2.0f

    /**
     * There are two movement kinds; moveType starts as ZoomInOut and is public, so callers can set
     * it.
     */
    enum class MoveType {
        LocationChange, ZoomInOut
    }
}
