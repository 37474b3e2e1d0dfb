/*
 * Binds the free-play detail layout, where one container holds three includes of the same
 * detail-group layout, exposed as the front, back and add sections, next to a header and a start
 * button. It has no variables of its own and only coordinates its three children: invalidation,
 * the pending-state check, the lifecycle owner and execution are all passed on to them. A four-bit
 * dirty mask tracks per-section changes in bits 0 to 2 and a full invalidation in bit 3. Because
 * all three children share one layout type, which section a binding becomes depends only on the
 * slot numbers in the include table and in the constructor's casts.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityInput2FreeDetailsBindingImpl extends ActivityInput2FreeDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots are used: slot 0 is the root, slot 1 the container, slots 2 to 4 the three
        // section bindings, and slots 5 to 7 the header and button views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // All three includes sit in container slot 1 and share one layout name and resource; they
        // are told apart only by their target slots 2, 3 and 4.
        sIncludes.setIncludes(1, 
            new String[] {"item_input_2_free_detail_group", "item_input_2_free_detail_group", "item_input_2_free_detail_group"},
            new int[] {2, 3, 4},
            new int[] {jp.co.fennevo.reserve.score.R.layout.item_input_2_free_detail_group,
                jp.co.fennevo.reserve.score.R.layout.item_input_2_free_detail_group,
                jp.co.fennevo.reserve.score.R.layout.item_input_2_free_detail_group});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.headerView, 5);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.buttonInput2RoundStart, 6);
        sViewsWithIds.put(jp.co.fennevo.reserve.score.R.id.buttonInput2RoundStart_textview, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityInput2FreeDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-entry array following the slot plan above, so the constructor can
        // read each view by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityInput2FreeDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes addSection, slot 3 backSection and slot 2 frontSection; since all three
        // have the same type, swapping these indexes would still compile but would exchange the
        // sections. The 3 is the number of observable local fields, one per section.
        super(bindingComponent, root, 3
            , (jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailGroupBinding) bindings[4]
            , (jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailGroupBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailGroupBinding) bindings[2]
            , (jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView) bindings[5]
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this container and
        // leaves the tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks each section as contained by this binding, so its rebind requests are passed up to
        // this binding.
        setContainedBinding(this.addSection);
        setContainedBinding(this.backSection);
        setContainedBinding(this.frontSection);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first scheduled pass executes all three sections.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidation bit replaces any per-section bits; executeBindings does
                // not tell the bits apart, so the result is the same.
                mDirtyFlags = 0x8L;
        }
        frontSection.invalidateAll();
        backSection.invalidateAll();
        addSection.invalidateAll();
        // Leaves the work to a scheduled executeBindings, so repeated invalidations fold into one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if its own mask is nonzero or if any section still has work;
            // the sections are checked front, then back, then add.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (frontSection.hasPendingBindings()) {
            return true;
        }
        if (backSection.hasPendingBindings()) {
            return true;
        }
        if (addSection.hasPendingBindings()) {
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
        frontSection.setLifecycleOwner(lifecycleOwner);
        backSection.setLifecycleOwner(lifecycleOwner);
        addSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 belong to the front, back and add sections, whose handlers set
        // bits 0x1, 0x2 and 0x4; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFrontSection((jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailGroupBinding) object, fieldId);
            case 1 :
                return onChangeBackSection((jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailGroupBinding) object, fieldId);
            case 2 :
                return onChangeAddSection((jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailGroupBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrontSection(jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailGroupBinding FrontSection, int fieldId) {
            // Only fieldId 0, a whole-object change, is recorded; for example, a front-section
            // change with fieldId 0 turns a clear mask into 0x1, so hasPendingBindings returns
            // true, while any other id returns false and triggers nothing.
            if (fieldId != 0) {
                return false;
            }
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    private boolean onChangeBackSection(jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailGroupBinding BackSection, int fieldId) {
            if (fieldId != 0) {
                return false;
            }
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
    }
    private boolean onChangeAddSection(jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailGroupBinding AddSection, int fieldId) {
            if (fieldId != 0) {
                return false;
            }
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask before the sections run means a change raised during their
            // execution leaves a new bit behind instead of being erased.
            mDirtyFlags = 0;
        }
        // Each section runs its own pending bindings in the order front, back, then add.
        executeBindingsOn(frontSection);
        executeBindingsOn(backSection);
        executeBindingsOn(addSection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frontSection
        flag 1 (0x2L): backSection
        flag 2 (0x4L): addSection
        flag 3 (0x8L): null
    flag mapping end*/
}
