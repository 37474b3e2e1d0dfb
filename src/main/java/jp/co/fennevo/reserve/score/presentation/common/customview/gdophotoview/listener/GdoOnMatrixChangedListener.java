/*
 * Single-method callback contract that hands a RectF to the implementer on each matrix change.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener;

import android.graphics.RectF;

public interface GdoOnMatrixChangedListener {

    void onMatrixChanged(RectF rect);
}
