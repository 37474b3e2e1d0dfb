/*
 * Single-method callback contract taking a scale factor and the x, y focus point it applies to.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener;

public interface GdoOnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
