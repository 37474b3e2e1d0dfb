/*
 * Callback contract reporting drag deltas, fling start point and velocities, scale factor with its
 * focus point, and scale start.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener;

public interface GdoOnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

    void onScaleBegin();
}
