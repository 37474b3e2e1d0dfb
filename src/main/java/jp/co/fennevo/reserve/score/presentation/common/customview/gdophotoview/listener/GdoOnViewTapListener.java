/*
 * Single-method callback contract taking the tapped View and the tap's x, y coordinates.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener;

import android.view.View;

public interface GdoOnViewTapListener {

    void onViewTap(View view, float x, float y);
}
