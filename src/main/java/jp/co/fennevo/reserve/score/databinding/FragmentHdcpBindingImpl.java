/*
 * Binds the HDCP fragment layout to a view-holder object that has no bound variables or
 * expressions. The static id table tells the base class which array slot each id-bearing view
 * fills. The public constructor scans the inflated tree into that array, and the private
 * constructor casts each slot to its view type for the superclass fields. Dirty-flag state is read
 * and written only under the object's own lock. It is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings, which touches no view.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;

public class FragmentHdcpBindingImpl extends FragmentHdcpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a layout view id to the index that view receives in the bindings array.
        // For example, analysis_hdcp_ama_btn goes to slot 16, and the constructor later casts slot
        // 16 to a Button. Slots 0 and 1 are missing because the root ScrollView and the inner
        // LinearLayout carry no id here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gallery_slide_layout1, 2);
        sViewsWithIds.put(R.id.gallery_slide_layout2, 3);
        sViewsWithIds.put(R.id.parent_chart, 4);
        sViewsWithIds.put(R.id.imageViewHelp, 5);
        sViewsWithIds.put(R.id.analysis_hdcp_textview, 6);
        sViewsWithIds.put(R.id.analysis_hdcp_none_textview, 7);
        sViewsWithIds.put(R.id.textViewHDCPHelp, 8);
        sViewsWithIds.put(R.id.imv_left, 9);
        sViewsWithIds.put(R.id.imv_right, 10);
        sViewsWithIds.put(R.id.linear_score_best_worst, 11);
        sViewsWithIds.put(R.id.hdcp_total_score, 12);
        sViewsWithIds.put(R.id.hdcp_last_round_date, 13);
        sViewsWithIds.put(R.id.layoutAmaBelow, 14);
        sViewsWithIds.put(R.id.gdoama, 15);
        sViewsWithIds.put(R.id.analysis_hdcp_ama_btn, 16);
        sViewsWithIds.put(R.id.analysis_hdcp_login_btn, 17);
        sViewsWithIds.put(R.id.notificationBanner, 18);
    }
    /**
     * Starts with every bit set, so the binding counts as pending before invalidateAll narrows it
     * to the single flag bit.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentHdcpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen is the array size, one more than the highest slot index (18, the notification
        // banner). If the table gains an entry with a higher index, this count must grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHdcpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observable fields the binding watches. The casts must match
        // the view types in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 1 is not in the id table, so it holds the one view kept privately rather than
        // exposed through the superclass.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tag the base class used to locate this view during mapping, so the view's tag
        // is free again.
        this.mboundView1.setTag(null);
        this.scrollViewHDCP.setTag(null);
        // Stores this binding on the root view so a later bind call on the same root can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so that a reader in hasPendingBindings sees the flag set before the rebind
        // request.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, because this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings only marks them clean.
            mDirtyFlags = 0;
        }
    }

}
