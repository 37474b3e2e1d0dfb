/*
 * Zooms from mScaleStart to mScaleEnd, linear in eased progress, about a fixed focal point.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.animation

import jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.GdoPhotoViewAttacher

class AnimatedScaleRunnable(private val attacher: GdoPhotoViewAttacher,
                            private val mScaleStart: Float,
                            private val mScaleEnd: Float,
                            private val mFocalX: Float,
                            private val mFocalY: Float
) : Animated(attacher) {

    override fun animation(interpolateTime: Float) {
        // Calculate scale
        val scale = mScaleStart + interpolateTime * (mScaleEnd - mScaleStart)
        // The target is turned into a factor relative to the current scale: a current scale of 2
        // and a target of 3 give 1.5.
        val deltaScale = scale / attacher.scale
        attacher.onScale(deltaScale, mFocalX, mFocalY)
    }
}
