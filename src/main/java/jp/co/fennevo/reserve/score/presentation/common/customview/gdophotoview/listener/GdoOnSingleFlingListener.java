/*
 * Single-method fling callback taking both MotionEvents and the x, y velocities, and returning a
 * boolean result.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener;

import android.view.MotionEvent;

public interface GdoOnSingleFlingListener {

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
