/*
 * A View whose drawing is handed to a DrawListener. onDraw runs the view's own drawing first, then
 * passes the view's context and the canvas to the listener, if one is set. Without a listener,
 * only the base View drawing occurs.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

open class DrawingView : View {
    internal var listener: DrawListener?=null

    interface DrawListener {
        fun draw(context: Context, canvas: Canvas)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Call drawer module to implement drawing directly inside OnDraw.
        if (listener != null) {
            listener!!.draw(getContext(), canvas)
        }
    }

    /**
     * After a view is detached and attached again, it draws nothing extra until setListener is
     * called once more.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Set the listener to null to release the object.
        listener = null
    }

    fun setListener(listener: DrawListener) {
        this.listener = listener
    }
}
