/*
 * Pushes the date string into the date TextView and the NormalScoreBarGraphViewModel into the
 * graph view, each only when its dirty bit is set. Bit 0x1 marks the date, 0x2 the view model and
 * 0x4 a full invalidate. Each setter sets its bit and requests a rebind. executeBindings then
 * consumes all the bits at once. The masks 0x5 and 0x6 make a full invalidate refresh both views,
 * while a single setter refreshes only its own view.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemScoreBarGraphBindingImpl extends ItemScoreBarGraphBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemScoreBarGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root ConstraintLayout in 0, graph in 1 and date in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemScoreBarGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.home.graph.bar.NormalScoreBarGraphView) bindings[1]
            );
        this.date.setTag(null);
        this.graph.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass applies both values even if no setter is ever called; in that
        // case each view receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 9 and 45 are the ids the setters pass to notifyPropertyChanged; false tells the caller
        // the id is not a variable of this layout.
        if (9 == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (45 == variableId) {
            // A non-null value of another type fails this cast with a ClassCastException.
            setViewModel((jp.co.fennevo.reserve.score.viewmodel.home.NormalScoreBarGraphViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDate(@Nullable java.lang.String Date) {
        this.mDate = Date;
        synchronized(this) {
            // For example, setDate followed by setViewModel leaves the flags at 0x3, and one pass
            // then updates both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.home.NormalScoreBarGraphViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock; a setter that races with this pass
            // sets its bit again, so the next pass shows its value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String date = mDate;
        jp.co.fennevo.reserve.score.viewmodel.home.NormalScoreBarGraphViewModel ViewModel = mViewModel;
        // 0x5 combines the date bit 0x1 with the full-invalidate bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, date);
        }
        // 0x6 combines the view-model bit 0x2 with 0x4. For example, flags of 0x1 from setDate
        // alone skip this step and leave the graph untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.graph.setViewModel(ViewModel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
