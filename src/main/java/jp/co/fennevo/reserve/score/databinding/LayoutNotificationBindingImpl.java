/*
 * Builds the notification binding from seven slots. Slot 0 is the root LinearLayout and slot 1 is
 * a ConstraintLayout; the rest come from the id table and one included layout. The included header
 * gets slot 3 and its own HeaderBinding. This class registers that binding as contained and
 * forwards invalidation, pending checks and the lifecycle owner to it. It also runs the header's
 * binding pass after its own. Its only write is the header title, set to the common_notice string
 * whenever the 0x2 flag is set.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.score.R;

public class LayoutNotificationBindingImpl extends LayoutNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts table is sized to the seven slots. The include lives under the slot
        // 0 view, is tagged "header", takes slot 3, and is inflated from R.layout.header.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"header"},
            new int[] {3},
            new int[] {R.layout.header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer_list, 2);
        sViewsWithIds.put(R.id.notification, 4);
        sViewsWithIds.put(R.id.banner_info, 5);
        sViewsWithIds.put(R.id.no_info_message, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public LayoutNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped: 0 and 1 come from tags, 2, 4, 5 and 6 come from the id table,
        // and 3 comes from the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed field, the header, which onFieldChange
        // receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (View) bindings[2]
            , (HeaderBinding) bindings[3]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[4]
            );
        this.mDirtyFlags = -1;
        // Registers the header as this binding's observed field 0, so its property changes arrive
        // in onFieldChange.
        setContainedBinding(this.header);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag that rewrites the title. The header is also invalidated, so its
                // own views are refreshed in the same cycle.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is still pending if only the header has pending work.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the header observes the same lifecycle as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(HeaderBinding Header, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // This sets only 0x1. The resulting pass reruns the header but does not reset
                    // the title, because the title checks 0x2.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after invalidateAll, flags are 0x2, so the title is set. After a header-only
        // change, flags are 0x1, so the title is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.header.setTitle(getRoot().getResources().getString(R.string.common_notice));
        }
        // This runs after setTitle, so the new title is applied in the same pass.
        executeBindingsOn(header);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id while storing nothing, because this layout takes no variables.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
