/*
 * Binds a screen whose root LinearLayout holds an included header binding, a RecyclerView and a
 * TextView, and fills the header's title from a string resource. The constructor maps the inflated
 * tree into a four-slot array, hands the slots to the superclass, then marks the binding dirty.
 * executeBindings takes and clears the dirty bits under the object lock, sets the title only when
 * bit 0x2 is set, and always runs the header's own bindings. A change reported by the header sets
 * bit 0x1, which schedules a rebind that only forwards to the header.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class ActivityPresentBindingImpl extends ActivityPresentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the slot count given to mapBindings; slot 0, the root, includes the
        // header layout into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"header"},
            new int[] {1},
            new int[] {R.layout.header});
        // Views that have ids but no expressions get fixed slots: the RecyclerView at 2 and the
        // message TextView at 3, the same indexes the private constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.present, 2);
        sViewsWithIds.put(R.id.no_info_message, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPresentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree and returns an array indexed by these slot numbers,
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPresentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the header is observed, as localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (jp.co.fennevo.reserve.score.databinding.HeaderBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registering the header as contained routes its change events to onFieldChange and lets
        // this binding drive its rebinds.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapping, so the tag is free once binding is set
        // up.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings sees bit 0x2 and writes the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending header bit 0x1 is dropped; the header is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left, including 0x1 from a header change, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so observers inside the included header use the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((jp.co.fennevo.reserve.score.databinding.HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(jp.co.fennevo.reserve.score.databinding.HeaderBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Header field 0 sets bit 0x1; executeBindings has no step keyed to it, so
                        // the effect is a rebind that forwards to the header.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a change that arrives mid-pass set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the bits are 0x2, so the title is set; after only a header change
        // they are 0x1, and 0x1 & 0x2 is 0, so it is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.header.setTitle(getRoot().getResources().getString(R.string.common_present_coupon));
        }
        // Runs on every pass, whatever the bits were.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
