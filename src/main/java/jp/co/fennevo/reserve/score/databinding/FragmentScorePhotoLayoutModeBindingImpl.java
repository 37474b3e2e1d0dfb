/*
 * Concrete binding for the photo layout mode layout. A static table gives each view that has an id
 * an array slot, and the public constructor has the library map the inflated tree into a 20-slot
 * array. The private constructor then casts those slots into the superclass fields. The layout
 * declares no variables or expressions, so the dirty flags only record that a rebind is pending:
 * invalidateAll sets bit 0x1 and asks for a rebind, and executeBindings clears the flags without
 * touching any view.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class FragmentScorePhotoLayoutModeBindingImpl extends FragmentScorePhotoLayoutModeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 1 through 19. Slot 0 is the root and is not listed here. Adding
     * a view with an id needs a new entry here, a larger slot count in mapBindings and a matching
     * cast in the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_img_base, 1);
        sViewsWithIds.put(R.id.txt_img_photo, 2);
        sViewsWithIds.put(R.id.txt_frame_hole, 3);
        sViewsWithIds.put(R.id.txt_frame_total, 4);
        sViewsWithIds.put(R.id.txt_frame_score_character, 5);
        sViewsWithIds.put(R.id.txt_frame_none, 6);
        sViewsWithIds.put(R.id.txt_teeing_area_label, 7);
        sViewsWithIds.put(R.id.txt_teeing_color_mark, 8);
        sViewsWithIds.put(R.id.layout_teeing_color_items, 9);
        sViewsWithIds.put(R.id.layout_tee_mark_black, 10);
        sViewsWithIds.put(R.id.layout_tee_mark_blue, 11);
        sViewsWithIds.put(R.id.layout_tee_mark_white, 12);
        sViewsWithIds.put(R.id.layout_tee_mark_green, 13);
        sViewsWithIds.put(R.id.layout_tee_mark_silver, 14);
        sViewsWithIds.put(R.id.layout_tee_mark_yellow, 15);
        sViewsWithIds.put(R.id.layout_tee_mark_red, 16);
        sViewsWithIds.put(R.id.layout_tee_mark_pink, 17);
        sViewsWithIds.put(R.id.txt_font_color_white, 18);
        sViewsWithIds.put(R.id.txt_font_color_black, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentScorePhotoLayoutModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 20 is the root's slot 0 plus the 19 slots in the table. sIncludes is null
        // because the layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentScorePhotoLayoutModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order. For example,
        // layoutTeeMarkBlack takes slot 10, layoutTeeMarkBlue takes 11, layoutTeeMarkGreen takes
        // 13 and layoutTeeMarkPink takes 17, each matching the id registered for that slot above.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            );
        // The root ScrollView always sits in slot 0.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag on the root. setRootTag then records this binding on the root view
        // so that a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs at the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x1 is the only bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial value of all ones also makes this true before the constructor's
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply. Clearing the flags is what makes hasPendingBindings
            // return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
