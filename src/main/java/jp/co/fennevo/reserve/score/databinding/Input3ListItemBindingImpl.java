/*
 * Builds the binding for input3_list_item, whose root LinearLayout includes a score-table layout
 * and holds twenty-eight views found by id. Construction maps the tree into thirty slots, passes
 * them to the base class, registers the included binding as observed field 0 and calls
 * invalidateAll, which dirties both bindings. Calls then flow downward: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the included binding.
 * A change reported by that binding flows upward through onFieldChange and sets this binding's own
 * dirty bit.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.fennevo.reserve.score.R;

public class Input3ListItemBindingImpl extends Input3ListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 30 like the bindings array; setIncludes says that slot 0, the root, holds one
        // include of view_input_3_score_table whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"view_input_3_score_table"},
            new int[] {1},
            new int[] {jp.co.fennevo.reserve.score.R.layout.view_input_3_score_table});
        sViewsWithIds = new SparseIntArray();
        // The id'd views start at slot 2 because slots 0 and 1 hold the root and the include.
        sViewsWithIds.put(R.id.nowHole, 2);
        sViewsWithIds.put(R.id.holeNo, 3);
        sViewsWithIds.put(R.id.parNo, 4);
        sViewsWithIds.put(R.id.yard, 5);
        sViewsWithIds.put(R.id.hdcp, 6);
        sViewsWithIds.put(R.id.linearLayoutScoreInputNumber, 7);
        sViewsWithIds.put(R.id.linearLayoutScoreInputPlus, 8);
        sViewsWithIds.put(R.id.buttonInputNumber0, 9);
        sViewsWithIds.put(R.id.buttonInputNumber1, 10);
        sViewsWithIds.put(R.id.buttonInputNumber2, 11);
        sViewsWithIds.put(R.id.buttonInputNumber3, 12);
        sViewsWithIds.put(R.id.buttonInputNumber4, 13);
        sViewsWithIds.put(R.id.buttonInputNumber5, 14);
        sViewsWithIds.put(R.id.buttonInputNumber6, 15);
        sViewsWithIds.put(R.id.buttonInputNumber7, 16);
        sViewsWithIds.put(R.id.buttonInputNumber8, 17);
        sViewsWithIds.put(R.id.buttonInputNumber9, 18);
        sViewsWithIds.put(R.id.buttonInputNumber10, 19);
        sViewsWithIds.put(R.id.input_user_score_plus_btn, 20);
        sViewsWithIds.put(R.id.input_user_score_minus_btn, 21);
        sViewsWithIds.put(R.id.input_user_pat_plus_btn, 22);
        sViewsWithIds.put(R.id.input_user_pat_minus_btn, 23);
        sViewsWithIds.put(R.id.input_member1_score_plus_btn, 24);
        sViewsWithIds.put(R.id.input_member1_score_minus_btn, 25);
        sViewsWithIds.put(R.id.input_member2_score_plus_btn, 26);
        sViewsWithIds.put(R.id.input_member2_score_minus_btn, 27);
        sViewsWithIds.put(R.id.input_member3_score_plus_btn, 28);
        sViewsWithIds.put(R.id.input_member3_score_minus_btn, 29);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public Input3ListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots: the root, the include and the twenty-eight ids from slot 2 to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private Input3ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observed slot for the include. Arguments follow
        // base parameter order, not slot order: buttonInputNumber10 comes from slot 19 but is
        // third, and each minus button (slot 25 for member 1) comes before its plus button (slot
        // 24).
        super(bindingComponent, root, 1
            , (ImageButton) bindings[9]
            , (ImageButton) bindings[10]
            , (ImageButton) bindings[19]
            , (ImageButton) bindings[11]
            , (ImageButton) bindings[12]
            , (ImageButton) bindings[13]
            , (ImageButton) bindings[14]
            , (ImageButton) bindings[15]
            , (ImageButton) bindings[16]
            , (ImageButton) bindings[17]
            , (ImageButton) bindings[18]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (ViewInput3ScoreTableBinding) bindings[1]
            , (ImageButton) bindings[25]
            , (ImageButton) bindings[24]
            , (ImageButton) bindings[27]
            , (ImageButton) bindings[26]
            , (ImageButton) bindings[29]
            , (ImageButton) bindings[28]
            , (ImageButton) bindings[23]
            , (ImageButton) bindings[22]
            , (ImageButton) bindings[21]
            , (ImageButton) bindings[20]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Registers the include as local field 0, so a change in it arrives at onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.input3ScoreTableView);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation and bit 0x1 means the include changed;
                // invalidating the include as well gives executeBindingsOn work to do.
                mDirtyFlags = 0x2L;
        }
        input3ScoreTableView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the include is dirty, so a caller waiting on this binding also
        // waits on the nested one.
        if (input3ScoreTableView.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the include observes the same lifecycle as this binding.
        input3ScoreTableView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInput3ScoreTableView((ViewInput3ScoreTableBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInput3ScoreTableView(ViewInput3ScoreTableBinding Input3ScoreTableView, int fieldId) {
        // Only BR._all, meaning the whole include changed, sets bit 0x1 and returns true; any
        // other field id returns false and leaves the flags alone.
        if (fieldId == jp.co.fennevo.reserve.score.BR._all) {
            synchronized(this) {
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
        // Runs the include's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(input3ScoreTableView);
    }
}
