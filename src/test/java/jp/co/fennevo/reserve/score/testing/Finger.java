package jp.co.fennevo.reserve.score.testing;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part: a finger on a view's middle, as a person taps (for the runner and the layout tests). It lands
 * only on a view that is shown, has a size, lies on its window (every parent holds that spot; scroll it into sight
 * first) and is the topmost there: the touch goes through the window's own dispatch, and whichever view takes it
 * (a later-drawn clickable sibling, a clickable view inside it, a view that takes every touch) is what the finger
 * reached.
 */
public final class Finger {

    private Finger() {
    }

    /**
     * Puts a finger down on the view's middle and lifts it (a tap, when click) or cancels it; answers why the finger
     * can't reach the view ("zero size", "hidden", "off screen", "covered by #x"), or null when it did.
     */
    public static String tap(View view, boolean click) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) return "hidden";
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) return "zero size";
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        View v = view;
        for (; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) return "off screen";
            View parent = (View) v.getParent();
            x += v.getLeft() + v.getTranslationX() - parent.getScrollX();
            y += v.getTop() + v.getTranslationY() - parent.getScrollY();
        }
        if (x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) return "off screen";
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, x, y, 0);
        v.dispatchTouchEvent(down);
        View took = v; // follow the touch targets down to the view that took the touch
        for (Object target; took instanceof ViewGroup && (target = ReflectionHelpers.getField(took, "mFirstTouchTarget")) != null; ) {
            took = ReflectionHelpers.getField(target, "child");
        }
        // a view that takes taps must take it itself (not its row's checkbox); a label's touch goes to what holds or
        // lies inside it where it is (its row, a scroll view), or to a touch area that shows nothing over it
        boolean reached = took == view || !view.isClickable() && (within(took, view) || within(view, took) || showsNothing(took));
        if (!reached || !click) up.setAction(MotionEvent.ACTION_CANCEL);
        v.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        return reached ? null : "covered by " + name(took, view);
    }

    /** The covering view by its id, else by the id of its nearest parent that doesn't also hold the view, else its class. */
    private static String name(View took, View view) {
        for (View v = took; v != null && !within(view, v); v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getId() != View.NO_ID) {
                try {
                    return "#" + v.getResources().getResourceEntryName(v.getId());
                } catch (RuntimeException e) {
                    break; // an id made in code has no name
                }
            }
        }
        return took.getClass().getSimpleName();
    }

    /** A view that draws nothing of its own (no background or a clear one, no image, no text): the word under it shows. */
    private static boolean showsNothing(View v) {
        Drawable background = v.getBackground();
        boolean clear = background == null || background instanceof ColorDrawable
                && ((ColorDrawable) background).getAlpha() == 0;
        return clear && !(v instanceof ImageView && ((ImageView) v).getDrawable() != null)
                && !(v instanceof TextView && ((TextView) v).length() > 0);
    }

    private static boolean within(View v, View ancestor) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) if (c == ancestor) return true;
        return false;
    }
}
