/*
 * Keeps a plain menu row's label, divider inset and click handling in step with its view model.
 * setVm stores the model and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both queue a
 * rebind. executeBindings then takes and clears the bits under the object's lock. On either bit it
 * applies the label text and the divider's left margin. On 0x2 it attaches the one shared click
 * listener. A tap reaches _internalCallbackOnClick, which reads the model current at that moment
 * and runs its click function.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.score.extension.DataBindingHandler;

public class RecyclerMenuItemNormalBindingImpl extends RecyclerMenuItemNormalBinding implements jp.co.fennevo.reserve.score.generated.callback.OnClickListener.Listener {

    /**
     * No includes and no id-only views, so all three bound views are found by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View mboundView2;
    /**
     * The single row listener, built once, sends taps to _internalCallbackOnClick with source id
     * 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Every bit is set, so the binding counts as pending until invalidateAll in the constructor
     * narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public RecyclerMenuItemNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the label text view and 2 the divider view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerMenuItemNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on the root, so later lookups on that view return it.
        setRootTag(root);
        mCallback1 = new jp.co.fennevo.reserve.score.generated.callback.OnClickListener(this, 1);
        // Queues the first pass, which applies the label, the divider margin and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns, so a pending 0x1 is replaced. 0x2 still passes the 0x3 mask, so the
                // model values are rebound anyway.
                mDirtyFlags = 0x2L;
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
        // Accepts only the id that routes to setVm. Other ids return false and change nothing.
        if (46 == variableId) {
            setVm((jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.MenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.MenuItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The OR keeps a pending 0x2 from a full invalidation that has not run yet.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the new model before the rebind is queued.
        notifyPropertyChanged(46);
        super.requestRebind();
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
            // Reading and zeroing the flags under one lock means a setVm on another thread during
            // this pass sets a bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.MenuItemViewModel vm = mVm;

        // Runs for either bit. After setVm alone, 0x1 & 0x3 = 1, so the label and divider refresh
        // while the 0x2 listener block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            String vmLabel = null;
            boolean vmIsFullDivider = false;
            // With no model the label is set to null and the divider gets the inset margin,
            // because isFullDivider stays false.
            if (vm != null) {
                vmLabel = vm.getLabel();
                vmIsFullDivider = vm.isFullDivider();
            }
            TextViewBindingAdapter.setText(this.mboundView1, vmLabel);
            // A full divider runs the whole width; any other starts after the label margin.
            DataBindingHandler.setMarginLeft(this.mboundView2, vmIsFullDivider ? 0f : this.mboundView2.getResources().getDimension(jp.co.fennevo.reserve.score.R.dimen.common_margin_small));
        }

        // The listener is fixed and reads mVm when tapped, so it is attached only on full passes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model at tap time. A missing model or a missing click function makes the tap a
        // no-op.
        jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.MenuItemViewModel vm = mVm;
        if (vm != null) {
            kotlin.jvm.functions.Function0<kotlin.Unit> itemClick = vm.getItemClick();
            if (itemClick != null) {
                itemClick.invoke();
            }
        }
    }
}
