/*
 * Single-method callback contract taking horizontal and vertical drag deltas as floats.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener;

public interface GdoOnViewDragListener {
    void onDrag(float dx, float dy);
}
