/*
 * Base for map point markers: a ConstraintLayout that reports its translated centre and makes each
 * subclass supply an X and Y offset through correctX and correctY.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class PointView : ConstraintLayout {

    var customInnerLinePaint: Paint? = null
    var customOuterLinePaint: Paint? = null
    var isDrawLine = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * width is an Int, so width / 2 truncates before the add: width 25 and translationX 100f give
     * 112f.
     */
    fun centerTranslateX(): Float = translationX + (width / 2)

    fun centerTranslateY(): Float = translationY + (height / 2)

    abstract fun correctX(): Float

    abstract fun correctY(): Float
}
