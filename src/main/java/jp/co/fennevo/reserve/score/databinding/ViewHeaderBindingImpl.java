/*
 * Implements the header binding. The constructor collects the root ConstraintLayout, both buttons
 * and the title from the inflated tree in one walk, then marks the binding dirty and asks for a
 * rebind. The layout has no variables. setVariable stores nothing, and executeBindings only resets
 * mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings share under
 * synchronized(this).
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

@SuppressWarnings("unchecked")
public class ViewHeaderBindingImpl extends ViewHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Assigns slots 1 to 3 by view id. Slot 0 holds the root rlHeaderView, which mapBindings finds
    // by its layout tag.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.btnLeft, 1);
    sViewsWithIds.put(R.id.tvHeader, 2);
    sViewsWithIds.put(R.id.btnRight, 3);
  }

  public ViewHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has four slots. For example, R.id.btnRight maps to slot 3, which the private
    // constructor passes on as the btnRight argument.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageButton) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // Removes the layout tag that mapBindings used to find the root. setRootTag then puts this
    // binding on the root so it can be looked up again.
    this.rlHeaderView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets one nonzero flag, replacing any other bits, so hasPendingBindings stays true until
        // executeBindings runs.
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
      // Reports true for any id and stores nothing, because this binding has no variable fields.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Every bit is set at creation, so pending bindings are reported until the first
   * executeBindings.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
