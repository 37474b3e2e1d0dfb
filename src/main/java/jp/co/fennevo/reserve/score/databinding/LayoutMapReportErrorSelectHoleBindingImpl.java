/*
 * Builds the select-hole binding over an inflated view tree by mapping 21 slots. Slot 0 is the
 * root LinearLayout, and the static id table places each named view in slots 1 to 20. The private
 * constructor hands those slots to the parent in the order its constructor expects. With no
 * variables and no observed fields, the binding pass only clears the dirty flag, so this class
 * wires the views but never writes to them.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public class LayoutMapReportErrorSelectHoleBindingImpl extends LayoutMapReportErrorSelectHoleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. front_any_hole takes the last slot, 20,
   * even though the parent constructor expects it second.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.course_name, 1);
    sViewsWithIds.put(R.id.hole_1, 2);
    sViewsWithIds.put(R.id.hole_1_button, 3);
    sViewsWithIds.put(R.id.hole_2, 4);
    sViewsWithIds.put(R.id.hole_2_button, 5);
    sViewsWithIds.put(R.id.hole_3, 6);
    sViewsWithIds.put(R.id.hole_3_button, 7);
    sViewsWithIds.put(R.id.hole_4, 8);
    sViewsWithIds.put(R.id.hole_4_button, 9);
    sViewsWithIds.put(R.id.hole_5, 10);
    sViewsWithIds.put(R.id.hole_5_button, 11);
    sViewsWithIds.put(R.id.hole_6, 12);
    sViewsWithIds.put(R.id.hole_6_button, 13);
    sViewsWithIds.put(R.id.hole_7, 14);
    sViewsWithIds.put(R.id.hole_7_button, 15);
    sViewsWithIds.put(R.id.hole_8, 16);
    sViewsWithIds.put(R.id.hole_8_button, 17);
    sViewsWithIds.put(R.id.hole_9, 18);
    sViewsWithIds.put(R.id.hole_9_button, 19);
    sViewsWithIds.put(R.id.front_any_hole, 20);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public LayoutMapReportErrorSelectHoleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 slots means one root plus twenty id-mapped views. The count must exceed the highest index
    // used, which is 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private LayoutMapReportErrorSelectHoleBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The argument order is not ascending. bindings[20], the front-any-hole text, is passed
    // second, and the remaining slots follow from 2 to 19 after course_name's slot 1.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[20], (FrameLayout) bindings[2], (TextView) bindings[3], (FrameLayout) bindings[4], (TextView) bindings[5], (FrameLayout) bindings[6], (TextView) bindings[7], (FrameLayout) bindings[8], (TextView) bindings[9], (FrameLayout) bindings[10], (TextView) bindings[11], (FrameLayout) bindings[12], (TextView) bindings[13], (FrameLayout) bindings[14], (TextView) bindings[15], (FrameLayout) bindings[16], (TextView) bindings[17], (FrameLayout) bindings[18], (TextView) bindings[19]);
    this.mDirtyFlags = -1;
    this.mboundView0 = (LinearLayout) bindings[0];
    // Only the root's tag is cleared, because the other views were found through the id table.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x1 is this class's only flag. Setting it makes hasPendingBindings true until the
            // next pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id while storing nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is written to the views. Clearing the flag is what makes hasPendingBindings return
    // false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
