/*
 * Draws a filled triangle that points right and fills the view's whole bounds. It runs from the
 * top-left corner to the middle of the right edge and then down to the bottom-left corner. The
 * three constructors register identical drawing routines with the DrawingView base, and all of
 * them use the one red fill paint.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.coursemap

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView
import jp.co.fennevo.reserve.score.utils.PointConverter

class GreenCursor : DrawingView {
    constructor(context: Context) : super(context) {
        setListener(object : DrawListener {
            override fun draw(context: Context, canvas: Canvas) {
                val path = Path()
                val start = PointF(0f, 0f)
                val topLeft = PointF(0f, 0f)
                // Example: a 20×30 view gives the corners (0,0), (20,15) and (0,30); the path is
                // left open, and the FILL style closes it implicitly when filling.
                val tip = PointF(width.toFloat(), height.toFloat() / 2)
                val bottomLeft = PointF(0f, height.toFloat())
                // start and topLeft are both (0,0), so the moveTo and the first lineTo land on the
                // same corner and add an edge of zero length.
                path.moveTo(start.x, 0f)
                path.lineTo(topLeft.x, topLeft.y)
                path.lineTo(tip.x, tip.y)
                path.lineTo(bottomLeft.x, bottomLeft.y)
                canvas.drawPath(path, paint)
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setListener(object : DrawListener {
            override fun draw(context: Context, canvas: Canvas) {
                val path = Path()
                val start = PointF(0f, 0f)
                val topLeft = PointF(0f, 0f)
                val tip = PointF(width.toFloat(), height.toFloat() / 2)
                val bottomLeft = PointF(0f, height.toFloat())
                path.moveTo(start.x, 0f)
                path.lineTo(topLeft.x, topLeft.y)
                path.lineTo(tip.x, tip.y)
                path.lineTo(bottomLeft.x, bottomLeft.y)
                canvas.drawPath(path, paint)
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setListener(object : DrawListener {
            override fun draw(context: Context, canvas: Canvas) {
                val path = Path()
                val start = PointF(0f, 0f)
                val topLeft = PointF(0f, 0f)
                val tip = PointF(width.toFloat(), height.toFloat() / 2)
                val bottomLeft = PointF(0f, height.toFloat())
                path.moveTo(start.x, 0f)
                path.lineTo(topLeft.x, topLeft.y)
                path.lineTo(tip.x, tip.y)
                path.lineTo(bottomLeft.x, bottomLeft.y)
                canvas.drawPath(path, paint)
            }
        })
    }

    /**
     * Kotlin runs property initializers before any secondary constructor body, so paint is ready
     * before the listeners that read it are registered, even though it is declared below them.
     */
    private val paint = Paint().apply {
        color = resources.getColor(R.color.red)
        strokeWidth = PointConverter.dp2Px(1f)
        style = Paint.Style.FILL
    }
}
