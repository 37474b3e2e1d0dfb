/*
 * Animates a drag toward a total offset of (dragEndX, dragEndY), applying each frame only the step
 * taken since the previous frame.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.animation

import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.GdoPhotoViewAttacher

class AnimatedDragRunnable(private val attacher: GdoPhotoViewAttacher,
                           private val dragEndX: Float, private val dragEndY: Float) : Animated(attacher) {

    private var beforeDragX = 0F
    private var beforeDragY = 0F

    override fun animation(interpolateTime: Float) {
        val dragX = dragEndX * interpolateTime
        val dragY = dragEndY * interpolateTime
        // The last applied offset is subtracted, so the steps add up to the full offset once
        // progress reaches 1.
        attacher.onDrag(dragX - beforeDragX, dragY - beforeDragY)
        beforeDragX = dragX
        beforeDragY = dragY
    }
}
