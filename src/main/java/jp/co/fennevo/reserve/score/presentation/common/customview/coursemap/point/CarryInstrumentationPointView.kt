/*
 * Places an icon from an inflated layout on the course map as a PointView. It reports the icon's
 * anchor as horizontally centred and three quarters of the way down. Callers can hide or show the
 * icon through updateVisibleState without taking it out of the view tree.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ViewIconPointBinding

class CarryInstrumentationPointView : PointView {

    /**
     * Public, so callers can reach the inflated views. Kotlin requires each constructor to assign
     * this val because it has no initializer.
     */
    val viewIconPointBinding: ViewIconPointBinding

    constructor(context: Context) : super(context) {
        // With attachToRoot set to true, the layout is added as a child of this view, and the
        // binding keeps a reference to it.
        viewIconPointBinding =
            ViewIconPointBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewIconPointBinding =
            ViewIconPointBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewIconPointBinding =
            ViewIconPointBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Half of gps_point_size in pixels. With a 24 px size this returns 12.
     */
    override fun correctX(): Float {
        return resources.getDimension(R.dimen.gps_point_size) / 2
    }

    /**
     * With a 24 px size: 24 / 4 = 6, then 6 * 3 = 18.
     */
    override fun correctY(): Float {
        // anchor at three quarters of the icon height
        return (resources.getDimension(R.dimen.gps_point_size) / 4) * 3
    }

    fun updateVisibleState(isVisible: Boolean) {
        // INVISIBLE keeps the child's layout space, so the icon comes back in the same place. Only
        // the inflated child changes; this container's own visibility is left as it is.
        viewIconPointBinding.root.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }
}
