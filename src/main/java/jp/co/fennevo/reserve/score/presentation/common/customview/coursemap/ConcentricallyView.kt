/*
 * Overlays distance rings and their labels on a course map: two pairs of stroke paints draw
 * concentric circles on a canvas the caller supplies, one pair around a location point and one
 * around a green point, and the inflated layout binding holds twelve label views for each of the
 * two, which the translate methods move onto the 100-, 200- and 300-yard rings. Ring radii in both
 * the drawing and the label paths come from one formula, MapUtils.yard2meter of the yard value
 * divided by holeScale. Circles and labels therefore line up only when both are called with the
 * same point and holeScale. The view draws nothing by itself; callers drive both the drawing and
 * the label placement.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.coursemap

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.LayoutCourseMapConcentricallyBinding
import jp.co.fennevo.reserve.score.utils.MapUtils
import jp.co.fennevo.reserve.score.utils.PointConverter
import kotlin.math.cos
import kotlin.math.sin

class ConcentricallyView : ConstraintLayout {
    /**
     * Property initializers run after the ConstraintLayout super constructor, so context is
     * already available for ContextCompat.getColor. The full paints (1dp) mark rings at multiples
     * of 100 yards, and the half paints (0.5dp) mark the 50-yard rings between them.
     */
    private val locationConcentricallyPaint =
        Paint().apply {

            color = ContextCompat.getColor(context, R.color.C_FF9900)
            strokeWidth = PointConverter.dp2Px(1f)
            // STROKE makes drawCircle paint only the outline, so the map under each ring stays
            // visible.
            style = Paint.Style.STROKE
        }
    private val locationHalfConcentricallyPaint =
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.C_FFD700)
            strokeWidth = PointConverter.dp2Px(0.5f)
            style = Paint.Style.STROKE
        }
    /**
     * The green pair matches the location pair in widths and style and differs only in color, so
     * the two ring sets can be told apart when both are drawn.
     */
    private val greenConcentricallyPaint =
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.C_FF6699)
            strokeWidth = PointConverter.dp2Px(1f)
            style = Paint.Style.STROKE
        }
    private val greenHalfConcentricallyPaint =
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.C_FF99BF)
            strokeWidth = PointConverter.dp2Px(0.5f)
            style = Paint.Style.STROKE
        }

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view during
     * construction. The translate methods read each child's width and height, which stay zero
     * until the first layout pass; in that case the half-size centering terms drop out.
     */
    val layoutCourseMapConcentricallyBinding: LayoutCourseMapConcentricallyBinding =
        LayoutCourseMapConcentricallyBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * All three constructors only forward to ConstraintLayout; the paints and the binding come
     * from the property initializers above, whichever constructor is used.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * TranslateConcentricallyLocation with
     * Yard World Process
     *
     * @param point position of lines
     */
    fun translateConcentricallyLocationYard(point: Point, holeScale: Double) {
        // Pixel radius of the 100-yard ring, computed the same way drawLocationConcentrically
        // computes it for i = 100, so these labels sit on that drawn ring. For example, with
        // holeScale 2.0 the radius is half of yard2meter(100). A holeScale of zero makes the
        // Double division infinite, and every offset below becomes non-finite.
        var radius100 = (MapUtils.yard2meter(100.toDouble()) / holeScale).toFloat()
        // Each translation starts at the ring centre, subtracts half the label's size to centre
        // the label there, then adds or subtracts a fixed offset: radius times cos(20.0)
        // horizontally and radius times sin(20.0) vertically. width / 2 is Int division, so an odd
        // width loses half a pixel. Translations are offsets from the label's laid-out position,
        // not absolute coordinates.
        layoutCourseMapConcentricallyBinding.concentricallyLocationYard11.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard11.width / 2 - ((radius100 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyLocationYard11.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard11.height / 2 - ((radius100 * sin(20.0)).toFloat())

        // Suffix 2 flips only the horizontal sign, placing the label right of centre and still
        // above it, since screen y grows downward.
        layoutCourseMapConcentricallyBinding.concentricallyLocationYard12.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard12.width / 2 + ((radius100 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyLocationYard12.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard12.height / 2 - ((radius100 * sin(20.0)).toFloat())

        // Suffix 3 keeps the left offset but flips the vertical one, placing the label below the
        // centre.
        layoutCourseMapConcentricallyBinding.concentricallyLocationYard13.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard13.width / 2 - ((radius100 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyLocationYard13.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard13.height / 2 + ((radius100 * sin(20.0)).toFloat())

        // Suffix 4 uses both positive offsets, right and below, so the four labels of one ring
        // mirror each other about both axes through the centre.
        layoutCourseMapConcentricallyBinding.concentricallyLocationYard14.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard14.width / 2 + ((radius100 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyLocationYard14.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard14.height / 2 + ((radius100 * sin(20.0)).toFloat())

        // The tens digit of a label's name selects its ring: the 2x labels repeat the four sign
        // patterns with the 200-yard radius.
        var radius200 = (MapUtils.yard2meter(200.toDouble()) / holeScale).toFloat()
        layoutCourseMapConcentricallyBinding.concentricallyLocationYard21.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard21.width / 2 - ((radius200 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyLocationYard21.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard21.height / 2 - ((radius200 * sin(20.0)).toFloat())

        layoutCourseMapConcentricallyBinding.concentricallyLocationYard22.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard22.width / 2 + ((radius200 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyLocationYard22.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard22.height / 2 - ((radius200 * sin(20.0)).toFloat())

        layoutCourseMapConcentricallyBinding.concentricallyLocationYard23.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard23.width / 2 - ((radius200 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyLocationYard23.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard23.height / 2 + ((radius200 * sin(20.0)).toFloat())

        layoutCourseMapConcentricallyBinding.concentricallyLocationYard24.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard24.width / 2 + ((radius200 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyLocationYard24.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard24.height / 2 + ((radius200 * sin(20.0)).toFloat())

        // The 3x labels on the 300-yard ring are the outermost. No labels are placed on the
        // 50-yard steps or on rings beyond 300 yards that the draw methods may produce for a
        // larger maxYard.
        var radius300 = (MapUtils.yard2meter(300.toDouble()) / holeScale).toFloat()
        layoutCourseMapConcentricallyBinding.concentricallyLocationYard31.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard31.width / 2 - ((radius300 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyLocationYard31.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard31.height / 2 - ((radius300 * sin(20.0)).toFloat())

        layoutCourseMapConcentricallyBinding.concentricallyLocationYard32.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard32.width / 2 + ((radius300 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyLocationYard32.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard32.height / 2 - ((radius300 * sin(20.0)).toFloat())

        layoutCourseMapConcentricallyBinding.concentricallyLocationYard33.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard33.width / 2 - ((radius300 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyLocationYard33.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard33.height / 2 + ((radius300 * sin(20.0)).toFloat())

        layoutCourseMapConcentricallyBinding.concentricallyLocationYard34.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard34.width / 2 + ((radius300 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyLocationYard34.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyLocationYard34.height / 2 + ((radius300 * sin(20.0)).toFloat())
    }

    /**
     * TranslateConcentricallyGreen with
     * Yard World Process
     *
     * @param point position of lines
     */
    fun translateConcentricallyGreenYard(point: Point, holeScale: Double) {
        // Same placement as translateConcentricallyLocationYard, but for the green label set. The
        // two sets are separate views, so moving one leaves the other where it was.
        var radius100 = (MapUtils.yard2meter(100.toDouble()) / holeScale).toFloat()
        layoutCourseMapConcentricallyBinding.concentricallyGreenYard11.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard11.width / 2 - ((radius100 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyGreenYard11.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard11.height / 2 - ((radius100 * sin(20.0)).toFloat())

        layoutCourseMapConcentricallyBinding.concentricallyGreenYard12.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard12.width / 2 + ((radius100 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyGreenYard12.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard12.height / 2 - ((radius100 * sin(20.0)).toFloat())

        layoutCourseMapConcentricallyBinding.concentricallyGreenYard13.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard13.width / 2 - ((radius100 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyGreenYard13.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard13.height / 2 + ((radius100 * sin(20.0)).toFloat())

        layoutCourseMapConcentricallyBinding.concentricallyGreenYard14.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard14.width / 2 + ((radius100 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyGreenYard14.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard14.height / 2 + ((radius100 * sin(20.0)).toFloat())

        // The 2x green labels use the 200-yard radius with the same sign pattern per suffix as the
        // location labels.
        var radius200 = (MapUtils.yard2meter(200.toDouble()) / holeScale).toFloat()
        layoutCourseMapConcentricallyBinding.concentricallyGreenYard21.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard21.width / 2 - ((radius200 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyGreenYard21.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard21.height / 2 - ((radius200 * sin(20.0)).toFloat())

        layoutCourseMapConcentricallyBinding.concentricallyGreenYard22.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard22.width / 2 + ((radius200 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyGreenYard22.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard22.height / 2 - ((radius200 * sin(20.0)).toFloat())

        layoutCourseMapConcentricallyBinding.concentricallyGreenYard23.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard23.width / 2 - ((radius200 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyGreenYard23.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard23.height / 2 + ((radius200 * sin(20.0)).toFloat())

        layoutCourseMapConcentricallyBinding.concentricallyGreenYard24.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard24.width / 2 + ((radius200 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyGreenYard24.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard24.height / 2 + ((radius200 * sin(20.0)).toFloat())

        // The 3x green labels use the 300-yard radius, the outermost labelled green ring.
        var radius300 = (MapUtils.yard2meter(300.toDouble()) / holeScale).toFloat()
        layoutCourseMapConcentricallyBinding.concentricallyGreenYard31.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard31.width / 2 - ((radius300 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyGreenYard31.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard31.height / 2 - ((radius300 * sin(20.0)).toFloat())

        layoutCourseMapConcentricallyBinding.concentricallyGreenYard32.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard32.width / 2 + ((radius300 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyGreenYard32.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard32.height / 2 - ((radius300 * sin(20.0)).toFloat())

        layoutCourseMapConcentricallyBinding.concentricallyGreenYard33.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard33.width / 2 - ((radius300 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyGreenYard33.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard33.height / 2 + ((radius300 * sin(20.0)).toFloat())

        layoutCourseMapConcentricallyBinding.concentricallyGreenYard34.translationX =
            point.displayPoint.x.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard34.width / 2 + ((radius300 * cos(20.0)).toFloat())
        layoutCourseMapConcentricallyBinding.concentricallyGreenYard34.translationY =
            point.displayPoint.y.toFloat() - layoutCourseMapConcentricallyBinding.concentricallyGreenYard34.height / 2 + ((radius300 * sin(20.0)).toFloat())
    }

    /**
     * DrawLocationConcentrically with
     *
     * @param from position of lines
     * @param canvas canvas with lines
     */

    fun drawLocationConcentrically(from: Point, canvas: Canvas, maxYard: Int, holeScale: Double) {
        // Rings step by 50 yards from 50 up to maxYard, which is included only when it is a
        // multiple of 50. For example, maxYard 275 draws rings 50 through 250, five in all, and
        // any maxYard below 50 draws none.
        for (i in 50..maxYard step 50) {
            // Multiples of 100 get the 1dp paint. For maxYard 250, rings 100 and 200 are full
            // width, while 50, 150 and 250 are half width.
            var paint = if (i % 100 == 0) locationConcentricallyPaint else locationHalfConcentricallyPaint
            // Same radius formula as the translate methods, so the 100-, 200- and 300-yard circles
            // pass through the label positions for the same holeScale. A zero holeScale gives an
            // infinite radius.
            var radius = MapUtils.yard2meter(i.toDouble()) / holeScale
            // All rings share the centre from.displayPoint. The canvas comes from the caller, so
            // the circles appear wherever that canvas is drawn rather than in this view's own
            // drawing.
            canvas.drawCircle(
                from.displayPoint.x.toFloat(),
                from.displayPoint.y.toFloat(),
                radius.toFloat(),
                paint
            )
        }
    }

    /**
     * DrawGreenConcentrically with
     *
     * @param from position of lines
     * @param canvas canvas with lines
     */

    fun drawGreenConcentrically(from: Point, canvas: Canvas, maxYard: Int, holeScale: Double) {
        // Same loop as drawLocationConcentrically, but with the green paints, so for the same
        // maxYard and holeScale the two ring sets have equal counts and radii.
        for (i in 50..maxYard step 50) {
            // The full green paint marks multiples of 100, matching the labelled 100, 200 and 300
            // rings; the half green paint marks the rings in between.
            var paint = if (i % 100 == 0) greenConcentricallyPaint else greenHalfConcentricallyPaint
            var radius = MapUtils.yard2meter(i.toDouble()) / holeScale
            // Each circle is centred on the green point, so for the same holeScale the green ring
            // at 100 yards passes through the 1x green labels placed by
            // translateConcentricallyGreenYard.
            canvas.drawCircle(
                from.displayPoint.x.toFloat(),
                from.displayPoint.y.toFloat(),
                radius.toFloat(),
                paint
            )
        }
    }
}
