/*
 * Connects the gear ranking settings layout to its abstract binding. A static table gives 17 view
 * ids the slots 1 to 17, mapBindings walks the root and fills an 18-slot array with slot 0 holding
 * the root LinearLayout, and the private constructor casts each slot and passes it to the parent's
 * fields. The layout declares no variables and no observable fields, so the remaining methods only
 * set, report and clear a single dirty bit between invalidateAll and executeBindings.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class ActivityGearRankingSettingsBindingImpl extends ActivityGearRankingSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the array mapBindings returns; for example
        // R.id.gearRankingSettingsAge10 maps to 4, and bindings[4] is cast to Button and becomes
        // the first view argument of the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gearRankingSettingsCancel, 1);
        sViewsWithIds.put(R.id.gearRankingSettingsSave, 2);
        sViewsWithIds.put(R.id.gearRankingSettingsAgeRadio, 3);
        sViewsWithIds.put(R.id.gearRankingSettingsAge10, 4);
        sViewsWithIds.put(R.id.gearRankingSettingsAge20, 5);
        sViewsWithIds.put(R.id.gearRankingSettingsAge30, 6);
        sViewsWithIds.put(R.id.gearRankingSettingsAge40, 7);
        sViewsWithIds.put(R.id.gearRankingSettingsAge50, 8);
        sViewsWithIds.put(R.id.gearRankingSettingsAge60, 9);
        sViewsWithIds.put(R.id.gearRankingSettingsScoreRadio, 10);
        sViewsWithIds.put(R.id.gearRankingSettingsScore106, 11);
        sViewsWithIds.put(R.id.gearRankingSettingsScore105, 12);
        sViewsWithIds.put(R.id.gearRankingSettingsScore95, 13);
        sViewsWithIds.put(R.id.gearRankingSettingsScore85, 14);
        sViewsWithIds.put(R.id.gearRankingSettingsGenderMan, 15);
        sViewsWithIds.put(R.id.gearRankingSettingsGenderWoman, 16);
        sViewsWithIds.put(R.id.gearRankingSettingsCheck1, 17);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1L has every bit set, so the binding counts as pending from creation until the
     * constructor's invalidateAll replaces it with 0x1L.
     */
    private long mDirtyFlags = -1L;

    public ActivityGearRankingSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length: slot 0 for the root plus the 17 mapped ids; a new id in the
        // table needs this count raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityGearRankingSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent constructor's parameter order, not in slot order; the 0 is the
        // local field count, as nothing is observed.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (Button) bindings[9]
            , (ImageView) bindings[3]
            , (Button) bindings[1]
            , (ImageView) bindings[17]
            , (Button) bindings[15]
            , (Button) bindings[16]
            , (Button) bindings[2]
            , (Button) bindings[12]
            , (Button) bindings[11]
            , (Button) bindings[14]
            , (Button) bindings[13]
            , (ImageView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that the inflated root carried so that setRootTag can store this binding
        // on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind so a first binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit; with no variables there is nothing finer to mark than
                // the whole binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, since the layout has no variables to
        // set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable field is registered, so every call reports
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock is what makes hasPendingBindings report
        // false after a rebind; no view has a bound expression to update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
