/*
 * Single-method callback contract taking the tapped ImageView and an x, y coordinate pair.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener;

import android.widget.ImageView;

public interface GdoOnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
