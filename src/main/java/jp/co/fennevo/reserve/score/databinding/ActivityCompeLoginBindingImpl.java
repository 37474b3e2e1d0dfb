/*
 * Concrete binding for the compe login screen: it resolves the inflated tree's views in one pass,
 * then uses a dirty-flag bitmask to decide when a rebind is needed. The constructor maps the tree
 * into ten slots, hands them to the abstract parent, registers the included pattern layout as a
 * contained binding and marks everything dirty. It declares no variables of its own. So
 * executeBindings only clears the flags and delegates to the included binding, whose change events
 * set bit 0x1. mDirtyFlags is read and written only inside synchronized blocks on this instance.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCompeLoginBindingImpl extends ActivityCompeLoginBinding {

    /**
     * The 10 is the slot count. setIncludes(1, ...) says the view in slot 1, the loginCompeLayout
     * container, holds an include of compe_login_pattern_layout whose binding goes into slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"compe_login_pattern_layout"},
            new int[] {2},
            new int[] {jp.co.fennevo.reserve.score.R.layout.compe_login_pattern_layout});
        // Maps view ids to slots 3 through 9 so mapBindings can put views that are only known by
        // id into the array. Slot 0 is the root and slots 1 and 2 are the include container and
        // the include itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.headerView, 3);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_login_join_des_layout, 4);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_login_join_des_info_btn, 5);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_login_create, 6);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_login_create_sub_tv, 7);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_login_join, 8);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.compe_login_join_sub_tv, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCompeLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and fills an array of 10 entries; the size must
        // be at least the highest slot used (9) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCompeLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices here must match sViewsWithIds. For example, compeLoginCreate comes from
        // slot 6 because its id was put with 6.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (jp.co.fennevo.reserve.score.databinding.CompeLoginPatternLayoutBinding) bindings[2]
            );
        // Once mapping is done, the tags on the include container and the root are cleared.
        // setRootTag then stores this binding on the root so it can later be found from that view.
        this.loginCompeLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.patternLayout);
        setRootTag(root);
        // Marks everything dirty so the first pass performs a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the bit the flag mapping lists as tied to no variable. Any non-zero
                // value makes hasPendingBindings return true. The included binding is invalidated
                // as well so both rebind together.
                mDirtyFlags = 0x2L;
        }
        patternLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The lock is released before the included binding is asked, so the two checks never hold
        // both locks at once.
        if (patternLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets LiveData used inside the included layout be observed with the
        // same lifecycle.
        patternLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, the only observed field. Any other id returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangePatternLayout((jp.co.fennevo.reserve.score.databinding.CompeLoginPatternLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePatternLayout(jp.co.fennevo.reserve.score.databinding.CompeLoginPatternLayoutBinding PatternLayout, int fieldId) {
        // Only field id 0, the change for the whole object, sets bit 0x1. Returning true makes the
        // base class request a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so a change that arrives
            // during the pass sets them again and causes another pass.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(patternLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): patternLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
