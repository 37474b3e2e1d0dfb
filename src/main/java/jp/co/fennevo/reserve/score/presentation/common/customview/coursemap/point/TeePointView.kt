/*
 * Shows one fixed marker icon by inflating the icon-point layout into itself. All three
 * constructors do the same setup, so the marker looks alike whether it is built in code or from
 * XML. Its X and Y offsets are both half of gps_point_size.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ViewIconPointBinding

class TeePointView : PointView {

    private val viewIconPointBinding: ViewIconPointBinding

    constructor(context: Context) : super(context) {
        // Passing this with true attaches the inflated layout as children of this view; every
        // constructor must assign the binding because the val has no initializer.
        viewIconPointBinding =
            ViewIconPointBinding.inflate(LayoutInflater.from(context), this, true)
        with(viewIconPointBinding) {
            this.pointIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.icn_map_pointtno
                )
            )
        }
    }

    /**
     * This is the constructor used when the view is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewIconPointBinding =
            ViewIconPointBinding.inflate(LayoutInflater.from(context), this, true)
        with(viewIconPointBinding) {
            this.pointIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.icn_map_pointtno
                )
            )
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewIconPointBinding =
            ViewIconPointBinding.inflate(LayoutInflater.from(context), this, true)
        with(viewIconPointBinding) {
            this.pointIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.icn_map_pointtno
                )
            )
        }
    }

    /**
     * getDimension gives pixels as a Float, so a 24px size yields 12f; correctY returns the same
     * value.
     */
    override fun correctX() = resources.getDimension(R.dimen.gps_point_size) / 2.0f

    override fun correctY() = resources.getDimension(R.dimen.gps_point_size) / 2.0f
}
