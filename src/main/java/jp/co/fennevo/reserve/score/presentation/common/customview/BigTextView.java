package jp.co.fennevo.reserve.score.presentation.common.customview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text view for words that may be too long for their cell (e.g. score names): the
 * text shrinks until it fits the width it is given.
 */
public class BigTextView extends AppCompatTextView {

    private float mBaseTextSize;

    public BigTextView(Context context) {
        this(context, null);
    }

    public BigTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        mBaseTextSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && available > 0) {
            Paint paint = new Paint(getPaint());
            float size = mBaseTextSize;
            paint.setTextSize(size);
            String text = getText().toString();
            while (size > 1f && paint.measureText(text) > available) {
                size -= 1f;
                paint.setTextSize(size);
            }
            if (size != getTextSize()) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
