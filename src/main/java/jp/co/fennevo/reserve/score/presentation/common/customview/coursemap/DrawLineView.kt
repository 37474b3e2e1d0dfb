/*
 * Draws the lines that join the points of a course map. A caller supplies a lambda returning
 * ordered pairs of PointView and Point, and on each draw the view asks for the current list and
 * strokes a segment from each point to the next. Each segment is drawn twice, a wide grey stroke
 * under a narrow white one, which gives an outlined line, and a PointView may replace either
 * paint. Every constructor registers the same drawing routine with the DrawingView base.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.coursemap

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView
import jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point.PointView
import jp.co.fennevo.reserve.score.utils.PointConverter

class DrawLineView : DrawingView {
    /**
     * コースマップ上の点を結んだ線を描画
     */
    constructor(context: Context) : super(context) {
        setListener()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setListener()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setListener()
    }

    /**
     * 線を描画する為の点を取得するラムダ
     */
    private var getPoints: (() -> List<Pair<PointView, Point>>)? = null

    /**
     * 線を描画する為の点を取得するラムダを設定
     */
    fun setPoints(getPoints: () -> List<Pair<PointView, Point>>) {
        // Only the lambda is kept, so the list is fetched again on every draw and uses the points'
        // translation at that moment.
        this.getPoints = getPoints
    }

    /**
     * リスナーを設定(描画処理を実装)
     */
    private fun setListener() {
        super.setListener(object : DrawListener {
            private val defaultOuterLinePaint = Paint().apply {
                color = resources.getColor(R.color.C_AAAAAA)
                strokeWidth = PointConverter.dp2Px(3f)
                style = Paint.Style.STROKE
            }
            private val defaultInnerLinePaint = Paint().apply {
                color = resources.getColor(R.color.white)
                strokeWidth = PointConverter.dp2Px(2f)
                style = Paint.Style.STROKE
            }

            override fun draw(context: Context, canvas: Canvas) {
                // 点が設定されていない場合は描画しない
                val points = getPoints?.invoke() ?: return

                // 点が2つ以上無ければ描画不可
                if (points.size < 2) return

                // Walks the pairs (i, i+1): with 4 points it draws segments 0-1, 1-2 and 2-3, and
                // the last point serves only as an end.
                for (i in 0..(points.size - 2)) {
                    // Whether a segment is drawn, and which paints it uses, depend on its starting
                    // point only.
                    val current = points[i].first
                    val next = points[i + 1].first

                    // 線の描画指定されていなければ描画しない
                    if (!current.isDrawLine) continue

                    // 線を描画
                    canvas.drawLine(
                        current.translationX + current.correctX(),
                        current.translationY + current.correctY(),
                        next.translationX + next.correctX(),
                        next.translationY + next.correctY(),
                        current.customOuterLinePaint ?: defaultOuterLinePaint
                    )
                    // The inner stroke comes second so the 2dp white line sits on top of the 3dp
                    // grey one, leaving half a dp of grey on each side with the default paints.
                    canvas.drawLine(
                        current.translationX + current.correctX(),
                        current.translationY + current.correctY(),
                        next.translationX + next.correctX(),
                        next.translationY + next.correctY(),
                        current.customInnerLinePaint ?: defaultInnerLinePaint
                    )
                }
            }
        })
    }
}
