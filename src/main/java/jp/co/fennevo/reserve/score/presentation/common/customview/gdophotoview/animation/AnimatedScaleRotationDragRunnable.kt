/*
 * Rotates, zooms and drags together in one 500 ms animation about the view's centre. Rotation is
 * applied as the difference from the previous frame. Scale is applied as the target scale divided
 * by the current one. The drag offset is read from getDragXY on every frame.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.animation

import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.GdoPhotoViewAttacher

class AnimatedScaleRotationDragRunnable(private val attacher: GdoPhotoViewAttacher,
                                        private val scaleEnd: Float,
                                        degreeEnd: Float,
                                        private val getDragXY : () -> Pair<Float, Float>,
                                        completed: (() -> Unit)? = null) : Animated(attacher, completed) {

    override var duration: Int = 500

    private var prevDegree = 0F
    /**
     * Both the start scale and the rotation span are captured at construction.
     */
    private val scaleStart = attacher.scale

    private val degree = degreeEnd - attacher.currentDegree()

    override fun animation(interpolateTime: Float) {
        val gradualDegree = degree * interpolateTime
        attacher.setRotation(gradualDegree - prevDegree, (attacher.mImageView.right / 2).toFloat(), (attacher.mImageView.bottom / 2).toFloat())
        prevDegree = gradualDegree

        val progressTime = progressTime(interpolateTime)
        // Zooming out, p falls from 1 to 0. At progress 0.5 the recovered time is 0.5, so p is
        // 0.75 × 0.5 = 0.375. Zooming in, the same point gives p = 0.25 × 0.5 = 0.125.
        val gradScale = if (scaleEnd < scaleStart) {
            val p = (1 - Math.pow(progressTime.toDouble(), 2.0)) * (1 - interpolateTime)
            scaleEnd + (scaleStart - scaleEnd) * p
        } else {
            val p = Math.pow(progressTime.toDouble(), 2.0) * interpolateTime
            scaleStart + (scaleEnd - scaleStart) * p
        }
        attacher.onScale((gradScale / attacher.scale).toFloat(), (attacher.mImageView.right / 2).toFloat(), (attacher.mImageView.bottom / 2).toFloat())

        val (x, y) = getDragXY()
        // The drag is passed scaled by progress rather than as a per-frame difference.
        attacher.onDrag(x * interpolateTime, y * interpolateTime)
    }
}
