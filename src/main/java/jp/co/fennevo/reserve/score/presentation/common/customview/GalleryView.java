/*
 * Page indicator of five dot images looked up by id in the given view. setDisplay turns every dot
 * gray and then turns the dot at the given position blue. The constructor starts at position 0.
 */
package jp.co.fennevo.reserve.score.presentation.common.customview;

import android.view.View;
import android.widget.ImageView;

import jp.co.fennevo.reserve.score.R;

public class GalleryView {
    private ImageView mController1;
    private ImageView mController2;
    private ImageView mController3;
    private ImageView mController4;
    private ImageView mController5;

    public GalleryView(View v) {
        mController1 = v.findViewById(R.id.galleryController1);
        mController2 = v.findViewById(R.id.galleryController2);
        mController3 = v.findViewById(R.id.galleryController3);
        mController4 = v.findViewById(R.id.galleryController4);
        mController5 = v.findViewById(R.id.galleryController5);
        // The view must contain all five ids, because setDisplay calls each image view without a
        // null check.
        setDisplay(0);
    }
    
    /**
     * Positions 0 to 4 map to the first to fifth dot; any other value, such as 5 or -1, leaves all
     * five gray.
     */
    public void setDisplay(int pos) {
        mController1.setImageResource(R.drawable.dot_gray);
        mController2.setImageResource(R.drawable.dot_gray);
        mController3.setImageResource(R.drawable.dot_gray);
        mController4.setImageResource(R.drawable.dot_gray);
        mController5.setImageResource(R.drawable.dot_gray);
        switch (pos) {
            case 0:
                mController1.setImageResource(R.drawable.dot_blue);
                break;
            case 1:
                mController2.setImageResource(R.drawable.dot_blue);
                break;
            case 2:
                mController3.setImageResource(R.drawable.dot_blue);
                break;
            case 3:
                mController4.setImageResource(R.drawable.dot_blue);
                break;
            case 4:
                mController5.setImageResource(R.drawable.dot_blue);
                break;
        }
    }
}
