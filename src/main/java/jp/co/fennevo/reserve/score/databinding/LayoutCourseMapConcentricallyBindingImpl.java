/*
 * Concrete binding for the concentric course-map layout, with no variables. The public constructor
 * asks mapBindings to collect 27 views into an array: the root plus the 26 ids listed in
 * sViewsWithIds. The private constructor casts each slot and passes it to the base class in field
 * order. Afterwards the root's tag is cleared, the binding is tied to the root and one pass is
 * marked pending, and executeBindings only resets that flag.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.fennevo.reserve.score.R;
import jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView;
import jp.co.fennevo.reserve.score.presentation.common.customview.FuchidoriTextView;

public class LayoutCourseMapConcentricallyBindingImpl extends LayoutCourseMapConcentricallyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 hold the two drawing layers. Slots 3 to 14 hold the green grid and slots
        // 15 to 26 the location grid, each in id order 1_1, 1_2 through 3_4.
        sViewsWithIds.put(R.id.concentricallyGreenDrawingView, 1);
        sViewsWithIds.put(R.id.concentricallyLocationDrawingView, 2);
        sViewsWithIds.put(R.id.concentricallyGreenYard1_1, 3);
        sViewsWithIds.put(R.id.concentricallyGreenYard1_2, 4);
        sViewsWithIds.put(R.id.concentricallyGreenYard1_3, 5);
        sViewsWithIds.put(R.id.concentricallyGreenYard1_4, 6);
        sViewsWithIds.put(R.id.concentricallyGreenYard2_1, 7);
        sViewsWithIds.put(R.id.concentricallyGreenYard2_2, 8);
        sViewsWithIds.put(R.id.concentricallyGreenYard2_3, 9);
        sViewsWithIds.put(R.id.concentricallyGreenYard2_4, 10);
        sViewsWithIds.put(R.id.concentricallyGreenYard3_1, 11);
        sViewsWithIds.put(R.id.concentricallyGreenYard3_2, 12);
        sViewsWithIds.put(R.id.concentricallyGreenYard3_3, 13);
        sViewsWithIds.put(R.id.concentricallyGreenYard3_4, 14);
        sViewsWithIds.put(R.id.concentricallyLocationYard1_1, 15);
        sViewsWithIds.put(R.id.concentricallyLocationYard1_2, 16);
        sViewsWithIds.put(R.id.concentricallyLocationYard1_3, 17);
        sViewsWithIds.put(R.id.concentricallyLocationYard1_4, 18);
        sViewsWithIds.put(R.id.concentricallyLocationYard2_1, 19);
        sViewsWithIds.put(R.id.concentricallyLocationYard2_2, 20);
        sViewsWithIds.put(R.id.concentricallyLocationYard2_3, 21);
        sViewsWithIds.put(R.id.concentricallyLocationYard2_4, 22);
        sViewsWithIds.put(R.id.concentricallyLocationYard3_1, 23);
        sViewsWithIds.put(R.id.concentricallyLocationYard3_2, 24);
        sViewsWithIds.put(R.id.concentricallyLocationYard3_3, 25);
        sViewsWithIds.put(R.id.concentricallyLocationYard3_4, 26);
    }

    public LayoutCourseMapConcentricallyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 27 is slot 0 for the root plus 26 mapped ids, so adding an id needs both a
        // new entry above and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private LayoutCourseMapConcentricallyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base-class field order, not slot order. Slot 0, the root, is
        // passed fourteenth as concentricallyLayout, and slot 2 follows it as
        // concentricallyLocationDrawingView.
        super(bindingComponent, root, 0
            , (DrawingView) bindings[1]
            , (FuchidoriTextView) bindings[3]
            , (FuchidoriTextView) bindings[4]
            , (FuchidoriTextView) bindings[5]
            , (FuchidoriTextView) bindings[6]
            , (FuchidoriTextView) bindings[7]
            , (FuchidoriTextView) bindings[8]
            , (FuchidoriTextView) bindings[9]
            , (FuchidoriTextView) bindings[10]
            , (FuchidoriTextView) bindings[11]
            , (FuchidoriTextView) bindings[12]
            , (FuchidoriTextView) bindings[13]
            , (FuchidoriTextView) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (DrawingView) bindings[2]
            , (FuchidoriTextView) bindings[15]
            , (FuchidoriTextView) bindings[16]
            , (FuchidoriTextView) bindings[17]
            , (FuchidoriTextView) bindings[18]
            , (FuchidoriTextView) bindings[19]
            , (FuchidoriTextView) bindings[20]
            , (FuchidoriTextView) bindings[21]
            , (FuchidoriTextView) bindings[22]
            , (FuchidoriTextView) bindings[23]
            , (FuchidoriTextView) bindings[24]
            , (FuchidoriTextView) bindings[25]
            , (FuchidoriTextView) bindings[26]
            );
        // concentricallyLayout is the root from slot 0, so this clears the root's tag before
        // setRootTag stores the binding on it.
        this.concentricallyLayout.setTag(null);
        setRootTag(root);
        // Comes last, after every field is set, because it requests a rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class uses, and a nonzero value means a pass is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and the value is dropped, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock invalidateAll uses, so hasPendingBindings then returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
