/*
 * Centres a CircleProgressBar in a FrameLayout and forwards the refresh lifecycle to it, adding
 * its own scaling. The bar is built at DEFAULT_PROGRESS_SIZE dp but only added as a child once
 * this view is attached. While pulling, the bar's scale and alpha follow the pull progress clamped
 * to 0..1, and onComplete collapses it to scale 0.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.materialrefreshlayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import jp.co.fennevo.reserve.score.utils.PointConverter
import kotlin.math.max
import kotlin.math.min

class MaterialHeaderView @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, set, defStyle) {
    private var progressValue: Int = 0
    private val circleProgressBar: CircleProgressBar

    init {
        circleProgressBar = CircleProgressBar(context).apply {
            val size = PointConverter.dp2Px(DEFAULT_PROGRESS_SIZE).toInt()
            layoutParams = LayoutParams(size, size).apply {
                gravity = Gravity.CENTER
            }
        }
        init()
    }

    private fun init() {
        // The layout editor preview skips the padding and drawing setup.
        if (isInEditMode) {
            return
        }
        clipToPadding = false
        setWillNotDraw(false)
    }

    fun setProgressValue(progress: Int) {
        progressValue = progress
        // Stored first so onAttachedToWindow can also apply it; the post defers the bar update to
        // the view's message queue.
        post { circleProgressBar.progress = progressValue }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        circleProgressBar.progress = progressValue
        addView(circleProgressBar)
    }

    fun onComplete() {
        circleProgressBar.onComplete()

        ViewCompat.setTranslationY(circleProgressBar, 0f)
        ViewCompat.setScaleX(circleProgressBar, 0f)
        ViewCompat.setScaleY(circleProgressBar, 0f)
    }

    fun onBegin() {
        ViewCompat.setScaleX(circleProgressBar, 0.001f)
        ViewCompat.setScaleY(circleProgressBar, 0.001f)
        circleProgressBar.onBegin()
    }

    fun onPull(progress: Float) {
        circleProgressBar.onPull(progress)

        // The bar's rotation gets the raw progress, while scale and alpha use the clamped value.
        val scale = limitValue(progress)
        ViewCompat.setScaleX(circleProgressBar, scale)
        ViewCompat.setScaleY(circleProgressBar, scale)
        ViewCompat.setAlpha(circleProgressBar, scale)
    }

    fun onRefreshing() {
        circleProgressBar.onRefreshing()
    }

    /**
     * Clamps to 0..1: 1.5 gives min 1 and max 1.5, so it returns 1; -0.2 returns 0; 0.4 returns
     * 0.4; exactly 1 falls through to else and returns 1.
     */
    private fun limitValue(value: Float): Float {
        val min = min(1.0f, value)
        val max = max(1.0f, value)

        return when {
            0.0f > min -> 0.0f
            min < max -> min
            else -> max
        }
    }

    companion object {
        private const val DEFAULT_PROGRESS_SIZE = 50f
    }
}
