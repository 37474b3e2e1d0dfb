/*
 * Binds a layout whose root LinearLayout holds eight views found by id: five Buttons, a
 * ConstraintLayout and two ImageViews, none of them fed by data expressions. Construction maps the
 * tree into a nine-slot array, hands slots 1 to 8 to the base class, stores this binding as the
 * root's tag and requests a first rebind through invalidateAll. Rebinds only reset the dirty flag,
 * so the views keep whatever app code sets on them.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class FragmentTutorialBindingImpl extends FragmentTutorialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow declaration order starting at 1, since slot 0 is the root; for
        // example, closeTutorial is put at 4 and is therefore cast to ImageView from bindings[4].
        sViewsWithIds.put(R.id.betweenPageButtonOne, 1);
        sViewsWithIds.put(R.id.betweenPageButtonTwo, 2);
        sViewsWithIds.put(R.id.buttonArea, 3);
        sViewsWithIds.put(R.id.closeTutorial, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.firstPageButton, 6);
        sViewsWithIds.put(R.id.lastPageButtonOne, 7);
        sViewsWithIds.put(R.id.lastPageButtonTwo, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the real class of that view in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (Button) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are reset under the lock, so an invalidateAll that races with this pass
            // leaves its flag set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
