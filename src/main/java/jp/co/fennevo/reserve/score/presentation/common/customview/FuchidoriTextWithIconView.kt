/*
 * Wraps a FuchidoriTextView inside a ConstraintLayout built from an inflated layout binding, and
 * implements FuchidoriText by forwarding. The text, size, colour and typeface setters go straight
 * to the inner view. The outline properties first push the value to the inner view, then store it
 * in their own field. The Paint p here is a separate instance from the inner view's, so changing
 * it does not alter the drawn text.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ViewFuchidoriTextWithIconBinding

/**
 * [FuchidoriTextWithIconView] は袋文字とアイコンを表示する View です
 */
class FuchidoriTextWithIconView : ConstraintLayout, FuchidoriText {

    /**
     * This initializer runs before any constructor body. It inflates the layout and attaches it to
     * this view, so the inner text view exists for every setter.
     */
    private val viewFuchidoriTextWithIconBinding =
            ViewFuchidoriTextWithIconBinding.inflate(LayoutInflater.from(context), this, true)

    override val p = Paint()

    /**
     * A setter does not run for the initial value. Until a property is assigned, the inner view
     * keeps the outline width and colours it got from its own layout attributes.
     */
    override var fuchidoriWidth: Float = 20f
        set(value) {
            viewFuchidoriTextWithIconBinding.text.fuchidoriWidth = value
            field = value
        }
    override var fuchidoriColor: Int = Color.GRAY
        set(value) {
            viewFuchidoriTextWithIconBinding.text.fuchidoriColor = value
            field = value
        }
    override var baseLineColor: Int = Color.GRAY
        set(value) {
            viewFuchidoriTextWithIconBinding.text.baseLineColor = value
            field = value
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr)

    override fun setTypeface(tf: Typeface?) {
        viewFuchidoriTextWithIconBinding.text.setTypeface(tf)
    }

    override fun setTextSize(size: Float) {
        viewFuchidoriTextWithIconBinding.text.setTextSize(size)
    }

    fun setTextSize(unit: Int, size: Float) {
        viewFuchidoriTextWithIconBinding.text.setTextSize(unit, size)
    }

    override fun setTextColor(color: Int) {
        viewFuchidoriTextWithIconBinding.text.setTextColor(color)
    }

    override fun setText(text: CharSequence) {
        // toString() drops any spans, so styled text reaches the inner view as plain characters.
        viewFuchidoriTextWithIconBinding.text.text = text.toString()
    }

    override fun getFuchidoriTextView(): FuchidoriTextView {
        return viewFuchidoriTextWithIconBinding.text
    }

    /**
     * This margin is twice the one FuchidoriTextView returns from the same dimension.
     */
    override val underLineMargin: Float
        get() = resources.getDimension(R.dimen.gps_point_to_point_margin) * 2
}
