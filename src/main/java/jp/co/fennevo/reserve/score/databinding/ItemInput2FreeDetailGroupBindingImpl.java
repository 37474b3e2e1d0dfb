/*
 * Concrete binding for the group layout: it maps the inflated views into an 11-slot array, wraps
 * the nine included child rows as contained bindings, and fans invalidation, lifecycle and
 * rebinding out to each of them. The layout declares no variables of its own, so its only state is
 * the mDirtyFlags bit mask: bits 0 to 8 record which hole's nested binding reported a change, and
 * bit 9 marks a full pass. invalidateAll sets the mask and requests a rebind, and executeBindings
 * clears it and then runs each child's pending bindings in hole order. Inside methods, mDirtyFlags
 * is read and written under synchronized(this).
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.BR;
import jp.co.fennevo.reserve.score.R;

public class ItemInput2FreeDetailGroupBindingImpl extends ItemInput2FreeDetailGroupBinding {

    /**
     * Describes the nine include tags inside slot 0, the root LinearLayout: the includes fill
     * slots 1 through 9 in order, so slot 1 becomes hole1 and slot 9 becomes hole9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 is the total slot count: the root at 0, nine includes at 1 to 9, and
        // textViewGroupInfo at 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"item_input_2_free_detail_child", "item_input_2_free_detail_child", "item_input_2_free_detail_child", "item_input_2_free_detail_child", "item_input_2_free_detail_child", "item_input_2_free_detail_child", "item_input_2_free_detail_child", "item_input_2_free_detail_child", "item_input_2_free_detail_child"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.item_input_2_free_detail_child, R.layout.item_input_2_free_detail_child, R.layout.item_input_2_free_detail_child, R.layout.item_input_2_free_detail_child, R.layout.item_input_2_free_detail_child, R.layout.item_input_2_free_detail_child, R.layout.item_input_2_free_detail_child, R.layout.item_input_2_free_detail_child, R.layout.item_input_2_free_detail_child});
        sViewsWithIds = new SparseIntArray();
        // Only the view with id textViewGroupInfo is mapped by id; the other slots come from the
        // root and the includes.
        sViewsWithIds.put(R.id.textViewGroupInfo, 10);
    }

    public ItemInput2FreeDetailGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an Object[11] from sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemInput2FreeDetailGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 local fields, one for each nested hole binding, which matches localFieldId cases 0 to
        // 8 in onFieldChange.
        super(bindingComponent, root, 9
            , (jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding) bindings[1]
            , (jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding) bindings[2]
            , (jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding) bindings[3]
            , (jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding) bindings[4]
            , (jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding) bindings[5]
            , (jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding) bindings[6]
            , (jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding) bindings[7]
            , (jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding) bindings[8]
            , (jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            );
        // Links each child row to this binding, so the rows' rebind requests are routed through it
        // and their bindings run from executeBindings below.
        setContainedBinding(this.hole1);
        setContainedBinding(this.hole2);
        setContainedBinding(this.hole3);
        setContainedBinding(this.hole4);
        setContainedBinding(this.hole5);
        setContainedBinding(this.hole6);
        setContainedBinding(this.hole7);
        setContainedBinding(this.hole8);
        setContainedBinding(this.hole9);
        // Clears the marker tag on the root used during mapping, so the view no longer carries it.
        this.linearLayoutInput2FreeDetailGroup.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view finds the
        // same instance.
        setRootTag(root);
        // Runs last, after every field is set, so the first pass covers this binding and all nine
        // rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is bit 9, which is tied to no variable; it only makes the mask non-zero,
                // so hasPendingBindings reports true until executeBindings runs. The plain
                // assignment drops any hole bits, which a full pass covers anyway.
                mDirtyFlags = 0x200L;
        }
        // Children are invalidated outside the lock, so this binding never holds its own monitor
        // while it calls into a child.
        hole1.invalidateAll();
        hole2.invalidateAll();
        hole3.invalidateAll();
        hole4.invalidateAll();
        hole5.invalidateAll();
        hole6.invalidateAll();
        hole7.invalidateAll();
        hole8.invalidateAll();
        hole9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns on the first pending source it finds, checking its own mask first and then
            // hole1 to hole9; for example, with the mask at 0 and only hole7 pending, holes 1 to 6
            // report false and the check returns true at hole7.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (hole1.hasPendingBindings()) {
            return true;
        }
        if (hole2.hasPendingBindings()) {
            return true;
        }
        if (hole3.hasPendingBindings()) {
            return true;
        }
        if (hole4.hasPendingBindings()) {
            return true;
        }
        if (hole5.hasPendingBindings()) {
            return true;
        }
        if (hole6.hasPendingBindings()) {
            return true;
        }
        if (hole7.hasPendingBindings()) {
            return true;
        }
        if (hole8.hasPendingBindings()) {
            return true;
        }
        if (hole9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The group layout has no variables, so this returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to every row so their observations follow the same lifecycle as the
        // group.
        super.setLifecycleOwner(lifecycleOwner);
        hole1.setLifecycleOwner(lifecycleOwner);
        hole2.setLifecycleOwner(lifecycleOwner);
        hole3.setLifecycleOwner(lifecycleOwner);
        hole4.setLifecycleOwner(lifecycleOwner);
        hole5.setLifecycleOwner(lifecycleOwner);
        hole6.setLifecycleOwner(lifecycleOwner);
        hole7.setLifecycleOwner(lifecycleOwner);
        hole8.setLifecycleOwner(lifecycleOwner);
        hole9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId order is not hole order: 0 is hole2, 1 is hole3, 2 is hole1, and so on,
        // so this switch and the flag map below must change together. For example, id 5 calls
        // onChangeHole4, which sets 0x20, bit 5.
        switch (localFieldId) {
            case 0 :
                return onChangeHole2((jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding) object, fieldId);
            case 1 :
                return onChangeHole3((jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding) object, fieldId);
            case 2 :
                return onChangeHole1((jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding) object, fieldId);
            case 3 :
                return onChangeHole6((jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding) object, fieldId);
            case 4 :
                return onChangeHole7((jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding) object, fieldId);
            case 5 :
                return onChangeHole4((jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding) object, fieldId);
            case 6 :
                return onChangeHole5((jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding) object, fieldId);
            case 7 :
                return onChangeHole8((jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding) object, fieldId);
            case 8 :
                return onChangeHole9((jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHole2(jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding Hole2, int fieldId) {
        // Only BR._all, meaning the whole nested binding changed, marks the bit; any other field
        // id returns false, so the base class schedules no rebind for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHole3(jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding Hole3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHole1(jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding Hole1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHole6(jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding Hole6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHole7(jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding Hole7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHole4(jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding Hole4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHole5(jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding Hole5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHole8(jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding Hole8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHole9(jp.co.fennevo.reserve.score.databinding.ItemInput2FreeDetailChildBinding Hole9, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared without being read, because there are no own variables to push;
            // every pass simply runs all nine rows.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings at once, here in fixed order from
        // hole1 to hole9.
        executeBindingsOn(hole1);
        executeBindingsOn(hole2);
        executeBindingsOn(hole3);
        executeBindingsOn(hole4);
        executeBindingsOn(hole5);
        executeBindingsOn(hole6);
        executeBindingsOn(hole7);
        executeBindingsOn(hole8);
        executeBindingsOn(hole9);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hole2
        flag 1 (0x2L): hole3
        flag 2 (0x4L): hole1
        flag 3 (0x8L): hole6
        flag 4 (0x10L): hole7
        flag 5 (0x20L): hole4
        flag 6 (0x40L): hole5
        flag 7 (0x80L): hole8
        flag 8 (0x100L): hole9
        flag 9 (0x200L): null
    flag mapping end*/
}
