/*
 * Single-method callback contract whose only argument is the ImageView that was tapped outside the
 * photo.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview.gdophotoview.listener;

import android.widget.ImageView;

public interface GdoOnOutsidePhotoTapListener {

    void onOutsidePhotoTap(ImageView imageView);
}
