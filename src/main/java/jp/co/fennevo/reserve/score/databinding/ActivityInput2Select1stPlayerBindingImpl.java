/*
 * Concrete binding for the first-player selection layout. It finds the twelve tagged views in one
 * pass over the tree and hands them to the abstract parent, whose fields expose them. No variables
 * are bound, so the dirty flag only records whether a pass is pending until executeBindings clears
 * it.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.fennevo.reserve.score.R;

public class ActivityInput2Select1stPlayerBindingImpl extends ActivityInput2Select1stPlayerBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers follow the order of the ids below, from headerView at 1 to buttonDone at 12; slot
   * 0 is the root LinearLayout.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.headerView, 1);
    sViewsWithIds.put(R.id.buttonInput2Select1stPlayerNA, 2);
    sViewsWithIds.put(R.id.buttonInput2Select1stUserNumber, 3);
    sViewsWithIds.put(R.id.buttonInput2Select1stUser, 4);
    sViewsWithIds.put(R.id.buttonInput2Select1stPlayer1Number, 5);
    sViewsWithIds.put(R.id.buttonInput2Select1stPlayer1, 6);
    sViewsWithIds.put(R.id.buttonInput2Select1stPlayer2Number, 7);
    sViewsWithIds.put(R.id.buttonInput2Select1stPlayer2, 8);
    sViewsWithIds.put(R.id.buttonInput2Select1stPlayer3Number, 9);
    sViewsWithIds.put(R.id.buttonInput2Select1stPlayer3, 10);
    sViewsWithIds.put(R.id.buttonReset, 11);
    sViewsWithIds.put(R.id.buttonDone, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityInput2Select1stPlayerBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: one for the root plus one for each of the twelve ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityInput2Select1stPlayerBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to fit the parent's alphabetical parameters: slot 12 (buttonDone) comes
    // first and slot 1 (headerView) last.
    super(bindingComponent, root, 0, (android.widget.Button) bindings[12],
        (android.widget.Button) bindings[6], (android.widget.TextView) bindings[5],
        (android.widget.Button) bindings[8], (android.widget.TextView) bindings[7],
        (android.widget.Button) bindings[10], (android.widget.TextView) bindings[9],
        (android.widget.Button) bindings[2], (android.widget.Button) bindings[4],
        (android.widget.TextView) bindings[3], (android.widget.Button) bindings[11],
        (jp.co.fennevo.reserve.score.presentation.common.customview.HeaderView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag first, then stores this binding on the root, and only then
    // requests the first pass.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets a single bit, so hasPendingBindings reports true until executeBindings resets the
      // flags.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // No observable fields are registered (the field count is 0), so nothing here ever requests a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting the flags to zero is the entire pass, because this layout has no binding
    // expressions.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
