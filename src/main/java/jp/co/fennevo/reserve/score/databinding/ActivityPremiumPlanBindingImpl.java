/*
 * Implements the premium plan binding, whose only job is to coordinate four included bindings: two
 * copies of the buttons layout and two of the links layout. After views are mapped, each include
 * is registered as an observed child. Invalidation, pending checks, lifecycle owners and binding
 * passes are all forwarded to every child. No variables or expressions are bound here, so a change
 * reported by a child just sets that child's dirty bit and asks for a rebind.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPremiumPlanBindingImpl extends ActivityPremiumPlanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in all; the four includes hang under slot 1 at slots 2 to 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Order matters: slots 2 and 4 are buttons and slots 3 and 5 are links, which is how the
        // constructor casts them into `includeButtons1`, `includeButtons2`, `includeLinks1` and
        // `includeLinks2`.
        sIncludes.setIncludes(1, 
            new String[] {"premium_plan_buttons", "premium_plan_links", "premium_plan_buttons", "premium_plan_links"},
            new int[] {2, 3, 4, 5},
            new int[] {jp.co.fennevo.reserve.score.R.layout.premium_plan_buttons,
                jp.co.fennevo.reserve.score.R.layout.premium_plan_links,
                jp.co.fennevo.reserve.score.R.layout.premium_plan_buttons,
                jp.co.fennevo.reserve.score.R.layout.premium_plan_links});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.headerView, 6);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.rootView, 7);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.topImage, 8);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.noticeText1, 9);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.noticeText2, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityPremiumPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 matches the `IncludedLayouts` size and covers the highest slot index, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPremiumPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one for each included binding observed through `onFieldChange`.
        super(bindingComponent, root, 4
            , (jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView) bindings[6]
            , (jp.co.fennevo.reserve.score.databinding.PremiumPlanButtonsBinding) bindings[2]
            , (jp.co.fennevo.reserve.score.databinding.PremiumPlanButtonsBinding) bindings[4]
            , (jp.co.fennevo.reserve.score.databinding.PremiumPlanLinksBinding) bindings[3]
            , (jp.co.fennevo.reserve.score.databinding.PremiumPlanLinksBinding) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        // Registration order sets the local field ids: each child gets its own id, and
        // `onFieldChange` decodes ids 0 to 3 as links1, links2, buttons1 and buttons2.
        setContainedBinding(this.includeButtons1);
        setContainedBinding(this.includeButtons2);
        setContainedBinding(this.includeLinks1);
        setContainedBinding(this.includeLinks2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-invalidate bit; the four lower bits each belong to one
                // child.
                mDirtyFlags = 0x10L;
        }
        // Each child tracks its own dirty state, so it must be invalidated directly for a full
        // rebind to reach its views.
        includeButtons1.invalidateAll();
        includeLinks1.invalidateAll();
        includeButtons2.invalidateAll();
        includeLinks2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as any child has pending work, checking them in a fixed order.
        if (includeButtons1.hasPendingBindings()) {
            return true;
        }
        if (includeLinks1.hasPendingBindings()) {
            return true;
        }
        if (includeButtons2.hasPendingBindings()) {
            return true;
        }
        if (includeLinks2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored; true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every child receives the same owner, so LiveData in any of them is observed with that
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeButtons1.setLifecycleOwner(lifecycleOwner);
        includeLinks1.setLifecycleOwner(lifecycleOwner);
        includeButtons2.setLifecycleOwner(lifecycleOwner);
        includeLinks2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id selects one child's handler, which sets that child's bit; unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLinks1((jp.co.fennevo.reserve.score.databinding.PremiumPlanLinksBinding) object, fieldId);
            case 1 :
                return onChangeIncludeLinks2((jp.co.fennevo.reserve.score.databinding.PremiumPlanLinksBinding) object, fieldId);
            case 2 :
                return onChangeIncludeButtons1((jp.co.fennevo.reserve.score.databinding.PremiumPlanButtonsBinding) object, fieldId);
            case 3 :
                return onChangeIncludeButtons2((jp.co.fennevo.reserve.score.databinding.PremiumPlanButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLinks1(jp.co.fennevo.reserve.score.databinding.PremiumPlanLinksBinding IncludeLinks1, int fieldId) {
        // Only the `_all` notification from the child counts; it sets bit 0x1, and the true return
        // asks for a rebind.
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLinks2(jp.co.fennevo.reserve.score.databinding.PremiumPlanLinksBinding IncludeLinks2, int fieldId) {
        // Same rule for the second links include, using bit 0x2.
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeButtons1(jp.co.fennevo.reserve.score.databinding.PremiumPlanButtonsBinding IncludeButtons1, int fieldId) {
        // Bit 0x4 belongs to the first buttons include.
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeButtons2(jp.co.fennevo.reserve.score.databinding.PremiumPlanButtonsBinding IncludeButtons2, int fieldId) {
        // Bit 0x8 belongs to the second buttons include.
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Every bit is cleared at once, since all four children get a binding pass regardless
            // of which bit was set.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings now, within this pass.
        executeBindingsOn(includeButtons1);
        executeBindingsOn(includeLinks1);
        executeBindingsOn(includeButtons2);
        executeBindingsOn(includeLinks2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLinks1
        flag 1 (0x2L): includeLinks2
        flag 2 (0x4L): includeButtons1
        flag 3 (0x8L): includeButtons2
        flag 4 (0x10L): null
    flag mapping end*/
}
