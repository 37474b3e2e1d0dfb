/*
 * Binds a layout whose root LinearLayout holds nineteen views found by id: LinearLayouts, two
 * SwitchCompats, TextViews and ImageViews, none of them fed by data expressions. The constructor
 * maps the tree into a twenty-slot array, gives slots 1 to 19 to the base class in order, clears
 * and resets the root tag so the binding can be fetched from the view, and calls invalidateAll to
 * schedule one pass. That pass, like every later one, only resets the dirty flag, so any state on
 * these views comes from app code.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class Input2PersonalSettingBindingImpl extends Input2PersonalSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot, starting at 1 because the root owns slot 0; for example,
        // checkBoxUseMap is slot 3 and is cast to SwitchCompat.
        sViewsWithIds.put(R.id.buttonInput2PremiumPlan, 1);
        sViewsWithIds.put(R.id.checkBoxDataPatting, 2);
        sViewsWithIds.put(R.id.checkBoxUseMap, 3);
        sViewsWithIds.put(R.id.course_map_title, 4);
        sViewsWithIds.put(R.id.input2BallHelp, 5);
        sViewsWithIds.put(R.id.input2BallIcon, 6);
        sViewsWithIds.put(R.id.input2BallText, 7);
        sViewsWithIds.put(R.id.input2CourseMapHelp, 8);
        sViewsWithIds.put(R.id.input2CourseMapText, 9);
        sViewsWithIds.put(R.id.input2_course_map_unavalable, 10);
        sViewsWithIds.put(R.id.input2SetBallArrow, 11);
        sViewsWithIds.put(R.id.input2SetBallDelete, 12);
        sViewsWithIds.put(R.id.input2SetBallLink, 13);
        sViewsWithIds.put(R.id.input2SetBallMaker, 14);
        sViewsWithIds.put(R.id.input2SetBallName, 15);
        sViewsWithIds.put(R.id.input2SetBallNameLayer, 16);
        sViewsWithIds.put(R.id.input2SetClubLink, 17);
        sViewsWithIds.put(R.id.layoutCourseMap, 18);
        sViewsWithIds.put(R.id.layout_course_map_title, 19);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public Input2PersonalSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root plus the nineteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private Input2PersonalSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed 1 to 19 in order, so adding an id means adding a slot, growing the
        // array size and adding a base constructor parameter in the same position.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (SwitchCompat) bindings[2]
            , (SwitchCompat) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[19]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit used; any nonzero value makes hasPendingBindings
                // return true.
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
        boolean variableSet = true;
            return variableSet;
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
            // The flags are swapped under the lock, so an invalidateAll that races with this pass
            // is kept for the next pass rather than wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
