/*
 * Rotates the image toward degreeEnd about a fixed focal point while the eased progress runs from
 * 0 to 1.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.animation

import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.GdoPhotoViewAttacher

class AnimatedRotationRunnable(private val attacher: GdoPhotoViewAttacher,
                               private val degreeEnd: Float,
                               private val mFocalX: Float,
                               private val mFocalY: Float) : Animated(attacher) {

    override fun animation(interpolateTime: Float) {
        // This is recomputed from the current angle every frame, so the value shrinks as the angle
        // nears degreeEnd.
        val degreeDistance = (degreeEnd - attacher.currentDegree()) * interpolateTime
        attacher.setRotation(degreeDistance, mFocalX, mFocalY)
    }
}
