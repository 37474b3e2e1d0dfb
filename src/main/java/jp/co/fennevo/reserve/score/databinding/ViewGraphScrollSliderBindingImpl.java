/*
 * Implements the graph scroll slider binding. The constructor walks the inflated tree once to
 * collect the root container, the slider and both grips, then marks the binding dirty and asks for
 * a rebind. setVariable and setViewModel only store a HomeViewModel. executeBindings only clears
 * the dirty flags, so the binding writes nothing to the views after setup. mDirtyFlags, always
 * read and written under synchronized(this), is the state shared by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

@SuppressWarnings("unchecked")
public class ViewGraphScrollSliderBindingImpl extends ViewGraphScrollSliderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is left for the root container,
    // which mapBindings finds by its layout tag instead.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.slider, 1);
    sViewsWithIds.put(R.id.leftGrip, 2);
    sViewsWithIds.put(R.id.rightGrip, 3);
  }

  public ViewGraphScrollSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of four slots. For example, the view with R.id.slider lands in
    // slot 1 and reaches the super constructor as its slider argument.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewGraphScrollSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (jp.co.fennevo.reserve.score.presentation.common.customview.DrawingView) bindings[1]
        );
    // Clears the layout tag that mapBindings used to find the root, before setRootTag stores this
    // binding on the root for later lookup.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags instead of OR-ing them, so any bits that were pending before are
        // replaced by this single one.
        mDirtyFlags = 0x2L;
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
    // Only id 45 is accepted. Any other id returns false and leaves the binding unchanged.
    if (45 == variableId) {
      setViewModel((jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable jp.co.fennevo.reserve.score.viewmodel.home.HomeViewModel ViewModel) {
    // Stores the model directly. It does not touch mDirtyFlags and does not call requestRebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registered zero local fields, so no observed field exists and this always
    // reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view assignments happen here. Resetting to zero makes hasPendingBindings report false
      // until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true from object creation until
   * executeBindings first clears it.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
