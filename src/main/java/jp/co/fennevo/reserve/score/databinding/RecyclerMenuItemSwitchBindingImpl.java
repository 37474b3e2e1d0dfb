/*
 * Binds a switch item view model to a row with a label text view and a switch, and relays toggles
 * back to the model. setVm sets dirty bit 0x1 and requests a rebind; executeBindings then copies
 * the label and checked state into the views and, on a full rebind, installs the shared change
 * listener. That listener calls _internalCallbackOnCheckedChanged, which reads the current mVm at
 * toggle time and passes the new state to its itemClick function. Only mDirtyFlags is guarded by
 * the lock.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The listener interface lets toggle events from the switch's listener come back into this binding
 * with their source id.
 */
public class RecyclerMenuItemSwitchBindingImpl extends RecyclerMenuItemSwitchBinding implements jp.co.fennevo.reserve.score.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The border view has no bound expression but still needs a slot; the id map places it at
        // index 3.
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.border_switch_menu_item, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback7;
    // dirty flag
    private long mDirtyFlags = -1L;

    public RecyclerMenuItemSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, label 1, switch 2 and the border 3 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerMenuItemSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerItemSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new jp.co.fennevo.reserve.score.generated.callback.OnCheckedChangeListener(this, 1);
        // The change listener must already exist here, since the full pass this schedules installs
        // it on the switch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that re-installs the switch listener; setVm's bit 0x1
                // refreshes just the label and checked state.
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
        // Unknown ids return false; the matching id is the one setVm reports through
        // notifyPropertyChanged.
        if (46 == variableId) {
            setVm((jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.SwitchItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.SwitchItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR so a pending full rebind from invalidateAll survives a model set before the first
            // pass.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Zeroed inside the lock so a concurrent setVm sets a new bit and triggers another
            // pass.
            mDirtyFlags = 0;
        }
        boolean vmChecked = false;
        java.lang.String vmLabel = null;
        jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.SwitchItemViewModel vm = mVm;

        // Bit 0x1 or 0x2 re-reads both properties; a null model leaves the label null and the
        // switch unchecked.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.checked
                    vmChecked = vm.isChecked();
                    // read vm.label
                    vmLabel = vm.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, vmLabel);
            // On later passes the listener is already installed, so a checked value that differs
            // from the switch's current state also reaches itemClick.
            CompoundButtonBindingAdapter.setChecked(this.recyclerItemSwitch, vmChecked);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full rebind, reusing one listener across model swaps; null attaches
            // no inverse two-way listener.
            CompoundButtonBindingAdapter.setListeners(this.recyclerItemSwitch, mCallback7, null);
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // vm
        jp.co.fennevo.reserve.score.viewmodel.menu.MenuListItemViewModel.SwitchItemViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // The model is read at toggle time, so a reused row forwards to whichever model is bound
        // now; a null model or null itemClick drops the event.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> itemClick = vm.getItemClick();
            if (itemClick != null) {
                // callbackArg_1 is the switch's new checked state; sourceId is not consulted
                // because this binding creates only one listener.
                boolean arg = callbackArg_1;
                itemClick.invoke(arg);
            }
        }
    }
}
