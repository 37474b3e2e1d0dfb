package jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener.GdoOnMatrixChangedListener
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener.GdoOnOutsidePhotoTapListener
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener.GdoOnPhotoTapListener
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener.GdoOnScaleChangedListener
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener.GdoOnSingleFlingListener
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener.GdoOnViewDragListener
import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener.GdoOnViewTapListener

/**
 * An ImageView that forwards scaling, rotation, gesture listeners and matrix access to
 * GdoPhotoViewAttacher.
 */
class GdoPhotoView : AppCompatImageView {
    private var pendingScaleType: ScaleType? = null
    val attacher: GdoPhotoViewAttacher = GdoPhotoViewAttacher(this)

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // The super call bypasses the override, so the ImageView itself always draws with MATRIX.
        // The attacher keeps the scale type that callers see.
        super.setScaleType(ScaleType.MATRIX)
        pendingScaleType?.let { setScaleType(it) }
        pendingScaleType = null
    }

    override fun onDetachedFromWindow() {
        // Running zoom, rotation or drag animations are stopped before detaching, so no posted
        // frame work keeps touching a detached view.
        attacher.cancelAnimationScaleRotationDrag()
        super.onDetachedFromWindow()
    }

    @Deprecated("", ReplaceWith("attacher.isZoomEnabled"))
    val isZoomEnabled: Boolean
        get() = attacher.isZoomEnabled()

    override fun getScaleType(): ScaleType {
        // Throws if the attacher reports no scale type.
        return attacher.getScaleType()!!
    }

    /**
     * Returns the attacher's matrix, not the ImageView's own, so callers see the current zoom and
     * pan.
     */
    override fun getImageMatrix(): Matrix {
        return attacher.getImageMatrix()
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        // Click handling goes through the attacher because it consumes the touch events. A null
        // listener throws here instead of clearing the listener.
        attacher.setOnLongClickListener(l!!)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // As with the long-click listener, the attacher owns the click, and null throws.
        attacher.setOnClickListener(l!!)
    }

    override fun setScaleType(scaleType: ScaleType) {
        // The attacher is not yet assigned while the super constructor runs
        if (attacher == null) {
            pendingScaleType = scaleType
        } else {
            attacher.setScaleType(scaleType)
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // The drawable size has changed, so the attacher must recompute its matrix for the new
        // image.
        attacher.update()
    }

    @SuppressLint("UnknownNullness")
    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        attacher.update()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        attacher.update()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        // The attacher recomputes only when the bounds actually changed. Layout passes with the
        // same frame leave the current zoom and pan alone.
        if (changed) {
            attacher.update()
        }
        return changed
    }

    fun setRotationTo(rotationDegree: Float) {
        attacher.setRotationTo(rotationDegree)
    }

    fun setRotationBy(rotationDegree: Float) {
        attacher.setRotationBy(rotationDegree)
    }

    /**
     * Return whether the zoom functionality is enabled.
     * @return whether the zoom functionality is enabled.
     */
    fun isZoomable(): Boolean {
        return attacher.isZoomable()
    }

    /**
     * Allows you to enable/disable the zoom functionality on the ImageView.
     * When disable, the ImageView reverts to the default [ImageView]
     * functionality, meaning that all the zoom and scale parameters are ignored,
     * only the current [Matrix] being used by [ImageView] will returned in [.getDisplayMatrix].
     * Disabling is useful when using the context menu. You see, when using ImageView,
     * the context menu positioning uses values from the [ImageView.getImageMatrix]
     * method, but when we are zooming and scrolling the image, the default implementation
     * doesn't know about the new Matrix that was applied, so IT
     * DOESN'T KNOW WHERE TO PLACE THE CONTEXT MENU (and it shows on the screen corner).
     * Use this method to disable zoom functionality on the ImageView when you need to
     * use the context menu on them.
     * @param zoomable Whether the zoom functionality will be enabled.
     */
    fun setZoomable(zoomable: Boolean) {
        attacher.setZoomable(zoomable)
    }

    fun setInertialScroll(inertialScrollFlg: Boolean) {
        attacher.setInterialScroll(inertialScrollFlg)
    }

    val displayRect: RectF?
        /**
         * Gets the Display Rectangle of the currently displayed drawable. The
         * Rectangle is relative to this view's coordinates. Note that this will return
         * null if no drawable has been set (if you've called [.setZoomable]
         * with false) or no drawable has been applied to view yet (call a [ImageView.setImageDrawable], [ImageView.setImageBitmap] or
         * [ImageView.setImageResource] to set the drawable).
         *
         * @return RectF - Rectangle representing the current Displayed section of the Image.
         */
        get() = attacher.getDisplayRect()

    fun setDoubleTap(doubleTapFlg: Boolean) {
        attacher.setDoubleTap(doubleTapFlg)
    }

    fun setDoubleTapMultistageMode(doubleTapMultistageMode: Boolean) {
        attacher.setDoubleTapMultistageMode(doubleTapMultistageMode)
    }

    /**
     * Allows the caller to retrieve the on-screen size/position of the photo
     * rectangle (which may be scaled or translated by zooming/panning) within
     * the ImageView and copy the current ImageMatrix into a supplied Matrix.
     * @param matrix The Matrix to copy to.
     */
    fun getDisplayMatrix(matrix: Matrix?) {
        // A null matrix throws instead of being ignored.
        attacher.getDisplayMatrix(matrix!!)
    }

    /**
     * Directly sets the Display Matrix that this view should use to display its
     * image.
     *
     * @param finalRectangle The Matrix that will directly tell this view how
     * to zoom, pan and rotate the current image.
     * @return True if the passed in Matrix was used successfully.
     */
    fun setDisplayMatrix(finalRectangle: Matrix): Boolean {
        return attacher.setDisplayMatrix(finalRectangle)
    }

    val doubleTapMinimumScale: Float
        get() = attacher.getDoubleTapMinimumScale()

    fun setDoubleTapMinimumScale(scale: Float) {
        attacher.setDoubleTapMinimumScale(scale)
    }

    val pinchInMinimumScale: Float
        get() = attacher.getPinchInMinimumScale()

    fun setPinchInMinimumScale(scale: Float) {
        attacher.setPinchInMinimumScale(scale)
    }

    val mediumScale: Float
        get() = attacher.getMediumScale()

    /**
     * Sets the medium scale of the image
     * @param mediumScale float
     */
    fun setMediumScale(mediumScale: Float) {
        attacher.setMediumScale(mediumScale)
    }

    val maximumScale: Float
        get() = attacher.getMaximumScale()

    /**
     * Sets the maximum scale an image can be zoomed to
     * @param maximumScale float
     */
    fun setMaximumScale(maximumScale: Float) {
        attacher.setMaximumScale(maximumScale)
    }

    fun getScale(): Float {
        return attacher.getScale()
    }

    fun setScale(scale: Float) {
        attacher.setScale(scale)
    }

    fun setAllowParentInterceptOnEdge(allow: Boolean) {
        attacher.setAllowParentInterceptOnEdge(allow)
    }

    fun setScaleLevels(
        doubleTapMinimumScale: Float,
        pinchInMinimumScale: Float,
        mediumScale: Float,
        maximumScale: Float
    ) {
        // All four scale levels are passed in one call, so they can be set together, not one at a
        // time through the separate setters.
        attacher.setScaleLevels(
            doubleTapMinimumScale,
            pinchInMinimumScale,
            mediumScale,
            maximumScale
        )
    }

    fun setZoomTransitionDuration(milliseconds: Int) {
    }

    fun setOnMatrixChangeListener(listener: GdoOnMatrixChangedListener) {
        attacher.setGdoOnMatrixChangeListener(listener)
    }

    fun setOnPhotoTapListener(listener: GdoOnPhotoTapListener) {
        attacher.setGdoOnPhotoTapListener(listener)
    }

    fun setOnOutsidePhotoTapListener(listener: GdoOnOutsidePhotoTapListener) {
        attacher.setOnOutsidePhotoTapListener(listener)
    }

    fun setOnViewTapListener(listener: GdoOnViewTapListener) {
        attacher.setOnViewTapListener(listener)
    }

    fun setOnViewDragListener(listener: GdoOnViewDragListener) {
        attacher.setOnViewDragListener(listener)
    }

    fun setScale(scale: Float, animate: Boolean) {
        attacher.setScale(scale, animate)
    }

    fun setScale(scale: Float, focalX: Float, focalY: Float, animate: Boolean) {
        attacher.setScale(scale, focalX, focalY, animate)
    }

    fun setOnDoubleTapListener(onDoubleTapListener: GestureDetector.OnDoubleTapListener) {
        attacher.setOnDoubleTapListener(onDoubleTapListener)
    }

    fun setOnScaleChangeListener(onScaleChangedListener: GdoOnScaleChangedListener) {
        attacher.setOnScaleChangeListener(onScaleChangedListener)
    }

    fun setOnSingleFlingListener(onSingleFlingListener: GdoOnSingleFlingListener) {
        attacher.setOnSingleFlingListener(onSingleFlingListener)
    }

    /**
     * 複数フィンガードラッグ処理設定
     * @param flg true 有効、false 無効(ダブルタップ)
     */
    fun setMultiTouchDrag(flg: Boolean) {
        // Turns dragging with more than one finger on or off.
        attacher.setMultiTouchDragFlg(flg)
    }
}
