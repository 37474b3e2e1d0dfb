/*
 * Lets the screen reach the layout's views by name. A static table maps 28 view ids to slots 1 to
 * 28 of a 29-slot array that mapBindings fills. The constructor casts each slot to its widget type
 * and passes it to the superclass fields. No variables or observable fields are bound, so the only
 * state is mDirtyFlags. invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it, each under the instance lock.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;

public class ViewInput3ScoreTableBindingImpl extends ViewInput3ScoreTableBinding  {

    /**
     * With no included layouts, mapBindings receives null here and only looks at views in this
     * layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view id with its slot in the bindings array. Slots must be unique and
        // below the count of 29 given to mapBindings, and slot 0 is kept for the view held in
        // linearLayoutInput3Table. For example, textViewUserName lands in bindings[1], and that
        // slot becomes the last-but-four TextView argument below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewUserName, 1);
        sViewsWithIds.put(R.id.textViewMember1, 2);
        sViewsWithIds.put(R.id.textViewMember2, 3);
        sViewsWithIds.put(R.id.textViewMember3, 4);
        sViewsWithIds.put(R.id.ln_total_score, 5);
        sViewsWithIds.put(R.id.textViewTotalScore0, 6);
        sViewsWithIds.put(R.id.textViewTotalPat0, 7);
        sViewsWithIds.put(R.id.textViewTotalScore1, 8);
        sViewsWithIds.put(R.id.textViewTotalScore2, 9);
        sViewsWithIds.put(R.id.textViewTotalScore3, 10);
        sViewsWithIds.put(R.id.imageViewOwner0, 11);
        sViewsWithIds.put(R.id.textViewSubScore0, 12);
        sViewsWithIds.put(R.id.imageViewOwner1, 13);
        sViewsWithIds.put(R.id.textViewSubScore1, 14);
        sViewsWithIds.put(R.id.imageViewOwner2, 15);
        sViewsWithIds.put(R.id.textViewSubScore2, 16);
        sViewsWithIds.put(R.id.imageViewOwner3, 17);
        sViewsWithIds.put(R.id.textViewSubScore3, 18);
        sViewsWithIds.put(R.id.tv_markmember0, 19);
        sViewsWithIds.put(R.id.tv_markmember1, 20);
        sViewsWithIds.put(R.id.tv_markmember2, 21);
        sViewsWithIds.put(R.id.tv_markmember3, 22);
        sViewsWithIds.put(R.id.textViewCurrentScore0, 23);
        sViewsWithIds.put(R.id.layoutUserPutt, 24);
        sViewsWithIds.put(R.id.textViewCurrentPat0, 25);
        sViewsWithIds.put(R.id.textViewCurrentScore1, 26);
        sViewsWithIds.put(R.id.textViewCurrentScore2, 27);
        sViewsWithIds.put(R.id.textViewCurrentScore3, 28);
    }

    public ViewInput3ScoreTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 29 is slot 0 plus the 28 id slots 1 to 28, so the count must grow with the
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ViewInput3ScoreTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass constructor's parameter order, not the slot
        // numbers, so adding a view means editing both. The 0 passed first is the number of
        // observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the tag that view carried for mapping. setRootTag then stores this binding on
        // root so it can be looked up from that view later.
        this.linearLayoutInput3Table.setTag(null);
        setRootTag(root);
        // Starts with everything marked dirty so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables or fields that would need
                // bits of their own.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so every id is reported as set and the value is
        // dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is registered for observation, so there is never
        // a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
