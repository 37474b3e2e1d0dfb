/*
 * Fills the view fields of the pin-point layout from one mapping pass. It has no variables or
 * observed data, so its binding cycle only sets and clears a single flag. mapBindings places
 * twelve views found by id through sViewsWithIds into slots 1 to 12, and the constructor casts
 * each slot to its declared type. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags, guarded by the object lock.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class LayoutCourseMapPinPointBindingImpl extends LayoutCourseMapPinPointBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers are the indexes the constructor reads; for example,
        // bottomToPinMeterView is slot 10 and is read as bindings[10]. Changing one side without
        // the other wires the wrong view or fails a cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawPinPositionLineView, 1);
        sViewsWithIds.put(R.id.greenEdgeBack, 2);
        sViewsWithIds.put(R.id.greenEdgeCenter, 3);
        sViewsWithIds.put(R.id.greenEdgeFront, 4);
        sViewsWithIds.put(R.id.pinPositionTop, 5);
        sViewsWithIds.put(R.id.pinPositionRight, 6);
        sViewsWithIds.put(R.id.pinPositionBottom, 7);
        sViewsWithIds.put(R.id.pinPositionLeft, 8);
        sViewsWithIds.put(R.id.topToPinMeterView, 9);
        sViewsWithIds.put(R.id.bottomToPinMeterView, 10);
        sViewsWithIds.put(R.id.rightToPinMeterView, 11);
        sViewsWithIds.put(R.id.leftToPinMeterView, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutCourseMapPinPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are requested: slot 0 is the root ConstraintLayout and slots 1 to 12 are
        // the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutCourseMapPinPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of observed fields is 0, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (jp.co.fennevo.reserve.score.presentation.common.customview.FuchidoriTextView) bindings[10]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView) bindings[1]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point.GreenEdgePointView) bindings[2]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point.GreenEdgePointView) bindings[3]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point.GreenEdgePointView) bindings[4]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.FuchidoriTextView) bindings[12]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point.PinPositionPointView) bindings[7]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point.PinPositionPointView) bindings[8]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point.PinPositionPointView) bindings[6]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.coursemap.point.PinPositionPointView) bindings[5]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.FuchidoriTextView) bindings[11]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.FuchidoriTextView) bindings[9]
            );
        // The root ConstraintLayout is kept only in this class and has no id entry in
        // sViewsWithIds.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag; it only signals that a binding pass is due.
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
        // No variables are declared, so nothing is stored and the method returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views; clearing the mask is the whole pass and makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
